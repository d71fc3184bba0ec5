// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement: the statement the DAOs
// compile, over android.database.sqlite.SQLiteStatement; each write is reported to its database
// so that observers of the table are refreshed.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FrameworkSQLiteStatement implements SupportSQLiteStatement {
  private final RoomDatabase database;
  private final SQLiteStatement delegate;
  private final String sql;

  public FrameworkSQLiteStatement(RoomDatabase database, SQLiteStatement delegate, String sql) {
    this.database = database;
    this.delegate = delegate;
    this.sql = sql;
  }

  @Override
  public void bindNull(int index) {
    delegate.bindNull(index);
  }

  @Override
  public void bindLong(int index, long value) {
    delegate.bindLong(index, value);
  }

  @Override
  public void bindString(int index, String value) {
    delegate.bindString(index, value);
  }

  @Override
  public void bindDouble(int index, double value) {
    delegate.bindDouble(index, value);
  }

  @Override
  public int executeUpdateDelete() {
    final int count = delegate.executeUpdateDelete();
    // Reports the write to the database, which the library class does not do; Room learns of
    // writes through triggers instead.
    database.onWrite(sql);
    return count;
  }

  public long executeInsert() {
    final long rowId = delegate.executeInsert();
    database.onWrite(sql);
    return rowId;
  }

  @Override
  public void close() {
    delegate.close();
  }
}
