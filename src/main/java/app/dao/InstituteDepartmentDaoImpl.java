/*
 * Stores, clears and observes InstituteDepartment rows in the institute_departments table of a
 * Room database. insert() writes a whole list of departments in one transaction, and deleteAll()
 * empties the table through a reusable statement. getAllDepartments() returns LiveData that
 * re-reads every row through __readDepartment whenever the table changes. Each row carries two
 * keys, the local __id and a separate id, and bind() and __readDepartment keep them apart.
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

import entity.InstituteDepartment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class InstituteDepartmentDaoImpl extends InstituteDepartmentDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<InstituteDepartment> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public InstituteDepartmentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<InstituteDepartment>(database) {
      @Override
      public String createQuery() {
        // __id takes index 1 from getLocalId() and id takes index 2 from getId(). OR REPLACE
        // overwrites a row whose key already exists instead of failing.
        return "INSERT OR REPLACE INTO `institute_departments` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final InstituteDepartment entity) {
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
        final String _query = "DELETE FROM institute_departments";
        return _query;
      }
    };
  }

  /**
   * The whole list goes through insert() between beginTransaction() and endTransaction(). If
   * insert() throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
   */
  @Override
  public void insert(final List<InstituteDepartment> departments) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Every department is bound and inserted through the adapter's statement. An empty list
      // still opens and commits a transaction that writes nothing.
      this.insertionAdapter.insert(departments);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Removes every row. The statement from acquire() is returned through release() after
   * endTransaction(), even when execution throws.
   */
  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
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
  public LiveData<List<InstituteDepartment>> getAllDepartments() {
    // There is no ORDER BY, so rows come back in whatever order SQLite chooses; callers that need
    // a stable order must sort the list.
    final String _sql = "SELECT * FROM institute_departments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only institute_departments. Both deleteAll() and insert() change that table, so
    // either one triggers a fresh read while the LiveData is observed.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"institute_departments"}, false, new Callable<List<InstituteDepartment>>() {
      @Override
      public List<InstituteDepartment> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<InstituteDepartment> _result = new ArrayList<InstituteDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InstituteDepartment _item = __readDepartment(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query goes back to the pool only when this Callable is finalized, because each
      // rerun of call() reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * _cursorIndexOfLocalId is the `__id` column and goes to setLocalId. _cursorIndexOfId is `id`
   * and goes to setId. Swapping them would mix up the two keys.
   */
  private InstituteDepartment __readDepartment(final Cursor _cursor) {
    final int _cursorIndexOfLocalId = _cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final InstituteDepartment _item = new InstituteDepartment();
    if (_cursorIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      if (_cursor.isNull(_cursorIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
      }
      _item.setLocalId(_tmpLocalId);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    // name is read with getString and no isNull check, unlike the two key columns above.
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      _item.setName(_tmpName);
    }
    return _item;
  }
}
