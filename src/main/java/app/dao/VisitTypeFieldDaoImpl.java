/*
 * Persists VisitTypeField rows in visit_type_fields and serves the fields of one visit type as
 * LiveData, ordered by sequence. Writes run inside a transaction, and all of a call's changes roll
 * back together on any exception. The read binds the visit type id once, reruns whenever
 * visit_type_fields changes, and converts each row with cursorToEntity. The required flag is
 * stored as 1, 0 or NULL in the table and held as a nullable Boolean in the object.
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

import model.VisitTypeField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VisitTypeFieldDaoImpl extends VisitTypeFieldDao {
  private final RoomDatabase __db;

  /**
   * Runs the statement from createQuery once for each field in a list; bind fills the values in
   * the order of the column list.
   */
  private final EntityInsertionAdapter<VisitTypeField> __insertAdapterOfVisitTypeField;

  /**
   * Compiled once; deleteAll acquires it and releases it in finally so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VisitTypeFieldDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVisitTypeField = new EntityInsertionAdapter<VisitTypeField>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a unique constraint replace the stored row
        // instead of failing the batch. The seven placeholders follow the column list, so the
        // indexes used in bind must keep this order; for example, sequence is 6.
        return "INSERT OR REPLACE INTO `visit_type_fields` (`__id`,`id`,`name`,`required`,`dataType`,`sequence`,`visitTypeId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VisitTypeField entity) {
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
        final Integer _tmp;
        // true binds 1, false binds 0 and null binds NULL, so an unset flag is not stored as
        // false.
        _tmp = entity.getRequired() == null ? null : (entity.getRequired() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        if (entity.getDataType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDataType());
        }
        // The Integer sequence is widened to long for bindLong, and is unboxed only when it is
        // non-null.
        if (entity.getSequence() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSequence());
        }
        if (entity.getVisitTypeId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getVisitTypeId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM visit_type_fields";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<VisitTypeField> fields) {
    // Room's check that this blocking call is not made inside a suspending transaction; it throws
    // before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each list element becomes one row. A failure on any element skips
      // setTransactionSuccessful, so the whole list rolls back.
      __insertAdapterOfVisitTypeField.insert(fields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the fields of every visit type, not just one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void insertAll(final List<VisitTypeField> fields) {
    // An exception from the base method skips setTransactionSuccessful, so all it wrote in this
    // transaction rolls back.
    __db.beginTransaction();
    try {
      super.insertAll(fields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<VisitTypeField>> getByVisitTypeId(final Long visitTypeId) {
    // ORDER BY sequence ASC returns fields with sequence 1, 2, 3 in that order; in SQLite, rows
    // with a NULL sequence come first. A null visitTypeId binds NULL, and visitTypeId = NULL
    // matches no row, so the list is then empty.
    final String _sql = "SELECT * FROM visit_type_fields WHERE visitTypeId = ? ORDER BY sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (visitTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, visitTypeId);
    }
    // Only visit_type_fields is observed, so writes to other tables do not trigger a reread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"visit_type_fields"}, false, new Callable<List<VisitTypeField>>() {
      @Override
      public List<VisitTypeField> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count and is empty, not null, when the visit type has no
          // fields.
          final List<VisitTypeField> _result = new ArrayList<VisitTypeField>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VisitTypeField _item = cursorToEntity(_cursor);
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

  /**
   * Maps by column name; a column missing from the cursor gives index -1, and that field keeps the
   * value new VisitTypeField() gave it.
   */
  private VisitTypeField cursorToEntity(Cursor c) {
    final int _cursorIndexOfLocalId = c.getColumnIndex("__id");
    final int _cursorIndexOfId = c.getColumnIndex("id");
    final int _cursorIndexOfName = c.getColumnIndex("name");
    final int _cursorIndexOfRequired = c.getColumnIndex("required");
    final int _cursorIndexOfDataType = c.getColumnIndex("dataType");
    final int _cursorIndexOfSequence = c.getColumnIndex("sequence");
    final int _cursorIndexOfVisitTypeId = c.getColumnIndex("visitTypeId");
    final VisitTypeField t = new VisitTypeField();
    if (_cursorIndexOfLocalId != -1) {
      t.setLocalId(c.isNull(_cursorIndexOfLocalId) ? null : c.getLong(_cursorIndexOfLocalId));
    }
    if (_cursorIndexOfId != -1) {
      t.setId(c.isNull(_cursorIndexOfId) ? null : c.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfName != -1) {
      t.setName(c.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfRequired != -1) {
      // getInt returns 0 for NULL, so isNull is tested first. A stored 0 maps to false, any
      // nonzero value to true, and NULL to null.
      final Integer _tmp;
      if (c.isNull(_cursorIndexOfRequired)) {
        _tmp = null;
      } else {
        _tmp = c.getInt(_cursorIndexOfRequired);
      }
      t.setRequired(_tmp == null ? null : _tmp != 0);
    }
    if (_cursorIndexOfDataType != -1) {
      t.setDataType(c.getString(_cursorIndexOfDataType));
    }
    if (_cursorIndexOfSequence != -1) {
      // The sequence and visitTypeId columns also test isNull first, so a NULL reaches the setter
      // as null rather than 0.
      t.setSequence(c.isNull(_cursorIndexOfSequence) ? null : c.getInt(_cursorIndexOfSequence));
    }
    if (_cursorIndexOfVisitTypeId != -1) {
      t.setVisitTypeId(c.isNull(_cursorIndexOfVisitTypeId) ? null : c.getLong(_cursorIndexOfVisitTypeId));
    }
    return t;
  }
}
