// Stand-in for androidx.appcompat.widget.SearchView over the framework's SearchView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the framework SearchView, whereas the library's SearchView extends LinearLayoutCompat.
 */
public class SearchView extends android.widget.SearchView {
  public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {}

  public SearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnQueryTextListener(OnQueryTextListener listener) {
    super.setOnQueryTextListener(listener);
  }
}
