/*
 * Declares deletion, observation and insertion of stored tour types, and chains the first and last
 * into a full replacement in putAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.TourType;

import java.util.List;

/**
 * Access to the tour types (tour_types).
 */
public abstract class TourTypeDaoBase {
  public abstract void deleteAll();

  public abstract LiveData<List<TourType>> observeAll();

  public abstract void insertAll(List<TourType> tourTypes);

  /** Replaces every stored tour type with the given ones. */
  public void putAll(List<TourType> tourTypes) {
    // Clearing first leaves exactly the given types stored, so none from an earlier load remain.
    deleteAll();
    insertAll(tourTypes);
  }
}
