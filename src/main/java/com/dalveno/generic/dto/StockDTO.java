/*
 * Like SampleStockDTO but with an id of its own; id, product and quantity are all boxed and can be
 * null.
 */
package com.dalveno.generic.dto;

/**
 * A customer's stock of a product, as the server sends it.
 */
public class StockDTO {
  private Long id;
  private ProductDTO product;
  private Double quantity;

  public Long getId() {
    return id;
  }

  public ProductDTO getProduct() {
    return product;
  }

  public Double getQuantity() {
    return quantity;
  }
}
