/*
 * Plain mutable holder of one form field of an expense type, linked to that type through
 * expenseTypeId rather than an object reference.
 */
package app.entity;

/**
 * A field of an expense type's form: a row of expense_fields.
 */
public class ExpenseField {
  private Long rowId;
  private Long id;
  private String fieldName;
  /**
   * Nullable Boolean: unboxing a null required flag into a boolean throws NullPointerException.
   */
  private Boolean required;
  private Long expenseTypeId;

  public Long getRowId() {
    return rowId;
  }

  public void setRowId(Long rowId) {
    this.rowId = rowId;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getFieldName() {
    return fieldName;
  }

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public Boolean getRequired() {
    return required;
  }

  public void setRequired(Boolean required) {
    this.required = required;
  }

  public Long getExpenseTypeId() {
    return expenseTypeId;
  }

  public void setExpenseTypeId(Long expenseTypeId) {
    this.expenseTypeId = expenseTypeId;
  }
}
