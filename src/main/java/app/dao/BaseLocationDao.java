/*
 * Declares the position-log operations: inserting one location, counting, reading a page by limit
 * and offset, and deleting a batch by id.
 */
package app.dao;

import entity.Location;

import java.util.List;

/**
 * Access to the recorded positions (location), paged oldest first.
 */
public abstract class BaseLocationDao {
  public abstract List<Location> getPage(int limit, int offset);

  public abstract int count();

  public abstract void deleteByIds(List<Long> ids);

  public abstract void insert(Location location);
}
