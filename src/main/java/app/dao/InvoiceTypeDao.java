/*
 * Stores invoice types as Classification rows, with insertAll chaining deleteAll and insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import model.Classification;

import java.util.List;

/**
 * Access to the invoice types (invoice_types).
 */
public abstract class InvoiceTypeDao {
  public abstract void insert(List<Classification> invoiceTypes);

  public abstract void deleteAll();

  public abstract LiveData<List<Classification>> getAll();

  /** Replaces every stored invoice type with the given ones. */
  public void insertAll(List<Classification> invoiceTypes) {
    // Deleting first means invoice types not in the new list are gone, and an empty list leaves
    // none.
    deleteAll();
    insert(invoiceTypes);
  }
}
