/*
 * Mutable row linking one doctor to one product brand, with the brand's name stored next to its id
 * and a ranking number.
 */
package entity;

/**
 * A product brand of a doctor, with its priority: a row of doctor_product_brands.
 */
public class DoctorProductBrand {
  /**
   * rowId and id are two separate keys; the DAO's per-doctor methods work by doctor id instead.
   */
  private Long rowId;
  private Long id;
  private Long doctorId;
  private Long productBrandId;
  private String productBrandName;
  /**
   * Boxed Integer, so it may be null; unboxing a null priority while sorting or comparing throws
   * NullPointerException.
   */
  private Integer priority;

  public Long getRowId() {
    return rowId;
  }

  public void setRowId(Long rowId) {
    this.rowId = rowId;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Long getDoctorId() {
    return doctorId;
  }

  public void setDoctorId(Long doctorId) {
    this.doctorId = doctorId;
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

  public Integer getPriority() {
    return priority;
  }

  public void setPriority(Integer priority) {
    this.priority = priority;
  }
}
