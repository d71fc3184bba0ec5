// Stand-in for androidx.core.content.ContextCompat: resources through the framework's Context.
package androidx.core.content;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ContextCompat {
  private ContextCompat() {
  }

  public static ColorStateList getColorStateList(Context context, int id) {
    return context.getColorStateList(id);
  }
}
