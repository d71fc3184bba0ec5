/*
 * Describes one field of a visit type: its name, whether it is required, its data type, its order
 * and the owning type's id, all nullable and set independently.
 */
package model;

/**
 * A field to fill in on a visit of a visit type: a row of visit_type_fields.
 */
public class VisitTypeField {
  private Long localId;
  private Long id;
  private String name;
  private Boolean required;
  /**
   * A free string; nothing here limits it to known data types.
   */
  private String dataType;
  /**
   * An Integer, so an unset order reads null; any sorting by it must place nulls itself.
   */
  private Integer sequence;
  /**
   * Links the field to its visit type by id only; no reference to the type object is kept.
   */
  private Long visitTypeId;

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

  public String getDataType() {
    return dataType;
  }

  public void setDataType(String dataType) {
    this.dataType = dataType;
  }

  public Integer getSequence() {
    return sequence;
  }

  public void setSequence(Integer sequence) {
    this.sequence = sequence;
  }

  public Long getVisitTypeId() {
    return visitTypeId;
  }

  public void setVisitTypeId(Long visitTypeId) {
    this.visitTypeId = visitTypeId;
  }
}
