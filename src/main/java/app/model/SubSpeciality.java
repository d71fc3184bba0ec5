/*
 * Plain mutable holder of a sub-speciality: its row id, id, name and the speciality it belongs to.
 */
package app.model;

/**
 * A sub-speciality of a speciality: a row of sub_specialities.
 */
public class SubSpeciality {
  private Long rowId;
  private Long id;
  private String name;
  /**
   * Links to the parent by id only; no speciality object is held or checked.
   */
  private Long specialityId;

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

  public Long getSpecialityId() {
    return specialityId;
  }

  public void setSpecialityId(Long specialityId) {
    this.specialityId = specialityId;
  }
}
