/*
 * Stores and reads rows of the return_reason table as ReturnReason objects through Room, mapping
 * three columns: local id, id and reason text. Inserts bind each object through one insertion
 * adapter, and reads turn rows into objects with __readReturnReason. deleteAll and both list
 * inserts each run inside one transaction. getAll returns a LiveData that recomputes whenever the
 * table is marked as changed.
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

import entity.ReturnReason;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReturnReasonDaoImpl extends ReturnReasonDao  {
  /**
   * Database whose transactions, shared statements and invalidation tracker every method here
   * uses.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReturnReason> __insertionAdapter;

  /**
   * Holds the single compiled DELETE, handed out with acquire and returned with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReturnReasonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<ReturnReason>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key replaces the stored
        // one. The three columns listed here must match bind indexes 1 to 3.
        return "INSERT OR REPLACE INTO `return_reason` (`__id`,`id`,`reason`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReturnReason value) {
        // Each getter is checked for null before binding, because unboxing a null Long into
        // bindLong would throw.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getReason() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReason());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM return_reason";
        return _query;
      }
    };
  }

  /**
   * Finds each column by name. A column absent from the result gets index -1 and is skipped, which
   * leaves that field as the new object sets it.
   */
  private ReturnReason __readReturnReason(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId_1 = _cursor.getColumnIndex("id");
    final int _cursorIndexOfReason = _cursor.getColumnIndex("reason");
    final ReturnReason _item;
    _item = new ReturnReason();
    if (_cursorIndexOfId != -1) {
      final Long _tmp;
      // isNull is checked first because getLong reads a NULL column as 0.
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setLocalId(_tmp);
    }
    if (_cursorIndexOfId_1 != -1) {
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfId_1)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfId_1);
      }
      _item.setId(_tmp_1);
    }
    if (_cursorIndexOfReason != -1) {
      final String _tmp_2;
      _tmp_2 = _cursor.getString(_cursorIndexOfReason);
      _item.setReason(_tmp_2);
    }
    return _item;
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call endTransaction rolls back, so a delete that throws removes nothing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs in finally, so the shared statement is returned for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(List<ReturnReason> returns) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in this one transaction, so an exception part way through rolls
      // back the rows already written.
      __insertionAdapter.insert(returns);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<ReturnReason> returns) {
    // Runs the base implementation inside one transaction
    __db.beginTransaction();
    try {
      super.insertAll(returns);
      // If the base method throws, this line is skipped and endTransaction rolls back everything
      // it wrote.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ReturnReason>> getAll() {
    final String _sql = "SELECT * FROM return_reason";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write the tracker records on return_reason makes the LiveData run the callable again.
    // false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"return_reason"}, false, new Callable<List<ReturnReason>>() {
      @Override
      public List<ReturnReason> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row count only sizes the list. An empty table gives an empty list, not null.
          final List<ReturnReason> _result = new ArrayList<ReturnReason>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReturnReason _item;
            _item = __readReturnReason(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query lives as long as the LiveData's callable
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
