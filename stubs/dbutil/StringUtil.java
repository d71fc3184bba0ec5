// Stand-in for androidx.room.util.StringUtil under another name.
package dbutil;

public final class StringUtil {
  private StringUtil() {
  }

  public static StringBuilder newStringBuilder() {
    return androidx.room.util.StringUtil.newStringBuilder();
  }

  public static void appendPlaceholders(StringBuilder builder, int count) {
    androidx.room.util.StringUtil.appendPlaceholders(builder, count);
  }
}
