/*
 * Stores and reads rows of the sub_segments table as SubSegment objects through Room, mapping
 * seven columns including a segment id and a deleted flag held as 0/1. Writes go through one
 * insertion adapter inside a transaction, and rows become objects through __readSubSegment.
 * getBySegmentIds builds its SQL on each call with one placeholder for each id in the list and
 * binds the ids in list order. It returns a LiveData, sorted by name, that reruns whenever
 * sub_segments is marked as changed.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.SubSegment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubSegmentDaoImpl extends SubSegmentDao  {
  /**
   * Database whose transactions, shared statements and invalidation tracker every method here
   * uses.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubSegment> __insertionAdapter;

  /**
   * Holds the single compiled DELETE, handed out with acquire and returned with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubSegmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<SubSegment>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key replaces the stored
        // one. The seven columns listed here must match bind indexes 1 to 7 below.
        return "INSERT OR REPLACE INTO `sub_segments` (`__id`,`id`,`name`,`segmentId`,`segmentName`,`referenceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubSegment value) {
        // Each boxed getter is checked for null before binding, because unboxing null into
        // bindLong would throw. Null fields become SQL NULL.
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSegmentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSegmentId());
        }
        if (value.getSegmentName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSegmentName());
        }
        if (value.getReferenceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getReferenceId());
        }
        // Booleans are stored as 0/1
        final Integer _tmp;
        if (value.getIsDeleted() == null) {
          _tmp = null;
        } else {
          // true is stored as 1 and false as 0. A null flag stays NULL.
          _tmp = value.getIsDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sub_segments";
        return _query;
      }
    };
  }

  /**
   * Finds each column by name. An absent column gets index -1 and is skipped, which leaves that
   * field as the new SubSegment sets it.
   */
  private SubSegment __readSubSegment(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId_1 = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfSegmentId = _cursor.getColumnIndex("segmentId");
    final int _cursorIndexOfSegmentName = _cursor.getColumnIndex("segmentName");
    final int _cursorIndexOfReferenceId = _cursor.getColumnIndex("referenceId");
    final int _cursorIndexOfIsDeleted = _cursor.getColumnIndex("isDeleted");
    final SubSegment _item;
    _item = new SubSegment();
    if (_cursorIndexOfId != -1) {
      final Long _tmp;
      // isNull is checked first because getLong reads a NULL column as 0, which would look like a
      // real value.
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
    if (_cursorIndexOfName != -1) {
      final String _tmp_2;
      _tmp_2 = _cursor.getString(_cursorIndexOfName);
      _item.setName(_tmp_2);
    }
    if (_cursorIndexOfSegmentId != -1) {
      final Long _tmp_3;
      if (_cursor.isNull(_cursorIndexOfSegmentId)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getLong(_cursorIndexOfSegmentId);
      }
      _item.setSegmentId(_tmp_3);
    }
    if (_cursorIndexOfSegmentName != -1) {
      final String _tmp_4;
      _tmp_4 = _cursor.getString(_cursorIndexOfSegmentName);
      _item.setSegmentName(_tmp_4);
    }
    if (_cursorIndexOfReferenceId != -1) {
      final Long _tmp_5;
      if (_cursor.isNull(_cursorIndexOfReferenceId)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _cursor.getLong(_cursorIndexOfReferenceId);
      }
      _item.setReferenceId(_tmp_5);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final Boolean _tmp_6;
      final Integer _tmp_7;
      if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDeleted);
      }
      if (_tmp_7 == null) {
        _tmp_6 = null;
      } else {
        // Any nonzero stored value reads as true, for example 2 gives true and 0 gives false. NULL
        // stays null.
        _tmp_6 = _tmp_7 != 0;
      }
      _item.setIsDeleted(_tmp_6);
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
  public void insert(List<SubSegment> subSegments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in this one transaction, so an exception part way through rolls
      // back the rows already written.
      __insertionAdapter.insert(subSegments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<SubSegment> subSegments) {
    // Runs the base implementation inside one transaction
    __db.beginTransaction();
    try {
      // If the base method throws, this line is skipped and endTransaction rolls back everything
      // it wrote.
      super.insertAll(subSegments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SubSegment>> getBySegmentIds(List<Long> segmentIds) {
    // The SQL text is built fresh on each call, because the number of placeholders depends on how
    // many ids are passed.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM sub_segments WHERE segmentId IN (");
    // A null list throws here before any statement is acquired. With zero ids the text becomes "IN
    // ()", which SQLite accepts and which matches no row, so the LiveData yields an empty list.
    final int _inputSize = segmentIds.size();
    // One placeholder per segment id
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // For example, ids [3, 5, 9] give "SELECT * FROM sub_segments WHERE segmentId IN (?,?,?) ORDER
    // BY name ASC".
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Parameters are numbered from 1 in the list's iteration order. A null entry binds NULL, which
    // IN never matches. A duplicate id still returns each row only once.
    for (Long _item : segmentIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The ids were bound once above, so each rerun after a change to sub_segments uses the same
    // set.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sub_segments"}, false, new Callable<List<SubSegment>>() {
      @Override
      public List<SubSegment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row count only sizes the list. No matches give an empty list, not null.
          final List<SubSegment> _result = new ArrayList<SubSegment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubSegment _item_1;
            _item_1 = __readSubSegment(_cursor);
            _result.add(_item_1);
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
