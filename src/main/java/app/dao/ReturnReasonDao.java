/*
 * Stores sales-return reasons, with insertAll chaining deleteAll and insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.ReturnReason;

import java.util.List;

/**
 * Access to the sales-return reasons (return_reason).
 */
public abstract class ReturnReasonDao {
  public abstract void deleteAll();

  public abstract void insert(List<ReturnReason> returns);

  public abstract LiveData<List<ReturnReason>> getAll();

  /** Replaces every stored reason with the given ones. */
  public void insertAll(List<ReturnReason> returns) {
    // Deleting first means reasons not in the new list are gone, and an empty list leaves none
    // stored.
    deleteAll();
    insert(returns);
  }
}
