/*
 * Stores and reads daily shift rows in the daily_shifts table through Room. Writes go through one
 * insert-or-replace adapter and one shared DELETE statement, and each write runs inside a database
 * transaction. getAll returns LiveData that re-runs its SELECT whenever Room's invalidation
 * tracker reports a change to daily_shifts. Each row it reads becomes an object through
 * fromCursor, which looks columns up by name.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.DailyShift;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DailyShiftDaoImpl extends DailyShiftDao {
  /**
   * Database that supplies the transactions, the compiled statements and the invalidation tracker
   * used by every method below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DailyShift> __insertionAdapterOfDailyShift;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DailyShiftDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter that compiles the INSERT below and binds one DailyShift per execution; insertAll
    // hands it a whole list.
    this.__insertionAdapterOfDailyShift = new EntityInsertionAdapter<DailyShift>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a localId of 0 into NULL, so localId 0 is written as NULL in __id while
        // localId 7 is written as 7. OR REPLACE deletes any existing row that conflicts on a
        // primary or unique key and then inserts the new one.
        return "INSERT OR REPLACE INTO `daily_shifts` (`__id`,`id`,`name`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyShift value) {
        // Positions 1 to 5 follow the column order of the INSERT. The other four fields bind NULL
        // when they are null, while localId is bound straight as a long.
        stmt.bindLong(1, value.getLocalId());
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
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
      }
    };
    // Shared statement: acquire hands out the compiled DELETE and release returns it so later
    // calls can reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM daily_shifts";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DailyShift> shifts) {
    // Room rejects this call on the main thread. The whole list is written in one transaction, so
    // a failure on any element rolls back the earlier inserts of the same call.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyShift.insert(shifts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DailyShift>> getAll() {
    final String _sql = "SELECT * FROM daily_shifts";
    // The query has zero bind arguments. It lives as long as the callable below and is released in
    // that callable's finalize, because every invalidation re-runs the same query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching daily_shifts means any committed write to that table through this database, such as
    // insertAll or deleteAll, makes active observers receive a freshly queried list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"daily_shifts"}, false, new Callable<List<DailyShift>>() {
      @Override
      public List<DailyShift> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized by the row count, and an empty table yields an empty list rather
          // than null.
          final List<DailyShift> _result = new ArrayList<DailyShift>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailyShift _item;
            _item = fromCursor(_cursor);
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
  public void replaceAll(final List<DailyShift> dailyShifts) {
    // The superclass's replaceAll runs inside this transaction. DAO calls made inside it nest into
    // this transaction, so their changes commit together or not at all.
    __db.beginTransaction();
    try {
      super.replaceAll(dailyShifts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private DailyShift fromCursor(Cursor _cursor) {
    // getColumnIndex returns -1 for a column the cursor lacks. Each such field is skipped and
    // keeps the value that new DailyShift() gave it.
    final int __idColumnIndex = _cursor.getColumnIndex("__id");
    final int _idColumnIndex = _cursor.getColumnIndex("id");
    final int _nameColumnIndex = _cursor.getColumnIndex("name");
    final int _startTimeColumnIndex = _cursor.getColumnIndex("startTime");
    final int _endTimeColumnIndex = _cursor.getColumnIndex("endTime");
    final DailyShift _result = new DailyShift();
    if (__idColumnIndex != -1) {
      final long _tmp;
      // __id is read as a plain long with no NULL check, while id below keeps a NULL column as
      // null.
      _tmp = _cursor.getLong(__idColumnIndex);
      _result.setLocalId(_tmp);
    }
    if (_idColumnIndex != -1) {
      final Long _tmp_1;
      if (_cursor.isNull(_idColumnIndex)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_idColumnIndex);
      }
      _result.setId(_tmp_1);
    }
    if (_nameColumnIndex != -1) {
      final String _tmp_2;
      _tmp_2 = _cursor.getString(_nameColumnIndex);
      _result.setName(_tmp_2);
    }
    if (_startTimeColumnIndex != -1) {
      final String _tmp_3;
      _tmp_3 = _cursor.getString(_startTimeColumnIndex);
      _result.setStartTime(_tmp_3);
    }
    if (_endTimeColumnIndex != -1) {
      final String _tmp_4;
      _tmp_4 = _cursor.getString(_endTimeColumnIndex);
      _result.setEndTime(_tmp_4);
    }
    return _result;
  }
}
