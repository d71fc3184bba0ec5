/*
 * Stores Competitor rows in the competitor table and exposes the whole table as observable
 * LiveData. The constructor compiles two reusable statements: a bulk INSERT OR REPLACE used by
 * upsertAll, and a DELETE of every row used by deleteAll. Each write method wraps its work in a
 * transaction on the same RoomDatabase, so a failure leaves the table unchanged. insertAll hands
 * the work to the parent class but supplies the surrounding transaction. observeAll re-runs its
 * SELECT whenever the competitor table is invalidated, and readCompetitor turns each row into a
 * Competitor.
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

import entity.Competitor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompetitorDao extends CompetitorDaoBase {
  // Database shared by both statements and the observer; every transaction in this class begins
  // and ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Competitor> __insertionAdapterOfCompetitor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompetitorDao(final RoomDatabase __db) {
    this.__db = __db;
    // The column order in the INSERT fixes the bind positions: 1 local id, 2 id, 3 name, 4
    // shortName. With OR REPLACE, a row that clashes with an existing one on a unique or primary
    // key replaces it instead of raising a constraint error.
    this.__insertionAdapterOfCompetitor = new EntityInsertionAdapter<Competitor>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `competitor` (`__id`,`id`,`name`,`shortName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Competitor entity) {
        // The null check must come first, because bindLong unboxes the Long and would throw on a
        // null local id.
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
        if (entity.getShortName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getShortName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM competitor";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Refuses to run while a suspending transaction is active on this database, because the
    // blocking transaction below is opened directly.
    this.__db.assertNotSuspendingTransaction();
    // Borrows the compiled DELETE, which is handed back in the finally block so later calls can
    // reuse it.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      // If executeUpdateDelete threw, setTransactionSuccessful never ran, so ending here rolls the
      // delete back.
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<Competitor> list) {
    // The base implementation runs inside a single transaction.
    this.__db.beginTransaction();
    try {
      super.insertAll(list);
      // Reached only if the parent call returned normally; an exception skips it, and
      // endTransaction then discards every row the parent wrote.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Competitor>> observeAll() {
    final String _sql = "SELECT * FROM competitor";
    // The SQL has no placeholders, so zero bind arguments; the query object must outlive this
    // method because every refresh reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs call whenever the competitor table is reported changed; false means the
    // read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"competitor"}, false, new Callable<List<Competitor>>() {
      @Override
      public List<Competitor> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count so the list never grows while filling; an empty table yields
          // an empty list, never null.
          final List<Competitor> _result = new ArrayList<Competitor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Competitor _item = readCompetitor(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to Room only when this callback is garbage-collected, because each
        // refresh of call needs it.
        _statement.release();
      }
    });
  }

  private Competitor readCompetitor(final Cursor cursor) {
    // getColumnIndex returns -1 for a column absent from the result, and the matching field then
    // keeps whatever new Competitor gave it.
    final int _columnIndexOfLocalId = cursor.getColumnIndex("__id");
    final int _columnIndexOfId = cursor.getColumnIndex("id");
    final int _columnIndexOfName = cursor.getColumnIndex("name");
    final int _columnIndexOfShortName = cursor.getColumnIndex("shortName");
    final Competitor _item = new Competitor();
    if (_columnIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      // isNull is tested first because getLong cannot tell a NULL column from 0, which would turn
      // a missing id into 0.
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
    if (_columnIndexOfShortName != -1) {
      final String _tmpShortName;
      _tmpShortName = cursor.getString(_columnIndexOfShortName);
      _item.setShortName(_tmpShortName);
    }
    return _item;
  }

  @Override
  public void upsertAll(final List<Competitor> list) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE once per element; the transaction makes the whole list land
      // together or, if any row throws, not at all. An empty list commits nothing.
      this.__insertionAdapterOfCompetitor.insert(list);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}
