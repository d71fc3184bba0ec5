/*
 * Implements the product data-access operations on a Room database: a batch insert-or-replace, a
 * delete of every row, and reads that each return LiveData built from the products table. The two
 * writes use __insertionAdapterOfProduct and __preparedStmtOfDeleteAll, which the constructor
 * creates once, and each write runs in its own transaction. Each read binds its arguments into a
 * pooled RoomSQLiteQuery and passes a Callable to the invalidation tracker, which reruns the query
 * when an observed table changes. __entityCursorConverter_appDaoProduct turns each row into a
 * Product, and a read's statement goes back to the pool only when its Callable is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO over one RoomDatabase. Every column list, bind index and setter call in this class
 * must match the products table layout and the getters and setters of Product; a change to one
 * means changing the others together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDaoImpl extends ProductDao {
  // The one database that every operation uses; it supplies the transactions, the cursors and the
  // invalidation tracker that drives the LiveData reads.
  private final RoomDatabase __db;

  // Created once per DAO; insert(products) binds and executes one row for each list element, using
  // the bind method below.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // Holds the compiled DELETE so that repeated deleteAll calls reuse it instead of compiling it
  // again; each acquire() must be matched by a release().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the two write helpers; their SQL comes from createQuery() and is prepared when a
  // helper is first used, not here.
  public ProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Twenty-one column names and twenty-one placeholders. The Nth column pairs with bind
        // index N in bind(), so adding or reordering a column means editing both lists. OR REPLACE
        // makes a row that clashes with an existing key overwrite that row instead of failing the
        // batch.
        return "INSERT OR REPLACE INTO `products` (`__id`,`id`,`code`,`name`,`tp`,`mrp`,`vat`,`discount`,`productBrandId`,`productBrandName`,`commercial`,`sample`,`gift`,`description`,`imageUrlList`,`strength`,`presentation`,`ppm`,`availableForOrder`,`journal`,`unitOfMeasurement`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each column in insert order; Boolean flags are stored as 0/1.
      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Each nullable wrapper is tested before binding, because a null Long would fail when
        // unboxed into bindLong; the null branch stores SQL NULL instead.
        if (value.getUId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getTp() == null) {
          stmt.bindNull(5);
        } else {
          // Money and rate fields bind as REAL. For example, a tp of 12.5 is stored as 12.5, and a
          // null tp is stored as NULL rather than 0.
          stmt.bindDouble(5, value.getTp());
        }
        if (value.getMrp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMrp());
        }
        if (value.getVat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getVat());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDiscount());
        }
        if (value.getProductBrandId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getProductBrandId());
        }
        if (value.getProductBrandName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductBrandName());
        }
        // Three states are kept on write: true binds 1, false binds 0 and null binds NULL. The
        // flag queries below test "= 1", so only rows written with true match them.
        final Integer _tmp;
        if (value.getCommercial() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCommercial() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        final Integer _tmp_1;
        if (value.getSample() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSample() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getGift() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getGift() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getImageUrlList() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageUrlList());
        }
        if (value.getStrength() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStrength());
        }
        if (value.getPresentation() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPresentation());
        }
        final Integer _tmp_3;
        if (value.getPpm() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getPpm() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getAvailableForOrder() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getAvailableForOrder() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getJournal() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getJournal() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_5);
        }
        // Bind index 21 is the last placeholder and must stay paired with unitOfMeasurement, the
        // last column in createQuery().
        if (value.getUnitOfMeasurement() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUnitOfMeasurement());
        }
      }
    };
    // A fixed statement with no arguments, so its compiled form can run again and again without
    // any rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Product> products) {
    // Room's check that this blocking write is not started inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. Either every row is written, or, if any insert
    // throws, none of them is kept. An empty list commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only when insert(products) returns without
      // throwing. endTransaction() in the finally block runs on every path, including after a
      // failure.
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The same guard as insertAll, checked before the shared statement is taken.
    __db.assertNotSuspendingTransaction();
    // The statement from acquire() is handed back to release() in the finally block, after
    // endTransaction(), whether or not executeUpdateDelete() throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The DELETE commits as one unit, so observers of products are notified once, not row by row.
    __db.beginTransaction();
    try {
      // Removes every row of products. The affected-row count this returns is dropped, because
      // deleteAll returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Emits the first row whose id matches, or null when none does. A null id binds NULL, and "id =
  // NULL" is never true in SQL, so that LiveData only ever yields null.
  @Override
  public LiveData<Product> findById(final Long id) {
    // Takes a pooled query sized for one argument. It is bound once here, and every later rerun of
    // the Callable uses that same binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM products WHERE id=?", 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Observes only products, and false means the Callable does not run inside a transaction. The
    // query reruns after each committed change to that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<Product>() {
      @Override
      public Product call() {
        // Runs the same bound _statement on each call; false asks for the live cursor rather than
        // a copied one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Product _result;
          // moveToFirst fails on an empty result, which gives null. If several rows share the id,
          // the first in SQLite's result order wins.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_appDaoProduct(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when row conversion throws.
          _cursor.close();
        }
      }

      // The statement has to stay bound for as long as the LiveData can rerun. For that reason it
      // goes back to the pool only when the Callable is garbage-collected, not after the first
      // call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Product>> getAvailableCommercialProducts() {
    // Both flags must be stored as 1. A NULL in either column fails its test, so such products are
    // left out.
    final String _sql = "SELECT * FROM products WHERE availableForOrder = 1 AND commercial = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the cursor's row count so the list does not grow during the loop. An empty
          // result gives an empty list, never null.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            _item = __entityCursorConverter_appDaoProduct(_cursor);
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
  public LiveData<List<Product>> getCommercialProducts() {
    // Unlike getAvailableCommercialProducts, this does not check availableForOrder, so commercial
    // products that cannot be ordered are included.
    final String _sql = "SELECT * FROM products WHERE commercial = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            _item = __entityCursorConverter_appDaoProduct(_cursor);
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
  public LiveData<List<Product>> getCommercialProductsForChemist(final Long chemistId) {
    // Follows product, then brand, then product line, then chemist. The WHERE test on
    // chemist_product_lines.chemistId drops each row where a LEFT JOIN found no match, so only
    // products linked to this chemist through a product line remain. A product reached through two
    // of the chemist's product lines is returned twice, once per join row. A null chemistId
    // matches nothing.
    final String _sql = "SELECT products.* FROM products LEFT JOIN product_brands ON products.productBrandId = product_brands.id LEFT JOIN product_brand_product_lines ON product_brands.id = product_brand_product_lines.productBrandId LEFT JOIN chemist_product_lines ON product_brand_product_lines.productLineId = chemist_product_lines.productLineId WHERE products.commercial = 1 AND products.availableForOrder = 1 AND chemist_product_lines.chemistId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chemistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chemistId);
    }
    // All four joined tables are observed, so a change to any of them, such as a new link between
    // a chemist and a product line, reruns the query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"products","product_brands","product_brand_product_lines","chemist_product_lines"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            _item = __entityCursorConverter_appDaoProduct(_cursor);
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
  public LiveData<List<Product>> getGiftProducts() {
    // Filters on the single flag gift = 1 with no ORDER BY, so the row order is whatever SQLite's
    // scan gives.
    final String _sql = "SELECT * FROM products WHERE gift = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            _item = __entityCursorConverter_appDaoProduct(_cursor);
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
  public LiveData<List<Product>> getJournalProducts() {
    // Same shape as getGiftProducts, filtering on journal instead.
    final String _sql = "SELECT * FROM products WHERE journal = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            _item = __entityCursorConverter_appDaoProduct(_cursor);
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
  public LiveData<List<Product>> getPpmProducts() {
    // Same shape as getGiftProducts, filtering on ppm instead.
    final String _sql = "SELECT * FROM products WHERE ppm = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            _item = __entityCursorConverter_appDaoProduct(_cursor);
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
  public LiveData<List<Product>> getSampleProducts() {
    // Same shape as getGiftProducts, filtering on sample instead.
    final String _sql = "SELECT * FROM products WHERE sample = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            _item = __entityCursorConverter_appDaoProduct(_cursor);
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
  public LiveData<List<Product>> getGiftProductsByBrandIds(final List<Long> productBrandIds) {
    // The SQL is built at call time because the number of "?" depends on the list. For example,
    // [3, 7, null] gives IN (?,?,?): 3 and 7 bind as integers and null binds NULL, which matches
    // no row, since "productBrandId = NULL" is never true.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM products WHERE gift = 1 AND productBrandId IN (");
    // productBrandIds must be non-null, because size() is called on it directly. The SQL and its
    // bindings are fixed here, so later changes to the list are never seen by the returned
    // LiveData.
    final int _inputSize = productBrandIds.size();
    // Writes one "?" for each element, separated by commas; a list of size 0 writes none and binds
    // nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Sorting is done in SQL. In SQLite's ascending order, rows whose name is NULL come first.
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders; there are no fixed arguments, so
    // it is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes start at 1 and follow the list's iteration order, which is the order the
    // placeholders were written.
    for (Long _item : productBrandIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only products is observed, so changes to other tables do not rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item_1;
            _item_1 = __entityCursorConverter_appDaoProduct(_cursor);
            _result.add(_item_1);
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
  public LiveData<List<Product>> getJournalProductsByBrandIds(final List<Long> productBrandIds) {
    // Built the same way as getGiftProductsByBrandIds, filtering on journal = 1 instead of gift;
    // the same non-null list rule applies.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM products WHERE journal = 1 AND productBrandId IN (");
    final int _inputSize = productBrandIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : productBrandIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item_1;
            _item_1 = __entityCursorConverter_appDaoProduct(_cursor);
            _result.add(_item_1);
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
  public LiveData<List<Product>> getPpmProductsByBrandIds(final List<Long> productBrandIds) {
    // Built the same way as getGiftProductsByBrandIds, filtering on ppm = 1; results are again
    // sorted by name.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM products WHERE ppm = 1 AND productBrandId IN (");
    final int _inputSize = productBrandIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : productBrandIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item_1;
            _item_1 = __entityCursorConverter_appDaoProduct(_cursor);
            _result.add(_item_1);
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
  public LiveData<List<Product>> getSampleProductsByBrandIds(final List<Long> productBrandIds) {
    // Built the same way as getGiftProductsByBrandIds, filtering on sample = 1; results are again
    // sorted by name.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM products WHERE sample = 1 AND productBrandId IN (");
    final int _inputSize = productBrandIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : productBrandIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item_1;
            _item_1 = __entityCursorConverter_appDaoProduct(_cursor);
            _result.add(_item_1);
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
  public LiveData<List<Product>> getProductsByIds(final List<Long> productIds) {
    // Matches rows by id with no ORDER BY, so results come in SQLite's scan order, not the order
    // of productIds. Ids with no matching row are simply missing from the result, and a repeated
    // id does not repeat its row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM products WHERE id IN (");
    final int _inputSize = productIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : productIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item_1;
            _item_1 = __entityCursorConverter_appDaoProduct(_cursor);
            _result.add(_item_1);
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
  public LiveData<Product> findByCode(final String code) {
    // Same shape as findById, but binds the code as text; a null code gives a LiveData that only
    // ever yields null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM products WHERE code=?", 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<Product>() {
      @Override
      public Product call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Product _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_appDaoProduct(_cursor);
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

  // Reads the current cursor row; columns missing from the result are left unset.
  private Product __entityCursorConverter_appDaoProduct(final Cursor cursor) {
    // Each index is looked up by name, not position, so the same converter serves both SELECT *
    // and products.* from the join. getColumnIndex returns -1 for a name missing from the result.
    final int _columnIndexOfUId = cursor.getColumnIndex("__id");
    final int _columnIndexOfId = cursor.getColumnIndex("id");
    final int _columnIndexOfCode = cursor.getColumnIndex("code");
    final int _columnIndexOfName = cursor.getColumnIndex("name");
    final int _columnIndexOfTp = cursor.getColumnIndex("tp");
    final int _columnIndexOfMrp = cursor.getColumnIndex("mrp");
    final int _columnIndexOfVat = cursor.getColumnIndex("vat");
    final int _columnIndexOfDiscount = cursor.getColumnIndex("discount");
    final int _columnIndexOfProductBrandId = cursor.getColumnIndex("productBrandId");
    final int _columnIndexOfProductBrandName = cursor.getColumnIndex("productBrandName");
    final int _columnIndexOfCommercial = cursor.getColumnIndex("commercial");
    final int _columnIndexOfSample = cursor.getColumnIndex("sample");
    final int _columnIndexOfGift = cursor.getColumnIndex("gift");
    final int _columnIndexOfDescription = cursor.getColumnIndex("description");
    final int _columnIndexOfImageUrlList = cursor.getColumnIndex("imageUrlList");
    final int _columnIndexOfStrength = cursor.getColumnIndex("strength");
    final int _columnIndexOfPresentation = cursor.getColumnIndex("presentation");
    final int _columnIndexOfPpm = cursor.getColumnIndex("ppm");
    final int _columnIndexOfAvailableForOrder = cursor.getColumnIndex("availableForOrder");
    final int _columnIndexOfJournal = cursor.getColumnIndex("journal");
    final int _columnIndexOfUnitOfMeasurement = cursor.getColumnIndex("unitOfMeasurement");
    // Starts from Product's no-argument constructor; any column skipped below keeps whatever value
    // that constructor leaves.
    final Product _entity = new Product();
    // isNull is checked before getLong because getLong has no way to return NULL; the check keeps
    // a missing key null instead of turning it into a number such as 0.
    if (_columnIndexOfUId != -1) {
      final Long _tmpUId;
      if (cursor.isNull(_columnIndexOfUId)) {
        _tmpUId = null;
      } else {
        _tmpUId = cursor.getLong(_columnIndexOfUId);
      }
      _entity.setUId(_tmpUId);
    }
    if (_columnIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_columnIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_columnIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_columnIndexOfCode != -1) {
      final String _tmpCode;
      _tmpCode = cursor.getString(_columnIndexOfCode);
      _entity.setCode(_tmpCode);
    }
    if (_columnIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_columnIndexOfName);
      _entity.setName(_tmpName);
    }
    if (_columnIndexOfTp != -1) {
      final Double _tmpTp;
      if (cursor.isNull(_columnIndexOfTp)) {
        _tmpTp = null;
      } else {
        _tmpTp = cursor.getDouble(_columnIndexOfTp);
      }
      _entity.setTp(_tmpTp);
    }
    if (_columnIndexOfMrp != -1) {
      final Double _tmpMrp;
      if (cursor.isNull(_columnIndexOfMrp)) {
        _tmpMrp = null;
      } else {
        _tmpMrp = cursor.getDouble(_columnIndexOfMrp);
      }
      _entity.setMrp(_tmpMrp);
    }
    if (_columnIndexOfVat != -1) {
      final Double _tmpVat;
      if (cursor.isNull(_columnIndexOfVat)) {
        _tmpVat = null;
      } else {
        _tmpVat = cursor.getDouble(_columnIndexOfVat);
      }
      _entity.setVat(_tmpVat);
    }
    if (_columnIndexOfDiscount != -1) {
      final Double _tmpDiscount;
      if (cursor.isNull(_columnIndexOfDiscount)) {
        _tmpDiscount = null;
      } else {
        _tmpDiscount = cursor.getDouble(_columnIndexOfDiscount);
      }
      _entity.setDiscount(_tmpDiscount);
    }
    if (_columnIndexOfProductBrandId != -1) {
      final Long _tmpProductBrandId;
      if (cursor.isNull(_columnIndexOfProductBrandId)) {
        _tmpProductBrandId = null;
      } else {
        _tmpProductBrandId = cursor.getLong(_columnIndexOfProductBrandId);
      }
      _entity.setProductBrandId(_tmpProductBrandId);
    }
    if (_columnIndexOfProductBrandName != -1) {
      final String _tmpProductBrandName;
      _tmpProductBrandName = cursor.getString(_columnIndexOfProductBrandName);
      _entity.setProductBrandName(_tmpProductBrandName);
    }
    // Same null check as the numeric columns; the stored integer is then turned back into a
    // Boolean below.
    if (_columnIndexOfCommercial != -1) {
      final Boolean _tmpCommercial;
      final Integer _tmp;
      if (cursor.isNull(_columnIndexOfCommercial)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_columnIndexOfCommercial);
      }
      // Any nonzero integer reads as true: 1 gives true, 0 gives false, 2 gives true, and NULL
      // gives null. Because the filters test "= 1", a stored 2 would read as true here yet be
      // missed by getCommercialProducts.
      _tmpCommercial = _tmp == null ? null : _tmp != 0;
      _entity.setCommercial(_tmpCommercial);
    }
    if (_columnIndexOfSample != -1) {
      final Boolean _tmpSample;
      final Integer _tmp_1;
      if (cursor.isNull(_columnIndexOfSample)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_columnIndexOfSample);
      }
      _tmpSample = _tmp_1 == null ? null : _tmp_1 != 0;
      _entity.setSample(_tmpSample);
    }
    if (_columnIndexOfGift != -1) {
      final Boolean _tmpGift;
      final Integer _tmp_2;
      if (cursor.isNull(_columnIndexOfGift)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getInt(_columnIndexOfGift);
      }
      _tmpGift = _tmp_2 == null ? null : _tmp_2 != 0;
      _entity.setGift(_tmpGift);
    }
    if (_columnIndexOfDescription != -1) {
      final String _tmpDescription;
      _tmpDescription = cursor.getString(_columnIndexOfDescription);
      _entity.setDescription(_tmpDescription);
    }
    if (_columnIndexOfImageUrlList != -1) {
      final String _tmpImageUrlList;
      _tmpImageUrlList = cursor.getString(_columnIndexOfImageUrlList);
      _entity.setImageUrlList(_tmpImageUrlList);
    }
    if (_columnIndexOfStrength != -1) {
      final String _tmpStrength;
      _tmpStrength = cursor.getString(_columnIndexOfStrength);
      _entity.setStrength(_tmpStrength);
    }
    if (_columnIndexOfPresentation != -1) {
      final String _tmpPresentation;
      _tmpPresentation = cursor.getString(_columnIndexOfPresentation);
      _entity.setPresentation(_tmpPresentation);
    }
    if (_columnIndexOfPpm != -1) {
      final Boolean _tmpPpm;
      final Integer _tmp_3;
      if (cursor.isNull(_columnIndexOfPpm)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getInt(_columnIndexOfPpm);
      }
      _tmpPpm = _tmp_3 == null ? null : _tmp_3 != 0;
      _entity.setPpm(_tmpPpm);
    }
    if (_columnIndexOfAvailableForOrder != -1) {
      final Boolean _tmpAvailableForOrder;
      final Integer _tmp_4;
      if (cursor.isNull(_columnIndexOfAvailableForOrder)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getInt(_columnIndexOfAvailableForOrder);
      }
      _tmpAvailableForOrder = _tmp_4 == null ? null : _tmp_4 != 0;
      _entity.setAvailableForOrder(_tmpAvailableForOrder);
    }
    if (_columnIndexOfJournal != -1) {
      final Boolean _tmpJournal;
      final Integer _tmp_5;
      if (cursor.isNull(_columnIndexOfJournal)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getInt(_columnIndexOfJournal);
      }
      _tmpJournal = _tmp_5 == null ? null : _tmp_5 != 0;
      _entity.setJournal(_tmpJournal);
    }
    if (_columnIndexOfUnitOfMeasurement != -1) {
      final String _tmpUnitOfMeasurement;
      _tmpUnitOfMeasurement = cursor.getString(_columnIndexOfUnitOfMeasurement);
      _entity.setUnitOfMeasurement(_tmpUnitOfMeasurement);
    }
    // Returned without further checks; for example, a row with only __id set still becomes a
    // Product whose other wrapper fields are null.
    return _entity;
  }
}
