// Stand-in for androidx.sqlite.db.SupportSQLiteQuery: a query's SQL and the arguments it binds.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteProgram;

public interface SupportSQLiteQuery {
  String getSql();

  /**
   * Takes the framework SQLiteProgram, where androidx takes SupportSQLiteProgram.
   */
  void bindTo(SQLiteProgram program);
}
