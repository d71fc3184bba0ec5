/*
 * Stores competitors, with insertAll chaining deleteAll and upsertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.Competitor;

import java.util.List;

/**
 * Access to the competitors (competitor).
 */
public abstract class CompetitorDaoBase {
  public abstract void deleteAll();

  public abstract LiveData<List<Competitor>> observeAll();

  public abstract void upsertAll(List<Competitor> list);

  /** Replaces every stored competitor with the given ones. */
  public void insertAll(List<Competitor> list) {
    // Deleting first means competitors not in the new list are gone, and an empty list leaves
    // none.
    deleteAll();
    upsertAll(list);
  }
}
