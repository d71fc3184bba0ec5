/*
 * Stores and reads ExpenseField rows in the expense_fields table through a Room database,
 * including a nullable required flag stored as an integer and a link to an expense type id. insert
 * binds each entity through insertionAdapter, insertAll wraps the superclass insertAll, and
 * deleteAll clears the table with a reusable DELETE; each of these runs inside a transaction.
 * getByExpenseType returns LiveData for the rows matching one expense type id and requeries
 * whenever expense_fields changes, mapping rows through readRow.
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

import app.entity.ExpenseField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpenseFieldsDao extends ExpenseFieldsBaseDao {
  private final RoomDatabase database;

  // Binds one ExpenseField to an INSERT OR REPLACE statement, so a row that clashes on a key
  // replaces the stored row.
  private final EntityInsertionAdapter<ExpenseField> insertionAdapter;

  // One reusable DELETE statement, acquired and released around each deleteAll call.
  private final SharedSQLiteStatement clearStatement;

  public ExpenseFieldsDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ExpenseField>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `expense_fields` (`__id`,`id`,`fieldName`,`required`,`expenseTypeId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseField entity) {
        // Positions 1 to 5 must match the column order in createQuery. Null properties bind as SQL
        // NULL.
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
        if (entity.getFieldName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFieldName());
        }
        final Integer _tmp;
        // The required flag is stored as an integer: true binds 1, false binds 0, and null binds
        // NULL.
        if (entity.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (entity.getExpenseTypeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.getExpenseTypeId());
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM expense_fields";
      }
    };
  }

  /**
   * Read the current row in {@code cursor} as a {@link ExpenseField}.
   *
   * @param cursor An open and positioned {@link Cursor}.
   * @return A new {@link ExpenseField}.
   */
  private ExpenseField readRow(final Cursor cursor) {
    final ExpenseField result;
    // A column missing from the cursor gives index -1, and its field then keeps the constructor's
    // value.
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfFieldName = cursor.getColumnIndex("fieldName");
    final int _cursorIndexOfRequired = cursor.getColumnIndex("required");
    final int _cursorIndexOfExpenseTypeId = cursor.getColumnIndex("expenseTypeId");
    result = new ExpenseField();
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
    if (_cursorIndexOfFieldName != -1) {
      final String _tmpFieldName;
      // fieldName has no isNull check; the cursor's string is set as returned.
      _tmpFieldName = cursor.getString(_cursorIndexOfFieldName);
      result.setFieldName(_tmpFieldName);
    }
    if (_cursorIndexOfRequired != -1) {
      final Integer _tmp;
      // Any nonzero stored integer reads as true (for example, 1 or 3), 0 reads as false, and NULL
      // stays null.
      if (cursor.isNull(_cursorIndexOfRequired)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfRequired);
      }
      final Boolean _tmpRequired;
      if (_tmp == null) {
        _tmpRequired = null;
      } else {
        _tmpRequired = _tmp != 0;
      }
      result.setRequired(_tmpRequired);
    }
    if (_cursorIndexOfExpenseTypeId != -1) {
      final Long _tmpExpenseTypeId;
      if (cursor.isNull(_cursorIndexOfExpenseTypeId)) {
        _tmpExpenseTypeId = null;
      } else {
        _tmpExpenseTypeId = cursor.getLong(_cursorIndexOfExpenseTypeId);
      }
      result.setExpenseTypeId(_tmpExpenseTypeId);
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
      // Only this mark lets endTransaction commit. An exception from the delete skips the mark and
      // the delete is rolled back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The release sits in finally so the shared statement is returned even if the delete throws.
      clearStatement.release(stmt);
    }
  }

  @Override
  public void insertAll(List<ExpenseField> fields) {
    // Whatever the superclass insertAll writes shares this one transaction and is kept only if
    // every part succeeds.
    database.beginTransaction();
    try {
      super.insertAll(fields);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ExpenseField>> getByExpenseType(Long expenseTypeId) {
    final String _sql = "SELECT * FROM expense_fields WHERE expenseTypeId = ?";
    // The second argument is the number of ? placeholders in the SQL, here one for expenseTypeId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, expenseTypeId = NULL is never true, so a null id yields an
    // empty list, not rows whose type is NULL. An id of 7 yields the rows whose expenseTypeId is
    // 7.
    if (expenseTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, expenseTypeId);
    }
    // The id is bound once, when the LiveData is created, so every rerun after a change to
    // expense_fields repeats the query for that same id.
    return database.getInvalidationTracker().createLiveData(new String[]{"expense_fields"}, false, new Callable<List<ExpenseField>>() {
      @Override
      public List<ExpenseField> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is presized to the row count; when nothing matches, the result is an empty
          // list.
          final List<ExpenseField> _result = new ArrayList<ExpenseField>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExpenseField _item;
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
        // The bound query is held for all reruns and goes back to Room's pool only when the
        // callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(List<ExpenseField> elements) {
    this.database.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so an exception on any element leaves none of
    // them stored.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(elements);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
