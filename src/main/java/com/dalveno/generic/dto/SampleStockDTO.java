/*
 * Pairs a ProductDTO with a sample quantity; both are boxed, so either getter can return null.
 */
package com.dalveno.generic.dto;

/**
 * The quantity of a product's samples in stock, as the server sends it.
 */
public class SampleStockDTO {
  private ProductDTO product;
  private Double quantity;

  public ProductDTO getProduct() {
    return product;
  }

  public Double getQuantity() {
    return quantity;
  }
}
