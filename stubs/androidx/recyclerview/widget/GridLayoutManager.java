// Stand-in for androidx.recyclerview.widget.GridLayoutManager; the code uses one span, a list.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
  public GridLayoutManager(Context context, int spanCount) {
    // spanCount is ignored, so items lay out in one column.
    super(context);
  }
}
