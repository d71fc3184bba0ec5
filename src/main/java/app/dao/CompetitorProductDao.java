/*
 * Implements data access for the competitor_products table on Room's runtime classes. Writes go
 * through one INSERT OR REPLACE adapter or one of two reusable DELETE statements, each run inside
 * its own database transaction. Reads return LiveData built by the invalidation tracker, which
 * re-runs the query whenever competitor_products changes while the data is observed. Cursor rows
 * are mapped by column name, either into full CompetitorProduct objects or into Product objects
 * filled only from the columns a query selects. replace delegates to the base class but wraps the
 * call in a transaction here.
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

import model.CompetitorProduct;
import model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All collaborators are created once in the constructor and shared by every call, so the compiled
 * SQL is reused rather than rebuilt per operation.
 */
public final class CompetitorProductDao extends BaseCompetitorProductDao {

    /**
     * Used to open and close transactions, run queries and reach the invalidation tracker that
     * drives the LiveData results.
     */
    private final RoomDatabase database;
    /**
     * Compiles the insert SQL once and binds each entity into it; insert and insertAll both go
     * through it.
     */
    private final EntityInsertionAdapter<CompetitorProduct> insertionAdapter;
    /**
     * Each call to a shared statement must acquire it and later release it, so the compiled
     * statement can be handed to the next caller.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteByIdStatement;

    public CompetitorProductDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CompetitorProduct>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique or primary key is removed and
                // the new row is written instead of failing. The column order here fixes the
                // 1-based bind indices used below: __id is 1, and competitorName is 7.
                return "INSERT OR REPLACE INTO `competitor_products` (`__id`,`id`,`code`,`name`,`tradePrice`,`competitorId`,`competitorName`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CompetitorProduct entity) {
                // Every nullable field is tested before binding, because passing a null boxed
                // value to bindLong or bindDouble would throw on unboxing; null becomes SQL NULL
                // instead.
                if (entity.get__id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.get__id());
                }
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getId());
                }
                if (entity.getCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCode());
                }
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                if (entity.getTradePrice() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getTradePrice());
                }
                if (entity.getCompetitorId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getCompetitorId());
                }
                if (entity.getCompetitorName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCompetitorName());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM competitor_products";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM competitor_products where id=?";
            }
        };
    }

    /**
     * Reads the cursor's current row. getColumnIndex returns -1 for a column the query did not
     * select, and that field's setter is then skipped, so one mapper serves both SELECT * and
     * narrower projections.
     */
    private CompetitorProduct cursorToCompetitorProduct(Cursor cursor) {
        final int _idIndex = cursor.getColumnIndex("__id");
        final int idIndex = cursor.getColumnIndex("id");
        final int codeIndex = cursor.getColumnIndex("code");
        final int nameIndex = cursor.getColumnIndex("name");
        final int tradePriceIndex = cursor.getColumnIndex("tradePrice");
        final int competitorIdIndex = cursor.getColumnIndex("competitorId");
        final int competitorNameIndex = cursor.getColumnIndex("competitorName");

        final CompetitorProduct item = new CompetitorProduct();
        if (_idIndex != -1) {
            // isNull is checked first so a NULL column stays null in the object instead of being
            // read back as a number.
            item.set__id(cursor.isNull(_idIndex) ? null : cursor.getLong(_idIndex));
        }
        if (idIndex != -1) {
            item.setId(cursor.isNull(idIndex) ? null : cursor.getLong(idIndex));
        }
        if (codeIndex != -1) {
            item.setCode(cursor.getString(codeIndex));
        }
        if (nameIndex != -1) {
            item.setName(cursor.getString(nameIndex));
        }
        if (tradePriceIndex != -1) {
            item.setTradePrice(cursor.isNull(tradePriceIndex) ? null : cursor.getDouble(tradePriceIndex));
        }
        if (competitorIdIndex != -1) {
            item.setCompetitorId(cursor.isNull(competitorIdIndex) ? null : cursor.getLong(competitorIdIndex));
        }
        if (competitorNameIndex != -1) {
            item.setCompetitorName(cursor.getString(competitorNameIndex));
        }
        return item;
    }

