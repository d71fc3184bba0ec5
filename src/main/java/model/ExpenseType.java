/*
 * Holds an expense type as plain nullable fields, each set on its own.
 */
package model;

/**
 * A type of expense, and whether it needs an image: a row of expense_types.
 */
public class ExpenseType {
  private Long localId;
  private Long id;
  private String name;
  /**
   * A Boolean, not a boolean: it is null until set, so a reader must decide what an unset flag
   * means; ObjectUtils.isFalse counts null as false.
   */
  private Boolean imageRequired;

  public Long getLocalId() {
    return localId;
  }

  public void setLocalId(Long localId) {
    this.localId = localId;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Boolean getImageRequired() {
    return imageRequired;
  }

  public void setImageRequired(Boolean imageRequired) {
    this.imageRequired = imageRequired;
  }
}
