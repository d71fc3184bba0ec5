/*
 * Stores and reads transport entries in the transports table through Room. insertAll writes a list
 * with insert-or-replace in one transaction, and deleteAll empties the table with a shared
 * compiled statement. getAll returns LiveData that re-queries whenever the table changes and maps
 * each row through fromCursor. replaceAll runs the superclass's logic inside a single transaction.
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

import model.Transport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TransportDaoImpl extends TransportDao {
  /**
   * Database supplying transactions, compiled statements and the invalidation tracker for every
   * method here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Transport> __insertionAdapterOfTransport;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TransportDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransport = new EntityInsertionAdapter<Transport>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row conflicting on a primary or unique key before inserting. The
        // three placeholders match the three columns in order.
        return "INSERT OR REPLACE INTO `transports` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transport value) {
        // A null localId or id binds NULL, and a null name binds NULL too, so no field is coerced
        // to 0 or an empty string.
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
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transports";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Transport> transports) {
    // Room rejects a main-thread call here. The list is written in one transaction, so a failing
    // element undoes the earlier rows of this call.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransport.insert(transports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // The shared DELETE is acquired before the transaction and released in finally after it ends,
    // whether or not the delete succeeds.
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
  public LiveData<List<Transport>> getAll() {
    final String _sql = "SELECT * FROM transports";
    // The query has no arguments. It is reused on every re-run and released in the callable's
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers receive a fresh list after any committed write to transports, for example an empty
    // list after deleteAll.
    return __db.getInvalidationTracker().createLiveData(new String[]{"transports"}, false, new Callable<List<Transport>>() {
      @Override
      public List<Transport> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized by the row count, and an empty table gives an empty list.
          final List<Transport> _result = new ArrayList<Transport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Transport _item;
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
  public void replaceAll(final List<Transport> transports) {
    // The superclass's replaceAll runs inside this transaction, so nested DAO writes commit or
    // roll back together.
    __db.beginTransaction();
    try {
      super.replaceAll(transports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private Transport fromCursor(Cursor _cursor) {
    // A column the cursor lacks has index -1, and the matching field keeps the default of new
    // Transport().
    final int __idColumnIndex = _cursor.getColumnIndex("__id");
    final int _idColumnIndex = _cursor.getColumnIndex("id");
    final int _nameColumnIndex = _cursor.getColumnIndex("name");
    final Transport _result = new Transport();
    if (__idColumnIndex != -1) {
      final Long _tmp;
      // NULL in __id or id becomes null rather than 0.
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
    return _result;
  }
}
