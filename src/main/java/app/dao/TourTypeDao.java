/*
 * Keeps the tour_types table of id and name pairs and exposes it as LiveData. Rows are written in
 * batches by insertAll, or by the inherited putAll, which this class runs inside one transaction;
 * deleteAll empties the table. observeAll reruns its query after any such write, and readRow maps
 * each cursor row back to an entity.TourType.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TourTypeDao extends TourTypeDaoBase {
  private final androidx.room.RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter<entity.TourType> insertionAdapter;

  private final androidx.room.SharedSQLiteStatement deleteAllStatement;

  public TourTypeDao(androidx.room.RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<entity.TourType>(__db) {
      @Override
      public String createQuery() {
        // On a clash with an existing unique or primary key, OR REPLACE deletes the old row, so
        // inserting a list that repeats stored keys overwrites those rows instead of failing.
        return "INSERT OR REPLACE INTO `tour_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, entity.TourType value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tour_types";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room throws if this blocking delete is called from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every row in one statement; if it throws, endTransaction rolls back and the table
      // keeps its rows.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void putAll(final List<entity.TourType> tourTypes) {
    database.beginTransaction();
    try {
      // Every write in the base putAll shares this transaction, so a failure partway through
      // leaves the table as it was before the call.
      super.putAll(tourTypes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<entity.TourType>> observeAll() {
    final String _sql = "SELECT * FROM tour_types";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[] {"tour_types"}, false, new Callable<List<entity.TourType>>() {
      @Override
      public List<entity.TourType> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {

          final List<entity.TourType> _result = new ArrayList<entity.TourType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final entity.TourType _item;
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
  public void insertAll(final List<entity.TourType> tourTypes) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter binds and executes the statement once per element; because all of them share
      // one transaction, a list of three either adds all three rows or none of them. An empty list
      // commits nothing.
      insertionAdapter.insert(tourTypes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  private entity.TourType readRow(Cursor cursor) {
    final entity.TourType _result = new entity.TourType();

    // Get index of column '__id'
    final int _columnIndex__id = cursor.getColumnIndex("__id");
    // Get index of column 'id'
    final int _columnIndexId = cursor.getColumnIndex("id");
    // Get index of column 'name'
    final int _columnIndexName = cursor.getColumnIndex("name");
    if (_columnIndex__id != -1) {
      _result.setRowId(cursor.isNull(_columnIndex__id) ? null : cursor.getLong(_columnIndex__id));
    }
    if (_columnIndexId != -1) {
      // The id is tested for NULL so that a missing id stays null instead of being read as a
      // number.
      _result.setId(cursor.isNull(_columnIndexId) ? null : cursor.getLong(_columnIndexId));
    }
    if (_columnIndexName != -1) {
      _result.setName(cursor.getString(_columnIndexName));
    }
    return _result;
  }
}
