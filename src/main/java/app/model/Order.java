/*
 * Plain mutable holder of one order: its keys, the chemist and market, the order lines as a JSON
 * string, amounts, dates, payment type, location and a comment. Every field is a nullable wrapper
 * or reference, and nothing here computes or checks one field from another.
 */
package app.model;

import java.util.Date;

/**
 * An order taken from a chemist: a row of orders.
 */
public class Order {
  /**
   * localId and guid are separate identifiers; neither is generated here, so a new Order has both
   * null until they are set.
   */
  private Long localId;
  private String guid;
  /**
   * Date fields hold the caller's instance and the getters return that same object, so changing a
   * returned Date changes this order too.
   */
  private Date createdAt;
  private Long chemistId;
  private String chemistName;
  private Long marketId;
  /**
   * The order lines stay unparsed text, and reading them needs a JSON parser outside this class.
   */
  private String detailsJson;
  private Double adjustment;
  /**
   * total is stored as given and is not derived from detailsJson or adjustment.
   */
  private Double total;
  /**
   * Held as one String, which this class does not split.
   */
  private String campaignList;
  private Date deliveryDate;
  private String paymentType;
  private Date collectionDate;
  /**
   * Coordinates are Double, so a missing location is null rather than 0.0.
   */
  private Double latitude;
  private Double longitude;
  private String comment;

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

  public Date getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public Long getChemistId() {
    return chemistId;
  }

  public void setChemistId(Long chemistId) {
    this.chemistId = chemistId;
  }

  public String getChemistName() {
    return chemistName;
  }

  public void setChemistName(String chemistName) {
    this.chemistName = chemistName;
  }

  public Long getMarketId() {
    return marketId;
  }

  public void setMarketId(Long marketId) {
    this.marketId = marketId;
  }

  public String getDetailsJson() {
    return detailsJson;
  }

  public void setDetailsJson(String detailsJson) {
    this.detailsJson = detailsJson;
  }

  public Double getAdjustment() {
    return adjustment;
  }

  public void setAdjustment(Double adjustment) {
    this.adjustment = adjustment;
  }

  public Double getTotal() {
    return total;
  }

  public void setTotal(Double total) {
    this.total = total;
  }

  public String getCampaignList() {
    return campaignList;
  }

  public void setCampaignList(String campaignList) {
    this.campaignList = campaignList;
  }

  public Date getDeliveryDate() {
    return deliveryDate;
  }

  public void setDeliveryDate(Date deliveryDate) {
    this.deliveryDate = deliveryDate;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }

  public Date getCollectionDate() {
    return collectionDate;
  }

  public void setCollectionDate(Date collectionDate) {
    this.collectionDate = collectionDate;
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

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }
}
