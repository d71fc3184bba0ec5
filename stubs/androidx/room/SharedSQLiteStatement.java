// Stand-in for androidx.room.SharedSQLiteStatement: compiles the subclass's SQL (from
// createQuery() or its obfuscated name d()) into a statement; acquire/a and release/f.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class SharedSQLiteStatement {
  private final RoomDatabase database;

  public SharedSQLiteStatement(RoomDatabase database) {
    this.database = database;
  }

  /** Subclasses override this or d(); each answers with the other. */
  protected String createQuery() {
    return d();
  }

  protected String d() {
    return createQuery();
  }

  public FrameworkSQLiteStatement acquire() {
    return database.compileStatement(createQuery());
  }

  public FrameworkSQLiteStatement a() {
    return acquire();
  }

  public void release(SupportSQLiteStatement statement) {
    statement.close();
  }

  public void f(SupportSQLiteStatement statement) {
    release(statement);
  }
}
