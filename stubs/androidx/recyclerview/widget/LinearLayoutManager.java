// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the list's orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
  public static final int VERTICAL = RecyclerView.VERTICAL;

  private int orientation = VERTICAL;

  public LinearLayoutManager(Context context) {
  }

  public void setOrientation(int orientation) {
    // Unchecked here, while the library rejects anything but HORIZONTAL or VERTICAL.
    this.orientation = orientation;
  }

  public int getOrientation() {
    return orientation;
  }
}
