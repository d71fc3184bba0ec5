/*
 * Collects static null-tolerant checks; several methods are aliases over one shared check, for
 * example hasText, hasValue and isBlank all rest on isNotBlank.
 */
package util;

import java.util.Collection;
import java.util.Locale;
import java.util.Objects;

/**
 * Null-safe checks on values, texts and lists. Two nulls count as equal.
 */
public final class ObjectUtils {
  private ObjectUtils() {
  }

  public static boolean isEqual(Object first, Object second) {
    // Objects.equals counts two nulls as equal and one null as unequal, then defers to equals, so
    // isSameLong compares values, not boxes.
    return Objects.equals(first, second);
  }

  public static boolean isEqualText(String first, String second) {
    return isEqual(first, second);
  }

  public static boolean isSameString(String first, String second) {
    return isEqual(first, second);
  }

  public static boolean isSameLong(Long first, Long second) {
    return isEqual(first, second);
  }

  /** Whether text contains query, ignoring case; a null text contains nothing. */
  public static boolean containsText(String text, String query) {
    // Locale.ROOT keeps lower-casing independent of the device language; a null query also gives
    // false, and an empty query gives true for any non-null text.
    return text != null && query != null
        && text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
  }

  public static boolean hasItems(Collection<?> items) {
    return items != null && !items.isEmpty();
  }

  public static boolean isNotEmpty(Collection<?> items) {
    return hasItems(items);
  }

  public static boolean hasNoItems(Collection<?> items) {
    return !hasItems(items);
  }

  /** Whether text holds more than white space. */
  public static boolean isNotBlank(String text) {
    // trim drops leading and trailing characters up to the space code, so a text of only spaces
    // and tabs counts as blank.
    return text != null && !text.trim().isEmpty();
  }

  public static boolean isBlank(String text) {
    return !isNotBlank(text);
  }

  public static boolean hasText(String text) {
    return isNotBlank(text);
  }

  public static boolean hasValue(String text) {
    return isNotBlank(text);
  }

  /** A flag that is not set counts as false. */
  public static boolean isFalse(Boolean flag) {
    // Only Boolean.TRUE counts as true, so null and false both make this return true.
    return !Boolean.TRUE.equals(flag);
  }

  public static boolean isNullOrZero(Double value) {
    // The null check comes first so the comparison never unboxes null; -0.0 also counts as zero.
    return value == null || value == 0;
  }
}
