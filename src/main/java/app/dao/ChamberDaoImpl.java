/*
 * Stores and reads chamber rows in the chambers table through a Room database. Each write opens
 * its own transaction, runs either a reusable shared statement or a freshly compiled one, marks
 * success, and ends the transaction in finally, so an exception rolls the change back. Each read
 * returns LiveData from the invalidation tracker. Its callable reruns the bound query whenever the
 * chambers table changes, and cursorToChamber turns each row into a Chamber.
 * deleteAndInsertByDoctorId wraps the base class's version in one transaction.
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

import model.Chamber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChamberDaoImpl extends ChamberDao {
  /**
   * Database handle shared by every statement and query here; all transactions begin and end on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; its insert runs the statement from createQuery once for each
   * Chamber in a list, with bind filling the values.
   */
  private final EntityInsertionAdapter<Chamber> __insertAdapterOfChamber;

  /**
   * Shared statements compile their SQL once and hand the same statement out on acquire; each
   * acquire is paired with a release in a finally block so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDoctorId;

  public ChamberDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChamber = new EntityInsertionAdapter<Chamber>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a clashing row replace the stored one instead of failing the
        // batch. The thirteen placeholders follow the column list, so the indexes in bind must
        // match it; for example, latitude is 11 and longitude is 12.
        return "INSERT OR REPLACE INTO `chambers` (`__id`,`id`,`doctorId`,`chamberTypeId`,`chamberTypeName`,`name`,`address`,`phone`,`practiceDayCount`,`remarks`,`latitude`,`longitude`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Chamber entity) {
        // Each nullable field binds SQL NULL when unset, because the Long and Double getters are
        // unboxed only on the non-null branch; unboxing a null there would throw
        // NullPointerException.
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
        if (entity.getDoctorId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDoctorId());
        }
        if (entity.getChamberTypeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getChamberTypeId());
        }
        if (entity.getChamberTypeName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChamberTypeName());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAddress());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPhone());
        }
        // The Integer day count is widened to long for bindLong; the column stores it as an
        // integer.
        if (entity.getPracticeDayCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getPracticeDayCount());
        }
        if (entity.getRemarks() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRemarks());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getLongitude());
        }
        if (entity.getImage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getImage());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chambers";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDoctorId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chambers WHERE doctorId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Chamber> chambers) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back every
    // row of the list, so a list lands whole or not at all. An empty list commits an empty
    // transaction.
    try {
      __insertAdapterOfChamber.insert(chambers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDoctorId(final Long doctorId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction begins. A null doctorId binds NULL, and since
    // doctorId=NULL is never true in SQL, that deletes no rows rather than the rows whose doctorId
    // is NULL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDoctorId.acquire();
    int _argIndex = 1;
    if (doctorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, doctorId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even on failure, so the shared statement is free for the
      // next call.
      __preparedStmtOfDeleteByDoctorId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every chamber row, for all doctors.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByDoctorIds(final List<Long> doctorIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the number of placeholders depends on the list size;
    // for three ids it reads DELETE FROM chambers WHERE doctorId IN(?,?,?). The statement is
    // compiled here rather than taken from a shared one.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM chambers WHERE doctorId IN(");
    final int _inputSize = doctorIds.size();
    // One placeholder per id in the list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds ids in list order starting at index 1. A null element binds NULL, which matches no
    // row. A duplicate id just repeats a placeholder and deletes the same rows again.
    for (Long _item : doctorIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void deleteAndInsertByDoctorId(final Long doctorId, final List<Chamber> chambers) {
    // An exception from the base method skips setTransactionSuccessful, so every write it made on
    // this database in the transaction rolls back together.
    __db.beginTransaction();
    try {
      super.deleteAndInsertByDoctorId(doctorId, chambers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Chamber> getById(final Long id) {
    // A pooled RoomSQLiteQuery with one argument slot is acquired and bound once here; the same
    // bound query is rerun on every refresh.
    final String _sql = "SELECT * FROM chambers WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Only the chambers table is observed: any write to it invalidates the LiveData, and call runs
    // again on Room's query executor while the LiveData has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chambers"}, false, new Callable<Chamber>() {
      @Override
      public Chamber call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Chamber _result;
          // Only the first row is read; if no row has this id, the LiveData emits null.
          if (_cursor.moveToFirst()) {
            _result = cursorToChamber(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Chamber>> getByDoctorId(final Long doctorId) {
    final String _sql = "SELECT * FROM chambers WHERE doctorId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, doctorId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"chambers"}, false, new Callable<List<Chamber>>() {
      @Override
      public List<Chamber> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count; a doctor with no chambers yields an empty list,
          // not null.
          final List<Chamber> _result = new ArrayList<Chamber>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Chamber _item = cursorToChamber(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> countByDoctorId(final Long doctorId) {
    // For a doctor with two chambers the single result row holds 2 and the LiveData emits 2; a
    // doctor with none gives 0.
    final String _sql = "SELECT COUNT(*) FROM chambers WHERE doctorId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, doctorId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"chambers"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The first column is read as an Integer. The checks emit null if the cursor has no row
          // or the value is NULL.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks each column up by name, so it works for any query whose columns carry these names, in
   * any order. A column missing from the cursor gives index -1 and its setter is skipped, leaving
   * that field as new Chamber() set it.
   */
  private Chamber cursorToChamber(Cursor c) {
    final int _cursorIndexOfLocalId = c.getColumnIndex("__id");
    final int _cursorIndexOfId = c.getColumnIndex("id");
    final int _cursorIndexOfDoctorId = c.getColumnIndex("doctorId");
    final int _cursorIndexOfChamberTypeId = c.getColumnIndex("chamberTypeId");
    final int _cursorIndexOfChamberTypeName = c.getColumnIndex("chamberTypeName");
    final int _cursorIndexOfName = c.getColumnIndex("name");
    final int _cursorIndexOfAddress = c.getColumnIndex("address");
    final int _cursorIndexOfPhone = c.getColumnIndex("phone");
    final int _cursorIndexOfPracticeDayCount = c.getColumnIndex("practiceDayCount");
    final int _cursorIndexOfRemarks = c.getColumnIndex("remarks");
    final int _cursorIndexOfLatitude = c.getColumnIndex("latitude");
    final int _cursorIndexOfLongitude = c.getColumnIndex("longitude");
    final int _cursorIndexOfImage = c.getColumnIndex("image");
    final Chamber t = new Chamber();
    if (_cursorIndexOfLocalId != -1) {
      // Numeric columns test isNull first because getLong, getInt and getDouble return 0 for SQL
      // NULL; the boxed setters then receive null rather than 0.
      t.setLocalId(c.isNull(_cursorIndexOfLocalId) ? null : c.getLong(_cursorIndexOfLocalId));
    }
    if (_cursorIndexOfId != -1) {
      t.setId(c.isNull(_cursorIndexOfId) ? null : c.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfDoctorId != -1) {
      t.setDoctorId(c.isNull(_cursorIndexOfDoctorId) ? null : c.getLong(_cursorIndexOfDoctorId));
    }
    if (_cursorIndexOfChamberTypeId != -1) {
      t.setChamberTypeId(c.isNull(_cursorIndexOfChamberTypeId) ? null : c.getLong(_cursorIndexOfChamberTypeId));
    }
    if (_cursorIndexOfChamberTypeName != -1) {
      // String columns need no test, since getString returns null for a NULL column.
      t.setChamberTypeName(c.getString(_cursorIndexOfChamberTypeName));
    }
    if (_cursorIndexOfName != -1) {
      t.setName(c.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfAddress != -1) {
      t.setAddress(c.getString(_cursorIndexOfAddress));
    }
    if (_cursorIndexOfPhone != -1) {
      t.setPhone(c.getString(_cursorIndexOfPhone));
    }
    if (_cursorIndexOfPracticeDayCount != -1) {
      t.setPracticeDayCount(c.isNull(_cursorIndexOfPracticeDayCount) ? null : c.getInt(_cursorIndexOfPracticeDayCount));
    }
    if (_cursorIndexOfRemarks != -1) {
      t.setRemarks(c.getString(_cursorIndexOfRemarks));
    }
    if (_cursorIndexOfLatitude != -1) {
      t.setLatitude(c.isNull(_cursorIndexOfLatitude) ? null : c.getDouble(_cursorIndexOfLatitude));
    }
    if (_cursorIndexOfLongitude != -1) {
      t.setLongitude(c.isNull(_cursorIndexOfLongitude) ? null : c.getDouble(_cursorIndexOfLongitude));
    }
    if (_cursorIndexOfImage != -1) {
      t.setImage(c.getString(_cursorIndexOfImage));
    }
    return t;
  }
}
