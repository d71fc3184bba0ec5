/*
 * Holds one doctor's chamber as a mutable bean: ids, the owning doctor's id, its type as an id
 * with a name, and its contact, schedule, note, position and image fields. Every field is a
 * wrapper or String, so any may be null until set. Nothing is derived or checked here.
 */
package model;

/**
 * A doctor's chamber: a row of chambers.
 */
public class Chamber {
  /**
   * The device's own row id, kept apart from the server id; either may be set without the other.
   */
  private Long localId;
  private Long id;
  /**
   * Links the chamber to its doctor by bare id only; finding the doctor needs a separate lookup.
   */
  private Long doctorId;
  /**
   * With chamberTypeName, a pair set separately, so changing the id does not update the name.
   */
  private Long chamberTypeId;
  private String chamberTypeName;
  private String name;
  private String address;
  private String phone;
  /**
   * A nullable Integer; an unset count is null, not zero, so unboxing must check first.
   */
  private Integer practiceDayCount;
  private String remarks;
  /**
   * Latitude and longitude are independent nullable Doubles; a chamber with no position keeps both
   * null.
   */
  private Double latitude;
  private Double longitude;
  /**
   * Kept as a String and passed through unchanged.
   */
  private String image;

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

  public Long getDoctorId() {
    return doctorId;
  }

  public void setDoctorId(Long doctorId) {
    this.doctorId = doctorId;
  }

  public Long getChamberTypeId() {
    return chamberTypeId;
  }

  public void setChamberTypeId(Long chamberTypeId) {
    this.chamberTypeId = chamberTypeId;
  }

  public String getChamberTypeName() {
    return chamberTypeName;
  }

  public void setChamberTypeName(String chamberTypeName) {
    this.chamberTypeName = chamberTypeName;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public Integer getPracticeDayCount() {
    return practiceDayCount;
  }

  public void setPracticeDayCount(Integer practiceDayCount) {
    this.practiceDayCount = practiceDayCount;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public Double getLatitude() {
    return latitude;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }
}
