/*
 * Stores the roles a visit can be accompanied by, with insertAll built on the two abstract writes.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.entity.AccompanyWithUserRole;

import java.util.List;

/**
 * Access to the user roles that can accompany a visit (accompany_with_user_roles).
 */
public abstract class AccompanyWithUserRolesBaseDao {
  public abstract void deleteAll();

  public abstract LiveData<List<AccompanyWithUserRole>> getAll();

  public abstract void insert(List<AccompanyWithUserRole> elements);

  /** Replaces every stored role with the given ones. */
  public void insertAll(List<AccompanyWithUserRole> roles) {
    // Deleting first means roles missing from the new list are gone, and an empty list leaves none
    // stored.
    deleteAll();
    insert(roles);
  }
}
