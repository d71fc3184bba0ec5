/*
 * Holds one product brand as a mutable bean, with the local row id reachable under two accessor
 * names, a server id, a name and a commercial flag.
 */
package entity;

/**
 * A product brand: a row of product_brands.
 */
public class ProductBrandSummary {
  private Long localId;
  private Long id;
  private String name;
  /**
   * A Boolean wrapper, so it may be null as well as true or false.
   */
  private Boolean commercial;

  public Long getLocalId() {
    return localId;
  }

  public void setLocalId(Long localId) {
    this.localId = localId;
  }

  /** The local row id (__id) under its other name; the same field as localId. */
  public Long getRowId() {
    return localId;
  }

  /**
   * Writes localId, so setRowId and setLocalId overwrite each other and the last call wins.
   */
  public void setRowId(Long rowId) {
    this.localId = rowId;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Boolean getCommercial() {
    return commercial;
  }

  public void setCommercial(Boolean commercial) {
    this.commercial = commercial;
  }
}
