/*
 * Reads and writes rows of the prescriptions table through Room: one entity.Prescription maps to
 * one row of 25 columns, written by the insertion adapter and read back by readRow. Each write
 * method runs its statement inside its own database transaction and hands back any shared
 * statement afterwards. getAll returns a LiveData whose query Room reruns whenever the
 * prescriptions table is invalidated. The calendar column goes through converter.DateConverter in
 * both directions, and the nullable boolean imageSavedFromApp is stored as 1, 0 or NULL. All
 * methods work on the one RoomDatabase passed to the constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PrescriptionDaoBase; each field is built once in the constructor and reused by every
 * call, so instances hold no per-call state.
 */
public final class PrescriptionDao implements PrescriptionDaoBase {
  /**
   * Database every statement and query runs on; its transaction calls bracket each write, and its
   * invalidation tracker drives the LiveData from getAll.
   */
  private final androidx.room.RoomDatabase database;

  /**
   * Builds and binds the INSERT OR REPLACE statement for each object; when a row clashes with an
   * existing unique or primary key, SQLite deletes the old row and inserts the new one, so insert
   * also overwrites.
   */
  private final androidx.room.EntityInsertionAdapter<entity.Prescription> insertionAdapter;

  /**
   * Binds 26 parameters: the 25 column values for SET, then the rowId again for the WHERE clause,
   * so the row is matched by its current __id.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<entity.Prescription> updateAdapter;

  /**
   * Deletes every row of prescriptions; it has no placeholders, so nothing needs binding before it
   * runs.
   */
  private final androidx.room.SharedSQLiteStatement deleteAllStatement;

  /**
   * Reused by deleteById; its single placeholder is the __id of the row to remove.
   */
  private final androidx.room.SharedSQLiteStatement deleteByIdStatement;

