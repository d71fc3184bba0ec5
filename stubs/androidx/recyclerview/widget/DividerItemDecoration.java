// Stand-in for androidx.recyclerview.widget.DividerItemDecoration: the theme's list divider
// between the items.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
  private final Drawable divider;

  /**
   * The orientation is ignored; dividers follow the list's own orientation.
   */
  public DividerItemDecoration(Context context, int orientation) {
    TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
    divider = a.getDrawable(0);
    a.recycle();
  }

  @Override
  void applyTo(RecyclerView recyclerView) {
    if (divider != null) {
      recyclerView.setDividerDrawable(divider);
      recyclerView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
  }
}
