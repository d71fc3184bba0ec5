// Stand-in for androidx.room.RoomSQLiteQuery: a query's SQL with its bound arguments, which it
// binds to the framework query when run.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteQuery;

public class RoomSQLiteQuery implements SupportSQLiteQuery {
  private final String sql;
  private final Object[] args;

  RoomSQLiteQuery(String sql, int argCount) {
    this.sql = sql;
    this.args = new Object[argCount];
  }

  /**
   * Always builds a new query, where Room takes one from a shared pool when it can.
   */
  public static RoomSQLiteQuery acquire(String sql, int argCount) {
    return new RoomSQLiteQuery(sql, argCount);
  }

  public void bindNull(int index) {
    args[index - 1] = null;
  }

  public void bindLong(int index, long value) {
    args[index - 1] = value;
  }

  public void bindString(int index, String value) {
    args[index - 1] = value;
  }

  /** Room hands the query back to a pool here; this stand-in keeps none. */
  public void release() {
  }

  @Override
  public String getSql() {
    return sql;
  }

  @Override
  public void bindTo(SQLiteProgram program) {
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        program.bindNull(i + 1);
      } else if (args[i] instanceof Long) {
        program.bindLong(i + 1, (Long) args[i]);
      } else {
        program.bindString(i + 1, (String) args[i]);
      }
    }
  }
}
