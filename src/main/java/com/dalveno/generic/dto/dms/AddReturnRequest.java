/*
 * Collects a sales return through setters only. The caller fills in the chemist, market, note,
 * total amount and one ReturnProduct per returned item, and nothing in this class reads the values
 * back or checks them. Every number is boxed, so any field left unset stays null rather than zero.
 */
package com.dalveno.generic.dto.dms;

import java.util.List;

/**
 * A sales return as sent to the server: the chemist, market, note, return amount and products.
 */
public class AddReturnRequest {
  private Long chemistId;
  private String note;
  private Long marketId;
  /**
   * returnAmount is set apart from the products' itemValue. This class never sums the item values,
   * so keeping the two consistent falls to the caller.
   */
  private Double returnAmount;
  private List<ReturnProduct> products;

  public void setChemistId(Long chemistId) {
    this.chemistId = chemistId;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setMarketId(Long marketId) {
    this.marketId = marketId;
  }

  public void setReturnAmount(Double returnAmount) {
    this.returnAmount = returnAmount;
  }

  public void setProducts(List<ReturnProduct> products) {
    this.products = products;
  }

  /** One returned product: its fine and damaged quantities, batch, amount and reason. */
  public static class ReturnProduct {
    private Long productId;
    private Double fineQty;
    /**
     * fineQty and damagedQty are separate values; nothing here adds them or compares one with the
     * other.
     */
    private Double damagedQty;
    private String batchNo;
    private Double itemValue;
    private Long reasonId;

    public void setProductId(Long productId) {
      this.productId = productId;
    }

    public void setFineQty(Double fineQty) {
      this.fineQty = fineQty;
    }

    public void setDamagedQty(Double damagedQty) {
      this.damagedQty = damagedQty;
    }

    public void setBatchNo(String batchNo) {
      this.batchNo = batchNo;
    }

    public void setItemValue(Double itemValue) {
      this.itemValue = itemValue;
    }

    public void setReasonId(Long reasonId) {
      this.reasonId = reasonId;
    }
  }
}
