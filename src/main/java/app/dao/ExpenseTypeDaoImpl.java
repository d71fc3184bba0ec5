/*
 * Stores and reads expense types in the expense_types table through Room. Lists are written with
 * insert-or-replace in one transaction, and deleteAll clears the table with a shared statement.
 * getAll returns LiveData that re-queries the table on every invalidation. The nullable
 * imageRequired flag is stored as an integer and turned back into a Boolean by fromCursor, which
 * also maps columns by name.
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

import model.ExpenseType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ExpenseTypeDaoImpl extends ExpenseTypeDao {
  /**
   * Database providing transactions, compiled statements and the invalidation tracker for every
   * method here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExpenseType> __insertionAdapterOfExpenseType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ExpenseTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenseType = new EntityInsertionAdapter<ExpenseType>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes a row that conflicts on a primary or unique key before inserting.
        // Unlike the daily shift adapter, __id gets no nullif, so the bound localId is written as
        // given.
        return "INSERT OR REPLACE INTO `expense_types` (`__id`,`id`,`name`,`imageRequired`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseType value) {
        // A null localId binds NULL into __id, and any other value is written as is.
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
        final Integer _tmp;
        // The Boolean is stored as an integer: true gives 1, false gives 0 and null stays NULL.
        _tmp = value.getImageRequired() == null ? null : (value.getImageRequired() ? 1 : 0);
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
        final String _query = "DELETE FROM expense_types";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ExpenseType> expenseTypes) {
    // Room rejects a main-thread call here. One transaction covers the whole list, so a failing
    // element rolls back the rows written before it in this call.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExpenseType.insert(expenseTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // The shared statement is released in finally after the transaction ends, whether or not the
    // delete succeeded.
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
  public LiveData<List<ExpenseType>> getAll() {
    final String _sql = "SELECT * FROM expense_types";
    // The query has no arguments. It is reused by every re-run of the callable and released only
    // in that callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers are refreshed whenever a write to expense_types commits, for example after
    // deleteAll the next emitted list is empty.
    return __db.getInvalidationTracker().createLiveData(new String[]{"expense_types"}, false, new Callable<List<ExpenseType>>() {
      @Override
      public List<ExpenseType> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the row count, and no rows gives an empty list, never null.
          final List<ExpenseType> _result = new ArrayList<ExpenseType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExpenseType _item;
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
  public void replaceAll(final List<ExpenseType> expenseTypes) {
    // The superclass's replaceAll runs inside this transaction, so nested DAO calls commit
    // together or all roll back.
    __db.beginTransaction();
    try {
      super.replaceAll(expenseTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private ExpenseType fromCursor(Cursor _cursor) {
    // A column the cursor lacks has index -1, and its field then keeps the default of new
    // ExpenseType().
    final int __idColumnIndex = _cursor.getColumnIndex("__id");
    final int _idColumnIndex = _cursor.getColumnIndex("id");
    final int _nameColumnIndex = _cursor.getColumnIndex("name");
    final int _imageRequiredColumnIndex = _cursor.getColumnIndex("imageRequired");
    final ExpenseType _result = new ExpenseType();
    if (__idColumnIndex != -1) {
      final Long _tmp;
      // NULL in __id becomes a null localId instead of a number.
      if (_cursor.isNull(__idColumnIndex)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(__idColumnIndex);
      }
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
    if (_imageRequiredColumnIndex != -1) {
      final Integer _tmp_3;
      if (_cursor.isNull(_imageRequiredColumnIndex)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getInt(_imageRequiredColumnIndex);
      }
      final Boolean _tmp_4;
      // Any non-zero stored value reads as true: 1 or 2 give true, 0 gives false and NULL gives
      // null.
      _tmp_4 = _tmp_3 == null ? null : _tmp_3 != 0;
      _result.setImageRequired(_tmp_4);
    }
    return _result;
  }
}
