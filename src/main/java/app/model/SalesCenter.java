/*
 * Plain mutable holder of a sales center's local key, id, name and code.
 */
package app.model;

/**
 * A sales center: a row of sales_centers.
 */
public class SalesCenter {
  private Long localId;
  /**
   * id and localId are separate keys, and neither is set from the other here.
   */
  private Long id;
  private String name;
  private String code;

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

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }
}
