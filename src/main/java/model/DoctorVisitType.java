/*
 * Holds a doctor visit type's name with two ids, __id and id, that are set and read independently
 * of each other.
 */
package model;

/**
 * A type of doctor visit: a row of doctor_visit_types.
 */
public class DoctorVisitType {
  private Long __id;
  private Long id;
  private String name;

  public Long get__id() {
    return __id;
  }

  public void set__id(Long __id) {
    this.__id = __id;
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
