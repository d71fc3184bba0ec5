/*
 * Manages the product_price_list_products table, which links products to price lists with a price
 * and a VAT flag. The constructor prepares a shared INSERT OR REPLACE adapter and a shared DELETE
 * statement. Writes run inside transactions. Two LiveData queries return the products of the price
 * list joined to a given chemist or market, limited to lists whose validity window contains the
 * current time. Each query watches all the tables it reads, so a change to any of them re-runs it.
 * mapCursor turns rows into entities, including the integer-to-boolean VAT column.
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

import entity.ProductPriceListProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductPriceListProductDao extends BaseProductPriceListProductDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ProductPriceListProduct> insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public ProductPriceListProductDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ProductPriceListProduct>(database) {
            @Override
            public String createQuery() {
                // Five columns bound by position. A row that clashes on a primary or unique key is
                // replaced rather than rejected.
                return "INSERT OR REPLACE INTO `product_price_list_products` (`__id`,`productPriceListId`,`productId`,`price`,`calculateVat`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductPriceListProduct value) {
                if (value.getRowId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getRowId());
                }
                if (value.getProductPriceListId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getProductPriceListId());
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getProductId());
                }
                if (value.getPrice() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getPrice());
                }
                // The Boolean VAT flag is stored as an integer: true becomes 1, false becomes 0,
                // and null stays SQL NULL.
                final Integer tmp;
                tmp = value.getCalculateVat() == null ? null : (value.getCalculateVat() ? 1 : 0);
                if (tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, tmp);
                }
            }
        };
        // Shared compiled DELETE; deleteAll acquires it and must release it afterwards.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM product_price_list_products";
                return query;
            }
        };
    }

    @Override
    public void insertAll(final List<ProductPriceListProduct> products) {
        // The base class's insertAll runs inside one transaction, so all of its writes commit
        // together, or none if it throws.
        database.beginTransaction();
        try {
            super.insertAll(products);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Columns absent from the cursor (index -1) are skipped. isNull is checked before each numeric
     * read, so NULL survives as null.
     */
    private ProductPriceListProduct mapCursor(Cursor cursor) {
        final ProductPriceListProduct entity = new ProductPriceListProduct();
        final int _rowId = cursor.getColumnIndex("__id");
        final int _productPriceListId = cursor.getColumnIndex("productPriceListId");
        final int _productId = cursor.getColumnIndex("productId");
        final int _price = cursor.getColumnIndex("price");
        final int _calculateVat = cursor.getColumnIndex("calculateVat");
        if (_rowId != -1) {
            entity.setRowId(cursor.isNull(_rowId) ? null : cursor.getLong(_rowId));
        }
        if (_productPriceListId != -1) {
            entity.setProductPriceListId(cursor.isNull(_productPriceListId) ? null : cursor.getLong(_productPriceListId));
        }
        if (_productId != -1) {
            entity.setProductId(cursor.isNull(_productId) ? null : cursor.getLong(_productId));
        }
        if (_price != -1) {
            entity.setPrice(cursor.isNull(_price) ? null : cursor.getDouble(_price));
        }
        if (_calculateVat != -1) {
            final Integer _tmp;
            _tmp = cursor.isNull(_calculateVat) ? null : cursor.getInt(_calculateVat);
            // Any nonzero integer reads as true. For example, 1 or 2 gives true, 0 gives false,
            // and NULL gives null, which mirrors how bind stored it.
            entity.setCalculateVat(_tmp == null ? null : _tmp != 0);
        }
        return entity;
    }

    @Override
    public void insertOrReplaceAll(final List<ProductPriceListProduct> products) {
        // Must run off the main thread. The transaction makes the whole batch commit or roll back
        // together.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(products);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotMainThread();
        // The statement is acquired outside the try block and released in finally after
        // endTransaction, so the shared slot is freed even if the delete fails.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<ProductPriceListProduct>> getByChemistId(Long chemistId) {
        // The joins follow product row to its price list to the chemists that point at that list.
        // Because WHERE tests chemists.id, rows with no matching chemist drop out.
        // strftime('%s','now') gives the current Unix time in seconds, and multiplying by 1000
        // compares it as milliseconds. BETWEEN includes both ends, so a list is kept when
        // validFrom <= now <= validTo.
        final String _sql = "SELECT product_price_list_products.* FROM product_price_list_products " +
                "LEFT JOIN product_price_lists ON product_price_list_products.productPriceListId = product_price_lists.id " +
                "LEFT JOIN chemists ON product_price_lists.id = chemists.productPriceListId " +
                "WHERE chemists.id = ? AND " +
                "CAST(strftime('%s', 'now') * 1000 AS INTEGER) BETWEEN validFrom AND validTo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final int _argIndex = 1;
        // A null chemistId is bound as NULL, and "chemists.id = NULL" is never true, so the result
        // is an empty list.
        if (chemistId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, chemistId);
        }
        // All three joined tables are watched, so a change to product rows, price lists or
        // chemists re-runs the query. The current time is only re-read when such a re-run happens.
        return database.getInvalidationTracker().createLiveData(new String[]{"product_price_list_products", "product_price_lists", "chemists"}, false, new Callable<List<ProductPriceListProduct>>() {
            @Override
            public List<ProductPriceListProduct> call() {

                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<ProductPriceListProduct> _result = new ArrayList<ProductPriceListProduct>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ProductPriceListProduct _item = mapCursor(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound query is reused for every re-run and goes back to Room's pool only
                // when this Callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<ProductPriceListProduct>> getByMarketId(Long marketId) {
        // Same shape as the chemist query, except the join goes through
        // markets.effectivePriceListId and filters on markets.id. The same millisecond validity
        // check applies at the time the query runs.
        final String _sql = "SELECT product_price_list_products.* FROM product_price_list_products " +
                "LEFT JOIN product_price_lists ON product_price_list_products.productPriceListId = product_price_lists.id " +
                "LEFT JOIN markets ON product_price_lists.id = markets.effectivePriceListId " +
                "WHERE markets.id = ? AND " +
                "CAST(strftime('%s', 'now') * 1000 AS INTEGER) BETWEEN validFrom AND validTo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final int _argIndex = 1;
        // A null marketId is bound as NULL, which matches no market, so the LiveData emits an
        // empty list.
        if (marketId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, marketId);
        }
        // Watches product_price_list_products, product_price_lists and markets, so an edit to any
        // of them triggers a fresh query.
        return database.getInvalidationTracker().createLiveData(new String[]{"product_price_list_products", "product_price_lists", "markets"}, false, new Callable<List<ProductPriceListProduct>>() {
            @Override
            public List<ProductPriceListProduct> call() {

                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<ProductPriceListProduct> _result = new ArrayList<ProductPriceListProduct>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ProductPriceListProduct _item = mapCursor(_cursor);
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

}
