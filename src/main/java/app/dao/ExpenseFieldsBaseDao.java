/*
 * Stores expense form fields, read per expense type, with insertAll chaining deleteAll and insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.entity.ExpenseField;

import java.util.List;

/**
 * Access to the fields of the expense forms (expense_fields).
 */
public abstract class ExpenseFieldsBaseDao {
  public abstract void deleteAll();

  public abstract LiveData<List<ExpenseField>> getByExpenseType(Long expenseTypeId);

  public abstract void insert(List<ExpenseField> elements);

  /** Replaces every stored expense field with the given ones. */
  public void insertAll(List<ExpenseField> fields) {
    // Fields of every expense type are deleted, not only those of the types in the list, and an
    // empty list leaves none.
    deleteAll();
    insert(fields);
  }
}
