package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entity.SavedDoctor;

/**
 * Data access for the saved_doctors table. Each write method calls beginTransaction() before its
 * try block and endTransaction() in the finally block, so endTransaction() still runs when a
 * statement throws.
 */
public final class SavedDoctorDao extends SavedDoctorDaoBase {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SavedDoctor> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteByIdStatement;

    public SavedDoctorDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SavedDoctor>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row whose key collides with an existing row overwrite
                // that row instead of failing. Placeholders are bound by position, so this column
                // list must stay in step with the indices used in bind() below.
                return "INSERT OR REPLACE INTO `saved_doctors` (`__id`,`id`,`name`,`json`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SavedDoctor value) {
                // Each null field takes the bindNull branch, so no null object reaches bindLong or
                // bindString. Index 1 is __id, 2 id, 3 name and 4 json, as in the column list.
                if (value.getLocalId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getLocalId());
                }
                if (value.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getJson() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getJson());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With a null id the parameter is NULL, and "__id = NULL" is never true in SQL, so
                // nothing is deleted.
                return "DELETE FROM saved_doctors WHERE __id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM saved_doctors";
            }
        };
    }

    // Maps the cursor's current row; columns absent from the result are skipped.
    private SavedDoctor readSavedDoctor(Cursor cursor) {
        int _cursorIndexOfLocalId = cursor.getColumnIndex("__id");
        int _cursorIndexOfId = cursor.getColumnIndex("id");
        int _cursorIndexOfName = cursor.getColumnIndex("name");
        int _cursorIndexOfJson = cursor.getColumnIndex("json");
        SavedDoctor _item = new SavedDoctor();
        if (_cursorIndexOfLocalId != -1) {
            // getLong cannot report NULL, so isNull is checked first to keep a NULL id apart from
            // 0.
            _item.setLocalId(cursor.isNull(_cursorIndexOfLocalId) ? null : cursor.getLong(_cursorIndexOfLocalId));
        }
        if (_cursorIndexOfId != -1) {
            _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId));
        }
        if (_cursorIndexOfName != -1) {
            _item.setName(cursor.getString(_cursorIndexOfName));
        }
        if (_cursorIndexOfJson != -1) {
            _item.setJson(cursor.getString(_cursorIndexOfJson));
        }
        return _item;
    }

    @Override
    public void insert(SavedDoctor doc) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(doc);
            // setTransactionSuccessful() is reached only when the insert returns without throwing,
            // while endTransaction() runs on every path.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteById(Long id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, id);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement taken from acquire() is handed back through release() after
            // endTransaction() on every path, so each acquire() is matched by one release().
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<SavedDoctor>> getAll() {
        // The highest __id comes first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM saved_doctors ORDER BY __id DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"saved_doctors"}, false, new Callable<List<SavedDoctor>>() {
            @Override
            public List<SavedDoctor> call() {
                // call() may run more than once. It reuses _statement each time and closes its
                // cursor even when mapping throws.
                Cursor _cursor = DBUtil.query(SavedDoctorDao.this.database, _statement, false, null);
                try {
                    List<SavedDoctor> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(SavedDoctorDao.this.readSavedDoctor(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // _statement is released only when this callable is collected, because every
                // call() reuses it.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<SavedDoctor> getById(Long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM saved_doctors WHERE __id=?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, id);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"saved_doctors"}, false, new Callable<SavedDoctor>() {
            @Override
            public SavedDoctor call() {
                Cursor _cursor = DBUtil.query(SavedDoctorDao.this.database, _statement, false, null);
                try {
                    SavedDoctor _result = null;
                    // Only the first row is mapped. With no matching row, or a null id, the result
                    // is null.
                    if (_cursor.moveToFirst()) {
                        _result = SavedDoctorDao.this.readSavedDoctor(_cursor);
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
