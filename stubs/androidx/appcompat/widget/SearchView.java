// Stand-in for androidx.appcompat.widget.SearchView over the framework's SearchView. Its
// listener's methods carry obfuscated names: a(text) gets every change of the text, b(query)
// a submit.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
  public interface OnQueryTextListener {
    boolean a(String newText);

    boolean b(String query);
  }

  public SearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnQueryTextListener(OnQueryTextListener listener) {
    super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        return listener.b(query);
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        return listener.a(newText);
      }
    });
  }
}
