/*
 * Static, stateless conversion for persisting dates; each alias only delegates to dateToTimestamp
 * or fromTimestamp, so changing those two changes every name.
 */
package converter;

import java.util.Date;

/**
 * Stores a Date as its epoch milliseconds and reads it back; null stays null. The DAOs call the
 * two directions under several names.
 */
public final class DateConverter {
  private DateConverter() {
  }

  public static Long dateToTimestamp(Date date) {
    return date == null ? null : date.getTime();
  }

  public static Long toTimestamp(Date date) {
    return dateToTimestamp(date);
  }

  public static Long toLong(Date date) {
    return dateToTimestamp(date);
  }

  /**
   * A round trip keeps the exact millisecond: 1500L gives a Date whose getTime() is 1500, which
   * converts back to 1500L.
   */
  public static Date fromTimestamp(Long value) {
    return value == null ? null : new Date(value);
  }

  public static Date toDate(Long value) {
    return fromTimestamp(value);
  }
}
