/*
 * Saves, lists and deletes DmsOrder rows in the dms_orders table through a Room database. insert()
 * writes each order through insertionAdapter, converting createdAt and deliveryDate to timestamps
 * with DateConverter. deleteById() runs a shared, reusable DELETE statement inside a transaction.
 * getAllOrders() returns LiveData that reruns its SELECT whenever Room's invalidation tracker
 * reports a change to dms_orders, and it maps each row back through __readOrder.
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

import converter.DateConverter;
import entity.DmsOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DmsOrderDaoImpl extends DmsOrderDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<DmsOrder> insertionAdapter;

  /**
   * A reusable statement that deletes every row of dms_orders. It would be acquired and released
   * the same way deleteById() handles its own statement.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Holds one compiled DELETE keyed on __id. acquire() hands it out, and release() must return it
   * so the next call can reuse it.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  public DmsOrderDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DmsOrder>(database) {
      @Override
      public String createQuery() {
        // Bind indexes in bind() follow this column list, from 1 for __id to 8 for deliveryDate. OR
        // REPLACE overwrites a row whose key already exists instead of failing.
        return "INSERT OR REPLACE INTO `dms_orders` (`__id`,`createdAt`,`chemistId`,`chemistName`,`chemistCode`,`savedOrderJson`,`total`,`deliveryDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Strings bind with bindString, total binds with bindDouble and the two dates bind as Long
      // timestamps. Every field is checked for null first, so any of the eight columns can receive
      // NULL.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DmsOrder entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getChemistId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getChemistId());
        }
        if (entity.getChemistName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChemistName());
        }
        if (entity.getChemistCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChemistCode());
        }
        if (entity.getSavedOrderJson() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSavedOrderJson());
        }
        if (entity.getTotal() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getTotal());
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(entity.getDeliveryDate());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dms_orders";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // == is SQLite's equality operator, the same as =. A NULL orderId bound here matches no
        // row, so the delete removes nothing.
        final String _query = "DELETE FROM dms_orders where __id == ?";
        return _query;
      }
    };
  }

  /**
   * Writes one order in its own transaction. If the insert throws, setTransactionSuccessful() is
   * skipped and endTransaction() rolls the write back.
   */
  @Override
  public void insert(final DmsOrder order) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(order);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The statement taken from acquire() goes back through release() in finally, after
   * endTransaction(), so it is returned even when execution throws. Binding happens before
   * beginTransaction().
   */
  @Override
  public void deleteById(final Long orderId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
    if (orderId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, orderId);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DmsOrder>> getAllOrders() {
    // Rows are sorted by __id descending, so the highest ids come first.
    final String _sql = "SELECT * FROM dms_orders ORDER BY __id DESC";
    // The query is acquired once here and reused by every rerun of call(). It has no bind
    // arguments, so reruns need no rebinding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the LiveData watches, and false means call() is not wrapped in a
    // transaction. Writes to dms_orders through insert() or deleteById() mark the data stale and
    // make call() run again while it is observed.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"dms_orders"}, false, new Callable<List<DmsOrder>>() {
      @Override
      public List<DmsOrder> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<DmsOrder> _result = new ArrayList<DmsOrder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DmsOrder _item = __readOrder(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back only when this Callable is finalized, because every rerun of
      // call() still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds a DmsOrder from the cursor's current row. A column missing from the cursor gives index
   * -1, and that field is left untouched.
   */
  private DmsOrder __readOrder(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfChemistId = _cursor.getColumnIndex("chemistId");
    final int _cursorIndexOfChemistName = _cursor.getColumnIndex("chemistName");
    final int _cursorIndexOfChemistCode = _cursor.getColumnIndex("chemistCode");
    final int _cursorIndexOfSavedOrderJson = _cursor.getColumnIndex("savedOrderJson");
    final int _cursorIndexOfTotal = _cursor.getColumnIndex("total");
    final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndex("deliveryDate");
    final DmsOrder _item = new DmsOrder();
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final Date _tmpCreatedAt;
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
      }
      _tmpCreatedAt = DateConverter.fromTimestamp(_tmp);
      _item.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfChemistId != -1) {
      final Long _tmpChemistId;
      if (_cursor.isNull(_cursorIndexOfChemistId)) {
        _tmpChemistId = null;
      } else {
        _tmpChemistId = _cursor.getLong(_cursorIndexOfChemistId);
      }
      _item.setChemistId(_tmpChemistId);
    }
    // Text columns are read with getString and no isNull check, unlike the numeric and date
    // columns around them.
    if (_cursorIndexOfChemistName != -1) {
      final String _tmpChemistName;
      _tmpChemistName = _cursor.getString(_cursorIndexOfChemistName);
      _item.setChemistName(_tmpChemistName);
    }
    if (_cursorIndexOfChemistCode != -1) {
      final String _tmpChemistCode;
      _tmpChemistCode = _cursor.getString(_cursorIndexOfChemistCode);
      _item.setChemistCode(_tmpChemistCode);
    }
    if (_cursorIndexOfSavedOrderJson != -1) {
      final String _tmpSavedOrderJson;
      _tmpSavedOrderJson = _cursor.getString(_cursorIndexOfSavedOrderJson);
      _item.setSavedOrderJson(_tmpSavedOrderJson);
    }
    if (_cursorIndexOfTotal != -1) {
      final Double _tmpTotal;
      // total keeps a NULL value as a null Double instead of turning it into 0.0.
      if (_cursor.isNull(_cursorIndexOfTotal)) {
        _tmpTotal = null;
      } else {
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
      }
      _item.setTotal(_tmpTotal);
    }
    if (_cursorIndexOfDeliveryDate != -1) {
      final Date _tmpDeliveryDate;
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfDeliveryDate);
      }
      _tmpDeliveryDate = DateConverter.fromTimestamp(_tmp_1);
      _item.setDeliveryDate(_tmpDeliveryDate);
    }
    return _item;
  }
}
