/*
 * Stores and reads chemist sub-segment rows, each holding a chemist id plus sub-segment and
 * segment ids and names, in the chemist_sub_segments table of a Room database. The constructor
 * prepares an insert adapter and two shared delete statements, and each write method runs its
 * statement in its own transaction. replaceByChemist instead wraps the base class's logic in one
 * transaction, so its steps commit or roll back together. Reads return LiveData that reruns its
 * query when the table changes, and fromCursor turns each row into a ChemistSubSegment.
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

import app.model.ChemistSubSegment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChemistSubSegmentDaoImpl extends ChemistSubSegmentDao {
  // Database shared by every statement here; it owns the transactions and the invalidation tracker
  // that drives the LiveData query.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChemistSubSegment> __insertionAdapterOfChemistSubSegment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByChemist;

  public ChemistSubSegmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChemistSubSegment = new EntityInsertionAdapter<ChemistSubSegment>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing key or unique constraint
        // replaces the old row instead of failing, so writing the same item again updates it.
        return "INSERT OR REPLACE INTO `chemist_sub_segments` (`__id`,`id`,`chemistId`,`subSegmentId`,`subSegmentName`,`segmentId`,`segmentName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChemistSubSegment value) {
        // Placeholders are 1-based and follow the column order of the query above; each null boxed
        // value is bound as SQL NULL, since bindLong takes a primitive long.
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
        if (value.getChemistId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChemistId());
        }
        if (value.getSubSegmentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSubSegmentId());
        }
        if (value.getSubSegmentName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubSegmentName());
        }
        if (value.getSegmentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSegmentId());
        }
        if (value.getSegmentName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSegmentName());
        }
      }
    };
    // Shared statements are compiled once and handed out by acquire; every caller must release
    // them so the next call can reuse the compiled form.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chemist_sub_segments";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByChemist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chemist_sub_segments WHERE chemistId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ChemistSubSegment> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: if any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row of the batch. An empty list commits
      // with no change.
      __insertionAdapterOfChemistSubSegment.insert(items);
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the statement goes back for reuse even
      // when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByChemist(final Long chemistId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChemist.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and because chemistId = NULL is never true in SQL, the delete
    // then removes no rows.
    if (chemistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, chemistId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByChemist.release(_stmt);
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void replaceByChemist(final Long chemistId, final List<ChemistSubSegment> items) {
    __db.beginTransaction();
    try {
      // If the base call throws, nothing it wrote inside this transaction is committed.
      super.replaceByChemist(chemistId, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ChemistSubSegment>> observeByChemist(final Long chemistId) {
    final String _sql = "SELECT * FROM chemist_sub_segments WHERE chemistId=?";
    // The query is bound once here and reused by every rerun of the callable below; it is released
    // only in finalize, once the callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in deleteByChemist, a null id matches no row, so the LiveData then emits an empty list.
    if (chemistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chemistId);
    }
    // Naming the table makes the tracker rerun call() after writes to chemist_sub_segments, so
    // observers see inserts and deletes; false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chemist_sub_segments"}, false, new Callable<List<ChemistSubSegment>>() {
      @Override
      public List<ChemistSubSegment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor count only presizes the list; the cursor is closed in finally even if
          // mapping a row throws.
          final List<ChemistSubSegment> _result = new ArrayList<ChemistSubSegment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChemistSubSegment _item = fromCursor(_cursor);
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

  private ChemistSubSegment fromCursor(Cursor cursor) {
    // Each column is found by name, and -1 means the cursor lacks it; its setter is then skipped
    // and the field keeps the no-argument constructor's value. With SELECT * every column is
    // present.
    final int __columnIndexOfLocalId = cursor.getColumnIndex("__id");
    final int __columnIndexOfId = cursor.getColumnIndex("id");
    final int __columnIndexOfChemistId = cursor.getColumnIndex("chemistId");
    final int __columnIndexOfSubSegmentId = cursor.getColumnIndex("subSegmentId");
    final int __columnIndexOfSubSegmentName = cursor.getColumnIndex("subSegmentName");
    final int __columnIndexOfSegmentId = cursor.getColumnIndex("segmentId");
    final int __columnIndexOfSegmentName = cursor.getColumnIndex("segmentName");
    final app.model.ChemistSubSegment item = new app.model.ChemistSubSegment();
    if (__columnIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      // isNull is checked first so a NULL column stays null in the Long field instead of being
      // read as a number.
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
    if (__columnIndexOfChemistId != -1) {
      final Long _tmpChemistId;
      if (cursor.isNull(__columnIndexOfChemistId)) {
        _tmpChemistId = null;
      } else {
        _tmpChemistId = cursor.getLong(__columnIndexOfChemistId);
      }
      item.setChemistId(_tmpChemistId);
    }
    if (__columnIndexOfSubSegmentId != -1) {
      final Long _tmpSubSegmentId;
      if (cursor.isNull(__columnIndexOfSubSegmentId)) {
        _tmpSubSegmentId = null;
      } else {
        _tmpSubSegmentId = cursor.getLong(__columnIndexOfSubSegmentId);
      }
      item.setSubSegmentId(_tmpSubSegmentId);
    }
    if (__columnIndexOfSubSegmentName != -1) {
      final String _tmpSubSegmentName;
      // Text columns are read directly, with no isNull check.
      _tmpSubSegmentName = cursor.getString(__columnIndexOfSubSegmentName);
      item.setSubSegmentName(_tmpSubSegmentName);
    }
    if (__columnIndexOfSegmentId != -1) {
      final Long _tmpSegmentId;
      if (cursor.isNull(__columnIndexOfSegmentId)) {
        _tmpSegmentId = null;
      } else {
        _tmpSegmentId = cursor.getLong(__columnIndexOfSegmentId);
      }
      item.setSegmentId(_tmpSegmentId);
    }
    if (__columnIndexOfSegmentName != -1) {
      final String _tmpSegmentName;
      _tmpSegmentName = cursor.getString(__columnIndexOfSegmentName);
      item.setSegmentName(_tmpSegmentName);
    }
    return item;
  }
}
