/*
 * Stores sales center rows, each with a local id, id, name and code, in the sales_centers table of
 * a Room database. insertAll writes a whole list in one transaction and deleteAll clears the table
 * through a shared statement that is compiled once and reused. observeAll returns LiveData listing
 * every row, rerun whenever the table changes, with fromCursor mapping each row into a
 * SalesCenter.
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

import app.model.SalesCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SalesCenterDaoImpl extends SalesCenterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SalesCenter> __insertionAdapterOfSalesCenter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SalesCenterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalesCenter = new EntityInsertionAdapter<SalesCenter>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets a row that clashes with an existing key or unique constraint
        // overwrite it, so writing the same list again updates rather than fails.
        return "INSERT OR REPLACE INTO `sales_centers` (`__id`,`id`,`name`,`code`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesCenter value) {
        // Positions 1 to 4 match the column list in the query; each null field is bound as SQL
        // NULL.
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
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sales_centers";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<SalesCenter> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written inside one transaction: if any row throws, endTransaction rolls back
      // the whole batch. An empty list commits with no change.
      __insertionAdapterOfSalesCenter.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back for reuse even if the delete throws.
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
  public LiveData<List<SalesCenter>> observeAll() {
    // No ORDER BY, so SQL does not fix the order of the returned rows.
    final String _sql = "SELECT * FROM sales_centers";
    // The query takes no arguments and is reused by every rerun; it is released only when the
    // callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns call() after writes to sales_centers, so an insertAll or deleteAll makes
    // observers receive a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sales_centers"}, false, new Callable<List<SalesCenter>>() {
      @Override
      public List<SalesCenter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor count only presizes the list; the cursor is closed in finally even if
          // mapping throws.
          final List<SalesCenter> _result = new ArrayList<SalesCenter>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SalesCenter _item = fromCursor(_cursor);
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

  private SalesCenter fromCursor(Cursor cursor) {
    // Columns are found by name; -1 means the cursor lacks the column, and the matching setter is
    // skipped so the field keeps the constructor's value.
    final int __columnIndexOfLocalId = cursor.getColumnIndex("__id");
    final int __columnIndexOfId = cursor.getColumnIndex("id");
    final int __columnIndexOfName = cursor.getColumnIndex("name");
    final int __columnIndexOfCode = cursor.getColumnIndex("code");
    final app.model.SalesCenter item = new app.model.SalesCenter();
    if (__columnIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      // isNull is checked first so a NULL id stays null rather than being read as a number.
      if (cursor.isNull(__columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(__columnIndexOfLocalId);
      }
      item.setLocalId(_tmpLocalId);
    }
    if (__columnIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(__columnIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(__columnIndexOfId);
      }
      item.setId(_tmpId);
    }
    if (__columnIndexOfName != -1) {
      final String _tmpName;
      // Text columns are read directly, with no isNull check.
      _tmpName = cursor.getString(__columnIndexOfName);
      item.setName(_tmpName);
    }
    if (__columnIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = cursor.getString(__columnIndexOfCode);
      item.setCode(_tmpCode);
    }
    return item;
  }
}
