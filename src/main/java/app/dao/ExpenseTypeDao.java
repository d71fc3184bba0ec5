/*
 * Stores expense types, with replaceAll chaining deleteAll and insertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import model.ExpenseType;

import java.util.List;

/**
 * Access to the expense types (expense_types).
 */
public abstract class ExpenseTypeDao {
  public abstract void insertAll(List<ExpenseType> expenseTypes);

  public abstract void deleteAll();

  public abstract LiveData<List<ExpenseType>> getAll();

  /** Replaces every stored expense type with the given ones. */
  public void replaceAll(List<ExpenseType> expenseTypes) {
    // Deleting first means expense types not in the new list are gone, and an empty list leaves
    // none stored.
    deleteAll();
    insertAll(expenseTypes);
  }
}
