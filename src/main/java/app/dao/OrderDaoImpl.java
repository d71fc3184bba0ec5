/*
 * Keeps saved orders in the alpha_orders table. It supports inserting one order, deleting all
 * orders, deleting by local id, and observing the list with the newest local id first. Date fields
 * pass through DateConverter both ways: dateToTimestamp when binding and fromTimestamp in toOrder.
 * A change to one side therefore needs a matching change to the other. Each write runs in its own
 * transaction, and the observed query reruns whenever alpha_orders changes.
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
import entity.AlphaOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class OrderDaoImpl extends OrderDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AlphaOrder> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  public OrderDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Nine slots follow the column list, so the binds below must keep that order. With OR REPLACE,
    // inserting an order whose key already exists overwrites the stored row.
    this.insertionAdapter = new EntityInsertionAdapter<AlphaOrder>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `alpha_orders` (`__id`,`createdAt`,`chemistId`,`chemistName`,`chemistCode`,`savedOrderJson`,`total`,`deliveryDate`,`specialCampaign`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AlphaOrder entity) {
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
        final Long _tmp;
        // createdAt is stored as the Long that dateToTimestamp returns. A null result is bound as
        // NULL instead of a number.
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
        // total is stored as a floating-point value, and it stays NULL when the order has none.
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
        if (entity.getSpecialCampaign() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSpecialCampaign());
        }
      }
    };
    // The two deletes keep separate shared statements, so each holds its own compiled SQL and
    // neither waits on the other's acquire.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alpha_orders";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alpha_orders where __id == ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AlphaOrder order) {
    this.database.assertNotSuspendingTransaction();
    // Even a single insert runs in a transaction. If binding or the insert throws, endTransaction
    // rolls it back.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(order);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteById(final Long id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL. Because `__id == NULL` is never true in SQL, the delete then
    // removes no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement is released only after the transaction ends, and it is released on failure
      // too, so the next delete can reuse it.
      this.deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AlphaOrder>> observeAll() {
    // Sorting on __id descending returns the most recently inserted local ids first. For example,
    // ids 1, 2 and 3 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM alpha_orders ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to alpha_orders, including insert, deleteById or deleteAll, triggers a re-query
    // and a new list for observers.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"alpha_orders"}, false, new Callable<List<AlphaOrder>>() {
      @Override
      public List<AlphaOrder> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<AlphaOrder> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(toOrder(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The acquired query is released only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private AlphaOrder toOrder(final Cursor cursor) {
    int idxLocalId;
    int idxCreatedAt;
    int idxChemistId;
    int idxChemistName;
    int idxChemistCode;
    int idxSavedOrderJson;
    int idxTotal;
    int idxDeliveryDate;
    int idxSpecialCampaign;

    AlphaOrder result=new AlphaOrder();
    // Each lookup returns -1 for a column the cursor lacks, and the matching field is then left
    // unset.
    idxLocalId=cursor.getColumnIndex("__id");
    idxCreatedAt=cursor.getColumnIndex("createdAt");
    idxChemistId=cursor.getColumnIndex("chemistId");
    idxChemistName=cursor.getColumnIndex("chemistName");
    idxChemistCode=cursor.getColumnIndex("chemistCode");
    idxSavedOrderJson=cursor.getColumnIndex("savedOrderJson");
    idxTotal=cursor.getColumnIndex("total");
    idxDeliveryDate=cursor.getColumnIndex("deliveryDate");
    idxSpecialCampaign=cursor.getColumnIndex("specialCampaign");

    if(idxLocalId!=-1)
      result.setLocalId(cursor.isNull(idxLocalId) ? null : cursor.getLong(idxLocalId));
    if(idxCreatedAt!=-1)
      result.setCreatedAt(DateConverter.fromTimestamp(cursor.isNull(idxCreatedAt) ? null : cursor.getLong(idxCreatedAt)));
    if(idxChemistId!=-1)
      result.setChemistId(cursor.isNull(idxChemistId) ? null : cursor.getLong(idxChemistId));
    if(idxChemistName!=-1)
      result.setChemistName(cursor.getString(idxChemistName));
    if(idxChemistCode!=-1)
      result.setChemistCode(cursor.getString(idxChemistCode));
    if(idxSavedOrderJson!=-1)
      result.setSavedOrderJson(cursor.getString(idxSavedOrderJson));
    if(idxTotal!=-1)
      result.setTotal(cursor.isNull(idxTotal) ? null : cursor.getDouble(idxTotal));
    if(idxDeliveryDate!=-1)
      result.setDeliveryDate(DateConverter.fromTimestamp(cursor.isNull(idxDeliveryDate) ? null : cursor.getLong(idxDeliveryDate)));
    if(idxSpecialCampaign!=-1)
      result.setSpecialCampaign(cursor.getString(idxSpecialCampaign));

    return result;
  }
}
