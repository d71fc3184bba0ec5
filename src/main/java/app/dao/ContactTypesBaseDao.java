/*
 * Stores contact types, with insertAll chaining deleteAll and insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.entity.ContactType;

import java.util.List;

/**
 * Access to the contact types (contact_types).
 */
public abstract class ContactTypesBaseDao {
  public abstract void deleteAll();

  public abstract LiveData<List<ContactType>> getAll();

  public abstract void insert(List<ContactType> elements);

  /** Replaces every stored contact type with the given ones. */
  public void insertAll(List<ContactType> contactTypes) {
    // Deleting first means types not in the new list are gone, and an empty list leaves the table
    // empty.
    deleteAll();
    insert(contactTypes);
  }
}
