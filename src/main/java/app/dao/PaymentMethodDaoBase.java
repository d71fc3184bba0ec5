/*
 * Stores payment methods, with insertAll chaining deleteAll and upsertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.PaymentMethod;

import java.util.List;

/**
 * Access to the payment methods (paymentMethods).
 */
public abstract class PaymentMethodDaoBase {
  public abstract void deleteAll();

  public abstract LiveData<List<PaymentMethod>> observeAll();

  public abstract void upsertAll(List<PaymentMethod> list);

  /** Replaces every stored payment method with the given ones. */
  public void insertAll(List<PaymentMethod> list) {
    // Deleting first means methods not in the new list are gone, and an empty list leaves none
    // stored.
    deleteAll();
    upsertAll(list);
  }
}
