/*
 * Declares deletion, observation and upsert of stored tour purposes, and chains deletion then
 * upsert into a full replacement in insertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.TourPurpose;

import java.util.List;

/**
 * Access to the tour purposes (tour_purposes).
 */
public abstract class TourPurposeDaoBase {
  public abstract void deleteAll();

  public abstract LiveData<List<TourPurpose>> observeAll();

  public abstract void upsertAll(List<TourPurpose> list);

  /** Replaces every stored tour purpose with the given ones. */
  public void insertAll(List<TourPurpose> list) {
    // Deleting first means purposes missing from the list do not survive the upsert.
    deleteAll();
    upsertAll(list);
  }
}
