/*
 * Stores and reads survey records in the surveys table of a Room database. insert upserts one
 * Survey at a time, converting its createdAt Date through DateConverter into a Long column. Pooled
 * delete statements remove a survey by __id or clear the whole table. Five LiveData queries return
 * surveys with the highest __id first, either all of them or only those with a non-null chemist,
 * doctor, employee or site id, and each reruns when surveys is invalidated. All five share
 * cursorToSurvey, which rebuilds each Survey and turns the stored timestamp back into a Date.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DateConverter;
import entity.Survey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class SurveyDao_Impl extends BaseSurveyDao {
  private final RoomDatabase __db;

  /**
   * Its compiled INSERT is reused across insert calls.
   */
  private final EntityInsertionAdapter<Survey> __insertionAdapterOfSurvey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SurveyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurvey = new EntityInsertionAdapter<Survey>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders in column order. INSERT OR REPLACE makes a survey whose key or
        // unique constraint matches a stored row overwrite that row.
        return "INSERT OR REPLACE INTO `surveys` (`__id`,`guid`,`createdAt`,`name`,`chemistId`,`chemistName`,`siteId`,`siteName`,`doctorId`,`doctorName`,`employeeId`,`employeeName`,`detailsJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Survey value) {
        if (value.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getRowId());
        }
        if (value.getGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getGuid());
        }
        // createdAt is stored as the Long that DateConverter produces. If the converter yields
        // null, the column gets NULL.
        final Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getChemistId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getChemistId());
        }
        if (value.getChemistName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getChemistName());
        }
        if (value.getSiteId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getSiteId());
        }
        if (value.getSiteName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSiteName());
        }
        if (value.getDoctorId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getDoctorId());
        }
        if (value.getDoctorName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDoctorName());
        }
        if (value.getEmployeeId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getEmployeeId());
        }
        if (value.getEmployeeName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getEmployeeName());
        }
        if (value.getDetailsJson() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getDetailsJson());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // == is SQLite's equality operator, the same as =. The match is on the __id column, not on
        // guid.
        final String _query = "DELETE FROM surveys where __id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM surveys";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Survey survey) {
    __db.assertNotSuspendingTransaction();
    // Each survey is inserted in its own transaction, which is rolled back if the insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurvey.insert(survey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final Long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and __id == NULL is never true, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the pooled statement is returned whether or not the
      // delete succeeded.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Survey>> observeAll() {
    // No arguments. DESC on __id puts the highest ids first, so ids 1, 2 and 3 are emitted as 3,
    // 2, 1.
    final String _sql = "SELECT * FROM surveys ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each invalidation of surveys reruns the query, so any insert or delete here produces a new
    // list for active observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"surveys"}, false, new Callable<List<Survey>>() {
      @Override
      public List<Survey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Survey> _result = new ArrayList<Survey>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(cursorToSurvey(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only once the callable is garbage collected, since every
        // rerun reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Survey>> observeWithChemist() {
    // IS NOT NULL keeps every survey that has a chemistId. A survey that also has a doctorId
    // appears in observeWithDoctor's list too.
    final String _sql = "SELECT * FROM surveys WHERE chemistId IS NOT NULL ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"surveys"}, false, new Callable<List<Survey>>() {
      @Override
      public List<Survey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Survey> _result = new ArrayList<Survey>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(cursorToSurvey(_cursor));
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

  @Override
  public LiveData<List<Survey>> observeWithDoctor() {
    // Same shape as the chemist filter, keyed on doctorId, with the highest __id first.
    final String _sql = "SELECT * FROM surveys WHERE doctorId IS NOT NULL ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"surveys"}, false, new Callable<List<Survey>>() {
      @Override
      public List<Survey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Survey> _result = new ArrayList<Survey>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(cursorToSurvey(_cursor));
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

  @Override
  public LiveData<List<Survey>> observeWithEmployee() {
    // Keeps only surveys with a non-null employeeId, with the highest __id first.
    final String _sql = "SELECT * FROM surveys WHERE employeeId IS NOT NULL ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"surveys"}, false, new Callable<List<Survey>>() {
      @Override
      public List<Survey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Survey> _result = new ArrayList<Survey>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(cursorToSurvey(_cursor));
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

  @Override
  public LiveData<List<Survey>> observeWithSite() {
    // Keeps only surveys with a non-null siteId, with the highest __id first.
    final String _sql = "SELECT * FROM surveys WHERE siteId IS NOT NULL ORDER BY __id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"surveys"}, false, new Callable<List<Survey>>() {
      @Override
      public List<Survey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Survey> _result = new ArrayList<Survey>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(cursorToSurvey(_cursor));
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

  private Survey cursorToSurvey(final Cursor cursor) {
    // The columns are looked up by name on each call. A name missing from the cursor gives -1, and
    // its setter is skipped; all five queries select every column.
    final int _cursorIndexOfRowId = cursor.getColumnIndex("__id");
    final int _cursorIndexOfGuid = cursor.getColumnIndex("guid");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfChemistId = cursor.getColumnIndex("chemistId");
    final int _cursorIndexOfChemistName = cursor.getColumnIndex("chemistName");
    final int _cursorIndexOfSiteId = cursor.getColumnIndex("siteId");
    final int _cursorIndexOfSiteName = cursor.getColumnIndex("siteName");
    final int _cursorIndexOfDoctorId = cursor.getColumnIndex("doctorId");
    final int _cursorIndexOfDoctorName = cursor.getColumnIndex("doctorName");
    final int _cursorIndexOfEmployeeId = cursor.getColumnIndex("employeeId");
    final int _cursorIndexOfEmployeeName = cursor.getColumnIndex("employeeName");
    final int _cursorIndexOfDetailsJson = cursor.getColumnIndex("detailsJson");
    final Survey _result = new Survey();
    if (_cursorIndexOfRowId != -1) {
      final Long _tmpRowId;
      if (cursor.isNull(_cursorIndexOfRowId)) {
        _tmpRowId = null;
      } else {
        _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
      }
      _result.setRowId(_tmpRowId);
    }
    if (_cursorIndexOfGuid != -1) {
      final String _tmpGuid;
      // guid is read as text with no isNull check, unlike the numeric ids.
      _tmpGuid = cursor.getString(_cursorIndexOfGuid);
      _result.setGuid(_tmpGuid);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final Date _tmpCreatedAt;
      // The stored value is read as a nullable Long first, with NULL kept as null, then passed to
      // DateConverter.fromTimestamp to rebuild the Date.
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfCreatedAt);
      }
      _tmpCreatedAt = DateConverter.fromTimestamp(_tmp);
      _result.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_cursorIndexOfName);
      _result.setName(_tmpName);
    }
    if (_cursorIndexOfChemistId != -1) {
      final Long _tmpChemistId;
      if (cursor.isNull(_cursorIndexOfChemistId)) {
        _tmpChemistId = null;
      } else {
        // Numeric ids go through isNull first so a survey without a chemist keeps a null chemistId
        // rather than a number.
        _tmpChemistId = cursor.getLong(_cursorIndexOfChemistId);
      }
      _result.setChemistId(_tmpChemistId);
    }
    if (_cursorIndexOfChemistName != -1) {
      final String _tmpChemistName;
      _tmpChemistName = cursor.getString(_cursorIndexOfChemistName);
      _result.setChemistName(_tmpChemistName);
    }
    if (_cursorIndexOfSiteId != -1) {
      final Long _tmpSiteId;
      if (cursor.isNull(_cursorIndexOfSiteId)) {
        _tmpSiteId = null;
      } else {
        _tmpSiteId = cursor.getLong(_cursorIndexOfSiteId);
      }
      _result.setSiteId(_tmpSiteId);
    }
    if (_cursorIndexOfSiteName != -1) {
      final String _tmpSiteName;
      _tmpSiteName = cursor.getString(_cursorIndexOfSiteName);
      _result.setSiteName(_tmpSiteName);
    }
    if (_cursorIndexOfDoctorId != -1) {
      final Long _tmpDoctorId;
      if (cursor.isNull(_cursorIndexOfDoctorId)) {
        _tmpDoctorId = null;
      } else {
        _tmpDoctorId = cursor.getLong(_cursorIndexOfDoctorId);
      }
      _result.setDoctorId(_tmpDoctorId);
    }
    if (_cursorIndexOfDoctorName != -1) {
      final String _tmpDoctorName;
      _tmpDoctorName = cursor.getString(_cursorIndexOfDoctorName);
      _result.setDoctorName(_tmpDoctorName);
    }
    if (_cursorIndexOfEmployeeId != -1) {
      final Long _tmpEmployeeId;
      if (cursor.isNull(_cursorIndexOfEmployeeId)) {
        _tmpEmployeeId = null;
      } else {
        _tmpEmployeeId = cursor.getLong(_cursorIndexOfEmployeeId);
      }
      _result.setEmployeeId(_tmpEmployeeId);
    }
    if (_cursorIndexOfEmployeeName != -1) {
      final String _tmpEmployeeName;
      _tmpEmployeeName = cursor.getString(_cursorIndexOfEmployeeName);
      _result.setEmployeeName(_tmpEmployeeName);
    }
    if (_cursorIndexOfDetailsJson != -1) {
      final String _tmpDetailsJson;
      // detailsJson is copied as raw text; nothing here parses it.
      _tmpDetailsJson = cursor.getString(_cursorIndexOfDetailsJson);
      _result.setDetailsJson(_tmpDetailsJson);
    }
    return _result;
  }
}