    /**
     * Maps a row into a Product. The two summary queries select only id, code and name, so every
     * other index is -1 and those setters are skipped. For example, the row (7, "C1", "X") yields
     * a Product with id 7, code "C1" and name "X", and every other field left as the constructor
     * set it.
     */
    private Product cursorToProductSummary(Cursor cursor) {
        final int _idIndex = cursor.getColumnIndex("__id");
        final int idIndex = cursor.getColumnIndex("id");
        final int codeIndex = cursor.getColumnIndex("code");
        final int nameIndex = cursor.getColumnIndex("name");
        final int tpIndex = cursor.getColumnIndex("tp");
        final int mrpIndex = cursor.getColumnIndex("mrp");
        final int vatIndex = cursor.getColumnIndex("vat");
        final int discountIndex = cursor.getColumnIndex("discount");
        final int productBrandIdIndex = cursor.getColumnIndex("productBrandId");
        final int productBrandNameIndex = cursor.getColumnIndex("productBrandName");
        final int commercialIndex = cursor.getColumnIndex("commercial");
        final int sampleIndex = cursor.getColumnIndex("sample");
        final int giftIndex = cursor.getColumnIndex("gift");
        final int descriptionIndex = cursor.getColumnIndex("description");
        final int imageUrlListIndex = cursor.getColumnIndex("imageUrlList");
        final int strengthIndex = cursor.getColumnIndex("strength");
        final int presentationIndex = cursor.getColumnIndex("presentation");
        final int ppmIndex = cursor.getColumnIndex("ppm");
        final int availableForOrderIndex = cursor.getColumnIndex("availableForOrder");
        final int journalIndex = cursor.getColumnIndex("journal");
        final int unitOfMeasurementIndex = cursor.getColumnIndex("unitOfMeasurement");

        final Product item = new Product();
        if (_idIndex != -1) {
            item.set__id(cursor.isNull(_idIndex) ? null : cursor.getLong(_idIndex));
        }
        if (idIndex != -1) {
            item.setId(cursor.isNull(idIndex) ? null : cursor.getLong(idIndex));
        }
        if (codeIndex != -1) {
            item.setCode(cursor.getString(codeIndex));
        }
        if (nameIndex != -1) {
            item.setName(cursor.getString(nameIndex));
        }
        if (tpIndex != -1) {
            item.setTp(cursor.isNull(tpIndex) ? null : cursor.getDouble(tpIndex));
        }
        if (mrpIndex != -1) {
            item.setMrp(cursor.isNull(mrpIndex) ? null : cursor.getDouble(mrpIndex));
        }
        if (vatIndex != -1) {
            item.setVat(cursor.isNull(vatIndex) ? null : cursor.getDouble(vatIndex));
        }
        if (discountIndex != -1) {
            item.setDiscount(cursor.isNull(discountIndex) ? null : cursor.getDouble(discountIndex));
        }
        if (productBrandIdIndex != -1) {
            item.setProductBrandId(cursor.isNull(productBrandIdIndex) ? null : cursor.getLong(productBrandIdIndex));
        }
        if (productBrandNameIndex != -1) {
            item.setProductBrandName(cursor.getString(productBrandNameIndex));
        }
        if (commercialIndex != -1) {
            // Flags are stored as integers. NULL maps to null, 0 maps to false, and any other
            // value maps to true, so both 1 and 2 read as true. The same rule applies to the
            // sample, gift, ppm, availableForOrder and journal columns below.
            final Integer commercialInternal = cursor.isNull(commercialIndex) ? null : cursor.getInt(commercialIndex);
            item.setCommercial(commercialInternal == null ? null : commercialInternal != 0);
        }
        if (sampleIndex != -1) {
            final Integer sampleInternal = cursor.isNull(sampleIndex) ? null : cursor.getInt(sampleIndex);
            item.setSample(sampleInternal == null ? null : sampleInternal != 0);
        }
        if (giftIndex != -1) {
            final Integer giftInternal = cursor.isNull(giftIndex) ? null : cursor.getInt(giftIndex);
            item.setGift(giftInternal == null ? null : giftInternal != 0);
        }
        if (descriptionIndex != -1) {
            item.setDescription(cursor.getString(descriptionIndex));
        }
        if (imageUrlListIndex != -1) {
            item.setImageUrlList(cursor.getString(imageUrlListIndex));
        }
        if (strengthIndex != -1) {
            item.setStrength(cursor.getString(strengthIndex));
        }
        if (presentationIndex != -1) {
            item.setPresentation(cursor.getString(presentationIndex));
        }
        if (ppmIndex != -1) {
            final Integer ppmInternal = cursor.isNull(ppmIndex) ? null : cursor.getInt(ppmIndex);
            item.setPpm(ppmInternal == null ? null : ppmInternal != 0);
        }
        if (availableForOrderIndex != -1) {
            final Integer availableForOrderInternal = cursor.isNull(availableForOrderIndex) ? null : cursor.getInt(availableForOrderIndex);
            item.setAvailableForOrder(availableForOrderInternal == null ? null : availableForOrderInternal != 0);
        }
        if (journalIndex != -1) {
            final Integer journalInternal = cursor.isNull(journalIndex) ? null : cursor.getInt(journalIndex);
            item.setJournal(journalInternal == null ? null : journalInternal != 0);
        }
        if (unitOfMeasurementIndex != -1) {
            item.setUnitOfMeasurement(cursor.getString(unitOfMeasurementIndex));
        }
        return item;
    }

