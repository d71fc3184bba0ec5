/*
 * Stores and reads AccompanyWithUserRole rows in the accompany_with_user_roles table through a
 * Room database. Writes go through insertionAdapter (insert) or the superclass insertAll, and
 * deleteAll empties the table with one reusable DELETE statement; each of these runs inside a
 * database transaction. getAll returns LiveData whose query reruns whenever the table changes, and
 * readRow turns every cursor row into an entity.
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

import app.entity.AccompanyWithUserRole;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccompanyWithUserRolesDao extends AccompanyWithUserRolesBaseDao {
  private final RoomDatabase database;

  // Binds one entity to an INSERT OR REPLACE statement, so a row that clashes on a key replaces
  // the stored row instead of failing.
  private final EntityInsertionAdapter<AccompanyWithUserRole> insertionAdapter;

  // One compiled DELETE statement that each deleteAll call acquires and then releases, so the
  // statement can be reused.
  private final SharedSQLiteStatement clearStatement;

  public AccompanyWithUserRolesDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AccompanyWithUserRole>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `accompany_with_user_roles` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccompanyWithUserRole entity) {
        // Parameter positions 1 to 3 follow the column order in createQuery. A null property is
        // bound as SQL NULL rather than skipped.
        if (entity.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getRowId());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getId());
        }
        if (entity.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getName());
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM accompany_with_user_roles";
      }
    };
  }

  /**
   * Read the current row in {@code cursor} as a {@link AccompanyWithUserRole}.
   *
   * @param cursor An open and positioned {@link Cursor}.
   * @return A new {@link AccompanyWithUserRole}.
   */
  private AccompanyWithUserRole readRow(final Cursor cursor) {
    final AccompanyWithUserRole result;
    // getColumnIndex returns -1 for a column the cursor lacks. Fields for missing columns keep
    // whatever the new object's constructor gave them.
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    result = new AccompanyWithUserRole();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      result.setRowId(_tmpRowId);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      result.setId(_tmpId);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      // Unlike the numeric columns, name has no isNull check; the cursor's string is set as
      // returned.
      _tmpName = cursor.getString(_cursorIndexOfName);
      result.setName(_tmpName);
    }
    return result;
  }

  @Override
  public void deleteAll() {
    // Room's guard against running this blocking write inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      // endTransaction commits only after success is marked. If the delete throws, this line is
      // skipped and the delete is rolled back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The release sits in finally so the shared statement is returned for reuse even when the
      // delete fails.
      clearStatement.release(stmt);
    }
  }

  @Override
  public void insertAll(List<AccompanyWithUserRole> roles) {
    // Whatever the superclass insertAll writes shares this one transaction, so a failure part way
    // rolls all of it back.
    database.beginTransaction();
    try {
      super.insertAll(roles);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<AccompanyWithUserRole>> getAll() {
    final String _sql = "SELECT * FROM accompany_with_user_roles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns each time accompany_with_user_roles is invalidated, and every rerun
    // reuses the one acquired query. The false argument means the query runs outside a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"accompany_with_user_roles"}, false, new Callable<List<AccompanyWithUserRole>>() {
      @Override
      public List<AccompanyWithUserRole> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is sized to the row count, so it never grows while being filled. An empty
          // table yields an empty list, not null.
          final List<AccompanyWithUserRole> _result = new ArrayList<AccompanyWithUserRole>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccompanyWithUserRole _item;
            _item = readRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query stays held for every rerun and goes back to Room's pool only when the callable
        // is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(List<AccompanyWithUserRole> elements) {
    this.database.assertNotSuspendingTransaction();
    // Every element is inserted in one transaction: if any single insert throws, none of the list
    // is kept.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(elements);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
