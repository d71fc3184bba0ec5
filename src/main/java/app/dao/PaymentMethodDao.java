/*
 * Keeps PaymentMethod rows in the paymentMethods table and publishes them as LiveData. Writes use
 * two statements compiled in the constructor: an INSERT OR REPLACE for upsertAll and a
 * delete-everything statement for deleteAll. Both run inside a transaction on the shared
 * RoomDatabase, as does the parent's insertAll. The bankAccountRequired flag is written as an
 * integer and read back into a nullable Boolean, so true, false and unknown all round-trip.
 * observeAll re-queries the table on every invalidation and maps rows through readPaymentMethod.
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

import entity.PaymentMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentMethodDao extends PaymentMethodDaoBase {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentMethod> __insertionAdapterOfPaymentMethod;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PaymentMethodDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentMethod = new EntityInsertionAdapter<PaymentMethod>(__db) {
      @Override
      public String createQuery() {
        // Bind positions follow the column list: 1 local id, 2 id, 3 name, 4 bankAccountRequired.
        // A row that clashes on a unique or primary key is replaced, not rejected.
        return "INSERT OR REPLACE INTO `paymentMethods` (`__id`,`id`,`name`,`bankAccountRequired`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PaymentMethod entity) {
        // Null is bound explicitly because passing a null Long to bindLong would throw when it is
        // unboxed.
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
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // The Boolean is stored as 1 or 0, and null stays SQL NULL; for example, false binds 0,
        // and an unset flag binds NULL rather than 0.
        final Integer _tmp;
        if (entity.getBankAccountRequired() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getBankAccountRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paymentMethods";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Refuses to run while a suspending transaction is open on this database.
    this.__db.assertNotSuspendingTransaction();
    // The compiled DELETE is shared, so it is released in finally, whether or not the delete
    // succeeded.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful, which is skipped when the delete throws, this call rolls
      // the delete back.
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<PaymentMethod> list) {
    // The base implementation runs inside a single transaction.
    this.__db.beginTransaction();
    try {
      super.insertAll(list);
      // Skipped if the parent call throws, so the endTransaction below undoes all its inserts.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PaymentMethod>> observeAll() {
    final String _sql = "SELECT * FROM paymentMethods";
    // The statement takes no arguments and is kept until the observer's callback is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any change reported for paymentMethods re-runs call and pushes a fresh list to active
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"paymentMethods"}, false, new Callable<List<PaymentMethod>>() {
      @Override
      public List<PaymentMethod> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the row count; no rows gives an empty list.
          final List<PaymentMethod> _result = new ArrayList<PaymentMethod>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentMethod _item = readPaymentMethod(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when mapping a row fails.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at collection time, because every re-query reuses this statement.
        _statement.release();
      }
    });
  }

  private PaymentMethod readPaymentMethod(final Cursor cursor) {
    // A column missing from the result gives -1, and its field is left as new PaymentMethod set
    // it.
    final int _columnIndexOfLocalId = cursor.getColumnIndex("__id");
    final int _columnIndexOfId = cursor.getColumnIndex("id");
    final int _columnIndexOfName = cursor.getColumnIndex("name");
    final int _columnIndexOfBankAccountRequired = cursor.getColumnIndex("bankAccountRequired");
    final PaymentMethod _item = new PaymentMethod();
    if (_columnIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      // isNull comes first so a NULL id stays null instead of being read as 0.
      if (cursor.isNull(_columnIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(_columnIndexOfLocalId);
      }
      _item.setLocalId(_tmpLocalId);
    }
    if (_columnIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_columnIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_columnIndexOfId);
      }
      _item.setId(_tmpId);
    }
    if (_columnIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_columnIndexOfName);
      _item.setName(_tmpName);
    }
    if (_columnIndexOfBankAccountRequired != -1) {
      final Boolean _tmpBankAccountRequired;
      final Integer _tmp;
      // NULL maps to null, and any nonzero value maps to true: stored 1 gives true, 0 gives false,
      // and 2 would also give true.
      if (cursor.isNull(_columnIndexOfBankAccountRequired)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_columnIndexOfBankAccountRequired);
      }
      _tmpBankAccountRequired = _tmp == null ? null : _tmp != 0;
      _item.setBankAccountRequired(_tmpBankAccountRequired);
    }
    return _item;
  }

  @Override
  public void upsertAll(final List<PaymentMethod> list) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Each list element is inserted or replaced in turn under one transaction, so a failure part
      // way leaves the table as it was.
      this.__insertionAdapterOfPaymentMethod.insert(list);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}
