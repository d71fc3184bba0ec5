/*
 * Holds one product row as plain nullable fields with getters and setters; every number and flag
 * is a wrapper type and reads null until it is set. The row id has two accessor pairs,
 * getUId/setUId and get__id/set__id, over the single uId field, so either name reads and writes
 * the same value. SelectedProduct keeps its own unitPrice apart from this one, so setting a price
 * there does not change the product. Serializable so that a product can travel inside a
 * SelectedProduct.
 */
package model;

import java.io.Serializable;

/**
 * A product: a row of products. unitPrice is not stored: it is the price that a screen's price
 * list gives the product.
 */
public class Product implements Serializable {
  /**
   * Backs both the uId and the __id accessors; id is a separate value with its own pair.
   */
  private Long uId;
  private Long id;
  private String code;
  private String name;
  /**
   * tp, mrp, vat and discount are stored exactly as given; nothing in this class computes a price
   * from them or checks their ranges.
   */
  private Double tp;
  private Double mrp;
  private Double vat;
  private Double discount;
  private Long productBrandId;
  private String productBrandName;
  /**
   * commercial, sample and gift are independent flags, so one product may have several of them
   * set, or none, or leave them null.
   */
  private Boolean commercial;
  private Boolean sample;
  private Boolean gift;
  private String description;
  /**
   * A single string, not a list: any splitting into separate URLs is up to the code that reads it.
   */
  private String imageUrlList;
  private String strength;
  private String presentation;
  private Boolean ppm;
  private Boolean availableForOrder;
  private Boolean journal;
  private String unitOfMeasurement;
  /**
   * Starts null and is carried along when the product is serialized, so code that reads it must
   * handle a price that no screen has set.
   */
  private Double unitPrice;

  public Long getUId() {
    return uId;
  }

  public void setUId(Long uId) {
    this.uId = uId;
  }

  /** The local row id (__id) under its other name; the same field as uId. */
  public Long get__id() {
    return uId;
  }

  public void set__id(Long id) {
    this.uId = id;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Double getTp() {
    return tp;
  }

  public void setTp(Double tp) {
    this.tp = tp;
  }

  public Double getMrp() {
    return mrp;
  }

  public void setMrp(Double mrp) {
    this.mrp = mrp;
  }

  public Double getVat() {
    return vat;
  }

  public void setVat(Double vat) {
    this.vat = vat;
  }

  public Double getDiscount() {
    return discount;
  }

  public void setDiscount(Double discount) {
    this.discount = discount;
  }

  public Long getProductBrandId() {
    return productBrandId;
  }

  public void setProductBrandId(Long productBrandId) {
    this.productBrandId = productBrandId;
  }

  public String getProductBrandName() {
    return productBrandName;
  }

  public void setProductBrandName(String productBrandName) {
    this.productBrandName = productBrandName;
  }

  public Boolean getCommercial() {
    return commercial;
  }

  public void setCommercial(Boolean commercial) {
    this.commercial = commercial;
  }

  public Boolean getSample() {
    return sample;
  }

  public void setSample(Boolean sample) {
    this.sample = sample;
  }

  public Boolean getGift() {
    return gift;
  }

  public void setGift(Boolean gift) {
    this.gift = gift;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getImageUrlList() {
    return imageUrlList;
  }

  public void setImageUrlList(String imageUrlList) {
    this.imageUrlList = imageUrlList;
  }

  public String getStrength() {
    return strength;
  }

  public void setStrength(String strength) {
    this.strength = strength;
  }

  public String getPresentation() {
    return presentation;
  }

  public void setPresentation(String presentation) {
    this.presentation = presentation;
  }

  public Boolean getPpm() {
    return ppm;
  }

  public void setPpm(Boolean ppm) {
    this.ppm = ppm;
  }

  public Boolean getAvailableForOrder() {
    return availableForOrder;
  }

  public void setAvailableForOrder(Boolean availableForOrder) {
    this.availableForOrder = availableForOrder;
  }

  public Boolean getJournal() {
    return journal;
  }

  public void setJournal(Boolean journal) {
    this.journal = journal;
  }

  public String getUnitOfMeasurement() {
    return unitOfMeasurement;
  }

  public void setUnitOfMeasurement(String unitOfMeasurement) {
    this.unitOfMeasurement = unitOfMeasurement;
  }

  public Double getUnitPrice() {
    return unitPrice;
  }

  public void setUnitPrice(Double unitPrice) {
    this.unitPrice = unitPrice;
  }
}
