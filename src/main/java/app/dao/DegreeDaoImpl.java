/*
 * Saves, clears and watches degree rows in the degrees table through Room. One insertion adapter
 * handles batch writes, and one shared DELETE statement clears the table. Each write runs in its
 * own transaction. observeAll returns LiveData that re-queries whenever degrees is modified, and
 * toDegree maps each row back into a Degree.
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

import entity.Degree;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DegreeDaoImpl extends DegreeDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Degree> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public DegreeDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Three slots follow the column list in order, and a null field is bound as NULL. With OR
    // REPLACE, a degree whose key already exists overwrites the stored row instead of aborting the
    // batch.
    this.insertionAdapter = new EntityInsertionAdapter<Degree>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `degrees` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Degree entity) {
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getLocalId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM degrees";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Degree> degrees) {
    this.database.assertNotSuspendingTransaction();
    // The batch is atomic. An exception skips setTransactionSuccessful, so endTransaction rolls
    // back every row of this call.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(degrees);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired once per call and released in finally, which keeps the
    // compiled DELETE reusable after a failure.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Degree>> observeAll() {
    final String _sql = "SELECT * FROM degrees";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns on each write to degrees. Each run builds a new list, which is empty
    // when the table has no rows.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"degrees"}, false, new Callable<List<Degree>>() {
      @Override
      public List<Degree> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<Degree> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(toDegree(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays acquired for the callable's lifetime and is released only when the
      // callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private Degree toDegree(final Cursor cursor) {
    // A missing column yields index -1, and that field is then skipped, so a cursor with fewer
    // columns still maps.
    final int _cursorIndexOfLocalId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final Degree _tmpInstance = new Degree();
    if (_cursorIndexOfLocalId != -1) {
      final Long _tmp;
      // NULL is checked first because getLong would read NULL as 0. The check keeps an absent id
      // distinct from a real 0.
      if (cursor.isNull(_cursorIndexOfLocalId)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfLocalId);
      }
      _tmpInstance.setLocalId(_tmp);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmp_1;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfId);
      }
      _tmpInstance.setId(_tmp_1);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmp_2;
      // getString already returns null for a NULL column, so no isNull check is needed here.
      _tmp_2 = cursor.getString(_cursorIndexOfName);
      _tmpInstance.setName(_tmp_2);
    }
    return _tmpInstance;
  }
}
