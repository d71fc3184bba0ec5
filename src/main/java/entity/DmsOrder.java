/*
 * Mutable record of an order kept on the device, mapped to a dms_orders row. It holds the
 * chemist's id, name and code, the order body as JSON, and a boxed total and delivery date. It has
 * AlphaOrder's fields except specialCampaign, and its key is named id.
 */
package entity;

import java.util.Date;

/**
 * An order saved on the device: a row of dms_orders; id is its local row id (__id).
 */
public class DmsOrder {
  private Long id;
  private Date createdAt;
  private Long chemistId;
  private String chemistName;
  private String chemistCode;
  /**
   * Kept as raw JSON text; this class neither parses nor checks it.
   */
  private String savedOrderJson;
  /**
   * Boxed Double, so a missing total is null and must be checked before any arithmetic.
   */
  private Double total;
  private Date deliveryDate;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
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
}
