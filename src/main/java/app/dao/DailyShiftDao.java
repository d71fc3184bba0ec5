/*
 * Stores daily shifts, with replaceAll chaining deleteAll and insertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import model.DailyShift;

import java.util.List;

/**
 * Access to the daily shifts (daily_shifts).
 */
public abstract class DailyShiftDao {
  public abstract void insertAll(List<DailyShift> shifts);

  public abstract void deleteAll();

  public abstract LiveData<List<DailyShift>> getAll();

  /** Replaces every stored shift with the given ones. */
  public void replaceAll(List<DailyShift> shifts) {
    // Deleting first means shifts not in the new list are gone, and an empty list leaves none
    // stored.
    deleteAll();
    insertAll(shifts);
  }
}
