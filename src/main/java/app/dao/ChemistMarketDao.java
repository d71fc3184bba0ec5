/*
 * Stores and reads chemist-to-market rows in the chemist_markets table through Room's SQLite
 * layer. The constructor builds one insert adapter and two shared delete statements, which the
 * write methods reuse; each write runs in its own transaction, which rolls back if the statement
 * throws. Reads return LiveData whose query re-runs whenever the invalidation tracker sees
 * chemist_markets change. Every row read is mapped to a ChemistMarket by a single cursor converter
 * that copies only the columns present in the cursor.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ChemistMarket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChemistMarketDao extends ChemistMarketQueries {
  /**
   * Every transaction, statement and LiveData in this class is tied to this database, and it is
   * handed to each adapter and shared statement so they compile against it.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ChemistMarket> insertAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByChemistIdStatement;

  public ChemistMarketDao(RoomDatabase database) {
    this.database = database;
    // Placeholders 1 to 8 follow the column list in createQuery, so bind must fill them in exactly
    // that order. OR REPLACE makes an incoming row whose key clashes with a stored row overwrite
    // that row instead of failing.
    this.insertAdapter = new EntityInsertionAdapter<ChemistMarket>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chemist_markets` (`__id`,`id`,`chemistId`,`marketId`,`marketCode`,`marketName`,`effectiveSalesCenterId`,`allMarketIdList`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChemistMarket value) {
        // Each nullable field is tested and bound as SQL NULL, because passing a null Long
        // straight to bindLong would throw while unboxing.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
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
        if (value.getMarketId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMarketId());
        }
        if (value.getMarketCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMarketCode());
        }
        if (value.getMarketName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMarketName());
        }
        if (value.getEffectiveSalesCenterId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEffectiveSalesCenterId());
        }
        if (value.getAllMarketIdList() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAllMarketIdList());
        }
      }
    };
    // A shared statement is compiled once and handed out by acquire; release gives it back for
    // reuse, so every acquire below is paired with a release in a finally block.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM chemist_markets";
        return query;
      }
    };
    this.deleteByChemistIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM chemist_markets WHERE chemistId = ?";
        return query;
      }
    };
  }

  /**
   * getColumnIndex returns -1 for a column the cursor lacks, so each field is set only when its
   * column exists; a raw query that selects a subset of columns still maps, and the absent fields
   * keep whatever the new ChemistMarket starts with. Numeric columns check isNull first so that
   * NULL stays null.
   */
  private ChemistMarket __entityCursorConverter_appModelChemistMarket(Cursor cursor) {
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfChemistId = cursor.getColumnIndex("chemistId");
    final int _cursorIndexOfMarketId = cursor.getColumnIndex("marketId");
    final int _cursorIndexOfMarketCode = cursor.getColumnIndex("marketCode");
    final int _cursorIndexOfMarketName = cursor.getColumnIndex("marketName");
    final int _cursorIndexOfEffectiveSalesCenterId = cursor.getColumnIndex("effectiveSalesCenterId");
    final int _cursorIndexOfAllMarketIdList = cursor.getColumnIndex("allMarketIdList");

    final ChemistMarket _entity = new ChemistMarket();
    Long _tmpRowId;
    if (_cursorIndexOfRowId != -1) {
      _tmpRowId = cursor.isNull(_cursorIndexOfRowId) ? null : cursor.getLong(_cursorIndexOfRowId);
      _entity.setRowId(_tmpRowId);
    }
    Long _tmpId;
    if (_cursorIndexOfId != -1) {
      _tmpId = cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    Long _tmpChemistId;
    if (_cursorIndexOfChemistId != -1) {
      _tmpChemistId = cursor.isNull(_cursorIndexOfChemistId) ? null : cursor.getLong(_cursorIndexOfChemistId);
      _entity.setChemistId(_tmpChemistId);
    }
    Long _tmpMarketId;
    if (_cursorIndexOfMarketId != -1) {
      _tmpMarketId = cursor.isNull(_cursorIndexOfMarketId) ? null : cursor.getLong(_cursorIndexOfMarketId);
      _entity.setMarketId(_tmpMarketId);
    }
    if (_cursorIndexOfMarketCode != -1) {
      final String _tmpMarketCode = cursor.getString(_cursorIndexOfMarketCode);
      _entity.setMarketCode(_tmpMarketCode);
    }
    if (_cursorIndexOfMarketName != -1) {
      final String _tmpMarketName = cursor.getString(_cursorIndexOfMarketName);
      _entity.setMarketName(_tmpMarketName);
    }
    Long _tmpEffectiveSalesCenterId;
    if (_cursorIndexOfEffectiveSalesCenterId != -1) {
      _tmpEffectiveSalesCenterId = cursor.isNull(_cursorIndexOfEffectiveSalesCenterId) ? null : cursor.getLong(_cursorIndexOfEffectiveSalesCenterId);
      _entity.setEffectiveSalesCenterId(_tmpEffectiveSalesCenterId);
    }
    if (_cursorIndexOfAllMarketIdList != -1) {
      final String _tmpAllMarketIdList = cursor.getString(_cursorIndexOfAllMarketIdList);
      _entity.setAllMarketIdList(_tmpAllMarketIdList);
    }
    return _entity;
  }

  @Override
  public void deleteByChemistId(Long chemistId) {
    // Fails fast if called from inside a suspending Room transaction, where this blocking call
    // would be unsafe.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByChemistIdStatement.acquire();
    int _argIndex = 1;
    // A null chemistId binds NULL, and chemistId = NULL is never true in SQL, so
    // deleteByChemistId(null) removes no rows.
    if (chemistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, chemistId);
    }
    // The id is bound before the transaction opens; if executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is returned to the pool only after the transaction ends, whether the delete
      // succeeded or not.
      deleteByChemistIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  // Runs the base implementation inside a single transaction
  @Override
  public void replaceForChemist(Long chemistId, List<ChemistMarket> chemistMarkets) {
    database.beginTransaction();
    try {
      // If the inherited method throws, setTransactionSuccessful is skipped and every change it
      // made is rolled back together.
      super.replaceForChemist(chemistId, chemistMarkets);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ChemistMarket>> getByChemistId(Long chemistId) {
    final String _sql = "SELECT * FROM chemist_markets WHERE chemistId=?";
    // Takes a pooled query object sized for one argument; the chemistId is bound into it now, at
    // call time, not when the LiveData later runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chemistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chemistId);
    }
    // The false flag runs the callable outside a transaction. While the LiveData is observed, any
    // change to chemist_markets re-runs the same bound query, so a null chemistId always yields an
    // empty list.
    return database.getInvalidationTracker().<List<ChemistMarket>>createLiveData(new String[]{"chemist_markets"}, false, new Callable<List<ChemistMarket>>() {
      @Override
      public List<ChemistMarket> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ChemistMarket> _result = new ArrayList<ChemistMarket>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChemistMarket _item;
            _item = __entityCursorConverter_appModelChemistMarket(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is re-run on every invalidation, so it cannot be released after the first call;
      // it goes back to the pool only once the callable is garbage-collected.
      @Override
      protected void finalize() {  _statement.release(); }
    });
  }

  // Raw query, read inside a transaction
  @Override
  public LiveData<List<ChemistMarket>> getByQuery(final SupportSQLiteQuery query) {
    final Callable<List<ChemistMarket>> _callable = new Callable<List<ChemistMarket>>() {
      @Override
      public List<ChemistMarket> call() {
        // The whole cursor is read inside one transaction, so every row comes from the same
        // database state even if another thread writes meanwhile.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, query, false, null);
          try {
            final List<ChemistMarket> _result = new ArrayList<ChemistMarket>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ChemistMarket _item;
              _item = __entityCursorConverter_appModelChemistMarket(_cursor);
              _result.add(_item);
            }
            // Marked successful while the cursor is still open; the inner finally then closes the
            // cursor before the outer finally ends the transaction.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    };
    // Passes true so the tracking LiveData runs the callable as a transactional read. The caller
    // owns the query object, so nothing here releases it, and only changes to chemist_markets
    // trigger a re-run.
    return database.getInvalidationTracker().<List<ChemistMarket>>createLiveData(new String[] { "chemist_markets" }, true, _callable);
  }

  @Override
  public void insertAll(List<ChemistMarket> chemistMarkets) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Binds and executes the insert once per list element, all within this one transaction: a
      // failure on the third of five rows rolls back the first two, and an empty list commits with
      // nothing written.
      insertAdapter.insert(chemistMarkets);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
