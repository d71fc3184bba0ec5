// Stand-in for androidx.room.SharedSQLiteStatement: compiles the subclass's SQL (from
// createQuery()) into a statement; acquire and release.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class SharedSQLiteStatement {
  private final RoomDatabase database;

  public SharedSQLiteStatement(RoomDatabase database) {
    this.database = database;
  }

  protected abstract String createQuery();

  /**
   * Compiles anew each call, where Room reuses one shared statement.
   */
  public FrameworkSQLiteStatement acquire() {
    return database.compileStatement(createQuery());
  }

  public void release(SupportSQLiteStatement statement) {
    statement.close();
  }
}
