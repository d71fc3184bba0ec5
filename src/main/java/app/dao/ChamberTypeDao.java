/*
 * Provides Room-style access to the chamber_types table: batch writes with INSERT OR REPLACE,
 * clearing the whole table, and a LiveData of all rows that re-queries when the table changes. The
 * constructor builds one insertion adapter and one shared DELETE statement, both tied to the
 * database passed in, and later calls reuse them. Writes run inside explicit transactions, so a
 * batch either commits as a whole or is rolled back. Query rows become entities through mapCursor.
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

import entity.ChamberType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChamberTypeDao  extends BaseChamberTypeDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ChamberType> insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public ChamberTypeDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ChamberType>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes on a primary or unique key is deleted and
                // the new one inserted, instead of the insert failing with a constraint error.
                return "INSERT OR REPLACE INTO `chamber_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChamberType value) {
                // Placeholders are bound in the INSERT's column order (1 is __id, 2 is id, 3 is
                // name). Each null field is bound as SQL NULL rather than skipped, so every
                // placeholder always receives a value.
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
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
            }
        };
        // Compiled once and handed out through acquire/release, so repeated deleteAll calls do not
        // recompile the SQL.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM chamber_types";
                return query;
            }
        };
    }

    @Override
    public void insertAll(final List<ChamberType> chamberTypes) {
        // Wraps the base class's insertAll in a single transaction. If it throws, endTransaction
        // runs without setTransactionSuccessful, and every write it made in the transaction is
        // rolled back.
        database.beginTransaction();
        try {
            super.insertAll(chamberTypes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Columns are looked up by name. getColumnIndex returns -1 for a column the cursor lacks, and
     * that field then keeps the value a new entity starts with. Numeric columns test isNull first,
     * so a stored NULL becomes a null Long rather than a number.
     */
    private ChamberType mapCursor(Cursor cursor) {
        final ChamberType entity = new ChamberType();
        final int _rowId = cursor.getColumnIndex("__id");
        final int _id = cursor.getColumnIndex("id");
        final int _name = cursor.getColumnIndex("name");
        if (_rowId != -1) {
            entity.setRowId(cursor.isNull(_rowId) ? null : cursor.getLong(_rowId));
        }
        if (_id != -1) {
            entity.setId(cursor.isNull(_id) ? null : cursor.getLong(_id));
        }
        if (_name != -1) {
            entity.setName(cursor.getString(_name));
        }
        return entity;
    }

    @Override
    public void insertOrReplaceAll(final List<ChamberType> chamberTypes) {
        // Throws when called on the main thread, so callers must run this on a background thread.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(chamberTypes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotMainThread();
        // The shared statement is released in the finally block, after the transaction ends, so it
        // is returned even when the delete throws.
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
    public LiveData<List<ChamberType>> getAll() {
        final String _sql = "SELECT * FROM chamber_types";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData watches chamber_types and re-runs the Callable whenever that table is
        // invalidated while the LiveData has active observers. The false argument means the query
        // is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"chamber_types"}, false, new Callable<List<ChamberType>>() {
            @Override
            public List<ChamberType> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<ChamberType> _result = new ArrayList<ChamberType>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChamberType _item = mapCursor(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // One query object serves every re-run of call, so it can only go back to Room's
                // pool once this Callable is garbage collected.
                _statement.release();
            }
        });
    }


}
