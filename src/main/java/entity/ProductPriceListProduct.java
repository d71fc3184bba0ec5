/*
 * Holds one product's price within one price list as a mutable bean that links the two by id. The
 * price is held as a Double, with a flag for VAT.
 */
package entity;

/**
 * A product's price in a price list: a row of product_price_list_products.
 */
public class ProductPriceListProduct {
  private Long rowId;
  /**
   * Together with productId, this places the price in one list for one product; no uniqueness of
   * that pair is checked here.
   */
  private Long productPriceListId;
  private Long productId;
  /**
   * A nullable Double, so an unset price is null rather than zero.
   */
  private Double price;
  /**
   * A Boolean wrapper; null is distinct from false.
   */
  private Boolean calculateVat;

  public Long getRowId() {
    return rowId;
  }

  public void setRowId(Long rowId) {
    this.rowId = rowId;
  }

  public Long getProductPriceListId() {
    return productPriceListId;
  }

  public void setProductPriceListId(Long productPriceListId) {
    this.productPriceListId = productPriceListId;
  }

  public Long getProductId() {
    return productId;
  }

  public void setProductId(Long productId) {
    this.productId = productId;
  }

  public Double getPrice() {
    return price;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  public Boolean getCalculateVat() {
    return calculateVat;
  }

  public void setCalculateVat(Boolean calculateVat) {
    this.calculateVat = calculateVat;
  }
}
