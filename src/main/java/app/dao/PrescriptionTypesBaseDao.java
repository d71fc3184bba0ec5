/*
 * Stores prescription types as Division rows, with insertAll chaining deleteAll and insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.entity.Division;

import java.util.List;

/**
 * Access to the prescription types (prescription_types).
 */
public abstract class PrescriptionTypesBaseDao {
  public abstract void deleteAll();

  public abstract LiveData<List<Division>> getAll();

  public abstract void insert(List<Division> elements);

  /** Replaces every stored prescription type with the given ones. */
  public void insertAll(List<Division> elements) {
    // Deleting first means types not in the new list are gone, and an empty list leaves the table
    // empty.
    deleteAll();
    insert(elements);
  }
}
