/*
 * Stores, deletes and queries sites in the sites table through Room. Single sites or lists are
 * written with insert-or-replace, and rows are removed by server id or all at once through shared
 * statements. Each of these writes runs in its own transaction. findById and search return
 * LiveData that re-runs its query whenever the sites table changes. search combines an approval
 * flag, optional type and owner filters and a market substring, sorted by name. replace and
 * replaceAll wrap superclass logic in a transaction, and every row read is mapped by fromCursor.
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

import model.Site;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SiteDaoImpl extends SiteDao {
  /**
   * Database supplying transactions, compiled statements and the invalidation tracker to every
   * method here.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used by both insert and insertAll, so one site and a list are written with the same
   * SQL and bindings.
   */
  private final EntityInsertionAdapter<Site> __insertionAdapterOfSite;

  /**
   * Shared compiled DELETE filtered by id; deleteById binds the id into it on each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared compiled DELETE with no filter, used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SiteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSite = new EntityInsertionAdapter<Site>(__db) {
      @Override
      public String createQuery() {
        // The query has 19 columns and 19 placeholders, bound in the same order by bind below. OR
        // REPLACE deletes a row that conflicts on a primary or unique key and then inserts the new
        // one.
        return "INSERT OR REPLACE INTO `sites` (`__id`,`id`,`name`,`code`,`secondaryCode`,`address`,`mobile`,`latitude`,`longitude`,`siteTypeId`,`siteTypeName`,`ownerTypeId`,`ownerTypeName`,`ownerName`,`marketList`,`allMarketIdList`,`image`,`isApproved`,`canApprove`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Site value) {
        // Each nullable field binds NULL when null, so position and column stay aligned even for
        // empty fields.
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
        if (value.getSecondaryCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondaryCode());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMobile());
        }
        // Latitude and longitude are bound as doubles, and a missing coordinate stays NULL rather
        // than 0.
        if (value.getLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getLongitude());
        }
        if (value.getSiteTypeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSiteTypeId());
        }
        if (value.getSiteTypeName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSiteTypeName());
        }
        if (value.getOwnerTypeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOwnerTypeId());
        }
        if (value.getOwnerTypeName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOwnerTypeName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOwnerName());
        }
        // marketList and allMarketIdList are stored as single strings. search matches
        // allMarketIdList by substring.
        if (value.getMarketList() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMarketList());
        }
        if (value.getAllMarketIdList() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAllMarketIdList());
        }
        if (value.getImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImage());
        }
        final Integer _tmp;
        // isApproved and canApprove are stored as integers: true gives 1, false gives 0 and null
        // stays NULL. search relies on the same encoding for isApproved.
        _tmp = value.getIsApproved() == null ? null : (value.getIsApproved() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getCanApprove() == null ? null : (value.getCanApprove() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sites WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sites";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Site site) {
    // Room rejects this on the main thread. The single site is written in its own transaction.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSite.insert(site);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Site> sites) {
    // One transaction covers the whole list, so a failing element rolls back the rows already
    // written in this call.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSite.insert(sites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final Long id) {
    __db.assertNotMainThread();
    // A null id binds NULL, and since id = NULL is never true in SQL, a null argument deletes
    // nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, even when the delete throws, so later
      // calls can reuse it.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Clears every site row in one transaction and releases the shared statement in finally.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<Site> findById(final Long id) {
    final String _sql = "SELECT * FROM sites WHERE id=?";
    // One bind argument. The query object stays with the callable and is released in its finalize,
    // because each invalidation re-runs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and because id = NULL never matches, the LiveData then emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Watching the sites table means that any committed insert, delete or replace there makes the
    // lookup run again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sites"}, false, new Callable<Site>() {
      @Override
      public Site call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Site _result;
          // Only the first row is used, and no matching row gives null instead of an exception.
          if(_cursor.moveToFirst()) {
            _result = fromCursor(_cursor);
          } else {
            _result = null;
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

  @Override
  public LiveData<List<Site>> search(final Boolean isApproved, final Long allTypeId,
      final Long allOwnerId, final String allMarketIdList) {
    // The CASE clause is a strict match on isApproved: null selects only rows whose isApproved IS
    // NULL, true selects 1 and false selects 0. A null type or owner id disables that filter. The
    // market term matches as a substring: 12 matches a stored 3,12,45 and also 112. A null term
    // makes the concatenation NULL, so no row matches, while an empty term matches every non-null
    // allMarketIdList.
    final String _sql = "SELECT * FROM sites WHERE CASE WHEN ? IS NULL THEN isApproved IS NULL ELSE isApproved = ? END AND (? IS NULL OR sites.siteTypeId = ?) AND (? IS NULL OR sites.ownerTypeId = ?) AND allMarketIdList LIKE ('%' || ? || '%') ORDER BY name ASC";
    // Seven placeholders, because the approval, type and owner arguments each appear twice in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    final Integer _tmp;
    // Placeholders 1 and 2 both receive isApproved encoded as 1, 0 or NULL: one for the IS NULL
    // test in the CASE and one for the comparison.
    _tmp = isApproved == null ? null : (isApproved ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Integer _tmp_1;
    _tmp_1 = isApproved == null ? null : (isApproved ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Placeholders 3 and 4 both receive allTypeId: one for the IS NULL test and one for the
    // comparison with siteTypeId.
    _argIndex = 3;
    if (allTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, allTypeId);
    }
    _argIndex = 4;
    if (allTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, allTypeId);
    }
    // Placeholders 5 and 6 both receive allOwnerId in the same way for ownerTypeId.
    _argIndex = 5;
    if (allOwnerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, allOwnerId);
    }
    _argIndex = 6;
    if (allOwnerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, allOwnerId);
    }
    _argIndex = 7;
    // The seventh placeholder is the market term placed between the two % wildcards. Any % or _
    // inside the term also acts as a wildcard.
    if (allMarketIdList == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, allMarketIdList);
    }
    // Any committed change to sites re-runs the search with the same bound arguments and emits the
    // new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sites"}, false, new Callable<List<Site>>() {
      @Override
      public List<Site> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list keeps the ORDER BY name order and is empty, not null, when nothing matches.
          final List<Site> _result = new ArrayList<Site>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Site _item;
            _item = fromCursor(_cursor);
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

  @Override
  public void replace(final Long id, final Site site) {
    // The superclass's replace runs inside this transaction, so DAO calls it makes for this id and
    // site commit together or not at all.
    __db.beginTransaction();
    try {
      super.replace(id,site);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<Site> sites) {
    // The superclass's replaceAll runs inside one transaction, so the nested writes for the list
    // become visible to observers together.
    __db.beginTransaction();
    try {
      super.replaceAll(sites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private Site fromCursor(Cursor _cursor) {
    // Columns are looked up by name. Any column the cursor lacks returns -1, and its field keeps
    // the default of new Site().
    final int __idColumnIndex = _cursor.getColumnIndex("__id");
    final int _idColumnIndex = _cursor.getColumnIndex("id");
    final int _nameColumnIndex = _cursor.getColumnIndex("name");
    final int _codeColumnIndex = _cursor.getColumnIndex("code");
    final int _secondaryCodeColumnIndex = _cursor.getColumnIndex("secondaryCode");
    final int _addressColumnIndex = _cursor.getColumnIndex("address");
    final int _mobileColumnIndex = _cursor.getColumnIndex("mobile");
    final int _latitudeColumnIndex = _cursor.getColumnIndex("latitude");
    final int _longitudeColumnIndex = _cursor.getColumnIndex("longitude");
    final int _siteTypeIdColumnIndex = _cursor.getColumnIndex("siteTypeId");
    final int _siteTypeNameColumnIndex = _cursor.getColumnIndex("siteTypeName");
    final int _ownerTypeIdColumnIndex = _cursor.getColumnIndex("ownerTypeId");
    final int _ownerTypeNameColumnIndex = _cursor.getColumnIndex("ownerTypeName");
    final int _ownerNameColumnIndex = _cursor.getColumnIndex("ownerName");
    final int _marketListColumnIndex = _cursor.getColumnIndex("marketList");
    final int _allMarketIdListColumnIndex = _cursor.getColumnIndex("allMarketIdList");
    final int _imageColumnIndex = _cursor.getColumnIndex("image");
    final int _isApprovedColumnIndex = _cursor.getColumnIndex("isApproved");
    final int _canApproveColumnIndex = _cursor.getColumnIndex("canApprove");
    final Site _result = new Site();
    if (__idColumnIndex != -1) {
      final Long _tmp;
      if (_cursor.isNull(__idColumnIndex)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(__idColumnIndex);
      }
      _result.setLocalId(_tmp);
    }
    if (_idColumnIndex != -1) {
      final Long _tmp_1;
      if (_cursor.isNull(_idColumnIndex)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_idColumnIndex);
      }
      _result.setId(_tmp_1);
    }
    if (_nameColumnIndex != -1) {
      final String _tmp_2;
      _tmp_2 = _cursor.getString(_nameColumnIndex);
      _result.setName(_tmp_2);
    }
    if (_codeColumnIndex != -1) {
      final String _tmp_3;
      _tmp_3 = _cursor.getString(_codeColumnIndex);
      _result.setCode(_tmp_3);
    }
    if (_secondaryCodeColumnIndex != -1) {
      final String _tmp_4;
      _tmp_4 = _cursor.getString(_secondaryCodeColumnIndex);
      _result.setSecondaryCode(_tmp_4);
    }
    if (_addressColumnIndex != -1) {
      final String _tmp_5;
      _tmp_5 = _cursor.getString(_addressColumnIndex);
      _result.setAddress(_tmp_5);
    }
    if (_mobileColumnIndex != -1) {
      final String _tmp_6;
      _tmp_6 = _cursor.getString(_mobileColumnIndex);
      _result.setMobile(_tmp_6);
    }
    // NULL coordinates become null rather than 0.0.
    if (_latitudeColumnIndex != -1) {
      final Double _tmp_7;
      if (_cursor.isNull(_latitudeColumnIndex)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _cursor.getDouble(_latitudeColumnIndex);
      }
      _result.setLatitude(_tmp_7);
    }
    if (_longitudeColumnIndex != -1) {
      final Double _tmp_8;
      if (_cursor.isNull(_longitudeColumnIndex)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _cursor.getDouble(_longitudeColumnIndex);
      }
      _result.setLongitude(_tmp_8);
    }
    if (_siteTypeIdColumnIndex != -1) {
      final Long _tmp_9;
      if (_cursor.isNull(_siteTypeIdColumnIndex)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _cursor.getLong(_siteTypeIdColumnIndex);
      }
      _result.setSiteTypeId(_tmp_9);
    }
    if (_siteTypeNameColumnIndex != -1) {
      final String _tmp_10;
      _tmp_10 = _cursor.getString(_siteTypeNameColumnIndex);
      _result.setSiteTypeName(_tmp_10);
    }
    if (_ownerTypeIdColumnIndex != -1) {
      final Long _tmp_11;
      if (_cursor.isNull(_ownerTypeIdColumnIndex)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _cursor.getLong(_ownerTypeIdColumnIndex);
      }
      _result.setOwnerTypeId(_tmp_11);
    }
    if (_ownerTypeNameColumnIndex != -1) {
      final String _tmp_12;
      _tmp_12 = _cursor.getString(_ownerTypeNameColumnIndex);
      _result.setOwnerTypeName(_tmp_12);
    }
    if (_ownerNameColumnIndex != -1) {
      final String _tmp_13;
      _tmp_13 = _cursor.getString(_ownerNameColumnIndex);
      _result.setOwnerName(_tmp_13);
    }
    if (_marketListColumnIndex != -1) {
      final String _tmp_14;
      _tmp_14 = _cursor.getString(_marketListColumnIndex);
      _result.setMarketList(_tmp_14);
    }
    if (_allMarketIdListColumnIndex != -1) {
      final String _tmp_15;
      _tmp_15 = _cursor.getString(_allMarketIdListColumnIndex);
      _result.setAllMarketIdList(_tmp_15);
    }
    if (_imageColumnIndex != -1) {
      final String _tmp_16;
      _tmp_16 = _cursor.getString(_imageColumnIndex);
      _result.setImage(_tmp_16);
    }
    // A non-zero integer reads as true: 1 or 2 give true, 0 gives false and NULL gives null.
    // canApprove below is read the same way.
    if (_isApprovedColumnIndex != -1) {
      final Integer _tmp_17;
      if (_cursor.isNull(_isApprovedColumnIndex)) {
        _tmp_17 = null;
      } else {
        _tmp_17 = _cursor.getInt(_isApprovedColumnIndex);
      }
      final Boolean _tmp_18;
      _tmp_18 = _tmp_17 == null ? null : _tmp_17 != 0;
      _result.setIsApproved(_tmp_18);
    }
    if (_canApproveColumnIndex != -1) {
      final Integer _tmp_19;
      if (_cursor.isNull(_canApproveColumnIndex)) {
        _tmp_19 = null;
      } else {
        _tmp_19 = _cursor.getInt(_canApproveColumnIndex);
      }
      final Boolean _tmp_20;
      _tmp_20 = _tmp_19 == null ? null : _tmp_19 != 0;
      _result.setCanApprove(_tmp_20);
    }
    return _result;
  }
}
