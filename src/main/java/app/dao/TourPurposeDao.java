/*
 * Holds TourPurpose rows, each a local id, id and name, in the tour_purposes table and offers them
 * as LiveData. The constructor compiles an INSERT OR REPLACE used by upsertAll and a DELETE used
 * by deleteAll. Each write runs in a transaction on the shared RoomDatabase, and insertAll wraps
 * the parent's work in one. observeAll re-runs its SELECT whenever tour_purposes is invalidated
 * and builds each TourPurpose through readTourPurpose.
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

import entity.TourPurpose;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TourPurposeDao extends TourPurposeDaoBase {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TourPurpose> __insertionAdapterOfTourPurpose;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TourPurposeDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTourPurpose = new EntityInsertionAdapter<TourPurpose>(__db) {
      @Override
      public String createQuery() {
        // Placeholders bind in column order: 1 local id, 2 id, 3 name. A row that clashes on a
        // unique or primary key is replaced instead of failing.
        return "INSERT OR REPLACE INTO `tour_purposes` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TourPurpose entity) {
        // Testing for null first keeps bindLong from unboxing a null Long.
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
        // The name is read once into a local, and that same value is both checked and bound.
        final String _tmpName = entity.getName();
        if (_tmpName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpName);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tour_purposes";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Refuses to run while a suspending transaction is open on this database.
    this.__db.assertNotSuspendingTransaction();
    // The DELETE statement is shared, so it is released in finally even when the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      // Rolls back unless setTransactionSuccessful ran, which it does only after a clean delete.
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<TourPurpose> list) {
    // The base implementation runs inside a single transaction.
    this.__db.beginTransaction();
    try {
      super.insertAll(list);
      // Skipped when the parent call throws, so endTransaction discards its inserts.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TourPurpose>> observeAll() {
    final String _sql = "SELECT * FROM tour_purposes";
    // The statement has no arguments and lives until the callback below is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any reported change to tour_purposes re-runs call for active observers; false means no
    // transaction wraps the read.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tour_purposes"}, false, new Callable<List<TourPurpose>>() {
      @Override
      public List<TourPurpose> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the cursor's row count; an empty table returns an empty list.
          final List<TourPurpose> _result = new ArrayList<TourPurpose>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TourPurpose _item = readTourPurpose(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only at collection, since each refresh needs it again.
        _statement.release();
      }
    });
  }

  private TourPurpose readTourPurpose(final Cursor cursor) {
    // A column absent from the result yields -1, and its field is left as new TourPurpose set it.
    final int _columnIndexOfLocalId = cursor.getColumnIndex("__id");
    final int _columnIndexOfId = cursor.getColumnIndex("id");
    final int _columnIndexOfName = cursor.getColumnIndex("name");
    final TourPurpose _item = new TourPurpose();
    if (_columnIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      // NULL is checked first because getLong would otherwise return 0 and look like a real id.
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
    return _item;
  }

  @Override
  public void upsertAll(final List<TourPurpose> list) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Each element is inserted or replaced under one transaction; if any row fails, none of the
      // list is kept.
      this.__insertionAdapterOfTourPurpose.insert(list);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}
