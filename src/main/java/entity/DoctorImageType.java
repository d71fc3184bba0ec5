/*
 * Mutable row of doctor_image_types keyed by localId, with its id and name.
 */
package entity;

/**
 * A kind of image taken of a doctor, and whether it is required: a row of doctor_image_types.
 */
public class DoctorImageType {
  private Long localId;
  private Long id;
  private String name;
  /**
   * Boxed Boolean, so it can be null; check it before unboxing, which would otherwise throw
   * NullPointerException.
   */
  private Boolean required;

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

  public Boolean getRequired() {
    return required;
  }

  public void setRequired(Boolean required) {
    this.required = required;
  }
}
