/*
 * Holds one prescription record as a mutable bean: when and where it was seen, the doctor,
 * chamber, institute, department and market, its type, its image, the products named and the
 * position. Each related thing is held as an id with a name beside it. The two are set separately,
 * and nothing here keeps them in step. Product lists and the multi-product detail are kept as text
 * and are never parsed here.
 */
package entity;

import java.util.Date;

/**
 * A prescription seen at a doctor's, with its image: a row of prescriptions.
 */
public class Prescription {
  /**
   * The local row number, kept apart from guid; a record may have a guid before it has a row id,
   * or the reverse.
   */
  private Long rowId;
  private String guid;
  /**
   * A java.util.Date, which is mutable; the getter and setter pass the same object through, so a
   * caller that changes it changes this record.
   */
  private Date calendar;
  private Long doctorId;
  /**
   * A name copied beside doctorId; setting one never updates the other.
   */
  private String doctorName;
  private Long chamberId;
  private String chamberName;
  private Long instituteId;
  private String instituteName;
  private Long instituteDepartmentId;
  private String instituteDepartmentName;
  /**
   * Plain text beside the chamber and institute fields; no set of allowed values is enforced here.
   */
  private String instituteChamberType;
  private Long marketId;
  private String marketName;
  /**
   * With prescriptionTypeName, the same id-and-name pair pattern as the doctor and chamber fields.
   */
  private Long prescriptionTypeId;
  private String prescriptionTypeName;
  /**
   * The image is described three ways: by this id, by a full-size path and by a thumbnail path,
   * each set on its own.
   */
  private Long imageId;
  private String imagePath;
  private String thumbnailImagePath;
  /**
   * A Boolean wrapper, so null means it was never set, which is not the same as false.
   */
  private Boolean imageSavedFromApp;
  /**
   * Both product lists are single Strings, not collections, so any splitting into ids is done by
   * the caller.
   */
  private String productIdList;
  private String competitorProductIdList;
  /**
   * Nullable Doubles; a prescription with no position keeps both as null.
   */
  private Double latitude;
  private Double longitude;
  /**
   * Stored as raw JSON text; it is not parsed or checked here, so a malformed value is only found
   * when read.
   */
  private String multipleRxProductListJson;

  public Long getRowId() {
    return rowId;
  }

  public void setRowId(Long rowId) {
    this.rowId = rowId;
  }

  public String getGuid() {
    return guid;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  /**
   * Returns the held Date itself, not a copy; editing the result alters this prescription's date.
   */
  public Date getCalendar() {
    return calendar;
  }

  public void setCalendar(Date calendar) {
    this.calendar = calendar;
  }

  public Long getDoctorId() {
    return doctorId;
  }

  public void setDoctorId(Long doctorId) {
    this.doctorId = doctorId;
  }

  public String getDoctorName() {
    return doctorName;
  }

  public void setDoctorName(String doctorName) {
    this.doctorName = doctorName;
  }

  public Long getChamberId() {
    return chamberId;
  }

  public void setChamberId(Long chamberId) {
    this.chamberId = chamberId;
  }

  public String getChamberName() {
    return chamberName;
  }

  public void setChamberName(String chamberName) {
    this.chamberName = chamberName;
  }

  public Long getInstituteId() {
    return instituteId;
  }

  public void setInstituteId(Long instituteId) {
    this.instituteId = instituteId;
  }

  public String getInstituteName() {
    return instituteName;
  }

  public void setInstituteName(String instituteName) {
    this.instituteName = instituteName;
  }

  public Long getInstituteDepartmentId() {
    return instituteDepartmentId;
  }

  public void setInstituteDepartmentId(Long instituteDepartmentId) {
    this.instituteDepartmentId = instituteDepartmentId;
  }

  public String getInstituteDepartmentName() {
    return instituteDepartmentName;
  }

  public void setInstituteDepartmentName(String instituteDepartmentName) {
    this.instituteDepartmentName = instituteDepartmentName;
  }

  public String getInstituteChamberType() {
    return instituteChamberType;
  }

  public void setInstituteChamberType(String instituteChamberType) {
    this.instituteChamberType = instituteChamberType;
  }

  public Long getMarketId() {
    return marketId;
  }

  public void setMarketId(Long marketId) {
    this.marketId = marketId;
  }

  public String getMarketName() {
    return marketName;
  }

  public void setMarketName(String marketName) {
    this.marketName = marketName;
  }

  public Long getPrescriptionTypeId() {
    return prescriptionTypeId;
  }

  public void setPrescriptionTypeId(Long prescriptionTypeId) {
    this.prescriptionTypeId = prescriptionTypeId;
  }

  public String getPrescriptionTypeName() {
    return prescriptionTypeName;
  }

  public void setPrescriptionTypeName(String prescriptionTypeName) {
    this.prescriptionTypeName = prescriptionTypeName;
  }

  public Long getImageId() {
    return imageId;
  }

  public void setImageId(Long imageId) {
    this.imageId = imageId;
  }

  public String getImagePath() {
    return imagePath;
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  public String getThumbnailImagePath() {
    return thumbnailImagePath;
  }

  public void setThumbnailImagePath(String thumbnailImagePath) {
    this.thumbnailImagePath = thumbnailImagePath;
  }

  public Boolean getImageSavedFromApp() {
    return imageSavedFromApp;
  }

  public void setImageSavedFromApp(Boolean imageSavedFromApp) {
    this.imageSavedFromApp = imageSavedFromApp;
  }

  public String getProductIdList() {
    return productIdList;
  }

  public void setProductIdList(String productIdList) {
    this.productIdList = productIdList;
  }

  public String getCompetitorProductIdList() {
    return competitorProductIdList;
  }

  public void setCompetitorProductIdList(String competitorProductIdList) {
    this.competitorProductIdList = competitorProductIdList;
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

  public String getMultipleRxProductListJson() {
    return multipleRxProductListJson;
  }

  public void setMultipleRxProductListJson(String multipleRxProductListJson) {
    this.multipleRxProductListJson = multipleRxProductListJson;
  }
}
