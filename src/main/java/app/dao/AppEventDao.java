/*
 * Declares the event-log operations: inserting one event, counting, reading a page by limit and
 * offset, and deleting a batch by id.
 */
package app.dao;

import entity.AppEvent;

import java.util.List;

/**
 * Access to the recorded app events (app_event), paged oldest first.
 */
public abstract class AppEventDao {
  public abstract void insert(AppEvent event);

  public abstract void deleteByIds(List<Long> ids);

  public abstract List<AppEvent> getEvents(int limit, int offset);

  public abstract int count();
}
