/*
 * Persists and reads rows of the chemist_product_lines table through the Room database passed to
 * the constructor. Writes go through one insertion adapter that upserts with INSERT OR REPLACE and
 * two pooled delete statements, and each runs in its own transaction. replaceByChemist wraps the
 * base class's logic in one outer transaction. Reads return LiveData whose query reruns whenever
 * the invalidation tracker reports a change to chemist_product_lines, and cursorToProductLine maps
 * each result row. The chemist filter is bound once when the LiveData is built, so watching
 * another chemist needs a new call.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.ChemistProductLine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChemistProductLineDao_Impl extends BaseChemistProductLineDao {
  private final RoomDatabase __db;

  /**
   * Upserts whole entities; like any SharedSQLiteStatement it compiles its INSERT once and reuses
   * it across insert calls.
   */
  private final EntityInsertionAdapter<ChemistProductLine> __insertionAdapterOfChemistProductLine;

  /**
   * Pooled statement: acquire hands out the compiled statement and release returns it, so every
   * use must release it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByChemist;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChemistProductLineDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChemistProductLine = new EntityInsertionAdapter<ChemistProductLine>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing key or unique constraint
        // overwrite the stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `chemist_product_lines` (`__id`,`id`,`chemistId`,`productLineId`,`productLineName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ChemistProductLine value) {
        if (value.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getRowId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getId());
        }
        if (value.getChemistId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getChemistId());
        }
        if (value.getProductLineId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getProductLineId());
        }
        if (value.getProductLineName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProductLineName());
        }
      }
    };
    this.__preparedStmtOfDeleteByChemist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chemist_product_lines WHERE chemistId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chemist_product_lines";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ChemistProductLine> productLines) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChemistProductLine.insert(productLines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceByChemist(final Long chemistId, final List<ChemistProductLine> productLines) {
    // The base implementation runs inside a single transaction
    __db.beginTransaction();
    try {
      // The base class's writes commit only if it returns normally. An exception skips
      // setTransactionSuccessful, and endTransaction then discards everything it wrote.
      super.replaceByChemist(chemistId, productLines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByChemist(final Long chemistId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChemist.acquire();
    int _argIndex = 1;
    // A null id binds NULL. Because chemistId = NULL is never true in SQL, a null argument deletes
    // no rows.
    if (chemistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, chemistId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the pooled statement goes back to the pool even
      // when the delete throws.
      __preparedStmtOfDeleteByChemist.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ChemistProductLine>> observeByChemist(final Long chemistId) {
    final String _sql = "SELECT * FROM chemist_product_lines WHERE chemistId=?";
    // Taken from Room's query pool with one argument slot. It stays bound to this chemistId for
    // the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chemistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chemistId);
    }
    // While the LiveData is active, the callable reruns each time chemist_product_lines is
    // invalidated. The false flag means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chemist_product_lines"}, false, new Callable<List<ChemistProductLine>>() {
      @Override
      public List<ChemistProductLine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count, so it never has to grow while it fills.
          final List<ChemistProductLine> _result = new ArrayList<ChemistProductLine>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(cursorToProductLine(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage collected, because every
        // rerun needs it still bound.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> countByChemist(final Long chemistId) {
    // COUNT(*) always yields exactly one row, so a chemist with no lines gives 0. A null chemistId
    // also gives 0, because the equality never matches.
    final String _sql = "SELECT COUNT(*) FROM chemist_product_lines WHERE chemistId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chemistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chemistId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"chemist_product_lines"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  private ChemistProductLine cursorToProductLine(final Cursor cursor) {
    // getColumnIndex returns -1 for a column that is absent from the projection. That field is
    // then skipped and keeps whatever the no-argument constructor set.
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfChemistId = cursor.getColumnIndex("chemistId");
    final int _cursorIndexOfProductLineId = cursor.getColumnIndex("productLineId");
    final int _cursorIndexOfProductLineName = cursor.getColumnIndex("productLineName");
    final ChemistProductLine _result = new ChemistProductLine();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      // isNull is checked first so a NULL column becomes a null Long rather than the number
      // getLong would return.
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      _result.setRowId(_tmpRowId);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _result.setId(_tmpId);
    }
    if (_cursorIndexOfChemistId != -1) {
      final Long _tmpChemistId;
      if (cursor.isNull(_cursorIndexOfChemistId)) {
        _tmpChemistId = null;
      } else {
        _tmpChemistId = cursor.getLong(_cursorIndexOfChemistId);
      }
      _result.setChemistId(_tmpChemistId);
    }
    if (_cursorIndexOfProductLineId != -1) {
      final Long _tmpProductLineId;
      if (cursor.isNull(_cursorIndexOfProductLineId)) {
        _tmpProductLineId = null;
      } else {
        _tmpProductLineId = cursor.getLong(_cursorIndexOfProductLineId);
      }
      _result.setProductLineId(_tmpProductLineId);
    }
    if (_cursorIndexOfProductLineName != -1) {
      final String _tmpProductLineName;
      // Strings are read without an isNull check, so getString alone decides what a NULL column
      // yields.
      _tmpProductLineName = cursor.getString(_cursorIndexOfProductLineName);
      _result.setProductLineName(_tmpProductLineName);
    }
    return _result;
  }
}
