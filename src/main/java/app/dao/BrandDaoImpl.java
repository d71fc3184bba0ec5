/*
 * Stores, clears and watches brand rows in the product_brands table through Room. Writes go
 * through one insertion adapter and one shared DELETE statement. Each write runs in its own
 * transaction on the injected database. The two observe methods return LiveData whose query reruns
 * whenever product_brands changes. Every row read is rebuilt by toBrand, which undoes the
 * boolean-to-integer mapping applied when binding.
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

import entity.ProductBrandSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BrandDaoImpl extends BrandDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ProductBrandSummary> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public BrandDaoImpl(final RoomDatabase database) {
    this.database = database;
    // With OR REPLACE, a row that clashes with an existing key or unique constraint overwrites
    // that row instead of failing the batch. Slots 1 to 4 follow the column list, so the binds
    // below must stay in that order, and a null field is bound as NULL.
    this.insertionAdapter = new EntityInsertionAdapter<ProductBrandSummary>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_brands` (`__id`,`id`,`name`,`commercial`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ProductBrandSummary entity) {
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
        // The Boolean commercial flag is stored as an integer: true becomes 1, false becomes 0 and
        // null stays NULL. observeCommercial's filter on 1 depends on this mapping.
        final Integer _tmp;
        _tmp = entity.getCommercial() == null ? null : (entity.getCommercial() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_brands";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ProductBrandSummary> brands) {
    this.database.assertNotSuspendingTransaction();
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the whole batch back, so no partial list is left behind.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(brands);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed from the shared statement and given back in the finally
    // block, so later calls can reuse it even when execution throws.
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
  public LiveData<List<ProductBrandSummary>> observeAll() {
    final String _sql = "SELECT * FROM product_brands";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker reruns the callable whenever product_brands is written, so
    // observers get a fresh list after insertAll or deleteAll. The false flag means the query is
    // not wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"product_brands"}, false, new Callable<List<ProductBrandSummary>>() {
      @Override
      public List<ProductBrandSummary> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ProductBrandSummary> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(toBrand(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The acquired query lives as long as this callable and is released only when the callable
      // is garbage-collected, since the LiveData may rerun it at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ProductBrandSummary>> observeCommercial() {
    // Only rows stored as 1 match. Rows stored as false (0) or NULL are left out.
    final String _sql = "SELECT *FROM product_brands WHERE commercial=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"product_brands"}, false, new Callable<List<ProductBrandSummary>>() {
      @Override
      public List<ProductBrandSummary> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ProductBrandSummary> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(toBrand(_cursor));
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

  private ProductBrandSummary toBrand(final Cursor cursor) {
    ProductBrandSummary result = new ProductBrandSummary();

    int idxLocalId=cursor.getColumnIndex("__id");
    int idxId=cursor.getColumnIndex("id");
    int idxName=cursor.getColumnIndex("name");
    int idxCommercial=cursor.getColumnIndex("commercial");

    // getColumnIndex returns -1 when the cursor lacks that column, and the field then keeps
    // whatever the no-argument constructor gave it. The isNull checks keep a NULL id distinct from
    // 0.
    if(idxLocalId!=-1)
      result.setLocalId(cursor.isNull(idxLocalId) ? null : cursor.getLong(idxLocalId));
    if(idxId!=-1)
      result.setId(cursor.isNull(idxId) ? null : cursor.getLong(idxId));
    if(idxName!=-1)
      result.setName(cursor.getString(idxName));
    if(idxCommercial!=-1) {
      Integer commercial = cursor.isNull(idxCommercial) ? null : cursor.getInt(idxCommercial);
      // Any nonzero value counts as true. For example, a stored 1 gives true, 0 gives false and
      // NULL gives null.
      result.setCommercial(commercial == null ? null : !(commercial == 0));
    }

    return result;
  }
}
