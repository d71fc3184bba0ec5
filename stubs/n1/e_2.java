// Stand-in for androidx.room.util.StringUtil under an obfuscated name.
package n1;

import androidx.room.util.StringUtil;

public final class e_2 {
  private e_2() {
  }

  public static StringBuilder b() {
    return StringUtil.newStringBuilder();
  }

  public static void a(StringBuilder builder, int count) {
    StringUtil.appendPlaceholders(builder, count);
  }
}
