// Stand-in for androidx.room.EntityInsertionAdapter: binds each entity through the subclass's
// bind method and inserts it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
  public EntityInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  protected abstract void bind(SupportSQLiteStatement statement, T entity);

  /**
   * Unlike the library, this stub has no insertAndReturnId variants that return the new row id.
   */
  public final void insert(T entity) {
    final FrameworkSQLiteStatement statement = acquire();
    try {
      bind(statement, entity);
      statement.executeInsert();
    } finally {
      release(statement);
    }
  }

  public final void insert(Iterable<? extends T> entities) {
    final FrameworkSQLiteStatement statement = acquire();
    try {
      for (T entity : entities) {
        bind(statement, entity);
        statement.executeInsert();
      }
    } finally {
      release(statement);
    }
  }
}
