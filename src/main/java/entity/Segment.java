/*
 * Holds one segment as a mutable bean: ids, a name and three flags for which kinds of record it
 * applies to.
 */
package entity;

/**
 * A segment of doctors, chemists or products: a row of segments.
 */
public class Segment {
  private Long localId;
  private Long id;
  private String name;
  /**
   * The three flags are independent, so a segment may apply to several kinds or to none. Each is a
   * Boolean wrapper, so null must be told apart from false before unboxing.
   */
  private Boolean forDoctor;
  private Boolean forChemist;
  private Boolean forProduct;

  public Long getLocalId() {
    return localId;
  }

  public void setLocalId(Long localId) {
    this.localId = localId;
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

  public Boolean getForDoctor() {
    return forDoctor;
  }

  public void setForDoctor(Boolean forDoctor) {
    this.forDoctor = forDoctor;
  }

  public Boolean getForChemist() {
    return forChemist;
  }

  public void setForChemist(Boolean forChemist) {
    this.forChemist = forChemist;
  }

  public Boolean getForProduct() {
    return forProduct;
  }

  public void setForProduct(Boolean forProduct) {
    this.forProduct = forProduct;
  }
}
