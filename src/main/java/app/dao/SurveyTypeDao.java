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

import entity.SurveyType;
import p1.f_2;

/**
 * Data access for the survey_types table. Writes pair c() with g() in a finally block, so g()
 * still runs when a statement throws.
 */
public final class SurveyTypeDao extends SurveyTypeDaoBase {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SurveyType> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public SurveyTypeDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SurveyType>(database) {
            @Override
            public String d() {
                // INSERT OR REPLACE overwrites a row whose key collides instead of failing.
                // Placeholder order must match the indices bound in g(): 1 __id, 2 id, 3 name.
                return "INSERT OR REPLACE INTO `survey_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void g(f_2 statement, SurveyType value) {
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
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                return "DELETE FROM survey_types";
            }
        };
    }

    // Maps the cursor's current row; columns absent from the result are skipped.
    private SurveyType readSurveyType(Cursor cursor) {
        int _cursorIndexOfLocalId = cursor.getColumnIndex("__id");
        int _cursorIndexOfId = cursor.getColumnIndex("id");
        int _cursorIndexOfName = cursor.getColumnIndex("name");
        SurveyType _item = new SurveyType();
        if (_cursorIndexOfLocalId != -1) {
            // isNull is checked before getLong so a NULL column stays null rather than reading as
            // 0.
            _item.setLocalId(cursor.isNull(_cursorIndexOfLocalId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfLocalId)));
        }
        if (_cursorIndexOfId != -1) {
            _item.setId(cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfId)));
        }
        if (_cursorIndexOfName != -1) {
            _item.setName(cursor.getString(_cursorIndexOfName));
        }
        return _item;
    }

    @Override
    public void deleteAll() {
        this.database.b();
        f_2 _stmt = this.deleteAllStatement.a();
        this.database.c();
        try {
            _stmt.o();
            this.database.u();
        } finally {
            this.database.g();
            // The statement from a() goes back through f() after g() on every path, including when
            // the delete throws.
            this.deleteAllStatement.f(_stmt);
        }
    }

    @Override
    public void insert(List<SurveyType> items) {
        this.database.b();
        this.database.c();
        try {
            // The whole list is written between c() and g(). If any item throws, u() is skipped
            // for the batch. An empty list writes nothing.
            this.insertionAdapter.h(items);
            this.database.u();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void insertAll(List<SurveyType> items) {
        this.database.c();
        try {
            // Whatever the base insertAll does runs inside this one try. u() is reached only if it
            // returns normally, and g() always runs.
            super.insertAll(items);
            this.database.u();
        } finally {
            this.database.g();
        }
    }

    @Override
    public LiveData<List<SurveyType>> getAll() {
        // There is no ORDER BY, so SQL does not fix the order of the returned rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.f("SELECT * FROM survey_types", 0);
        return this.database.i().d(new String[]{"survey_types"}, false, new Callable<List<SurveyType>>() {
            @Override
            public List<SurveyType> call() {
                Cursor _cursor = n1.c_2.b(SurveyTypeDao.this.database, _statement, false, null);
                try {
                    List<SurveyType> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(SurveyTypeDao.this.readSurveyType(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the callable is collected, since each call() reuses
                // _statement.
                _statement.release();
            }
        });
    }
}
