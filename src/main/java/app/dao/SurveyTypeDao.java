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

import entity.SurveyType;

/**
 * Data access for the survey_types table. Writes pair beginTransaction() with endTransaction() in
 * a finally block, so endTransaction() still runs when a statement throws.
 */
public final class SurveyTypeDao extends SurveyTypeDaoBase {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SurveyType> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public SurveyTypeDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SurveyType>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row whose key collides instead of failing.
                // Placeholder order must match the indices bound in bind(): 1 __id, 2 id, 3 name.
                return "INSERT OR REPLACE INTO `survey_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SurveyType value) {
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
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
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
            _item.setLocalId(cursor.isNull(_cursorIndexOfLocalId) ? null : cursor.getLong(_cursorIndexOfLocalId));
        }
        if (_cursorIndexOfId != -1) {
            _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId));
        }
        if (_cursorIndexOfName != -1) {
            _item.setName(cursor.getString(_cursorIndexOfName));
        }
        return _item;
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement from acquire() goes back through release() after endTransaction() on
            // every path, including when the delete throws.
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void insert(List<SurveyType> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is written between beginTransaction() and endTransaction(). If any
            // item throws, setTransactionSuccessful() is skipped for the batch. An empty list
            // writes nothing.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<SurveyType> items) {
        this.database.beginTransaction();
        try {
            // Whatever the base insertAll does runs inside this one try. setTransactionSuccessful()
            // is reached only if it returns normally, and endTransaction() always runs.
            super.insertAll(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<SurveyType>> getAll() {
        // There is no ORDER BY, so SQL does not fix the order of the returned rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM survey_types", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"survey_types"}, false, new Callable<List<SurveyType>>() {
            @Override
            public List<SurveyType> call() {
                Cursor _cursor = DBUtil.query(SurveyTypeDao.this.database, _statement, false, null);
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
