/*
 * Mutable record of an order kept on the device for one chemist, mapped field by field to a table
 * row. The chemist's name and code are stored beside the chemist id, and the whole order body is
 * held as one JSON string.
 */
package entity;

import java.util.Date;

/**
 * An order saved on the device for a chemist: a row of alpha_orders.
 */
public class AlphaOrder {
  /**
   * Device-side key; this class has no separate server id field.
   */
  private Long localId;
  private Date createdAt;
  private Long chemistId;
  private String chemistName;
  private String chemistCode;
  /**
   * The order's content as a JSON string; nothing here parses it, so its shape is set by whoever
   * writes it.
   */
  private String savedOrderJson;
  /**
   * Boxed, so a missing total stays null rather than reading as 0.
   */
  private Double total;
  private Date deliveryDate;
  private String specialCampaign;

  public Long getLocalId() {
    return localId;
  }

  public void setLocalId(Long localId) {
    this.localId = localId;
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

  public String getChemistCode() {
    return chemistCode;
  }

  public void setChemistCode(String chemistCode) {
    this.chemistCode = chemistCode;
  }

  public String getSavedOrderJson() {
    return savedOrderJson;
  }

  public void setSavedOrderJson(String savedOrderJson) {
    this.savedOrderJson = savedOrderJson;
  }

  public Double getTotal() {
    return total;
  }

  public void setTotal(Double total) {
    this.total = total;
  }

  public Date getDeliveryDate() {
    return deliveryDate;
  }

  public void setDeliveryDate(Date deliveryDate) {
    this.deliveryDate = deliveryDate;
  }

  public String getSpecialCampaign() {
    return specialCampaign;
  }

  public void setSpecialCampaign(String specialCampaign) {
    this.specialCampaign = specialCampaign;
  }
}
