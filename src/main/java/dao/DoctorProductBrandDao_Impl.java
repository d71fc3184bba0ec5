/*
 * Stores and reads doctor_product_brands rows through a Room database: an INSERT OR REPLACE
 * adapter for writes, pooled statements for per-doctor and full deletes, and LiveData queries that
 * rerun when the table is invalidated. deleteByDoctorIds builds an IN list sized to its argument
 * and compiles a fresh statement on each call. Reads come in three shapes: full rows ordered by
 * priority then name, an id-and-name projection mapped to ProductBrandSummary, and a per-doctor
 * count. Each mapper fills only the fields whose columns appear in its cursor, so the projection's
 * aliases decide what gets set.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.DoctorProductBrand;
import entity.ProductBrandSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DoctorProductBrandDao_Impl extends BaseDoctorProductBrandDao {
  private final RoomDatabase __db;

  /**
   * Its compiled INSERT is reused across insertAll calls.
   */
  private final EntityInsertionAdapter<DoctorProductBrand> __insertionAdapterOfDoctorProductBrand;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDoctor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DoctorProductBrandDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoctorProductBrand = new EntityInsertionAdapter<DoctorProductBrand>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a stored row whose key or unique constraint matches,
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `doctor_product_brands` (`__id`,`id`,`doctorId`,`productBrandId`,`productBrandName`,`priority`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DoctorProductBrand value) {
        if (value.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getRowId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getId());
        }
        if (value.getDoctorId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getDoctorId());
        }
        if (value.getProductBrandId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getProductBrandId());
        }
        if (value.getProductBrandName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProductBrandName());
        }
        if (value.getPriority() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getPriority());
        }
      }
    };
    this.__preparedStmtOfDeleteByDoctor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doctor_product_brands WHERE doctorId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doctor_product_brands";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DoctorProductBrand> productBrands) {
    __db.assertNotSuspendingTransaction();
    // A single transaction covers the whole list. A failure partway through rolls back every brand
    // already written in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDoctorProductBrand.insert(productBrands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceByDoctor(final Long doctorId, final List<DoctorProductBrand> productBrands) {
    // The base implementation runs inside a single transaction
    __db.beginTransaction();
    try {
      // The base class's work commits only if it returns without throwing; otherwise
      // endTransaction rolls it back.
      super.replaceByDoctor(doctorId, productBrands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDoctor(final Long doctorId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDoctor.acquire();
    int _argIndex = 1;
    // A null doctorId binds NULL, and doctorId=NULL matches nothing, so the call deletes no rows.
    if (doctorId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, doctorId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even if the delete fails.
      __preparedStmtOfDeleteByDoctor.release(_stmt);
    }
  }

  @Override
  public void deleteByDoctorIds(final List<Long> doctorIds) {
    __db.assertNotSuspendingTransaction();
    // Builds the SQL with one placeholder per list element. For [3, 7, 9] the text becomes DELETE
    // FROM doctor_product_brands WHERE doctorId IN(?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM doctor_product_brands WHERE doctorId IN(");
    // A null list throws NullPointerException here, before any SQL is built or run.
    final int _inputSize = doctorIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call rather than taken from a pooled statement, because the number of
    // placeholders changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding starts at index 1 and advances once per element, so the k-th element lands on the
    // k-th placeholder. A null element binds NULL, which matches no row.
    for (Long _item : doctorIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete of every listed doctor either commits as a whole or is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DoctorProductBrand>> observeBrands(final Long doctorId) {
    // SQLite's ascending order puts NULL priorities first, then smaller numbers, and brand name
    // breaks ties. Priorities 2, null and 1 therefore come out as null, 1, 2.
    final String _sql = "SELECT * FROM doctor_product_brands WHERE doctorId =? ORDER BY priority ASC, productBrandName ASC";
    // Bound once here and reused on every rerun of the LiveData's query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, doctorId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"doctor_product_brands"}, false, new Callable<List<DoctorProductBrand>>() {
      @Override
      public List<DoctorProductBrand> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DoctorProductBrand> _result = new ArrayList<DoctorProductBrand>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(cursorToBrand(_cursor));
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
  public LiveData<List<ProductBrandSummary>> observeBrandSummaries(final Long doctorId) {
    // The aliases rename productBrandId to id and productBrandName to name, which are the names
    // cursorToBrandSummary looks up. The bare doctorId refers to dpb, the only table in the FROM
    // clause.
    final String _sql = "SELECT dpb.productBrandId AS id, dpb.productBrandName AS name FROM doctor_product_brands AS dpb WHERE doctorId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, doctorId);
    }
    // Watches doctor_product_brands, the only table the query reads, so any write to it reruns the
    // projection.
    return __db.getInvalidationTracker().createLiveData(new String[] {"doctor_product_brands"}, false, new Callable<List<ProductBrandSummary>>() {
      @Override
      public List<ProductBrandSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Pre-sized to the cursor's row count.
          final List<ProductBrandSummary> _result = new ArrayList<ProductBrandSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(cursorToBrandSummary(_cursor));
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
  public LiveData<Integer> countByDoctor(final Long doctorId) {
    // COUNT(*) returns one row even when nothing matches, so a doctor with no brands gives 0
    // rather than an empty cursor.
    final String _sql = "SELECT COUNT(*) FROM doctor_product_brands WHERE doctorId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, doctorId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"doctor_product_brands"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is read from column 0 of the single row. moveToFirst must succeed before any
          // column can be read.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  private DoctorProductBrand cursorToBrand(final Cursor cursor) {
    // Any column missing from the cursor yields -1, and its setter is then skipped. SELECT * from
    // this table supplies all six columns.
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfDoctorId = cursor.getColumnIndex("doctorId");
    final int _cursorIndexOfProductBrandId = cursor.getColumnIndex("productBrandId");
    final int _cursorIndexOfProductBrandName = cursor.getColumnIndex("productBrandName");
    final int _cursorIndexOfPriority = cursor.getColumnIndex("priority");
    final DoctorProductBrand _result = new DoctorProductBrand();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      _result.setRowId(_tmpRowId);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _result.setId(_tmpId);
    }
    if (_cursorIndexOfDoctorId != -1) {
      final Long _tmpDoctorId;
      if (cursor.isNull(_cursorIndexOfDoctorId)) {
        _tmpDoctorId = null;
      } else {
        _tmpDoctorId = cursor.getLong(_cursorIndexOfDoctorId);
      }
      _result.setDoctorId(_tmpDoctorId);
    }
    if (_cursorIndexOfProductBrandId != -1) {
      final Long _tmpProductBrandId;
      if (cursor.isNull(_cursorIndexOfProductBrandId)) {
        _tmpProductBrandId = null;
      } else {
        _tmpProductBrandId = cursor.getLong(_cursorIndexOfProductBrandId);
      }
      _result.setProductBrandId(_tmpProductBrandId);
    }
    if (_cursorIndexOfProductBrandName != -1) {
      final String _tmpProductBrandName;
      // The brand name is read directly, with no isNull check, leaving NULL handling to getString.
      _tmpProductBrandName = cursor.getString(_cursorIndexOfProductBrandName);
      _result.setProductBrandName(_tmpProductBrandName);
    }
    if (_cursorIndexOfPriority != -1) {
      // priority is an Integer field, so it is read with getInt, and isNull keeps a NULL column as
      // null.
      final Integer _tmpPriority;
      if (cursor.isNull(_cursorIndexOfPriority)) {
        _tmpPriority = null;
      } else {
        _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
      }
      _result.setPriority(_tmpPriority);
    }
    return _result;
  }

  private ProductBrandSummary cursorToBrandSummary(final Cursor cursor) {
    // With observeBrandSummaries' projection only id and name exist. __id and commercial come back
    // as -1, so setRowId and setCommercial are never called for those rows.
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfCommercial = cursor.getColumnIndex("commercial");
    final ProductBrandSummary _result = new ProductBrandSummary();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      _result.setRowId(_tmpRowId);
    }
    // Here "id" is the alias for productBrandId, so the summary's id is the brand id, not the
    // row's own id column.
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _result.setId(_tmpId);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_cursorIndexOfName);
      _result.setName(_tmpName);
    }
    if (_cursorIndexOfCommercial != -1) {
      final Boolean _tmpCommercial;
      final Integer _tmp;
      if (cursor.isNull(_cursorIndexOfCommercial)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfCommercial);
      }
      // SQLite has no boolean type, so the integer is mapped: 0 gives false, any other value such
      // as 2 gives true, and NULL stays null.
      _tmpCommercial = _tmp == null ? null : _tmp != 0;
      _result.setCommercial(_tmpCommercial);
    }
    return _result;
  }
}
