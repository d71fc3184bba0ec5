/*
 * Stores chemists' sub-segments, observed per chemist, with replaceByChemist chaining the
 * per-chemist delete and the bulk insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.model.ChemistSubSegment;

import java.util.List;

/**
 * Access to the sub-segments chemists belong to (chemist_sub_segments).
 */
public abstract class ChemistSubSegmentDao {
  public abstract void insertAll(List<ChemistSubSegment> items);

  public abstract void deleteAll();

  public abstract void deleteByChemist(Long chemistId);

  public abstract LiveData<List<ChemistSubSegment>> observeByChemist(Long chemistId);

  /** Replaces the sub-segments of one chemist with the given ones. */
  public void replaceByChemist(Long chemistId, List<ChemistSubSegment> items) {
    // Other chemists' rows stay untouched, and an empty list leaves this chemist with no
    // sub-segments.
    deleteByChemist(chemistId);
    insertAll(items);
  }
}
