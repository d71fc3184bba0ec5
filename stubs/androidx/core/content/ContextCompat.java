// Stand-in for androidx.core.content.ContextCompat: reads drawables and colours through the framework Context.
package androidx.core.content;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Calls Context directly, lacking AndroidX's fallbacks for older APIs.
 */
public class ContextCompat {

  public static Drawable getDrawable(Context context, int id) {
    return context.getDrawable(id);
  }

  public static int getColor(Context context, int id) {
    return context.getColor(id);
  }

  public static ColorStateList getColorStateList(Context context, int id) {
    return context.getColorStateList(id);
  }
}
