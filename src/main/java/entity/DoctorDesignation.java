/*
 * Mutable row of doctor_designations keeping rowId and id as separate keys, plus the designation's
 * name.
 */
package entity;

/**
 * A doctor's designation: a row of doctor_designations.
 */
public class DoctorDesignation {
  private Long rowId;
  private Long id;
  private String name;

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
}
