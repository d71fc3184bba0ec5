/*
 * Writes and reads sub_specialities rows, mapping each to a SubSpeciality. Writes reuse an insert
 * adapter and a shared delete statement built in the constructor, and each write runs in its own
 * transaction. getBySpecialityIds builds its SQL at call time, with one placeholder per requested
 * id, and returns LiveData that re-runs the query whenever sub_specialities changes. Rows are
 * mapped back to entities by one cursor converter, which copies only the columns the cursor holds.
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

import app.model.SubSpeciality;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubSpecialityDao extends SubSpecialityQueries {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SubSpeciality> insertAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SubSpecialityDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<SubSpeciality>(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 follow this column order, and bind fills them in the same order; OR
        // REPLACE overwrites a stored row whose key clashes instead of failing.
        return "INSERT OR REPLACE INTO `sub_specialities` (`__id`,`id`,`name`,`specialityId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubSpeciality value) {
        // Each nullable field is bound as NULL when absent, since unboxing a null Long for
        // bindLong would throw.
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
        if (value.getSpecialityId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSpecialityId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM sub_specialities";
        return query;
      }
    };
  }

  /**
   * A column missing from the cursor gives index -1 and its field is skipped; the numeric columns
   * check isNull so that NULL stays null instead of becoming a number.
   */
  private SubSpeciality __entityCursorConverter_appModelSubSpeciality(Cursor cursor) {
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfSpecialityId = cursor.getColumnIndex("specialityId");

    final SubSpeciality _entity = new SubSpeciality();
    Long _tmpRowId;
    if (_cursorIndexOfRowId != -1) {
      _tmpRowId = cursor.isNull(_cursorIndexOfRowId) ? null : cursor.getLong(_cursorIndexOfRowId);
      _entity.setRowId(_tmpRowId);
    }
    Long _tmpId;
    if (_cursorIndexOfId != -1) {
      _tmpId = cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName = cursor.getString(_cursorIndexOfName);
      _entity.setName(_tmpName);
    }
    Long _tmpSpecialityId;
    if (_cursorIndexOfSpecialityId != -1) {
      _tmpSpecialityId = cursor.isNull(_cursorIndexOfSpecialityId) ? null : cursor.getLong(_cursorIndexOfSpecialityId);
      _entity.setSpecialityId(_tmpSpecialityId);
    }
    return _entity;
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SubSpeciality>> getBySpecialityIds(List<Long> specialityIds) {
    // One "?" placeholder per id in the IN clause
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT ");
    _sb.append("*");
    _sb.append(" FROM sub_specialities WHERE specialityId IN (");
    // A null list throws here on size(). An empty list appends no placeholders, giving IN (),
    // which SQLite reads as an empty set, so the result is an empty list.
    final int _inputSize = specialityIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") ORDER BY name ASC");
    final String _sql = _sb.toString();
    // For ids [3, 7] the SQL is SELECT * FROM sub_specialities WHERE specialityId IN (?,?) ORDER
    // BY name ASC with two arguments: 3 is bound at index 1 and 7 at index 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : specialityIds) {
      // A null id is bound as NULL; since NULL never equals a value under IN, it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The ids are copied into the statement before this returns, so later edits to the caller's
    // list do not change what the LiveData queries. Only changes to sub_specialities trigger a
    // re-run.
    return database.getInvalidationTracker().<List<SubSpeciality>>createLiveData(new String[]{"sub_specialities"}, false, new Callable<List<SubSpeciality>>() {
      @Override
      public List<SubSpeciality> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<SubSpeciality> _result = new ArrayList<SubSpeciality>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubSpeciality _item;
            _item = __entityCursorConverter_appModelSubSpeciality(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is re-run on each invalidation, so it is returned to the pool only when the
      // callable is garbage-collected.
      @Override
      protected void finalize() {  _statement.release(); }
    });
  }

  @Override
  public void insertAll(List<SubSpeciality> subSpeciality) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Every element is inserted within this one transaction, so a failure partway through rolls
      // back the rows already written.
      insertAdapter.insert(subSpeciality);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
