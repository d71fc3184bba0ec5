/*
 * Stores and reads rows of the markets table as Market objects through Room, mapping twelve
 * columns including a text id list and a deleted flag held as 0/1. Single and list inserts share
 * one insertion adapter, and every query turns rows into objects through the same __readMarket
 * helper. Three queries return a LiveData that reruns whenever the markets table is marked as
 * changed. getById runs at once on the calling thread and returns one object or null. The filters
 * select by rank and optional parent, by exact id, or by text inside allMarketIdList among the
 * highest-ranked markets.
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

import entity.Market;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MarketDaoImpl extends MarketDao  {
  /**
   * Database whose transactions, shared statements and invalidation tracker every method here
   * uses.
   */
  private final RoomDatabase __db;

  /**
   * Built once and shared by insert and insertAll, so single and list writes bind columns the same
   * way.
   */
  private final EntityInsertionAdapter<Market> __insertionAdapter;

  /**
   * Holds the single compiled DELETE, handed out with acquire and returned with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MarketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<Market>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key replaces the stored
        // one. The twelve columns listed here must stay in the same order as bind indexes 1 to 12
        // below.
        return "INSERT OR REPLACE INTO `markets` (`__id`,`id`,`name`,`code`,`rank`,`marketLevelId`,`marketLevelName`,`parentMarketId`,`effectivePriceListId`,`allMarketIdList`,`referenceId`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market value) {
        // Each boxed getter is checked for null before binding, because unboxing null into
        // bindLong would throw. Null fields become SQL NULL.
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getRank() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRank());
        }
        if (value.getMarketLevelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMarketLevelId());
        }
        if (value.getMarketLevelName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMarketLevelName());
        }
        if (value.getParentMarketId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getParentMarketId());
        }
        if (value.getEffectivePriceListId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEffectivePriceListId());
        }
        if (value.getAllMarketIdList() == null) {
          stmt.bindNull(10);
        } else {
          // The id list is stored as plain text, exactly as the object holds it;
          // getByAllMarketIdList later searches inside this text.
          stmt.bindString(10, value.getAllMarketIdList());
        }
        if (value.getReferenceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getReferenceId());
        }
        // Booleans are stored as 0/1
        final Integer _tmp;
        if (value.getIsDeleted() == null) {
          _tmp = null;
        } else {
          // true is stored as 1 and false as 0. A null flag stays NULL.
          _tmp = value.getIsDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM markets";
        return _query;
      }
    };
  }

  /**
   * Finds every column by name, so any SELECT * over markets can use it. A column that is absent
   * gets index -1 and is skipped, which leaves that field as the new Market sets it.
   */
  private Market __readMarket(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId_1 = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfCode = _cursor.getColumnIndex("code");
    final int _cursorIndexOfRank = _cursor.getColumnIndex("rank");
    final int _cursorIndexOfMarketLevelId = _cursor.getColumnIndex("marketLevelId");
    final int _cursorIndexOfMarketLevelName = _cursor.getColumnIndex("marketLevelName");
    final int _cursorIndexOfParentMarketId = _cursor.getColumnIndex("parentMarketId");
    final int _cursorIndexOfEffectivePriceListId = _cursor.getColumnIndex("effectivePriceListId");
    final int _cursorIndexOfAllMarketIdList = _cursor.getColumnIndex("allMarketIdList");
    final int _cursorIndexOfReferenceId = _cursor.getColumnIndex("referenceId");
    final int _cursorIndexOfIsDeleted = _cursor.getColumnIndex("isDeleted");
    final Market _item;
    _item = new Market();
    if (_cursorIndexOfId != -1) {
      final Long _tmp;
      // isNull is checked first because getLong reads a NULL column as 0, which would look like a
      // real local id of 0.
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setLocalId(_tmp);
    }
    if (_cursorIndexOfId_1 != -1) {
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfId_1)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfId_1);
      }
      _item.setId(_tmp_1);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmp_2;
      _tmp_2 = _cursor.getString(_cursorIndexOfName);
      _item.setName(_tmp_2);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmp_3;
      _tmp_3 = _cursor.getString(_cursorIndexOfCode);
      _item.setCode(_tmp_3);
    }
    if (_cursorIndexOfRank != -1) {
      final Integer _tmp_4;
      // rank is read with getInt into an Integer, so a NULL rank stays null rather than becoming
      // 0.
      if (_cursor.isNull(_cursorIndexOfRank)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getInt(_cursorIndexOfRank);
      }
      _item.setRank(_tmp_4);
    }
    if (_cursorIndexOfMarketLevelId != -1) {
      final Long _tmp_5;
      if (_cursor.isNull(_cursorIndexOfMarketLevelId)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _cursor.getLong(_cursorIndexOfMarketLevelId);
      }
      _item.setMarketLevelId(_tmp_5);
    }
    if (_cursorIndexOfMarketLevelName != -1) {
      final String _tmp_6;
      _tmp_6 = _cursor.getString(_cursorIndexOfMarketLevelName);
      _item.setMarketLevelName(_tmp_6);
    }
    if (_cursorIndexOfParentMarketId != -1) {
      final Long _tmp_7;
      if (_cursor.isNull(_cursorIndexOfParentMarketId)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _cursor.getLong(_cursorIndexOfParentMarketId);
      }
      _item.setParentMarketId(_tmp_7);
    }
    if (_cursorIndexOfEffectivePriceListId != -1) {
      final Long _tmp_8;
      if (_cursor.isNull(_cursorIndexOfEffectivePriceListId)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _cursor.getLong(_cursorIndexOfEffectivePriceListId);
      }
      _item.setEffectivePriceListId(_tmp_8);
    }
    if (_cursorIndexOfAllMarketIdList != -1) {
      final String _tmp_9;
      _tmp_9 = _cursor.getString(_cursorIndexOfAllMarketIdList);
      _item.setAllMarketIdList(_tmp_9);
    }
    if (_cursorIndexOfReferenceId != -1) {
      final Long _tmp_10;
      if (_cursor.isNull(_cursorIndexOfReferenceId)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _cursor.getLong(_cursorIndexOfReferenceId);
      }
      _item.setReferenceId(_tmp_10);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final Boolean _tmp_11;
      final Integer _tmp_12;
      if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeleted);
      }
      if (_tmp_12 == null) {
        _tmp_11 = null;
      } else {
        // Any nonzero stored value reads as true, for example 2 gives true and 0 gives false.
        _tmp_11 = _tmp_12 != 0;
      }
      _item.setIsDeleted(_tmp_11);
    }
    return _item;
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call endTransaction rolls back, so a delete that throws removes nothing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs in finally, so the shared statement is returned even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(Market market) {
    // Fails fast if called while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes one row in its own transaction.
      __insertionAdapter.insert(market);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Market> markets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in this one transaction, so an exception part way through rolls
      // back the rows already written.
      __insertionAdapter.insert(markets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Market>> getAll() {
    final String _sql = "SELECT * FROM markets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run inside a transaction. Any write the tracker records on
    // markets makes the LiveData run the callable again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"markets"}, false, new Callable<List<Market>>() {
      @Override
      public List<Market> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row count only sizes the list. An empty table gives an empty list, not null.
          final List<Market> _result = new ArrayList<Market>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Market _item;
            _item = __readMarket(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query lives as long as the LiveData's callable
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Market>> getByRankAndParentId(Integer rank, Long parentId) {
    // A null parent id matches markets of any parent
    final String _sql = "SELECT * FROM markets WHERE rank=? AND (? IS NULL OR parentMarketId=?)";
    // The statement has three parameters because parentId fills two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null rank binds NULL, and rank=NULL is never true in SQL, so the list comes back empty.
    if (rank == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, rank);
    }
    // For example, parentId 7 binds 7 to both slots: "7 IS NULL" is false, so parentMarketId=7
    // decides. A null parentId binds NULL to both, so the first test is true for every row.
    _argIndex = 2;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parentId);
    }
    _argIndex = 3;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parentId);
    }
    // The arguments were bound once above, so each rerun after a table change uses the same rank
    // and parent.
    return __db.getInvalidationTracker().createLiveData(new String[]{"markets"}, false, new Callable<List<Market>>() {
      @Override
      public List<Market> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Market> _result = new ArrayList<Market>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Market _item;
            _item = __readMarket(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query lives as long as the LiveData's callable
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Market getById(Long id) {
    // Unlike the list queries, this runs at once on the calling thread and returns a plain object.
    final String _sql = "SELECT * FROM markets WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Fails fast if called while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Market _result;
      // An empty result makes moveToFirst false, so the method returns null. If several rows share
      // the id, only the first one the cursor returns is used.
      if(_cursor.moveToFirst()) {
        _result = __readMarket(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here in finally, because no LiveData keeps this statement alive.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Market>> getByAllMarketIdList(String marketIdList) {
    // Markets of the highest rank whose id list contains the given text
    final String _sql = "SELECT * FROM markets WHERE rank = (SELECT MAX(rank) FROM markets) AND allMarketIdList LIKE ('%' || ? || '%') ";
    // MAX(rank) is taken over the whole table, not over matching rows. If no top-rank market
    // contains the text, the list is empty even when a lower-rank market does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes '%' || NULL || '%' NULL, and LIKE NULL is never true, so the list is
    // empty. The match works on text: "12" finds "5,12,30", and also "112". Any % or _ in the
    // argument acts as a wildcard.
    if (marketIdList == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, marketIdList);
    }
    // The bound text is fixed for the life of this LiveData. Each change to markets reruns the
    // same search.
    return __db.getInvalidationTracker().createLiveData(new String[]{"markets"}, false, new Callable<List<Market>>() {
      @Override
      public List<Market> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Market> _result = new ArrayList<Market>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Market _item;
            _item = __readMarket(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query lives as long as the LiveData's callable
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
