/*
 * Holds one tour purpose as a mutable bean: a local id, a server id and a name, with nothing
 * derived.
 */
package entity;

/**
 * A purpose of a tour: a row of tour_purposes.
 */
public class TourPurpose {
  private Long localId;
  private Long id;
  private String name;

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
}
