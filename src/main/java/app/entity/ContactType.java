/*
 * Plain mutable holder of a contact type row: two keys, a name and two requirement flags, all
 * nullable wrapper types with no defaults.
 */
package app.entity;

/**
 * A type of contact, and whether doctors and chemists need one: a row of contact_types.
 */
public class ContactType {
  private Long rowId;
  private Long id;
  private String name;
  /**
   * Boolean rather than boolean, so null stays distinct from false, and callers must handle null
   * before unboxing.
   */
  private Boolean requiredForDoctor;
  private Boolean requiredForChemist;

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

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Boolean getRequiredForDoctor() {
    return requiredForDoctor;
  }

  public void setRequiredForDoctor(Boolean requiredForDoctor) {
    this.requiredForDoctor = requiredForDoctor;
  }

  public Boolean getRequiredForChemist() {
    return requiredForChemist;
  }

  public void setRequiredForChemist(Boolean requiredForChemist) {
    this.requiredForChemist = requiredForChemist;
  }
}
