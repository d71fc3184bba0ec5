/*
 * Stores, pages through, counts and deletes AppEvent rows in the app_event table of a Room
 * database. Writes go through insertionAdapter, whose createQuery() and bind() turn each entity's
 * nullable Boolean flags into 1, 0 or NULL and its Date into a timestamp through DateConverter.
 * Reads come back through __readEvent, which reverses both conversions. insert() and deleteByIds()
 * each run their single statement inside a transaction on the shared database. getEvents() and
 * count() run a pooled RoomSQLiteQuery and hand it back to the pool after closing the cursor.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DateConverter;
import entity.AppEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AppEventDaoImpl extends AppEventDao {
  /**
   * The Room database that every method uses for transactions, statement compilation and queries;
   * the insertion adapter is built on this same instance.
   */
  private final RoomDatabase database;

  /**
   * Owns the INSERT OR REPLACE statement for app_event and fills it through the anonymous bind()
   * below; insert() is its only caller in this class.
   */
  private final EntityInsertionAdapter<AppEvent> insertionAdapter;

  public AppEventDaoImpl(RoomDatabase database) {
    this.database = database;
    // The adapter is created once per DAO, so its query text and bind order stay fixed for the
    // DAO's whole lifetime.
    this.insertionAdapter = new EntityInsertionAdapter<AppEvent>(database) {
      @Override
      public String createQuery() {
        // This column order fixes the bind indexes used in bind(): id is 1, eventTime is 2, and the
        // nine flags are 3 to 11 in the order listed. Adding a column means extending both lists
        // together. OR REPLACE makes a clash on a unique or primary key overwrite the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `app_event` (`id`,`eventTime`,`loginStatus`,`internetStatus`,`gpsStatus`,`batterySaverStatus`,`appInBackground`,`internetStatusTrigger`,`gpsStatusTrigger`,`batterySaverStatusTrigger`,`appInBackgroundStatusTrigger`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field takes the bindNull branch when it is null, and each Boolean becomes 1 or
      // 0 before binding. For example, loginStatus true binds 1 at index 3, while a null gpsStatus
      // takes bindNull at index 5.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AppEvent entity) {
        // A null id goes in as SQL NULL at index 1; otherwise the Long from getId() is bound as
        // is.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        final Long _tmp;
        // DateConverter.dateToTimestamp yields a nullable Long. Only a null result binds NULL at
        // index 2, and any other value is stored as eventTime.
        _tmp = DateConverter.dateToTimestamp(entity.getEventTime());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // Each flag is first reduced to a nullable Integer and only then bound, so these nine
        // columns only ever receive 1, 0 or NULL from this adapter.
        final Integer _tmp_1;
        if (entity.getLoginStatus() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getLoginStatus() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getInternetStatus() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getInternetStatus() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getGpsStatus() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getGpsStatus() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getBatterySaverStatus() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getBatterySaverStatus() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getAppInBackground() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getAppInBackground() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getInternetStatusTrigger() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getInternetStatusTrigger() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getGpsStatusTrigger() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getGpsStatusTrigger() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getBatterySaverStatusTrigger() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getBatterySaverStatusTrigger() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.getAppInBackgroundStatusTrigger() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.getAppInBackgroundStatusTrigger() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_9);
        }
      }
    };
  }

  /**
   * setTransactionSuccessful() is reached only when insert() returns normally. endTransaction()
   * runs in finally whether or not the insert throws.
   */
  @Override
  public void insert(final AppEvent events) {
    // Checked before beginTransaction(), so a call from inside a suspending transaction throws
    // before any write starts.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The adapter acquires its statement, binds this entity through bind() and executes the
      // insert.
      this.insertionAdapter.insert(events);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Builds the IN list with one placeholder per id, so the SQL text changes with the list size and
   * is compiled on each call rather than shared. For ids [4, 9] the text is DELETE FROM app_event
   * WHERE id IN (?,?), with 4 bound at index 1 and 9 at index 2.
   */
  @Override
  public void deleteByIds(final List<Long> ids) {
    this.database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM app_event WHERE id IN (");
    // ids.size() fixes the placeholder count, and the loop below binds exactly that many values
    // starting at index 1, so the list must not change between the two steps.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null entry binds NULL, and id IN (NULL) matches no row under SQL comparison rules, so
      // that entry deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is built and bound before beginTransaction(). Only its execution sits between
    // beginTransaction() and endTransaction().
    this.database.beginTransaction();
    try {
      // The affected-row count returned here is dropped, and the method reports nothing about how
      // many rows were removed.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns one page ordered by eventTime, oldest first. With limit 20 and offset 40, the query
   * skips the first 40 rows in that order and returns at most the next 20. A caller walking
   * through pages raises offset by limit each time.
   */
  @Override
  public List<AppEvent> getEvents(final int limit, final int offset) {
    final String _sql = "SELECT * FROM app_event ORDER BY eventTime ASC LIMIT ? OFFSET ?";
    // acquire() takes a pooled query with two bind slots; release() in finally hands it back only
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    this.database.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // getCount() sizes the list to the page's row count before reading. An empty page returns an
      // empty list, not null.
      final List<AppEvent> _result = new ArrayList<AppEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppEvent _item = __readEvent(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row of app_event. COUNT(*) yields one row even for an empty table, so
   * moveToFirst() succeeds there, and the 0 branch only covers a cursor that comes back with no
   * rows.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM app_event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the cursor's current row to a new AppEvent without moving the cursor. Column positions
   * are looked up by name on every call. A name absent from the cursor gives -1, which skips that
   * setter and leaves the field as the AppEvent constructor set it.
   */
  private AppEvent __readEvent(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfEventTime = _cursor.getColumnIndex("eventTime");
    final int _cursorIndexOfLoginStatus = _cursor.getColumnIndex("loginStatus");
    final int _cursorIndexOfInternetStatus = _cursor.getColumnIndex("internetStatus");
    final int _cursorIndexOfGpsStatus = _cursor.getColumnIndex("gpsStatus");
    final int _cursorIndexOfBatterySaverStatus = _cursor.getColumnIndex("batterySaverStatus");
    final int _cursorIndexOfAppInBackground = _cursor.getColumnIndex("appInBackground");
    final int _cursorIndexOfInternetStatusTrigger = _cursor.getColumnIndex("internetStatusTrigger");
    final int _cursorIndexOfGpsStatusTrigger = _cursor.getColumnIndex("gpsStatusTrigger");
    final int _cursorIndexOfBatterySaverStatusTrigger = _cursor.getColumnIndex("batterySaverStatusTrigger");
    final int _cursorIndexOfAppInBackgroundStatusTrigger = _cursor.getColumnIndex("appInBackgroundStatusTrigger");
    final AppEvent _item = new AppEvent();
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    // A NULL timestamp is still passed to DateConverter.fromTimestamp, as null, rather than
    // skipped, so the converter decides what Date results.
    if (_cursorIndexOfEventTime != -1) {
      final Date _tmpEventTime;
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfEventTime)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfEventTime);
      }
      _tmpEventTime = DateConverter.fromTimestamp(_tmp);
      _item.setEventTime(_tmpEventTime);
    }
    if (_cursorIndexOfLoginStatus != -1) {
      final Boolean _tmpLoginStatus;
      final Integer _tmp_1;
      if (_cursor.isNull(_cursorIndexOfLoginStatus)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getInt(_cursorIndexOfLoginStatus);
      }
      // Reverses bind(): 0 reads back as false and any non-zero value as true, so 1 and 2 both
      // give true, while NULL stays null. The eight blocks after this one repeat the same steps
      // for the other flags.
      _tmpLoginStatus = _tmp_1 == null ? null : _tmp_1 != 0;
      _item.setLoginStatus(_tmpLoginStatus);
    }
    if (_cursorIndexOfInternetStatus != -1) {
      final Boolean _tmpInternetStatus;
      final Integer _tmp_2;
      if (_cursor.isNull(_cursorIndexOfInternetStatus)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getInt(_cursorIndexOfInternetStatus);
      }
      _tmpInternetStatus = _tmp_2 == null ? null : _tmp_2 != 0;
      _item.setInternetStatus(_tmpInternetStatus);
    }
    if (_cursorIndexOfGpsStatus != -1) {
      final Boolean _tmpGpsStatus;
      final Integer _tmp_3;
      if (_cursor.isNull(_cursorIndexOfGpsStatus)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getInt(_cursorIndexOfGpsStatus);
      }
      _tmpGpsStatus = _tmp_3 == null ? null : _tmp_3 != 0;
      _item.setGpsStatus(_tmpGpsStatus);
    }
    if (_cursorIndexOfBatterySaverStatus != -1) {
      final Boolean _tmpBatterySaverStatus;
      final Integer _tmp_4;
      if (_cursor.isNull(_cursorIndexOfBatterySaverStatus)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getInt(_cursorIndexOfBatterySaverStatus);
      }
      _tmpBatterySaverStatus = _tmp_4 == null ? null : _tmp_4 != 0;
      _item.setBatterySaverStatus(_tmpBatterySaverStatus);
    }
    if (_cursorIndexOfAppInBackground != -1) {
      final Boolean _tmpAppInBackground;
      final Integer _tmp_5;
      if (_cursor.isNull(_cursorIndexOfAppInBackground)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _cursor.getInt(_cursorIndexOfAppInBackground);
      }
      _tmpAppInBackground = _tmp_5 == null ? null : _tmp_5 != 0;
      _item.setAppInBackground(_tmpAppInBackground);
    }
    if (_cursorIndexOfInternetStatusTrigger != -1) {
      final Boolean _tmpInternetStatusTrigger;
      final Integer _tmp_6;
      if (_cursor.isNull(_cursorIndexOfInternetStatusTrigger)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _cursor.getInt(_cursorIndexOfInternetStatusTrigger);
      }
      _tmpInternetStatusTrigger = _tmp_6 == null ? null : _tmp_6 != 0;
      _item.setInternetStatusTrigger(_tmpInternetStatusTrigger);
    }
    if (_cursorIndexOfGpsStatusTrigger != -1) {
      final Boolean _tmpGpsStatusTrigger;
      final Integer _tmp_7;
      if (_cursor.isNull(_cursorIndexOfGpsStatusTrigger)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _cursor.getInt(_cursorIndexOfGpsStatusTrigger);
      }
      _tmpGpsStatusTrigger = _tmp_7 == null ? null : _tmp_7 != 0;
      _item.setGpsStatusTrigger(_tmpGpsStatusTrigger);
    }
    if (_cursorIndexOfBatterySaverStatusTrigger != -1) {
      final Boolean _tmpBatterySaverStatusTrigger;
      final Integer _tmp_8;
      if (_cursor.isNull(_cursorIndexOfBatterySaverStatusTrigger)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _cursor.getInt(_cursorIndexOfBatterySaverStatusTrigger);
      }
      _tmpBatterySaverStatusTrigger = _tmp_8 == null ? null : _tmp_8 != 0;
      _item.setBatterySaverStatusTrigger(_tmpBatterySaverStatusTrigger);
    }
    if (_cursorIndexOfAppInBackgroundStatusTrigger != -1) {
      final Boolean _tmpAppInBackgroundStatusTrigger;
      final Integer _tmp_9;
      if (_cursor.isNull(_cursorIndexOfAppInBackgroundStatusTrigger)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _cursor.getInt(_cursorIndexOfAppInBackgroundStatusTrigger);
      }
      _tmpAppInBackgroundStatusTrigger = _tmp_9 == null ? null : _tmp_9 != 0;
      _item.setAppInBackgroundStatusTrigger(_tmpAppInBackgroundStatusTrigger);
    }
    return _item;
  }
}
