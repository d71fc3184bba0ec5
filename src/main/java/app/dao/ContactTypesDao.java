/*
 * Stores and reads ContactType rows in the contact_types table through a Room database, including
 * two nullable flags that are stored as integers. insert binds each entity through
 * insertionAdapter, insertAll wraps the superclass insertAll, and deleteAll clears the table with
 * a reusable DELETE; each of these runs inside a transaction. getAll returns LiveData whose query
 * reruns whenever contact_types changes. readRow maps each row back to an entity and turns the
 * stored integers back into Booleans.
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

import app.entity.ContactType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactTypesDao extends ContactTypesBaseDao {
  private final RoomDatabase database;

  // Binds one ContactType to an INSERT OR REPLACE statement, so a row that clashes on a key
  // overwrites the stored row instead of failing.
  private final EntityInsertionAdapter<ContactType> insertionAdapter;

  // One compiled DELETE shared across deleteAll calls, acquired and released around each use.
  private final SharedSQLiteStatement clearStatement;

  public ContactTypesDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ContactType>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contact_types` (`__id`,`id`,`name`,`requiredForDoctor`,`requiredForChemist`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactType entity) {
        // Parameter positions 1 to 5 must follow the column order listed in createQuery. A null
        // property is bound as SQL NULL.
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
        final Integer _tmp;
        // The Boolean becomes an integer: true binds 1, false binds 0, and null binds NULL. For
        // example, requiredForDoctor = false is stored as 0.
        if (entity.getRequiredForDoctor() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRequiredForDoctor() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        // Same mapping as requiredForDoctor, bound at position 5.
        if (entity.getRequiredForChemist() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getRequiredForChemist() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM contact_types";
      }
    };
  }

  /**
   * Read the current row in {@code cursor} as a {@link ContactType}.
   *
   * @param cursor An open and positioned {@link Cursor}.
   * @return A new {@link ContactType}.
   */
  private ContactType readRow(final Cursor cursor) {
    final ContactType result;
    // A column the cursor lacks gives index -1. Its field is then not set and keeps the
    // constructor's value.
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfRequiredForDoctor = cursor.getColumnIndex("requiredForDoctor");
    final int _cursorIndexOfRequiredForChemist = cursor.getColumnIndex("requiredForChemist");
    result = new ContactType();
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
      // Unlike the other columns, name has no isNull check; the cursor's string is set as
      // returned.
      _tmpName = cursor.getString(_cursorIndexOfName);
      result.setName(_tmpName);
    }
    if (_cursorIndexOfRequiredForDoctor != -1) {
      final Integer _tmp;
      // Reverses the bind mapping. Any nonzero stored integer reads as true, so 1 or 5 give true,
      // 0 gives false, and NULL stays null.
      if (cursor.isNull(_cursorIndexOfRequiredForDoctor)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfRequiredForDoctor);
      }
      final Boolean _tmpRequiredForDoctor;
      if (_tmp == null) {
        _tmpRequiredForDoctor = null;
      } else {
        _tmpRequiredForDoctor = _tmp != 0;
      }
      result.setRequiredForDoctor(_tmpRequiredForDoctor);
    }
    if (_cursorIndexOfRequiredForChemist != -1) {
      final Integer _tmp_1;
      // Same mapping as requiredForDoctor: a nonzero integer is true and NULL stays null.
      if (cursor.isNull(_cursorIndexOfRequiredForChemist)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_cursorIndexOfRequiredForChemist);
      }
      final Boolean _tmpRequiredForChemist;
      if (_tmp_1 == null) {
        _tmpRequiredForChemist = null;
      } else {
        _tmpRequiredForChemist = _tmp_1 != 0;
      }
      result.setRequiredForChemist(_tmpRequiredForChemist);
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
      // Without this mark, endTransaction rolls the delete back. An exception from the delete
      // skips the mark.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The release sits in finally so the shared DELETE statement is returned even when execution
      // throws.
      clearStatement.release(stmt);
    }
  }

  @Override
  public void insertAll(List<ContactType> contactTypes) {
    // Whatever the superclass insertAll writes commits or rolls back as one unit within this
    // transaction.
    database.beginTransaction();
    try {
      super.insertAll(contactTypes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ContactType>> getAll() {
    final String _sql = "SELECT * FROM contact_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each change to contact_types makes the callable run the same acquired query again. The false
    // argument means it runs outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"contact_types"}, false, new Callable<List<ContactType>>() {
      @Override
      public List<ContactType> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is presized to the cursor's row count; an empty table gives an empty list.
          final List<ContactType> _result = new ArrayList<ContactType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactType _item;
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
        // The acquired query is kept for every rerun and goes back to Room's pool only when the
        // callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(List<ContactType> elements) {
    this.database.assertNotSuspendingTransaction();
    // All elements go in under one transaction, so a failure on any one of them discards the whole
    // batch.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(elements);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
