/*
 * Holds one saved doctor as a mutable bean: ids, a name and the doctor's data as a JSON string.
 */
package entity;

/**
 * A doctor saved on the device, kept as JSON: a row of saved_doctors.
 */
public class SavedDoctor {
  private Long localId;
  private Long id;
  private String name;
  /**
   * Raw JSON text stored as given; it is not parsed or checked here, and name is not derived from
   * it.
   */
  private String json;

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

  public String getJson() {
    return json;
  }

  public void setJson(String json) {
    this.json = json;
  }
}
