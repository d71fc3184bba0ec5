/*
 * Stores market rows, each a market id, a creation date and a JSON text, in the sla_market table
 * of a Room database, turning dates to and from Long timestamps through DateConverter. insert
 * writes one row, deleteAll clears the table, and deleteByIds builds a delete whose placeholder
 * count matches the given list. replace runs the base class's logic in one transaction so its
 * steps succeed or fail together. observeAll returns LiveData that reruns its query when the table
 * changes, mapping each row through fromCursor.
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

import converter.DateConverter;
import app.model.SlaMarket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SlaMarketDaoImpl extends SlaMarketDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SlaMarket> __insertionAdapterOfSlaMarket;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SlaMarketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSlaMarket = new EntityInsertionAdapter<SlaMarket>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets a row that clashes with an existing key or unique constraint
        // overwrite the old one instead of failing.
        return "INSERT OR REPLACE INTO `sla_market` (`marketId`,`createdAt`,`marketEntityJson`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SlaMarket value) {
        if (value.getMarketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMarketId());
        }
        // The date is turned into a Long by DateConverter, and a null result is bound as SQL NULL.
        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getMarketEntityJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMarketEntityJson());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sla_market SET createdAt = ? WHERE marketId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sla_market";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SlaMarket slaMarket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single insert runs in a transaction, so a failure leaves the table unchanged.
      __insertionAdapterOfSlaMarket.insert(slaMarket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, even when the delete throws.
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
  public void deleteByIds(final List<Long> idList) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sla_market where marketId IN (");
    // A null idList throws NullPointerException here, before any statement is built.
    final int _inputSize = idList.size();
    // One placeholder per id: a list of 3 ids gives DELETE FROM sla_market where marketId IN
    // (?,?,?), with the ids bound to positions 1, 2 and 3 below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text changes with the list size, so the statement is compiled for each call instead
    // of being shared.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : idList) {
      // A null entry is bound as NULL, and since marketId IN (NULL) is never true, that entry
      // deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // All values are bound before the transaction opens; only the delete itself runs inside it and
    // is rolled back if it throws.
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
  public void replace(final SlaMarket slaMarket, final List<Long> idList) {
    __db.beginTransaction();
    try {
      // If the base call throws, nothing it wrote inside this transaction is committed.
      super.replace(slaMarket, idList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SlaMarket>> observeAll() {
    // No ORDER BY, so SQL does not fix the row order; the argument-free query is reused by every
    // rerun and released only when the callable is finalized.
    final String _sql = "SELECT * FROM sla_market";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns call() after writes to sla_market, so inserts, deletes and replace calls
    // all refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sla_market"}, false, new Callable<List<SlaMarket>>() {
      @Override
      public List<SlaMarket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SlaMarket> _result = new ArrayList<SlaMarket>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SlaMarket _item = fromCursor(_cursor);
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

  private SlaMarket fromCursor(Cursor cursor) {
    // Columns are found by name; -1 means the cursor lacks the column, and its setter is then
    // skipped.
    final int __columnIndexOfMarketId = cursor.getColumnIndex("marketId");
    final int __columnIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
    final int __columnIndexOfMarketEntityJson = cursor.getColumnIndex("marketEntityJson");
    final app.model.SlaMarket item = new app.model.SlaMarket();
    Long _tmpMarketId;
    if (__columnIndexOfMarketId != -1) {
      if (cursor.isNull(__columnIndexOfMarketId)) {
        _tmpMarketId = null;
      } else {
        _tmpMarketId = cursor.getLong(__columnIndexOfMarketId);
      }
      item.setMarketId(_tmpMarketId);
    }
    // createdAt is read as a nullable Long and passed to DateConverter.fromTimestamp, including
    // the null case when the column is NULL.
    if (__columnIndexOfCreatedAt != -1) {
      final Long _tmp;
      if (cursor.isNull(__columnIndexOfCreatedAt)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(__columnIndexOfCreatedAt);
      }
      item.setCreatedAt(DateConverter.fromTimestamp(_tmp));
    }
    String _tmpMarketEntityJson;
    if (__columnIndexOfMarketEntityJson != -1) {
      // The JSON text is read directly, with no isNull check.
      _tmpMarketEntityJson = cursor.getString(__columnIndexOfMarketEntityJson);
      item.setMarketEntityJson(_tmpMarketEntityJson);
    }
    return item;
  }
}
