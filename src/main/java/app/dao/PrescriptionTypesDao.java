/*
 * Stores and reads Division entities in the prescription_types table through a Room database.
 * insert binds each entity through insertionAdapter, insertAll wraps the superclass insertAll, and
 * deleteAll clears the table with a reusable DELETE; each of these runs inside a transaction.
 * getAll returns LiveData whose query reruns whenever prescription_types changes, and readRow maps
 * each row back to a Division.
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

import app.entity.Division;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrescriptionTypesDao extends PrescriptionTypesBaseDao {
  private final RoomDatabase database;

  // Binds a Division to an INSERT OR REPLACE on prescription_types, so a row that clashes on a key
  // overwrites the stored row.
  private final EntityInsertionAdapter<Division> insertionAdapter;

  // One compiled DELETE that each deleteAll call acquires and then releases for reuse.
  private final SharedSQLiteStatement clearStatement;

  public PrescriptionTypesDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Division>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `prescription_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Division entity) {
        // Positions 1 to 3 follow the column order in createQuery. A null property binds SQL NULL.
        if (entity.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getRowId());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM prescription_types";
      }
    };
  }

  /**
   * Read the current row in {@code cursor} as a {@link Division}.
   *
   * @param cursor An open and positioned {@link Cursor}.
   * @return A new {@link Division}.
   */
  private Division readRow(final Cursor cursor) {
    final Division result;
    // A column absent from the cursor gives index -1. Its field is then not set and keeps the
    // constructor's value.
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    result = new Division();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      result.setRowId(_tmpRowId);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      result.setId(_tmpId);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      // name has no isNull check; the cursor's string is set as returned.
      _tmpName = cursor.getString(_cursorIndexOfName);
      result.setName(_tmpName);
    }
    return result;
  }

  @Override
  public void deleteAll() {
    // Room's guard against running this blocking write inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back. A throwing delete never reaches
      // it.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The release sits in finally so the shared statement is returned even when the delete
      // fails.
      clearStatement.release(stmt);
    }
  }

  @Override
  public void insertAll(List<Division> elements) {
    // Whatever the superclass insertAll writes commits together in this transaction or not at all.
    database.beginTransaction();
    try {
      super.insertAll(elements);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Division>> getAll() {
    final String _sql = "SELECT * FROM prescription_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Every change to prescription_types reruns the callable with the same acquired query. The
    // false argument means it runs outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"prescription_types"}, false, new Callable<List<Division>>() {
      @Override
      public List<Division> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is presized to the row count; an empty table gives an empty list.
          final List<Division> _result = new ArrayList<Division>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Division _item;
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
        // The query stays held across reruns and is returned to Room's pool only when the callable
        // is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(List<Division> elements) {
    this.database.assertNotSuspendingTransaction();
    // All elements are written in one transaction, so one failing insert discards the whole list.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(elements);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
