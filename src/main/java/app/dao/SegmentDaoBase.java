/*
 * Stores segments, observed as the chemist segments or the doctor segments, with insertAll
 * chaining deleteAll and upsertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.Segment;

import java.util.List;

/**
 * Access to the segments (segments).
 */
public abstract class SegmentDaoBase {
  public abstract void deleteAll();

  public abstract LiveData<List<Segment>> observeChemistSegments();

  public abstract LiveData<List<Segment>> observeDoctorSegments();

  public abstract void upsertAll(List<Segment> list);

  /** Replaces every stored segment with the given ones. */
  public void insertAll(List<Segment> list) {
    // Every segment is deleted first, whatever its kind, and an empty list leaves none.
    deleteAll();
    upsertAll(list);
  }
}
