/*
 * Stores chamber types, with insertAll layered on deleteAll and the bulk insert-or-replace.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.ChamberType;

import java.util.List;

/**
 * Access to the chamber types (chamber_types).
 */
public abstract class BaseChamberTypeDao {
  public abstract void insertOrReplaceAll(List<ChamberType> chamberTypes);

  public abstract void deleteAll();

  public abstract LiveData<List<ChamberType>> getAll();

  /** Replaces every stored chamber type with the given ones. */
  public void insertAll(List<ChamberType> chamberTypes) {
    // The delete runs first, so types absent from the new list do not survive, and an empty list
    // empties the table.
    deleteAll();
    insertOrReplaceAll(chamberTypes);
  }
}