    @Override
    public void deleteAll() {
        // Room check that this blocking call is not made from inside a suspending transaction; it
        // runs before the statement is acquired, so a failed check leaves nothing to release.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();

        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    /**
     * The base class's replace logic runs in one transaction, so whatever writes it performs are
     * committed together or rolled back together.
     */
    @Override
    public void replace(CompetitorProduct competitorProduct) {
        this.database.beginTransaction();
        try {
            super.replace(competitorProduct);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteById(Long id) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();

        // A null id is bound as NULL, and "id=NULL" is never true in SQL, so deleteById(null)
        // removes no rows.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }

        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdStatement.release(statement);
        }
    }

    @Override
    public LiveData<List<CompetitorProduct>> getAll() {
        // The query is acquired once and held by the callable; every re-run triggered by a table
        // change executes this same query object.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM competitor_products", 0);

        // The table list tells the tracker which changes invalidate the result. The false argument
        // means the callable is not run inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[] {"competitor_products"}, false, new Callable<List<CompetitorProduct>>() {
            @Override
            public List<CompetitorProduct> call() {
                final Cursor cursor = DBUtil.query(CompetitorProductDao.this.database, query, false, null);
                try {
                    // The list is sized from the cursor's row count; an empty table yields an
                    // empty list, not null.
                    final List<CompetitorProduct> items = new ArrayList<CompetitorProduct>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        items.add(cursorToCompetitorProduct(cursor));
                    }
                    return items;
                } finally {
                    // The cursor is closed even if mapping a row throws.
                    cursor.close();
                }
            }

            // The query must stay usable for as long as the LiveData may re-run it, so it is
            // released only when the callable itself is finalized.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<List<Product>> getAllAsProducts() {
        // __id is not selected, so Products built from this query never have __id set.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id AS id, code AS code, name AS name FROM competitor_products", 0);

        return this.database.getInvalidationTracker().createLiveData(new String[] {"competitor_products"}, false, new Callable<List<Product>>() {
            @Override
            public List<Product> call() {
                final Cursor cursor = DBUtil.query(CompetitorProductDao.this.database, query, false, null);
                try {
                    final List<Product> items = new ArrayList<Product>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        items.add(cursorToProductSummary(cursor));
                    }
                    return items;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Builds an IN clause with one placeholder per id. For ids [4, 9], the SQL ends in "WHERE id
     * IN (?,?)", with 4 bound at index 1 and 9 at index 2.
     */
    @Override
    public LiveData<List<Product>> getAsProductsByIds(List<Long> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT id AS id, code AS code, name AS name FROM competitor_products WHERE id IN (");
        final int inputSize = ids.size();
        // one bound placeholder per id
        StringUtil.appendPlaceholders(_stringBuilder, inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count must match the number of placeholders appended above, or binding the
        // later indices would fail.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0 + inputSize);

        int argIndex = 1;
        for (Long id : ids) {
            // A null entry is bound as NULL, which no row's id equals under IN, so it adds no
            // result rows.
            if (id == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, id);
            }
            argIndex++;
        }

        // Arguments are bound once, before the LiveData exists. Each re-run after a table change
        // therefore uses the ids given in this call.
        return this.database.getInvalidationTracker().createLiveData(new String[] {"competitor_products"}, false, new Callable<List<Product>>() {
            @Override
            public List<Product> call() {
                final Cursor cursor = DBUtil.query(CompetitorProductDao.this.database, query, false, null);
                try {
                    final List<Product> items = new ArrayList<Product>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        items.add(cursorToProductSummary(cursor));
                    }
                    return items;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insert(CompetitorProduct competitorProduct) {
        // A single entity is written through the OR REPLACE adapter, so an existing row with a
        // conflicting key is overwritten.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(competitorProduct);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<CompetitorProduct> competitorProducts) {
        // The whole list is written in one transaction. If any insert throws, none of the rows are
        // kept.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(competitorProducts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
