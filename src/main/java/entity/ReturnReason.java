/*
 * Holds one return reason as a mutable bean: local and server ids and the reason text, which is
 * read under two names.
 */
package entity;

/**
 * A reason for a sales return: a row of return_reason.
 */
public class ReturnReason {
  private Long localId;
  private Long id;
  /**
   * Read by both getReason and getName; since there is no setName, setReason is the only way to
   * change what either returns.
   */
  private String reason;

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

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  /** The reason's text, as a screen shows it; the same field as reason. */
  public String getName() {
    return reason;
  }
}
