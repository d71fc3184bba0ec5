/*
 * Holds one stored key and its value as a mutable bean, both as Strings, with a local row id.
 */
package entity;

/**
 * A key and its stored value: a row of shared_pref_table.
 */
public class SharedPref {
  private Long rowId;
  /**
   * Nothing here checks that keys are unique or non-null; the value is plain text that readers
   * must convert.
   */
  private String key;
  private String value;

  public Long getRowId() {
    return rowId;
  }

  public void setRowId(Long rowId) {
    this.rowId = rowId;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
