/*
 * Reads and writes the doctor_designations table through Room's low-level helpers. The constructor
 * prepares a reusable INSERT OR REPLACE adapter and a shared DELETE statement. insertAll and
 * deleteAll each run in their own transaction and refuse the main thread. getAll returns every row
 * as LiveData that refreshes when the table changes. mapCursor converts each cursor row into a
 * DoctorDesignation.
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

import entity.DoctorDesignation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DoctorDesignationDao extends BaseDoctorDesignationDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DoctorDesignation> insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public DoctorDesignationDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DoctorDesignation>(database) {
            @Override
            public String createQuery() {
                // When a row clashes on a primary or unique key, SQLite removes the old row and
                // inserts this one, so inserting the same key again updates the row instead of
                // failing.
                return "INSERT OR REPLACE INTO `doctor_designations` (`__id`,`id`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DoctorDesignation value) {
                // Binding follows the placeholder order in createQuery: __id at 1, id at 2, name
                // at 3. A null getter result is bound as SQL NULL.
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
        // A single compiled DELETE shared across calls; callers must acquire it and release it
        // after use.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM doctor_designations";
                return query;
            }
        };
    }

    /**
     * A column missing from the cursor has index -1, so its setter is skipped. Numeric columns
     * check isNull first, so a NULL in the table stays null on the entity.
     */
    private DoctorDesignation mapCursor(Cursor cursor) {
        final DoctorDesignation entity = new DoctorDesignation();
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
        // The statement is acquired before the transaction starts and released in finally, so it
        // goes back to the shared slot even if executeUpdateDelete fails.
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
    public LiveData<List<DoctorDesignation>> getAll() {
        final String _sql = "SELECT * FROM doctor_designations";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs the Callable when doctor_designations is invalidated and the LiveData is
        // being observed. Changes to other tables do not trigger a refresh.
        return database.getInvalidationTracker().createLiveData(new String[]{"doctor_designations"}, false, new Callable<List<DoctorDesignation>>() {
            @Override
            public List<DoctorDesignation> call() {

                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list is sized to the cursor's row count, so an empty table gives an
                    // empty list, not null.
                    final List<DoctorDesignation> _result = new ArrayList<DoctorDesignation>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DoctorDesignation _item = mapCursor(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The acquired query is reused by every call invocation and is returned to the
                // pool only when the Callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public void insertAll(final List<DoctorDesignation> designations) {
        // Calling this on the main thread throws. The transaction makes the whole list commit
        // together, and if any row fails, none of them is kept.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(designations);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
