/*
 * Holds one picked product with its quantities, price, value, batch, reason and a deleted flag.
 * Each quantity has one backing field even where two accessor names exist, so getQuantity and
 * getFineQty, or getDamagedQuantity and getDamagedQty, always read the same value.
 */
package selection;

import java.io.Serializable;

import model.Product;

/**
 * A product picked for an order or a sales return, with its quantities. The pickers and the
 * sales-return screen call the same fields by different names: quantity is fineQty, damagedQuantity
 * is damagedQty and unitPrice is price. An entry with an id is a saved one.
 */
public class SelectedProduct implements Serializable {
  private Long id;
  private Long productId;
  /**
   * May be null when only productId identifies the product.
   */
  private Product product;
  private Double quantity;
  private Double damagedQuantity;
  private Double unitPrice;
  private Double itemValue;
  private String batchNo;
  private Long reasonId;
  /**
   * Neither constructor sets it, so it starts null.
   */
  private Boolean deleted;

  public SelectedProduct() {
  }

  /**
   * The parameters use the sales-return names, and each one goes to the field under its other
   * name, for example fineQty to quantity and price to unitPrice.
   */
  public SelectedProduct(Long id, Long productId, Product product, Double fineQty,
      Double damagedQty, Double price, Double itemValue, String batchNo, Long reasonId) {
    this.id = id;
    this.productId = productId;
    this.product = product;
    this.quantity = fineQty;
    this.damagedQuantity = damagedQty;
    this.unitPrice = price;
    this.itemValue = itemValue;
    this.batchNo = batchNo;
    this.reasonId = reasonId;
  }

  public Long getId() {
    return id;
  }

  /** The product's id when none was set. */
  public Long getProductId() {
    // An explicit productId wins, and only when it is null does the product's own id fill in; with
    // neither set the result is null. For example, productId 7 with a product whose id is 9 gives
    // 7.
    if (productId == null && product != null) {
      return product.getId();
    }
    return productId;
  }

  public Product getProduct() {
    return product;
  }

  public void setProduct(Product product) {
    this.product = product;
  }

  public Double getQuantity() {
    return quantity;
  }

  public void setQuantity(Double quantity) {
    this.quantity = quantity;
  }

  public Double getFineQty() {
    return quantity;
  }

  public void setFineQty(Double fineQty) {
    this.quantity = fineQty;
  }

  public Double getDamagedQuantity() {
    return damagedQuantity;
  }

  public void setDamagedQuantity(Double damagedQuantity) {
    this.damagedQuantity = damagedQuantity;
  }

  public Double getDamagedQty() {
    return damagedQuantity;
  }

  public void setDamagedQty(Double damagedQty) {
    this.damagedQuantity = damagedQty;
  }

  public void setUnitPrice(Double unitPrice) {
    this.unitPrice = unitPrice;
  }

  /** The unit price; 0 when none is known, as callers multiply by it. */
  public Double getPrice() {
    // Never null; for example, quantity 3 with no price set multiplies to 0.0 instead of failing
    // on unboxing.
    return unitPrice != null ? unitPrice : 0.0;
  }

  public Boolean getDeleted() {
    return deleted;
  }

  public void setDeleted(Boolean deleted) {
    this.deleted = deleted;
  }

  public Double getItemValue() {
    return itemValue;
  }

  public void setItemValue(Double itemValue) {
    this.itemValue = itemValue;
  }

  public String getBatchNo() {
    return batchNo;
  }

  public void setBatchNo(String batchNo) {
    this.batchNo = batchNo;
  }

  public Long getReasonId() {
    return reasonId;
  }

  public void setReasonId(Long reasonId) {
    this.reasonId = reasonId;
  }
}
