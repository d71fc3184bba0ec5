/*
 * Mutable row linking one chemist to one product line, with the line's name stored beside its id.
 */
package entity;

/**
 * A product line a chemist takes: a row of chemist_product_lines.
 */
public class ChemistProductLine {
  /**
   * rowId and id are two distinct keys; the DAO's replace and count methods take a chemist id
   * instead of either.
   */
  private Long rowId;
  private Long id;
  private Long chemistId;
  private Long productLineId;
  private String productLineName;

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

  public Long getChemistId() {
    return chemistId;
  }

  public void setChemistId(Long chemistId) {
    this.chemistId = chemistId;
  }

  public Long getProductLineId() {
    return productLineId;
  }

  public void setProductLineId(Long productLineId) {
    this.productLineId = productLineId;
  }

  public String getProductLineName() {
    return productLineName;
  }

  public void setProductLineName(String productLineName) {
    this.productLineName = productLineName;
  }
}
