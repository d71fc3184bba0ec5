/*
 * Mutable row of competitor: localId and id are two separate keys, and the company has both a full
 * name and a shortName, either of which may be null.
 */
package entity;

/**
 * A competing company: a row of competitor.
 */
public class Competitor {
  private Long localId;
  private Long id;
  private String name;
  private String shortName;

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

  public String getShortName() {
    return shortName;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName;
  }
}
