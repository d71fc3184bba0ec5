/*
 * Mutable record of one doctor visit, mapped to a doctor_visits row. It holds who was visited and
 * when, the visit type, shift, institute, market and chamber, the brand and product lists, a free
 * comment, the position and three images. Other records are referenced by id, and the doctor and
 * institute names are stored beside their ids.
 */
package entity;

import java.util.Date;

/**
 * A doctor visit recorded on the device: a row of doctor_visits. The lists are stored as text.
 */
public class DoctorVisit {
  private Long localId;
  /**
   * guid is a second identifier next to localId; nothing in this class generates or checks it.
   */
  private String guid;
  private Long doctorId;
  private String doctorName;
  /**
   * The setter stores the caller's Date instance itself, so later changes to that Date also change
   * this field.
   */
  private Date createdAt;
  /**
   * These ids refer to other records; as boxed Longs, each one may be null.
   */
  private Long visitTypeId;
  private Long shiftId;
  private Long instituteId;
  private String instituteName;
  private Long marketId;
  private Long chamberId;
  /**
   * Lists kept as strings; their encoding is set by the code that writes them, and this class
   * neither builds nor parses them.
   */
  private String accompanyWithList;
  private String productBrandList;
  private String promisedBrandList;
  private String giftedProductList;
  private String sampleProductList;
  private String ppmProductList;
  private String journalProductList;
  /**
   * Free-text comment, null if it was never set.
   */
  private String comment;
  /**
   * Boxed Doubles, so a visit whose position was never set keeps null rather than 0, 0; check both
   * before use.
   */
  private Double latitude;
  private Double longitude;
  /**
   * Image fields are plain strings, one each for gift, sample and dcr; what they hold is decided
   * by whoever sets them.
   */
  private String giftImage;
  private String sampleImage;
  private String dcrImage;

  public Long getLocalId() {
    return localId;
  }

  public void setLocalId(Long localId) {
    this.localId = localId;
  }

  public String getGuid() {
    return guid;
  }

  public void setGuid(String guid) {
    this.guid = guid;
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

  public Date getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public Long getVisitTypeId() {
    return visitTypeId;
  }

  public void setVisitTypeId(Long visitTypeId) {
    this.visitTypeId = visitTypeId;
  }

  public Long getShiftId() {
    return shiftId;
  }

  public void setShiftId(Long shiftId) {
    this.shiftId = shiftId;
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

  public Long getMarketId() {
    return marketId;
  }

  public void setMarketId(Long marketId) {
    this.marketId = marketId;
  }

  public Long getChamberId() {
    return chamberId;
  }

  public void setChamberId(Long chamberId) {
    this.chamberId = chamberId;
  }

  public String getAccompanyWithList() {
    return accompanyWithList;
  }

  public void setAccompanyWithList(String accompanyWithList) {
    this.accompanyWithList = accompanyWithList;
  }

  public String getProductBrandList() {
    return productBrandList;
  }

  public void setProductBrandList(String productBrandList) {
    this.productBrandList = productBrandList;
  }

  public String getPromisedBrandList() {
    return promisedBrandList;
  }

  public void setPromisedBrandList(String promisedBrandList) {
    this.promisedBrandList = promisedBrandList;
  }

  public String getGiftedProductList() {
    return giftedProductList;
  }

  public void setGiftedProductList(String giftedProductList) {
    this.giftedProductList = giftedProductList;
  }

  public String getSampleProductList() {
    return sampleProductList;
  }

  public void setSampleProductList(String sampleProductList) {
    this.sampleProductList = sampleProductList;
  }

  public String getPpmProductList() {
    return ppmProductList;
  }

  public void setPpmProductList(String ppmProductList) {
    this.ppmProductList = ppmProductList;
  }

  public String getJournalProductList() {
    return journalProductList;
  }

  public void setJournalProductList(String journalProductList) {
    this.journalProductList = journalProductList;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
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

  public String getGiftImage() {
    return giftImage;
  }

  public void setGiftImage(String giftImage) {
    this.giftImage = giftImage;
  }

  public String getSampleImage() {
    return sampleImage;
  }

  public void setSampleImage(String sampleImage) {
    this.sampleImage = sampleImage;
  }

  public String getDcrImage() {
    return dcrImage;
  }

  public void setDcrImage(String dcrImage) {
    this.dcrImage = dcrImage;
  }
}
