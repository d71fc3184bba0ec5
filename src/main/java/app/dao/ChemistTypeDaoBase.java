/*
 * Stores chemist types, with insertAll chaining deleteAll and insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.ChemistType;

import java.util.List;

/**
 * Access to the chemist types (chemist_types).
 */
public abstract class ChemistTypeDaoBase {
  public abstract void deleteAll();

  public abstract void insert(List<ChemistType> list);

  public abstract LiveData<List<ChemistType>> getAll();

  /** Replaces every stored chemist type with the given ones. */
  public void insertAll(List<ChemistType> list) {
    // Deleting first drops types that are not in the new list, and an empty list leaves the table
    // empty.
    deleteAll();
    insert(list);
  }
}
