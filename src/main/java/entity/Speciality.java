/*
 * Holds one doctor speciality as a mutable bean: a local row id, a server id and a name.
 */
package entity;

/**
 * A doctor's speciality: a row of specialities.
 */
public class Speciality {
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
