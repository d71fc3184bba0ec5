/*
 * Getters only: id, code and name are read here but never set, so each stays null until it is
 * filled from outside this class.
 */
package com.dalveno.generic.dto;

/**
 * A product as the server sends it inside a stock entry.
 */
public class ProductDTO {
  private Long id;
  private String code;
  private String name;

  public Long getId() {
    return id;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }
}
