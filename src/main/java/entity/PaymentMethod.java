/*
 * Holds one payment method as a mutable bean: local and server ids, a name, and whether a bank
 * account goes with it.
 */
package entity;

/**
 * A way of paying: a row of paymentMethods.
 */
public class PaymentMethod {
  private Long localId;
  private Long id;
  private String name;
  /**
   * A Boolean wrapper, so null is a third state distinct from false; unboxing it without a check
   * throws when unset.
   */
  private Boolean bankAccountRequired;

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

  public Boolean getBankAccountRequired() {
    return bankAccountRequired;
  }

  public void setBankAccountRequired(Boolean bankAccountRequired) {
    this.bankAccountRequired = bankAccountRequired;
  }
}
