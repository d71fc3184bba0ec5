/*
 * Maintains Segment rows in the segments table, each carrying three nullable flags that record
 * whether a segment applies to doctors, chemists or products. Writes use an INSERT OR REPLACE
 * compiled once for upsertAll and a shared DELETE for deleteAll, each inside a transaction on the
 * RoomDatabase; insertAll adds a transaction around the parent's work. Two LiveData observers each
 * select the segments whose doctor or chemist flag is stored as 1. Both observers watch the same
 * table, so any write to segments refreshes both. readSegment turns each row back into a Segment
 * and turns each integer flag back into a nullable Boolean.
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

import entity.Segment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SegmentDao extends SegmentDaoBase {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Segment> __insertionAdapterOfSegment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SegmentDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSegment = new EntityInsertionAdapter<Segment>(__db) {
      @Override
      public String createQuery() {
        // Bind positions follow this column list: 1 local id, 2 id, 3 name, 4 forDoctor, 5
        // forChemist, 6 forProduct. A row that clashes on a unique or primary key is replaced.
        return "INSERT OR REPLACE INTO `segments` (`__id`,`id`,`name`,`forDoctor`,`forChemist`,`forProduct`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Segment entity) {
        // Each null check guards against unboxing a null Long or Boolean, which would throw.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // Each flag is written as 1 for true, 0 for false, and NULL when unset; for example
        // forDoctor true, forChemist false and forProduct null bind 1, 0 and NULL at positions 4
        // to 6.
        final Integer _tmp;
        if (entity.getForDoctor() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getForDoctor() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getForChemist() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getForChemist() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getForProduct() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getForProduct() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM segments";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Refuses to run while a suspending transaction is open on this database.
    this.__db.assertNotSuspendingTransaction();
    // The shared DELETE statement is borrowed here and returned in the finally block.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      // A delete that threw never reached setTransactionSuccessful, so it is rolled back here.
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<Segment> list) {
    // The base implementation runs inside a single transaction.
    this.__db.beginTransaction();
    try {
      super.insertAll(list);
      // Reached only when the parent call completed; otherwise the whole batch is rolled back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Segment>> observeChemistSegments() {
    // Only rows whose forChemist is exactly 1 match. NULL and 0 are excluded, and so is a stored
    // 2, even though readSegment would read 2 as true.
    final String _sql = "SELECT * FROM segments WHERE forChemist = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the whole segments table, so a write to any segment re-runs this query,
    // even when no chemist segment changed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"segments"}, false, new Callable<List<Segment>>() {
      @Override
      public List<Segment> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Pre-sized from the row count; no matching rows gives an empty list.
          final List<Segment> _result = new ArrayList<Segment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Segment _item = readSegment(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is kept until this callback is collected, because each refresh runs it
        // again.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Segment>> observeDoctorSegments() {
    // Matches only forDoctor = 1, with the same handling of NULL, 0 and other values as the
    // chemist query.
    final String _sql = "SELECT * FROM segments WHERE forDoctor = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"segments"}, false, new Callable<List<Segment>>() {
      @Override
      public List<Segment> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Segment> _result = new ArrayList<Segment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Segment _item = readSegment(_cursor);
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

  private Segment readSegment(final Cursor cursor) {
    // Any column missing from the result gives -1, and that field then keeps its value from new
    // Segment.
    final int _columnIndexOfLocalId = cursor.getColumnIndex("__id");
    final int _columnIndexOfId = cursor.getColumnIndex("id");
    final int _columnIndexOfName = cursor.getColumnIndex("name");
    final int _columnIndexOfForDoctor = cursor.getColumnIndex("forDoctor");
    final int _columnIndexOfForChemist = cursor.getColumnIndex("forChemist");
    final int _columnIndexOfForProduct = cursor.getColumnIndex("forProduct");
    final Segment _item = new Segment();
    if (_columnIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      // isNull is checked first so a NULL id is not read as 0.
      if (cursor.isNull(_columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(_columnIndexOfLocalId);
      }
      _item.setLocalId(_tmpLocalId);
    }
    if (_columnIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_columnIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_columnIndexOfId);
      }
      _item.setId(_tmpId);
    }
    if (_columnIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_columnIndexOfName);
      _item.setName(_tmpName);
    }
    if (_columnIndexOfForDoctor != -1) {
      final Boolean _tmpForDoctor;
      final Integer _tmp;
      // Each flag maps NULL to null and any nonzero integer to true; stored values 1, 0 and NULL
      // give true, false and null.
      if (cursor.isNull(_columnIndexOfForDoctor)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_columnIndexOfForDoctor);
      }
      _tmpForDoctor = _tmp == null ? null : _tmp != 0;
      _item.setForDoctor(_tmpForDoctor);
    }
    if (_columnIndexOfForChemist != -1) {
      final Boolean _tmpForChemist;
      final Integer _tmp_1;
      if (cursor.isNull(_columnIndexOfForChemist)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_columnIndexOfForChemist);
      }
      _tmpForChemist = _tmp_1 == null ? null : _tmp_1 != 0;
      _item.setForChemist(_tmpForChemist);
    }
    if (_columnIndexOfForProduct != -1) {
      final Boolean _tmpForProduct;
      final Integer _tmp_2;
      if (cursor.isNull(_columnIndexOfForProduct)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getInt(_columnIndexOfForProduct);
      }
      _tmpForProduct = _tmp_2 == null ? null : _tmp_2 != 0;
      _item.setForProduct(_tmpForProduct);
    }
    return _item;
  }

  @Override
  public void upsertAll(final List<Segment> list) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Inserts or replaces each element in turn; one failing row aborts the transaction and
      // discards the rest of the batch.
      this.__insertionAdapterOfSegment.insert(list);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}
