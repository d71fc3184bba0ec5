/*
 * Holds one invoice type as a mutable bean: ids, a name, an active flag and whether cash and
 * credit payment are allowed. The same type also serves to classify visit and report filters.
 */
package model;

/**
 * An invoice type: a row of invoice_types; also what a visit or report filter is classified by.
 */
public class Classification {
  private Long localId;
  private Long id;
  /**
   * A Boolean wrapper, so an unset value is null, which callers must tell apart from false.
   */
  private Boolean active;
  private String name;
  /**
   * The cash and credit flags are independent, so a type may allow both, one or neither; each may
   * also be null.
   */
  private Boolean cashPaymentAllowed;
  private Boolean creditPaymentAllowed;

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

  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Boolean getCashPaymentAllowed() {
    return cashPaymentAllowed;
  }

  public void setCashPaymentAllowed(Boolean cashPaymentAllowed) {
    this.cashPaymentAllowed = cashPaymentAllowed;
  }

  public Boolean getCreditPaymentAllowed() {
    return creditPaymentAllowed;
  }

  public void setCreditPaymentAllowed(Boolean creditPaymentAllowed) {
    this.creditPaymentAllowed = creditPaymentAllowed;
  }
}
