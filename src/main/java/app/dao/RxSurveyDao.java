/*
 * Saves, deletes and lists rx_survey rows, mapping each to an RxSurvey. A Calendar field is stored
 * as a number through DateConverter, and a nullable Boolean is stored as 1, 0 or NULL. Writes
 * reuse statements built in the constructor and run in their own transactions. getAll returns
 * LiveData that re-runs its query whenever rx_survey changes. All reads go through one cursor
 * converter, which reverses the conversions the insert and update adapters apply.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DateConverter;
import app.model.RxSurvey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RxSurveyDao implements RxSurveyQueries {
  /**
   * Every transaction, statement and LiveData in this class is tied to this database.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<RxSurvey> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<RxSurvey> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  public RxSurveyDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<RxSurvey>(database) {
      @Override
      public String createQuery() {
        // Six placeholders follow this column order, and bind fills them in that order; OR REPLACE
        // lets a row whose key clashes with a stored one replace it.
        return "INSERT OR REPLACE INTO `rx_survey` (`__id`,`guid`,`calendar`,`thumbnailImagePath`,`imagePath`,`imageSavedFromApp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RxSurvey rxSurvey) {
        if (rxSurvey.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, rxSurvey.getId());
        }
        if (rxSurvey.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, rxSurvey.getGuid());
        }
        final Long _tmp;
        // DateConverter turns the Calendar into a long for column 3; if it returns null, NULL is
        // stored instead.
        _tmp = DateConverter.toLong(rxSurvey.getCalendar());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (rxSurvey.getThumbnailImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, rxSurvey.getThumbnailImagePath());
        }
        if (rxSurvey.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, rxSurvey.getImagePath());
        }
        // Booleans are stored as 1/0
        final Integer _tmp_1;
        // A null Boolean stays NULL rather than being unboxed, which would throw; true is stored
        // as 1 and false as 0.
        if (rxSurvey.getImageSavedFromApp() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = rxSurvey.getImageSavedFromApp() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
      }
    };
    // Binds the same six values as the insert adapter, in the same order, plus the id a second
    // time as placeholder 7 for the WHERE clause. OR ABORT makes a constraint violation undo this
    // statement's changes and throw.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<RxSurvey>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `rx_survey` SET `__id` = ?,`guid` = ?,`calendar` = ?,`thumbnailImagePath` = ?,`imagePath` = ?,`imageSavedFromApp` = ? WHERE `__id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RxSurvey rxSurvey) {
        if (rxSurvey.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, rxSurvey.getId());
        }
        if (rxSurvey.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, rxSurvey.getGuid());
        }
        final Long _tmp;
        _tmp = DateConverter.toLong(rxSurvey.getCalendar());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (rxSurvey.getThumbnailImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, rxSurvey.getThumbnailImagePath());
        }
        if (rxSurvey.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, rxSurvey.getImagePath());
        }
        final Integer _tmp_1;
        if (rxSurvey.getImageSavedFromApp() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = rxSurvey.getImageSavedFromApp() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // WHERE `__id` = ?
        if (rxSurvey.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, rxSurvey.getId());
        }
      }
    };
    // Compiled once and reused through acquire and release; each use is paired with a release in
    // finally.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rx_survey";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rx_survey WHERE __id=?";
        return _query;
      }
    };
  }

  /**
   * Each field is set only when getColumnIndex finds its column, which returns -1 when the column
   * is absent; numeric and date columns check isNull first so that NULL is kept as null.
   */
  private RxSurvey __entityCursorConverter_appModelRxSurvey(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfGuid = cursor.getColumnIndex("guid");
    final int _cursorIndexOfCalendar = cursor.getColumnIndex("calendar");
    final int _cursorIndexOfThumbnailImagePath = cursor.getColumnIndex("thumbnailImagePath");
    final int _cursorIndexOfImagePath = cursor.getColumnIndex("imagePath");
    final int _cursorIndexOfImageSavedFromApp = cursor.getColumnIndex("imageSavedFromApp");

    final RxSurvey _entity = new RxSurvey();
    Long _tmpId;
    if (_cursorIndexOfId != -1) {
      _tmpId = cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfGuid != -1) {
      final String _tmpGuid = cursor.getString(_cursorIndexOfGuid);
      _entity.setGuid(_tmpGuid);
    }

    if(_cursorIndexOfCalendar != -1) {
      // The stored long, or null, goes back through DateConverter.toDate, so the mapping for
      // column 3 mirrors the one used on insert.
      _entity.setCalendar(DateConverter.toDate(cursor.isNull(_cursorIndexOfCalendar) ? null : cursor.getLong(_cursorIndexOfCalendar)));
    }
    if (_cursorIndexOfThumbnailImagePath != -1) {
      final String _tmpThumbnailImagePath = cursor.getString(_cursorIndexOfThumbnailImagePath);
      _entity.setThumbnailImagePath(_tmpThumbnailImagePath);
    }
      if (_cursorIndexOfImagePath != -1) {
        final String _tmpImagePath = cursor.getString(_cursorIndexOfImagePath);
        _entity.setImagePath(_tmpImagePath);
      }
      if (_cursorIndexOfImageSavedFromApp != -1) {
        final Integer _tmpImageSavedFromApp;
        if (cursor.isNull(_cursorIndexOfImageSavedFromApp)) {
          _tmpImageSavedFromApp = null;
        } else {
          _tmpImageSavedFromApp = cursor.getInt(_cursorIndexOfImageSavedFromApp);
        }
        final Boolean _tmp_1;
        if(_tmpImageSavedFromApp == null) {
          _tmp_1 = null;
        } else {
          // Any non-zero integer reads as true: a stored 1 or 2 gives true and 0 gives false,
          // while NULL gives a null Boolean.
          _tmp_1 = (_tmpImageSavedFromApp != 0);
        }

        _entity.setImageSavedFromApp(_tmp_1);
      }

    return _entity;
  }

  @Override
  public void deleteById(Long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and __id = NULL never matches, so deleteById(null) deletes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls it back;
    // the statement is released either way.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void insert(RxSurvey rxSurvey) {
    // Rejects calls made inside a suspending Room transaction, where this blocking write would be
    // unsafe.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Inserts a single row through the OR REPLACE statement inside its own transaction, so a
      // failure leaves the table unchanged.
      insertAdapter.insert(rxSurvey);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<RxSurvey>> getAll() {
    // SQLite orders NULL below every number, so with DESC the rows with the largest calendar value
    // come first and rows with a NULL calendar come last.
    final String _sql = "SELECT * FROM rx_survey ORDER BY calendar DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only rx_survey is watched. Every change to it while the LiveData is observed re-runs this
    // callable and emits a freshly built list.
    return database.getInvalidationTracker().<List<RxSurvey>>createLiveData(new String[]{"rx_survey"}, false, new Callable<List<RxSurvey>>() {
      @Override
      public List<RxSurvey> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<RxSurvey> _result = new ArrayList<RxSurvey>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RxSurvey _item;
            _item = __entityCursorConverter_appModelRxSurvey(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is reused on every re-run, so it is returned to the pool only when the
      // callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
