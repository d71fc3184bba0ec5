// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter: an UPDATE or DELETE statement whose
// arguments the subclass binds from an entity.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
  public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  /**
   * The library's handle(), which runs the statement, is absent here.
   */
  protected abstract void bind(SupportSQLiteStatement statement, T entity);
}
