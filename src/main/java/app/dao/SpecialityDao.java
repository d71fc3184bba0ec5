/*
 * Handles the specialities table with the same pattern as the other lookup-table DAOs. Rows are
 * written with INSERT OR REPLACE through a reusable adapter, cleared with a shared DELETE
 * statement, and read as LiveData that refreshes on table changes. Both write methods run in a
 * transaction and throw if called on the main thread. mapCursor builds each Speciality from a
 * cursor row.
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

import entity.Speciality;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SpecialityDao  extends BaseSpecialityDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Speciality> insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public SpecialityDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Speciality>(database) {
            @Override
            public String createQuery() {
                // Replaces the existing row when the new one clashes on a primary or unique key,
                // instead of raising a constraint error.
                return "INSERT OR REPLACE INTO `specialities` (`__id`,`id`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Speciality value) {
                // Binding order must match the INSERT columns: __id is 1, id is 2, name is 3.
                // Missing values are bound as SQL NULL.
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
        // Compiled once per DAO and shared between deleteAll calls through acquire and release.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM specialities";
                return query;
            }
        };
    }

    /**
     * A column the cursor does not contain gives index -1, and its field is then not set. Long
     * columns are null-checked so a stored NULL is not turned into a number.
     */
    private Speciality mapCursor(Cursor cursor) {
        final Speciality entity = new Speciality();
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
    public void deleteAll() {
        database.assertNotMainThread();
        // The acquired statement is returned in finally after the transaction ends, whether the
        // delete succeeds or throws.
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
    public LiveData<List<Speciality>> getAll() {
        final String _sql = "SELECT * FROM specialities";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only specialities is watched. While the LiveData has active observers, each invalidation
        // of that table re-runs call and emits a new list.
        return database.getInvalidationTracker().createLiveData(new String[]{"specialities"}, false, new Callable<List<Speciality>>() {
            @Override
            public List<Speciality> call() {

                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Capacity comes from the cursor's row count, and an empty table yields an
                    // empty list.
                    final List<Speciality> _result = new ArrayList<Speciality>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Speciality _item = mapCursor(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query object is reused by every re-run of call, so it is released to the
                // pool only when the Callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public void insertAll(final List<Speciality> specialities) {
        database.assertNotMainThread();
        // The transaction makes the whole list commit together, and if any row fails, none of the
        // rows is kept.
        database.beginTransaction();
        try {
            insertionAdapter.insert(specialities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


}
