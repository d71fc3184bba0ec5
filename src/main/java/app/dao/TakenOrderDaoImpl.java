/*
 * Implements the taken-order store on Room. insert writes one Order through a sixteen-column
 * INSERT OR REPLACE, deleteById removes rows by __id, and observeAll returns a LiveData list
 * rebuilt from a SELECT whenever the orders table changes. All statements are prepared from the
 * one database handle given to the constructor, and each write runs in its own transaction begun
 * and ended on that handle. The write and read paths mirror each other: bind puts each field at a
 * fixed index, and fromCursor reads it back by column name, turning SQL NULL into Java null for
 * numbers and dates.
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
import app.model.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to orders. Dates are stored as longs through DateConverter, and amounts and
 * coordinates are stored as doubles.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TakenOrderDaoImpl extends TakenOrderDao {
  // The database every statement is compiled against and every transaction is begun and ended on.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE from createQuery and fills it through bind for each Order passed
  // to insert.
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The shared delete-by-id statement. deleteById acquires it, binds the one argument and releases
  // it after each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only the statement holders are built here. Their SQL text comes from each createQuery.
  public TakenOrderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs createQuery with bind, and insert in this class uses it for one Order at a
    // time.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // There are sixteen columns and sixteen placeholders. Every bind index below is tied to
        // this order, so adding a column means changing the list, the placeholders and the indexes
        // together.
        return "INSERT OR REPLACE INTO `orders` (`__id`,`guid`,`createdAt`,`chemistId`,`chemistName`,`marketId`,`detailsJson`,`adjustment`,`total`,`campaignList`,`deliveryDate`,`paymentType`,`collectionDate`,`latitude`,`longitude`,`comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Each nullable field follows one pattern: a null getter result binds NULL, and otherwise
        // the typed bind runs at the field's fixed index. Index 1 is __id, taken from getLocalId.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          // bindLong unboxes the Long, so without the null check above a null id would throw
          // NullPointerException.
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        // The three dates bind at positions 3, 11 and 13 through toTimestamp. A null result binds
        // NULL.
        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // chemistId and marketId bind as longs at indexes 4 and 6, and chemistName at index 5
        // binds as text.
        if (value.getChemistId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getChemistId());
        }
        if (value.getChemistName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChemistName());
        }
        if (value.getMarketId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMarketId());
        }
        // detailsJson and campaignList are stored as text exactly as the Order holds them, with no
        // parsing here.
        if (value.getDetailsJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDetailsJson());
        }
        // adjustment and total bind as doubles. A null value stays NULL rather than 0.0.
        if (value.getAdjustment() == null) {
          stmt.bindNull(8);
        } else {
          // bindDouble unboxes the Double, which is why the null check has to come first.
          stmt.bindDouble(8, value.getAdjustment());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTotal());
        }
        if (value.getCampaignList() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCampaignList());
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getDeliveryDate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // paymentType binds as text at index 12, between the delivery and collection dates.
        if (value.getPaymentType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaymentType());
        }
        final Long _tmp_2 = DateConverter.toTimestamp(value.getCollectionDate());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        // A missing coordinate is stored as NULL, so an unknown location stays distinct from 0.0,
        // 0.0.
        if (value.getLatitude() == null) {
          stmt.bindNull(14);
        } else {
          // Latitude and longitude bind independently, so a row can hold one coordinate and NULL
          // for the other.
          stmt.bindDouble(14, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLongitude());
        }
        // comment takes the last index, 16, matching the last placeholder.
        if (value.getComment() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getComment());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM orders";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, "==" is the same equality test as "=".
        final String _query = "DELETE FROM orders where __id == ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Order order) {
    // Room throws here if the thread is inside a suspending transaction, before any write is
    // attempted.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      // When a row conflicts with an existing one, the stored row is replaced rather than the
      // insert failing.
      __insertionAdapterOfOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is always closed, whether it commits or
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final Long orderId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, or a fresh one if another caller is holding it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The query has one placeholder, so the id binds at index 1.
    int _argIndex = 1;
    // A null orderId binds NULL. __id == NULL is never true, so nothing is deleted.
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, orderId);
    }
    // The bind happens before the transaction starts, and only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is returned even when the delete
      // throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Nothing is read until the returned LiveData runs its Callable; observeAll itself only prepares
  // the query.
  @Override
  public LiveData<List<Order>> observeAll() {
    // Rows come back with the highest __id first.
    final String _sql = "SELECT * FROM orders ORDER BY __id DESC";
    // The query takes no arguments, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any change to orders, including deleteById, re-runs this query and emits a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"orders"}, false, new Callable<List<Order>>() {
      @Override
      public List<Order> call() throws Exception {
        // No cancellation signal is passed, so a running read cannot be cancelled from here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount presizes the list to the number of rows.
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          // Each row becomes one Order in cursor order, so rows with __id 3, 7 and 5 come out as
          // 7, 5, 3. An empty table gives an empty list, not null.
          while (_cursor.moveToNext()) {
            final Order _item = fromCursor(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, even when a row fails to convert.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the Callable is finalized, since every re-run of
        // call reuses the same _statement.
        _statement.release();
      }
    });
  }

  // Columns are looked up by name, so SELECT * column order does not matter. Any absent column
  // leaves its field at the constructor's default.
  private Order fromCursor(Cursor cursor) {
    // fromCursor is called once per row, so all sixteen lookups repeat for every row read.
    final int __columnIndexOfLocalId = cursor.getColumnIndex("__id");
    final int __columnIndexOfGuid = cursor.getColumnIndex("guid");
    final int __columnIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
    final int __columnIndexOfChemistId = cursor.getColumnIndex("chemistId");
    final int __columnIndexOfChemistName = cursor.getColumnIndex("chemistName");
    final int __columnIndexOfMarketId = cursor.getColumnIndex("marketId");
    final int __columnIndexOfDetailsJson = cursor.getColumnIndex("detailsJson");
    final int __columnIndexOfAdjustment = cursor.getColumnIndex("adjustment");
    final int __columnIndexOfTotal = cursor.getColumnIndex("total");
    final int __columnIndexOfCampaignList = cursor.getColumnIndex("campaignList");
    final int __columnIndexOfDeliveryDate = cursor.getColumnIndex("deliveryDate");
    final int __columnIndexOfPaymentType = cursor.getColumnIndex("paymentType");
    final int __columnIndexOfCollectionDate = cursor.getColumnIndex("collectionDate");
    final int __columnIndexOfLatitude = cursor.getColumnIndex("latitude");
    final int __columnIndexOfLongitude = cursor.getColumnIndex("longitude");
    final int __columnIndexOfComment = cursor.getColumnIndex("comment");
    // The Order starts from its no-argument constructor, and each present column is applied
    // through its setter.
    final app.model.Order item = new app.model.Order();
    Long _tmpLocalId;
    if (__columnIndexOfLocalId != -1) {
      // getLong reads NULL as 0, so isNull keeps a missing local id null.
      if (cursor.isNull(__columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(__columnIndexOfLocalId);
      }
      item.setLocalId(_tmpLocalId);
    }
    String _tmpGuid;
    if (__columnIndexOfGuid != -1) {
      // getString returns null for a NULL column, so text fields need no isNull check.
      _tmpGuid = cursor.getString(__columnIndexOfGuid);
      item.setGuid(_tmpGuid);
    }
    if (__columnIndexOfCreatedAt != -1) {
      final Long _tmp;
      // A NULL createdAt is passed to DateConverter.fromTimestamp as null rather than as 0.
      if (cursor.isNull(__columnIndexOfCreatedAt)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(__columnIndexOfCreatedAt);
      }
      // The timestamp goes back through DateConverter.fromTimestamp, pairing with the toTimestamp
      // used in bind.
      item.setCreatedAt(DateConverter.fromTimestamp(_tmp));
    }
    Long _tmpChemistId;
    if (__columnIndexOfChemistId != -1) {
      if (cursor.isNull(__columnIndexOfChemistId)) {
        _tmpChemistId = null;
      } else {
        _tmpChemistId = cursor.getLong(__columnIndexOfChemistId);
      }
      item.setChemistId(_tmpChemistId);
    }
    String _tmpChemistName;
    if (__columnIndexOfChemistName != -1) {
      _tmpChemistName = cursor.getString(__columnIndexOfChemistName);
      item.setChemistName(_tmpChemistName);
    }
    Long _tmpMarketId;
    if (__columnIndexOfMarketId != -1) {
      if (cursor.isNull(__columnIndexOfMarketId)) {
        _tmpMarketId = null;
      } else {
        _tmpMarketId = cursor.getLong(__columnIndexOfMarketId);
      }
      item.setMarketId(_tmpMarketId);
    }
    String _tmpDetailsJson;
    if (__columnIndexOfDetailsJson != -1) {
      _tmpDetailsJson = cursor.getString(__columnIndexOfDetailsJson);
      item.setDetailsJson(_tmpDetailsJson);
    }
    Double _tmpAdjustment;
    if (__columnIndexOfAdjustment != -1) {
      // getDouble reads NULL as 0.0, so isNull keeps an absent adjustment null, which is not the
      // same as a zero adjustment.
      if (cursor.isNull(__columnIndexOfAdjustment)) {
        _tmpAdjustment = null;
      } else {
        // For example, a row with adjustment 5.0 and total NULL yields an adjustment of 5.0 and a
        // null total.
        _tmpAdjustment = cursor.getDouble(__columnIndexOfAdjustment);
      }
      item.setAdjustment(_tmpAdjustment);
    }
    Double _tmpTotal;
    if (__columnIndexOfTotal != -1) {
      // The same NULL check keeps an absent total distinct from a total of 0.0.
      if (cursor.isNull(__columnIndexOfTotal)) {
        _tmpTotal = null;
      } else {
        _tmpTotal = cursor.getDouble(__columnIndexOfTotal);
      }
      item.setTotal(_tmpTotal);
    }
    String _tmpCampaignList;
    if (__columnIndexOfCampaignList != -1) {
      _tmpCampaignList = cursor.getString(__columnIndexOfCampaignList);
      item.setCampaignList(_tmpCampaignList);
    }
    if (__columnIndexOfDeliveryDate != -1) {
      final Long _tmp_1;
      // deliveryDate and collectionDate both pass null, not 0, into fromTimestamp when the column
      // is NULL.
      if (cursor.isNull(__columnIndexOfDeliveryDate)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(__columnIndexOfDeliveryDate);
      }
      item.setDeliveryDate(DateConverter.fromTimestamp(_tmp_1));
    }
    String _tmpPaymentType;
    if (__columnIndexOfPaymentType != -1) {
      _tmpPaymentType = cursor.getString(__columnIndexOfPaymentType);
      item.setPaymentType(_tmpPaymentType);
    }
    if (__columnIndexOfCollectionDate != -1) {
      final Long _tmp_2;
      if (cursor.isNull(__columnIndexOfCollectionDate)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getLong(__columnIndexOfCollectionDate);
      }
      item.setCollectionDate(DateConverter.fromTimestamp(_tmp_2));
    }
    Double _tmpLatitude;
    if (__columnIndexOfLatitude != -1) {
      // An absent latitude or longitude stays null, not 0.0.
      if (cursor.isNull(__columnIndexOfLatitude)) {
        _tmpLatitude = null;
      } else {
        _tmpLatitude = cursor.getDouble(__columnIndexOfLatitude);
      }
      item.setLatitude(_tmpLatitude);
    }
    Double _tmpLongitude;
    if (__columnIndexOfLongitude != -1) {
      if (cursor.isNull(__columnIndexOfLongitude)) {
        _tmpLongitude = null;
      } else {
        _tmpLongitude = cursor.getDouble(__columnIndexOfLongitude);
      }
      item.setLongitude(_tmpLongitude);
    }
    String _tmpComment;
    if (__columnIndexOfComment != -1) {
      _tmpComment = cursor.getString(__columnIndexOfComment);
      item.setComment(_tmpComment);
    }
    return item;
  }
}
