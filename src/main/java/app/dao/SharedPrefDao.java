/*
 * Stores key and value strings in shared_pref_table through Room and exposes them as LiveData.
 * Writes go through the OR REPLACE insertion adapter, the delete-by-key statement or the inherited
 * put, and each one runs inside its own transaction. The three observe methods rerun their query
 * whenever the table is invalidated, so a write reaches every active observer. Each cursor row is
 * mapped by readRow, which is shared by the list queries and the single-row query.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SharedPrefDao extends SharedPrefDaoBase {
  private final androidx.room.RoomDatabase database;

  /**
   * On a clash with an existing unique or primary key, INSERT OR REPLACE deletes the old row
   * before writing the new `__id`, `key` and `value`.
   */
  private final androidx.room.EntityInsertionAdapter<entity.SharedPref> insertionAdapter;

  private final androidx.room.SharedSQLiteStatement deleteByKeyStatement;

  public SharedPrefDao(androidx.room.RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<entity.SharedPref>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shared_pref_table` (`__id`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, entity.SharedPref value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    this.deleteByKeyStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `==` is SQLite equality; a null key binds NULL, which equals nothing, so
        // deleteByKey(null) removes no rows.
        final String _query = "DELETE FROM shared_pref_table where `key` == ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteByKey(final String key) {
    database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByKeyStatement.acquire();
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released after the transaction ends, in finally, so it is freed even when
      // the delete throws.
      deleteByKeyStatement.release(_stmt);
    }
  }

  @Override
  public void put(final String key, final entity.SharedPref pref) {
    // Whatever writes SharedPrefDaoBase.put performs run in this one transaction, so they all
    // commit together, or all roll back if any of them throws.
    database.beginTransaction();
    try {
      super.put(key, pref);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<entity.SharedPref>> observeListByKey(final String key) {
    // Returns every row with the key as a list, which is empty when none match; the key is bound
    // once here and reused on every rerun.
    final String _sql = "SELECT * FROM shared_pref_table WHERE `key`==?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return database.getInvalidationTracker().createLiveData(new String[] {"shared_pref_table"}, false, new Callable<List<entity.SharedPref>>() {
      @Override
      public List<entity.SharedPref> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {

          final List<entity.SharedPref> _result = new ArrayList<entity.SharedPref>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final entity.SharedPref _item;
            _item = readRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<entity.SharedPref>> observeAll() {
    final String _sql = "SELECT * FROM shared_pref_table";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // Lists the whole table in no fixed order, since the query has no ORDER BY; the LiveData emits
    // again after each write.
    return database.getInvalidationTracker().createLiveData(new String[] {"shared_pref_table"}, false, new Callable<List<entity.SharedPref>>() {
      @Override
      public List<entity.SharedPref> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {

          final List<entity.SharedPref> _result = new ArrayList<entity.SharedPref>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final entity.SharedPref _item;
            _item = readRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<entity.SharedPref> observeByKey(final String key) {
    final String _sql = "SELECT * FROM shared_pref_table WHERE `key`==?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return database.getInvalidationTracker().createLiveData(new String[] {"shared_pref_table"}, false, new Callable<entity.SharedPref>() {
      @Override
      public entity.SharedPref call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {

          final entity.SharedPref _result;
          // Only the first matching row is read. With no match the LiveData emits null, and with
          // several matches the query does not fix which row comes first.
          if(_cursor.moveToFirst()) {
            _result = readRow(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final entity.SharedPref obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Builds a new entity.SharedPref from the current row; a column missing from the result leaves
   * its field unset, and a NULL __id becomes a null rowId.
   */
  private entity.SharedPref readRow(Cursor cursor) {
    final entity.SharedPref _result = new entity.SharedPref();

    // Get index of column '__id'
    final int _columnIndex__id = cursor.getColumnIndex("__id");
    // Get index of column 'key'
    final int _columnIndexKey = cursor.getColumnIndex("key");
    // Get index of column 'value'
    final int _columnIndexValue = cursor.getColumnIndex("value");
    if (_columnIndex__id != -1) {
      _result.setRowId(cursor.isNull(_columnIndex__id) ? null : cursor.getLong(_columnIndex__id));
    }
    if (_columnIndexKey != -1) {
      _result.setKey(cursor.getString(_columnIndexKey));
    }
    if (_columnIndexValue != -1) {
      _result.setValue(cursor.getString(_columnIndexValue));
    }
    return _result;
  }
}
