/*
 * Stores and reads rows of the doctor_image_types table as DoctorImageType objects through Room.
 * Writes go through an insertion adapter that maps each object's four fields to positional
 * parameters. Every read goes through one cursor-to-object helper. deleteAll and both list inserts
 * each run their work inside one database transaction. getAll returns a LiveData that reruns its
 * query whenever the table is marked as changed.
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

import entity.DoctorImageType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DoctorImageTypeDaoImpl extends DoctorImageTypeDao  {
  /**
   * Database whose transactions, shared statements and invalidation tracker every method here
   * uses.
   */
  private final RoomDatabase __db;

  /**
   * Writes one DoctorImageType per row; built once in the constructor and reused by every insert
   * call.
   */
  private final EntityInsertionAdapter<DoctorImageType> __insertionAdapter;

  /**
   * Holds the single compiled DELETE, which is handed out with acquire and returned with release
   * so calls reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DoctorImageTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<DoctorImageType>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key replaces the stored row
        // instead of failing the insert. The column order here must match bind indexes 1 to 4
        // below.
        return "INSERT OR REPLACE INTO `doctor_image_types` (`__id`,`id`,`name`,`required`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorImageType value) {
        // Each getter is checked for null before binding, because unboxing a null Long into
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
        // Booleans are stored as 0/1
        final Integer _tmp;
        if (value.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doctor_image_types";
        return _query;
      }
    };
  }

  /**
   * Finds each column by name, so it works for any result that holds these columns. A column that
   * is absent gets index -1 and is skipped, which leaves that field as the new object sets it.
   */
  private DoctorImageType __readDoctorImageType(Cursor _cursor) {
    final int _cursorIndexOfLocalId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfRequired = _cursor.getColumnIndex("required");
    final DoctorImageType _item;
    _item = new DoctorImageType();
    if (_cursorIndexOfLocalId != -1) {
      final Long _tmp;
      // isNull is checked first because getLong reads a NULL column as 0, which would look like a
      // real value of 0.
      if (_cursor.isNull(_cursorIndexOfLocalId)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfLocalId);
      }
      _item.setLocalId(_tmp);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmp_1);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmp_2;
      _tmp_2 = _cursor.getString(_cursorIndexOfName);
      _item.setName(_tmp_2);
    }
    if (_cursorIndexOfRequired != -1) {
      final Boolean _tmp_3;
      final Integer _tmp_4;
      if (_cursor.isNull(_cursorIndexOfRequired)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getInt(_cursorIndexOfRequired);
      }
      if (_tmp_4 == null) {
        _tmp_3 = null;
      } else {
        // Any nonzero stored value reads as true, so 1 and 2 both give true and 0 gives false. A
        // NULL column stays null.
        _tmp_3 = _tmp_4 != 0;
      }
      _item.setRequired(_tmp_3);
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
      // Without this call endTransaction rolls back, so a delete that throws leaves the table
      // unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs in finally, so the shared statement is returned for the next call even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(List<DoctorImageType> doctorImageTypes) {
    // Fails fast if called while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in this one transaction, so an exception part way through rolls
      // back the rows already written.
      __insertionAdapter.insert(doctorImageTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<DoctorImageType> doctorImageTypes) {
    // Runs the base implementation inside one transaction
    __db.beginTransaction();
    try {
      super.insertAll(doctorImageTypes);
      // If the base method throws, this line is skipped and endTransaction rolls back everything
      // it wrote.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DoctorImageType>> getAll() {
    final String _sql = "SELECT * FROM doctor_image_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run inside a transaction. The table array tells the tracker
    // which writes make the LiveData recompute.
    return __db.getInvalidationTracker().createLiveData(new String[]{"doctor_image_types"}, false, new Callable<List<DoctorImageType>>() {
      @Override
      public List<DoctorImageType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row count only sizes the list up front. An empty table gives an empty list, not
          // null.
          final List<DoctorImageType> _result = new ArrayList<DoctorImageType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DoctorImageType _item;
            _item = __readDoctorImageType(_cursor);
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