  /**
   * Every adapter and statement is built here against __db and kept for the DAO's lifetime; Room
   * only asks for their SQL text when a statement is first acquired.
   */
  public PrescriptionDao(androidx.room.RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<entity.Prescription>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: __id is 1, guid is 2, and so on up
        // to multipleRxProductListJson at 25. Adding or moving a column means renumbering every
        // bind call in both adapters.
        return "INSERT OR REPLACE INTO `prescriptions` (`__id`,`guid`,`calendar`,`doctorId`,`doctorName`,`chamberId`,`chamberName`,`instituteId`,`instituteName`,`instituteDepartmentId`,`instituteDepartmentName`,`instituteChamberType`,`marketId`,`marketName`,`prescriptionTypeId`,`prescriptionTypeName`,`imageId`,`imagePath`,`thumbnailImagePath`,`imageSavedFromApp`,`productIdList`,`competitorProductIdList`,`latitude`,`longitude`,`multipleRxProductListJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, entity.Prescription value) {
        // Each nullable field binds SQL NULL when absent, because passing a null Long to bindLong
        // would throw on unboxing.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        final Long _tmp;
        // The calendar is stored as the Long returned by DateConverter.toTimestamp; a null result
        // is bound as NULL in column 3.
        _tmp = converter.DateConverter.toTimestamp(value.getCalendar());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDoctorId());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDoctorName());
        }
        if (value.getChamberId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getChamberId());
        }
        if (value.getChamberName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChamberName());
        }
        if (value.getInstituteId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getInstituteId());
        }
        if (value.getInstituteName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstituteName());
        }
        if (value.getInstituteDepartmentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getInstituteDepartmentId());
        }
        if (value.getInstituteDepartmentName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInstituteDepartmentName());
        }
        if (value.getInstituteChamberType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstituteChamberType());
        }
        if (value.getMarketId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMarketId());
        }
        if (value.getMarketName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMarketName());
        }
        if (value.getPrescriptionTypeId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPrescriptionTypeId());
        }
        if (value.getPrescriptionTypeName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrescriptionTypeName());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getImageId());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImagePath());
        }
        if (value.getThumbnailImagePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getThumbnailImagePath());
        }
        // Turns the Boolean into an integer: true becomes 1 and false becomes 0, while null stays
        // null, so column 20 keeps all three states.
        final Integer _tmp_1;
        if (value.getImageSavedFromApp() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getImageSavedFromApp() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_1);
        }
        if (value.getProductIdList() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProductIdList());
        }
        if (value.getCompetitorProductIdList() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCompetitorProductIdList());
        }
        // Coordinates bind as REAL. A missing latitude or longitude is stored as NULL rather than
        // 0.0, so a point at 0,0 stays distinct from having no location.
        if (value.getLatitude() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getLongitude());
        }
        if (value.getMultipleRxProductListJson() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMultipleRxProductListJson());
        }
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<entity.Prescription>(__db) {
      @Override
      public String createQuery() {
        // On a constraint violation, UPDATE OR ABORT stops this statement and undoes its change
        // instead of replacing another row.
        return "UPDATE OR ABORT `prescriptions` SET `__id` = ?,`guid` = ?,`calendar` = ?,`doctorId` = ?,`doctorName` = ?,`chamberId` = ?,`chamberName` = ?,`instituteId` = ?,`instituteName` = ?,`instituteDepartmentId` = ?,`instituteDepartmentName` = ?,`instituteChamberType` = ?,`marketId` = ?,`marketName` = ?,`prescriptionTypeId` = ?,`prescriptionTypeName` = ?,`imageId` = ?,`imagePath` = ?,`thumbnailImagePath` = ?,`imageSavedFromApp` = ?,`productIdList` = ?,`competitorProductIdList` = ?,`latitude` = ?,`longitude` = ?,`multipleRxProductListJson` = ? WHERE `__id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, entity.Prescription value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        final Long _tmp;
        _tmp = converter.DateConverter.toTimestamp(value.getCalendar());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDoctorId());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDoctorName());
        }
        if (value.getChamberId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getChamberId());
        }
        if (value.getChamberName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChamberName());
        }
        if (value.getInstituteId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getInstituteId());
        }
        if (value.getInstituteName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstituteName());
        }
        if (value.getInstituteDepartmentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getInstituteDepartmentId());
        }
        if (value.getInstituteDepartmentName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInstituteDepartmentName());
        }
        if (value.getInstituteChamberType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstituteChamberType());
        }
        if (value.getMarketId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMarketId());
        }
        if (value.getMarketName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMarketName());
        }
        if (value.getPrescriptionTypeId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPrescriptionTypeId());
        }
        if (value.getPrescriptionTypeName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrescriptionTypeName());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getImageId());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImagePath());
        }
        if (value.getThumbnailImagePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getThumbnailImagePath());
        }
        final Integer _tmp_1;
        if (value.getImageSavedFromApp() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getImageSavedFromApp() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_1);
        }
        if (value.getProductIdList() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProductIdList());
        }
        if (value.getCompetitorProductIdList() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCompetitorProductIdList());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getLongitude());
        }
        if (value.getMultipleRxProductListJson() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMultipleRxProductListJson());
        }
        // Parameter of the WHERE clause
        if (value.getRowId() == null) {
          // Both the SET value and the WHERE value come from getRowId, so an update never moves a
          // row to a new __id. A null rowId matches no row, because __id = NULL is never true in
          // SQL.
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getRowId());
        }
      }
    };
    this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM prescriptions";
        return _query;
      }
    };
    this.deleteByIdStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM prescriptions WHERE __id=?";
        return _query;
      }
    };
  }

  @Override
  public void deleteById(final Long id) {
    // Room throws here if this blocking call is made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    // A null id binds NULL, and because __id=NULL is never true, the delete removes nothing
    // instead of failing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    // The delete runs in its own transaction. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released in finally, after the transaction ends, so it is freed for the
      // next deleteById even when the delete throws.
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void insert(final entity.Prescription prescription) {
    database.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction means a failed bind or insert leaves the table
    // unchanged; the adapter acquires and releases its own statement.
    database.beginTransaction();
    try {
      insertionAdapter.insert(prescription);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<entity.Prescription>> getAll() {
    // The newest calendar timestamps come first. Rows with a NULL calendar sort last, because
    // SQLite orders NULL below every other value.
    final String _sql = "SELECT * FROM prescriptions ORDER BY calendar DESC";
    // No arguments are bound. The query object is taken from Room's pool and is only returned to
    // it by finalize below.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the LiveData is observed and again each time a write invalidates the
    // prescriptions table, so observers get a fresh list after an insert or delete; false means
    // the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"prescriptions"}, false, new Callable<List<entity.Prescription>>() {
      @Override
      public List<entity.Prescription> call() {
        // The cursor is used directly rather than copied, and with no cancellation signal the
        // query always runs to completion.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {

          // The capacity is the row count, so the list does not grow while it fills; an empty
          // table yields an empty list, never null.
          final List<entity.Prescription> _result = new ArrayList<entity.Prescription>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final entity.Prescription _item;
            _item = readRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if readRow throws partway through the rows.
          _cursor.close();
        }
      }

      // The pooled query must stay in use for as long as the LiveData may rerun it, so it is
      // released only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps the cursor's current row to a new entity.Prescription. The caller positions the cursor,
   * and this method never moves it. Column indexes are looked up by name for every row; any column
   * missing from the result has index -1 and leaves its field as the entity's constructor set it.
   */
  private entity.Prescription readRow(Cursor cursor) {
    final entity.Prescription _result = new entity.Prescription();

    // Get index of column '__id'
    final int _columnIndex__id = cursor.getColumnIndex("__id");
    // Get index of column 'guid'
    final int _columnIndexGuid = cursor.getColumnIndex("guid");
    // Get index of column 'calendar'
    final int _columnIndexCalendar = cursor.getColumnIndex("calendar");
    // Get index of column 'doctorId'
    final int _columnIndexDoctorId = cursor.getColumnIndex("doctorId");
    // Get index of column 'doctorName'
    final int _columnIndexDoctorName = cursor.getColumnIndex("doctorName");
    // Get index of column 'chamberId'
    final int _columnIndexChamberId = cursor.getColumnIndex("chamberId");
    // Get index of column 'chamberName'
    final int _columnIndexChamberName = cursor.getColumnIndex("chamberName");
    // Get index of column 'instituteId'
    final int _columnIndexInstituteId = cursor.getColumnIndex("instituteId");
    // Get index of column 'instituteName'
    final int _columnIndexInstituteName = cursor.getColumnIndex("instituteName");
    // Get index of column 'instituteDepartmentId'
    final int _columnIndexInstituteDepartmentId = cursor.getColumnIndex("instituteDepartmentId");
    // Get index of column 'instituteDepartmentName'
    final int _columnIndexInstituteDepartmentName = cursor.getColumnIndex("instituteDepartmentName");
    // Get index of column 'instituteChamberType'
    final int _columnIndexInstituteChamberType = cursor.getColumnIndex("instituteChamberType");
    // Get index of column 'marketId'
    final int _columnIndexMarketId = cursor.getColumnIndex("marketId");
    // Get index of column 'marketName'
    final int _columnIndexMarketName = cursor.getColumnIndex("marketName");
    // Get index of column 'prescriptionTypeId'
    final int _columnIndexPrescriptionTypeId = cursor.getColumnIndex("prescriptionTypeId");
    // Get index of column 'prescriptionTypeName'
    final int _columnIndexPrescriptionTypeName = cursor.getColumnIndex("prescriptionTypeName");
    // Get index of column 'imageId'
    final int _columnIndexImageId = cursor.getColumnIndex("imageId");
    // Get index of column 'imagePath'
    final int _columnIndexImagePath = cursor.getColumnIndex("imagePath");
    // Get index of column 'thumbnailImagePath'
    final int _columnIndexThumbnailImagePath = cursor.getColumnIndex("thumbnailImagePath");
    // Get index of column 'imageSavedFromApp'
    final int _columnIndexImageSavedFromApp = cursor.getColumnIndex("imageSavedFromApp");
    // Get index of column 'productIdList'
    final int _columnIndexProductIdList = cursor.getColumnIndex("productIdList");
    // Get index of column 'competitorProductIdList'
    final int _columnIndexCompetitorProductIdList = cursor.getColumnIndex("competitorProductIdList");
    // Get index of column 'latitude'
    final int _columnIndexLatitude = cursor.getColumnIndex("latitude");
    // Get index of column 'longitude'
    final int _columnIndexLongitude = cursor.getColumnIndex("longitude");
    // Get index of column 'multipleRxProductListJson'
    final int _columnIndexMultipleRxProductListJson = cursor.getColumnIndex("multipleRxProductListJson");
    // Numeric columns test isNull first, so NULL maps to a null field instead of a number; text
    // columns pass getString's result straight through.
    if (_columnIndex__id != -1) {
      _result.setRowId(cursor.isNull(_columnIndex__id) ? null : cursor.getLong(_columnIndex__id));
    }
    if (_columnIndexGuid != -1) {
      _result.setGuid(cursor.getString(_columnIndexGuid));
    }
    if (_columnIndexCalendar != -1) {
      final Long _tmp;
      // The stored Long, or null, is passed to DateConverter.fromTimestamp, the reverse of the
      // conversion used when binding column 3.
      _tmp = cursor.isNull(_columnIndexCalendar) ? null : cursor.getLong(_columnIndexCalendar);
      _result.setCalendar(converter.DateConverter.fromTimestamp(_tmp));
    }
    if (_columnIndexDoctorId != -1) {
      _result.setDoctorId(cursor.isNull(_columnIndexDoctorId) ? null : cursor.getLong(_columnIndexDoctorId));
    }
    if (_columnIndexDoctorName != -1) {
      _result.setDoctorName(cursor.getString(_columnIndexDoctorName));
    }
    if (_columnIndexChamberId != -1) {
      _result.setChamberId(cursor.isNull(_columnIndexChamberId) ? null : cursor.getLong(_columnIndexChamberId));
    }
    if (_columnIndexChamberName != -1) {
      _result.setChamberName(cursor.getString(_columnIndexChamberName));
    }
    if (_columnIndexInstituteId != -1) {
      _result.setInstituteId(cursor.isNull(_columnIndexInstituteId) ? null : cursor.getLong(_columnIndexInstituteId));
    }
    if (_columnIndexInstituteName != -1) {
      _result.setInstituteName(cursor.getString(_columnIndexInstituteName));
    }
    if (_columnIndexInstituteDepartmentId != -1) {
      _result.setInstituteDepartmentId(cursor.isNull(_columnIndexInstituteDepartmentId) ? null : cursor.getLong(_columnIndexInstituteDepartmentId));
    }
    if (_columnIndexInstituteDepartmentName != -1) {
      _result.setInstituteDepartmentName(cursor.getString(_columnIndexInstituteDepartmentName));
    }
    if (_columnIndexInstituteChamberType != -1) {
      _result.setInstituteChamberType(cursor.getString(_columnIndexInstituteChamberType));
    }
    if (_columnIndexMarketId != -1) {
      _result.setMarketId(cursor.isNull(_columnIndexMarketId) ? null : cursor.getLong(_columnIndexMarketId));
    }
    if (_columnIndexMarketName != -1) {
      _result.setMarketName(cursor.getString(_columnIndexMarketName));
    }
    if (_columnIndexPrescriptionTypeId != -1) {
      _result.setPrescriptionTypeId(cursor.isNull(_columnIndexPrescriptionTypeId) ? null : cursor.getLong(_columnIndexPrescriptionTypeId));
    }
    if (_columnIndexPrescriptionTypeName != -1) {
      _result.setPrescriptionTypeName(cursor.getString(_columnIndexPrescriptionTypeName));
    }
    if (_columnIndexImageId != -1) {
      _result.setImageId(cursor.isNull(_columnIndexImageId) ? null : cursor.getLong(_columnIndexImageId));
    }
    if (_columnIndexImagePath != -1) {
      _result.setImagePath(cursor.getString(_columnIndexImagePath));
    }
    if (_columnIndexThumbnailImagePath != -1) {
      _result.setThumbnailImagePath(cursor.getString(_columnIndexThumbnailImagePath));
    }
    if (_columnIndexImageSavedFromApp != -1) {
      final Integer _tmp_1;
      if (cursor.isNull(_columnIndexImageSavedFromApp)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_columnIndexImageSavedFromApp);
      }
      // Any non-zero integer reads back as true: a stored 1 gives true, 0 gives false, and NULL
      // gives null.
      _result.setImageSavedFromApp(_tmp_1 == null ? null : _tmp_1 != 0);
    }
    if (_columnIndexProductIdList != -1) {
      _result.setProductIdList(cursor.getString(_columnIndexProductIdList));
    }
    if (_columnIndexCompetitorProductIdList != -1) {
      _result.setCompetitorProductIdList(cursor.getString(_columnIndexCompetitorProductIdList));
    }
    if (_columnIndexLatitude != -1) {
      _result.setLatitude(cursor.isNull(_columnIndexLatitude) ? null : cursor.getDouble(_columnIndexLatitude));
    }
    if (_columnIndexLongitude != -1) {
      _result.setLongitude(cursor.isNull(_columnIndexLongitude) ? null : cursor.getDouble(_columnIndexLongitude));
    }
    if (_columnIndexMultipleRxProductListJson != -1) {
      _result.setMultipleRxProductListJson(cursor.getString(_columnIndexMultipleRxProductListJson));
    }
    // A new object is built for every row, so callers may keep or change it without affecting
    // other results.
    return _result;
  }
}
