/*
 * Persists Classification objects in the invoice_types table and reads them back as LiveData.
 * Writes run in a transaction that commits only if every statement succeeds. getAll returns
 * LiveData whose callable rereads the whole table whenever invoice_types changes and maps each row
 * through cursorToInvoiceType. Boolean flags are stored as 1, 0 or NULL and read back as true for
 * any nonzero value.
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

import model.Classification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InvoiceTypeDaoImpl extends InvoiceTypeDao {
  private final RoomDatabase __db;

  /**
   * Runs the statement from createQuery once for each Classification in a list, with bind
   * supplying the values in column order.
   */
  private final EntityInsertionAdapter<Classification> __insertAdapterOfInvoiceType;

  /**
   * Compiled once and reused; deleteAll pairs acquire with release in finally so the statement
   * stays available.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InvoiceTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfInvoiceType = new EntityInsertionAdapter<Classification>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders follow the column list, so bind must keep this order. The three
        // flags sit at 3, 5 and 6 as integers, and a clashing row is replaced rather than failing the
        // batch.
        return "INSERT OR REPLACE INTO `invoice_types` (`__id`,`id`,`isActive`,`name`,`isCashPaymentAllowed`,`isCreditPaymentAllowed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Classification entity) {
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        final Integer _tmp;
        // Three-way flag conversion: true binds 1, false binds 0 and null binds NULL, so an unset
        // flag stays distinct from false.
        _tmp = entity.getActive() == null ? null : (entity.getActive() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        final Integer _tmp_1;
        _tmp_1 = entity.getCashPaymentAllowed() == null ? null : (entity.getCashPaymentAllowed() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = entity.getCreditPaymentAllowed() == null ? null : (entity.getCreditPaymentAllowed() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoice_types";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Classification> invoiceTypes) {
    // Room's check that this blocking call is not made inside a suspending transaction; it throws
    // before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // A failure on any element skips setTransactionSuccessful and rolls back the whole list; an
    // empty list writes nothing.
    try {
      __insertAdapterOfInvoiceType.insert(invoiceTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Empties the table for every type; observers of getAll are invalidated and then receive an
      // empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void insertAll(final List<Classification> invoiceTypes) {
    // An exception from the base method skips setTransactionSuccessful, so everything it wrote in
    // this transaction is rolled back.
    __db.beginTransaction();
    try {
      super.insertAll(invoiceTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Classification>> getAll() {
    final String _sql = "SELECT * FROM invoice_types";
    // No arguments, so the query is acquired with zero slots. With no ORDER BY, rows come back in
    // whatever order SQLite returns them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"invoice_types"}, false, new Callable<List<Classification>>() {
      @Override
      public List<Classification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count and is empty, not null, when the table has no rows.
          final List<Classification> _result = new ArrayList<Classification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Classification _item = cursorToInvoiceType(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps by column name; a column absent from the cursor gives index -1, and that field keeps the
   * value the constructor gave it.
   */
  private Classification cursorToInvoiceType(Cursor c) {
    final int _cursorIndexOfLocalId = c.getColumnIndex("__id");
    final int _cursorIndexOfId = c.getColumnIndex("id");
    final int _cursorIndexOfActive = c.getColumnIndex("isActive");
    final int _cursorIndexOfName = c.getColumnIndex("name");
    final int _cursorIndexOfCashPaymentAllowed = c.getColumnIndex("isCashPaymentAllowed");
    final int _cursorIndexOfCreditPaymentAllowed = c.getColumnIndex("isCreditPaymentAllowed");
    final Classification t = new Classification();
    if (_cursorIndexOfLocalId != -1) {
      t.setLocalId(c.isNull(_cursorIndexOfLocalId) ? null : c.getLong(_cursorIndexOfLocalId));
    }
    if (_cursorIndexOfId != -1) {
      t.setId(c.isNull(_cursorIndexOfId) ? null : c.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfActive != -1) {
      final Integer _tmp;
      // isNull is checked before getInt because getInt returns 0 for NULL. A stored 0 reads as
      // false, 1 or any other nonzero value such as 2 reads as true, and NULL reads as null.
      if (c.isNull(_cursorIndexOfActive)) {
        _tmp = null;
      } else {
        _tmp = c.getInt(_cursorIndexOfActive);
      }
      t.setActive(_tmp == null ? null : _tmp != 0);
    }
    if (_cursorIndexOfName != -1) {
      t.setName(c.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfCashPaymentAllowed != -1) {
      final Integer _tmp_1;
      if (c.isNull(_cursorIndexOfCashPaymentAllowed)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = c.getInt(_cursorIndexOfCashPaymentAllowed);
      }
      t.setCashPaymentAllowed(_tmp_1 == null ? null : _tmp_1 != 0);
    }
    if (_cursorIndexOfCreditPaymentAllowed != -1) {
      final Integer _tmp_2;
      if (c.isNull(_cursorIndexOfCreditPaymentAllowed)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = c.getInt(_cursorIndexOfCreditPaymentAllowed);
      }
      t.setCreditPaymentAllowed(_tmp_2 == null ? null : _tmp_2 != 0);
    }
    return t;
  }
}
