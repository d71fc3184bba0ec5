// Stand-in for androidx.sqlite.db.SupportSQLiteStatement: a compiled statement that binds and runs.
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
  void bindNull(int index);

  void bindLong(int index, long value);

  void bindString(int index, String value);

  void bindDouble(int index, double value);

  int executeUpdateDelete();

  void close();
}
