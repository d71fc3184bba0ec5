// Stand-in for androidx.room.EntityInsertionAdapter: binds each entity through whichever bind
// method the subclass overrides (bind or its obfuscated g, on any statement name) and inserts it.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import p1.f_2;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
  public EntityInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  /** The bind variants hand on to the next one until the one the subclass overrides. */
  protected void bind(SupportSQLiteStatement statement, T entity) {
    bind((db.SqlStatement) statement, entity);
  }

  protected void bind(db.SqlStatement statement, T entity) {
    g((f_2) statement, entity);
  }

  protected void g(f_2 statement, T entity) {
    g((sqlite.SqlStatement) statement, entity);
  }

  protected void g(sqlite.SqlStatement statement, T entity) {
    throw new IllegalStateException("No bind method overridden");
  }

  public final void insert(T entity) {
    final FrameworkSQLiteStatement statement = acquire();
    try {
      bind((SupportSQLiteStatement) statement, entity);
      statement.executeInsert();
    } finally {
      release(statement);
    }
  }

  public final void insert(Iterable<? extends T> entities) {
    final FrameworkSQLiteStatement statement = acquire();
    try {
      for (T entity : entities) {
        bind((SupportSQLiteStatement) statement, entity);
        statement.executeInsert();
      }
    } finally {
      release(statement);
    }
  }

  public void i(T entity) {
    insert(entity);
  }

  public void h(Iterable<? extends T> entities) {
    insert(entities);
  }
}
