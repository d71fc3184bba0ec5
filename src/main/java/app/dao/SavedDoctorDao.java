package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entity.SavedDoctor;
import p1.f_2;

/**
 * Data access for the saved_doctors table. Each write method calls c() before its try block and
 * g() in the finally block, so g() still runs when a statement throws.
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
            public String d() {
                // INSERT OR REPLACE makes a row whose key collides with an existing row overwrite
                // that row instead of failing. Placeholders are bound by position, so this column
                // list must stay in step with the indices used in g() below.
                return "INSERT OR REPLACE INTO `saved_doctors` (`__id`,`id`,`name`,`json`) VALUES (?,?,?,?)";
            }

            @Override
            public void g(f_2 statement, SavedDoctor value) {
                // Each null field takes the a0 branch, so no null object reaches D or m. Index 1
                // is __id, 2 id, 3 name and 4 json, as in the column list.
                if (value.getLocalId() == null) {
                    statement.a0(1);
                } else {
                    statement.D(1, value.getLocalId());
                }
                if (value.getId() == null) {
                    statement.a0(2);
                } else {
                    statement.D(2, value.getId());
                }
                if (value.getName() == null) {
                    statement.a0(3);
                } else {
                    statement.m(3, value.getName());
                }
                if (value.getJson() == null) {
                    statement.a0(4);
                } else {
                    statement.m(4, value.getJson());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                // With a null id the parameter is NULL, and "__id = NULL" is never true in SQL, so
                // nothing is deleted.
                return "DELETE FROM saved_doctors WHERE __id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String d() {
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
            _item.setLocalId(cursor.isNull(_cursorIndexOfLocalId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfLocalId)));
        }
        if (_cursorIndexOfId != -1) {
            _item.setId(cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfId)));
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
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.i(doc);
            // u() is reached only when the insert returns without throwing, while g() runs on
            // every path.
            this.database.u();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void deleteById(Long id) {
        this.database.b();
        f_2 _stmt = this.deleteByIdStatement.a();
        if (id == null) {
            _stmt.a0(1);
        } else {
            _stmt.D(1, id);
        }
        this.database.c();
        try {
            _stmt.o();
            this.database.u();
        } finally {
            this.database.g();
            // The statement taken from a() is handed back through f() after g() on every path, so
            // each a() is matched by one f().
            this.deleteByIdStatement.f(_stmt);
        }
    }

    @Override
    public LiveData<List<SavedDoctor>> getAll() {
        // The highest __id comes first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.f("SELECT * FROM saved_doctors ORDER BY __id DESC", 0);
        return this.database.i().d(new String[]{"saved_doctors"}, false, new Callable<List<SavedDoctor>>() {
            @Override
            public List<SavedDoctor> call() {
                // call() may run more than once. It reuses _statement each time and closes its
                // cursor even when mapping throws.
                Cursor _cursor = n1.c_2.b(SavedDoctorDao.this.database, _statement, false, null);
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.f("SELECT * FROM saved_doctors WHERE __id=?", 1);
        if (id == null) {
            _statement.a0(1);
        } else {
            _statement.D(1, id);
        }
        return this.database.i().d(new String[]{"saved_doctors"}, false, new Callable<SavedDoctor>() {
            @Override
            public SavedDoctor call() {
                Cursor _cursor = n1.c_2.b(SavedDoctorDao.this.database, _statement, false, null);
                try {
                    SavedDoctor _result = null;
                    // Only the first row is mapped. With no matching row, or a null id, the result
                    // is null.
                    if (_cursor.moveToFirst()) {
                        SavedDoctor _item = SavedDoctorDao.this.readSavedDoctor(_cursor);
                        _result = _item;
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
