/*
 * Stores and queries user records (SubDivision) in the users table. insertAll replaces rows and
 * deleteAll wipes the table, each in one transaction. Each of the five observe methods binds its
 * arguments into a RoomSQLiteQuery once. It then hands a callable to the invalidation tracker, so
 * the LiveData re-queries whenever users changes. Every read goes through toUser, so a new column
 * has to be added to the adapter's SQL, its bind and toUser together.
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

import entity.SubDivision;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDaoImpl extends UserDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SubDivision> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public UserDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Thirteen slots follow the column list in order. The list fields and image are stored as
    // plain text, and nulls are bound as NULL. OR REPLACE overwrites a row whose key already
    // exists.
    this.insertionAdapter = new EntityInsertionAdapter<SubDivision>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `users` (`__id`,`id`,`name`,`code`,`designation`,`userRoleId`,`userRoleName`,`marketLevelId`,`rank`,`marketList`,`allMarketIdList`,`image`,`marketIdList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SubDivision entity) {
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
        if (entity.getCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCode());
        }
        if (entity.getDesignation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesignation());
        }
        if (entity.getUserRoleId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUserRoleId());
        }
        if (entity.getUserRoleName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUserRoleName());
        }
        if (entity.getMarketLevelId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getMarketLevelId());
        }
        // rank is bound as a long here but read back with getInt in toUser.
        if (entity.getRank() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRank());
        }
        if (entity.getMarketList() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMarketList());
        }
        if (entity.getAllMarketIdList() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAllMarketIdList());
        }
        if (entity.getImage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getImage());
        }
        if (entity.getMarketIdList() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMarketIdList());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<SubDivision> subDivisions) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list commits or rolls back together. An exception skips
      // setTransactionSuccessful, so no partial batch remains.
      this.insertionAdapter.insert(subDivisions);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared DELETE is borrowed for this call and returned in finally, even if execution
    // fails.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<SubDivision> observeById(final Long id) {
    final String _sql = "SELECT * FROM users WHERE id=?";
    // Arguments are bound once here, so the returned LiveData keeps filtering by the id given at
    // call time. Watching another id needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<SubDivision>() {
      @Override
      public SubDivision call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Only the first matching row is mapped. When no row matches, observers receive null,
          // and this includes a null id, because id=NULL is never true.
          return _cursor.moveToFirst() ? toUser(_cursor) : null;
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
  public LiveData<List<SubDivision>> observeAllExcept(final Long id) {
    // id!=? drops the given id and also any row whose id is NULL, since comparisons with NULL are
    // never true. A null argument therefore yields an empty list.
    final String _sql = "SELECT * FROM users WHERE id!=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<List<SubDivision>>() {
      @Override
      public List<SubDivision> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<SubDivision> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(toUser(_cursor));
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
  public LiveData<List<SubDivision>> observeRankAbove(final Integer rank) {
    // The comparison is strict: passing 3 returns ranks 4 and up but not 3. Rows with NULL rank
    // never match, and a null argument returns nothing.
    final String _sql = "SELECT * FROM users WHERE rank > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rank == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, rank);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<List<SubDivision>>() {
      @Override
      public List<SubDivision> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<SubDivision> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(toUser(_cursor));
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
  public LiveData<List<SubDivision>> observeSearch(final Integer rank, final Long roleId,
      final String search) {
    // roleId fills two slots: slot 2 feeds the IS NULL test and slot 3 the equality. A null roleId
    // switches the role filter off, while any other value keeps only that role. The LIKE is a
    // substring match, so "12" matches "3,12,40" but also "112". Results are ordered by name.
    final String _sql = "SELECT * FROM users WHERE rank > ? AND (? IS NULL OR userRoleId = ?) AND allMarketIdList LIKE ('%' || ? || '%') ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (rank == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, rank);
    }
    // Slots 2 and 3 must get the same roleId, or the null test and the equality would disagree.
    _argIndex = 2;
    if (roleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, roleId);
    }
    _argIndex = 3;
    if (roleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, roleId);
    }
    _argIndex = 4;
    // A null search makes LIKE yield NULL, so no row matches. An empty string gives '%%', which
    // matches every non-null allMarketIdList. A % or _ inside search acts as a wildcard.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<List<SubDivision>>() {
      @Override
      public List<SubDivision> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<SubDivision> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(toUser(_cursor));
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
  public LiveData<List<SubDivision>> observeByRole(final Long excludeId, final Long roleId) {
    // A null roleId or a null excludeId makes its comparison NULL, so the list is empty.
    final String _sql = "SELECT * FROM users WHERE userRoleId=? AND id!=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // the role is bound first, then the excluded id
    int _argIndex = 1;
    if (roleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, roleId);
    }
    _argIndex = 2;
    if (excludeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, excludeId);
    }
    // Any write to users reruns this filtered query for current observers.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<List<SubDivision>>() {
      @Override
      public List<SubDivision> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<SubDivision> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(toUser(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Every column index is looked up again on each call, so this works for any SELECT on users. A
   * column the cursor lacks gives -1, and that field keeps its default.
   */
  private SubDivision toUser(final Cursor cursor) {
    SubDivision result=new SubDivision();
    int idxLocalId;
    int idxId;
    int idxName;
    int idxCode;
    int idxDesignation;
    int idxAllMarketIdList;
    int idxImage;
    int idxMarketIdList;
    int idxRank;
    int idxUserRoleId;
    int idxUserRoleName;
    int idxMarketList;

    int idxMarketLevelId;
    idxLocalId=cursor.getColumnIndex("__id");
    idxId=cursor.getColumnIndex("id");
    idxName=cursor.getColumnIndex("name");
    idxCode=cursor.getColumnIndex("code");
    idxDesignation=cursor.getColumnIndex("designation");
    idxUserRoleId=cursor.getColumnIndex("userRoleId");
    idxUserRoleName=cursor.getColumnIndex("userRoleName");
    idxMarketLevelId=cursor.getColumnIndex("marketLevelId");
    idxRank=cursor.getColumnIndex("rank");
    idxMarketList=cursor.getColumnIndex("marketList");

    idxAllMarketIdList=cursor.getColumnIndex("allMarketIdList");
    idxImage=cursor.getColumnIndex("image");
    idxMarketIdList=cursor.getColumnIndex("marketIdList");
    if(idxLocalId!=-1)
      result.setLocalId(cursor.isNull(idxLocalId) ? null : cursor.getLong(idxLocalId));
    // This is the same NULL guard as above with the test inverted: a NULL id stays null instead of
    // becoming 0.
    if(idxId!=-1)
      result.setId((!cursor.isNull(idxId))?cursor.getLong(idxId):null);
    if(idxName!=-1)
      result.setName(cursor.getString(idxName));
    if(idxCode!=-1)
      result.setCode(cursor.getString(idxCode));
    if(idxDesignation!=-1)
      result.setDesignation(cursor.getString(idxDesignation));
    if(idxUserRoleId!=-1)
      result.setUserRoleId(cursor.isNull(idxUserRoleId) ? null : cursor.getLong(idxUserRoleId));
    if(idxUserRoleName!=-1)
      result.setUserRoleName(cursor.getString(idxUserRoleName));
    // rank is read as an int while the other numeric ids use getLong. The NULL check keeps a
    // missing rank distinct from 0.
    if(idxRank!=-1)
      result.setRank(cursor.isNull(idxRank) ? null : cursor.getInt(idxRank));
    if(idxMarketLevelId!=-1)
      result.setMarketLevelId(cursor.isNull(idxMarketLevelId) ? null : cursor.getLong(idxMarketLevelId));
    if(idxMarketList!=-1)
      result.setMarketList(cursor.getString(idxMarketList));
    // The text columns rely on getString returning null for NULL, so they need no isNull check.
    if(idxAllMarketIdList!=-1)
      result.setAllMarketIdList(cursor.getString(idxAllMarketIdList));
    if(idxImage!=-1)
      result.setImage(cursor.getString(idxImage));
    if(idxMarketIdList!=-1)
      result.setMarketIdList(cursor.getString(idxMarketIdList));

    return result;
  }
}
