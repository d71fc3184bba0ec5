/*
 * Stores sub-segments, read for a list of segment ids, with insertAll chaining deleteAll and
 * insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.SubSegment;

import java.util.List;

/**
 * Access to the sub-segments (sub_segments).
 */
public abstract class SubSegmentDao {
  public abstract void deleteAll();

  public abstract void insert(List<SubSegment> subSegments);

  public abstract LiveData<List<SubSegment>> getBySegmentIds(List<Long> segmentIds);

  /** Replaces every stored sub-segment with the given ones. */
  public void insertAll(List<SubSegment> subSegments) {
    // Sub-segments of every segment are deleted first, and an empty list leaves none stored.
    deleteAll();
    insert(subSegments);
  }
}
