/*
 * Maps DoctorVisit objects to and from rows of the doctor_visits table through Room. insert()
 * binds one visit into the INSERT OR REPLACE adapter, deleteById() runs a shared one-parameter
 * DELETE keyed on __id, and getAll() returns LiveData that reruns a SELECT when Room's
 * invalidation tracker reports that doctor_visits changed. Both directions share readDoctorVisit's
 * and bind()'s view of the 24 columns, and createdAt passes through DateConverter on the way in
 * and on the way out. Every write runs in its own transaction opened and closed inside the method.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converter.DateConverter;
import entity.DoctorVisit;

/**
 * Data access for the doctor_visits table. Each write calls beginTransaction() before its try
 * block and endTransaction() in the finally block, so endTransaction() still runs when a statement
 * throws.
 */
public final class DoctorVisitDao extends DoctorVisitDaoBase {
    /**
     * The RoomDatabase that every statement, transaction and invalidation-tracker query in this
     * class runs against; the constructor builds the adapter and both shared statements from it.
     */
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by each insert() call, so the INSERT text and
     * bind() logic live in one place for the whole class.
     */
    private final EntityInsertionAdapter<DoctorVisit> insertionAdapter;
    /**
     * Holds the one-placeholder DELETE keyed on __id. deleteById() takes it with acquire() and
     * hands it back with release() on each call.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Holds a DELETE with no WHERE clause, which removes every row of doctor_visits when executed.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only supplies SQL text and binding logic here; the statements themselves are obtained later
     * through the adapter's insert or through acquire().
     */
    public DoctorVisitDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DoctorVisit>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row whose key collides instead of failing. The 24
                // columns here and the 24 placeholders are matched by position. Adding, removing
                // or reordering a column means changing this list, every index bound in bind() below
                // and the reads in readDoctorVisit together.
                return "INSERT OR REPLACE INTO `doctor_visits` (`__id`,`guid`,`doctorId`,`doctorName`,`createdAt`,`visitTypeId`,`shiftId`,`instituteId`,`instituteName`,`marketId`,`chamberId`,`accompanyWithList`,`productBrandList`,`promisedBrandList`,`giftedProductList`,`sampleProductList`,`ppmProductList`,`journalProductList`,`comment`,`latitude`,`longitude`,`giftImage`,`sampleImage`,`dcrImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called by the adapter once per inserted visit. SQLite placeholders are 1-based, so
            // index n fills the n-th column of the list in createQuery; for example a visit with
            // guid set and doctorId null binds index 2 as text and index 3 as NULL.
            @Override
            public void bind(SupportSQLiteStatement statement, DoctorVisit value) {
                // Every nullable field takes the bindNull branch when null, so no null object
                // reaches bindLong, bindString or bindDouble.
                if (value.getLocalId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getLocalId());
                }
                if (value.getGuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGuid());
                }
                if (value.getDoctorId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getDoctorId());
                }
                if (value.getDoctorName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDoctorName());
                }
                // createdAt is stored as the Long from DateConverter.toTimestamp. A null result
                // binds the bindNull branch, and readDoctorVisit turns it back with fromTimestamp.
                Long _tmp = DateConverter.toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                if (value.getVisitTypeId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getVisitTypeId());
                }
                if (value.getShiftId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getShiftId());
                }
                if (value.getInstituteId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getInstituteId());
                }
                if (value.getInstituteName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getInstituteName());
                }
                if (value.getMarketId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value.getMarketId());
                }
                if (value.getChamberId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getChamberId());
                }
                // The list-valued fields are bound as plain strings; whatever format they hold
                // belongs to the entity, and readDoctorVisit reads them back with getString
                // unchanged.
                if (value.getAccompanyWithList() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getAccompanyWithList());
                }
                if (value.getProductBrandList() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getProductBrandList());
                }
                if (value.getPromisedBrandList() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getPromisedBrandList());
                }
                if (value.getGiftedProductList() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getGiftedProductList());
                }
                if (value.getSampleProductList() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getSampleProductList());
                }
                if (value.getPpmProductList() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getPpmProductList());
                }
                if (value.getJournalProductList() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getJournalProductList());
                }
                if (value.getComment() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getComment());
                }
                // Latitude and longitude are bound as doubles and read back with getDouble,
                // keeping a null coordinate as SQL NULL rather than 0.0.
                if (value.getLatitude() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindDouble(20, value.getLatitude().doubleValue());
                }
                if (value.getLongitude() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindDouble(21, value.getLongitude().doubleValue());
                }
                if (value.getGiftImage() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getGiftImage());
                }
                if (value.getSampleImage() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getSampleImage());
                }
                if (value.getDcrImage() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getDcrImage());
                }
            }
        };
        // Built in the constructor next to the other statements, so the class's shared statements
        // all come from one database instance.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM doctor_visits";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // In SQLite == compares the same way as =, so this matches the one row whose local
                // key equals the bound value; a NULL binding compares as unknown and matches no
                // row.
                return "DELETE FROM doctor_visits where __id == ?";
            }
        };
    }

    // Maps the cursor's current row; columns absent from the result are skipped.
    private DoctorVisit readDoctorVisit(Cursor cursor) {
        // Column indices are looked up by name on every call, which runs once per row, so the
        // mapping still works when the SELECT returns columns in a different order.
        int _cursorIndexOfLocalId = cursor.getColumnIndex("__id");
        int _cursorIndexOfGuid = cursor.getColumnIndex("guid");
        int _cursorIndexOfDoctorId = cursor.getColumnIndex("doctorId");
        int _cursorIndexOfDoctorName = cursor.getColumnIndex("doctorName");
        int _cursorIndexOfCreatedAt = cursor.getColumnIndex("createdAt");
        int _cursorIndexOfVisitTypeId = cursor.getColumnIndex("visitTypeId");
        int _cursorIndexOfShiftId = cursor.getColumnIndex("shiftId");
        int _cursorIndexOfInstituteId = cursor.getColumnIndex("instituteId");
        int _cursorIndexOfInstituteName = cursor.getColumnIndex("instituteName");
        int _cursorIndexOfMarketId = cursor.getColumnIndex("marketId");
        int _cursorIndexOfChamberId = cursor.getColumnIndex("chamberId");
        int _cursorIndexOfAccompanyWithList = cursor.getColumnIndex("accompanyWithList");
        int _cursorIndexOfProductBrandList = cursor.getColumnIndex("productBrandList");
        int _cursorIndexOfPromisedBrandList = cursor.getColumnIndex("promisedBrandList");
        int _cursorIndexOfGiftedProductList = cursor.getColumnIndex("giftedProductList");
        int _cursorIndexOfSampleProductList = cursor.getColumnIndex("sampleProductList");
        int _cursorIndexOfPpmProductList = cursor.getColumnIndex("ppmProductList");
        int _cursorIndexOfJournalProductList = cursor.getColumnIndex("journalProductList");
        int _cursorIndexOfComment = cursor.getColumnIndex("comment");
        int _cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
        int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
        int _cursorIndexOfGiftImage = cursor.getColumnIndex("giftImage");
        int _cursorIndexOfSampleImage = cursor.getColumnIndex("sampleImage");
        int _cursorIndexOfDcrImage = cursor.getColumnIndex("dcrImage");
        DoctorVisit _item = new DoctorVisit();
        if (_cursorIndexOfLocalId != -1) {
            // The isNull check comes first because getLong on a NULL column gives 0, which would
            // turn a missing key into a real-looking id of 0.
            _item.setLocalId(cursor.isNull(_cursorIndexOfLocalId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfLocalId)));
        }
        if (_cursorIndexOfGuid != -1) {
            // Text columns skip the isNull check because getString already returns null for a NULL
            // value.
            _item.setGuid(cursor.getString(_cursorIndexOfGuid));
        }
        if (_cursorIndexOfDoctorId != -1) {
            _item.setDoctorId(cursor.isNull(_cursorIndexOfDoctorId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfDoctorId)));
        }
        if (_cursorIndexOfDoctorName != -1) {
            _item.setDoctorName(cursor.getString(_cursorIndexOfDoctorName));
        }
        if (_cursorIndexOfCreatedAt != -1) {
            // createdAt starts as null and stays null for a NULL column, so fromTimestamp receives
            // null in that case and a boxed Long otherwise, the reverse of the conversion done in
            // bind().
            Long _tmpCreatedAt = null;
            if (!cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = Long.valueOf(cursor.getLong(_cursorIndexOfCreatedAt));
            }
            _item.setCreatedAt(DateConverter.fromTimestamp(_tmpCreatedAt));
        }
        if (_cursorIndexOfVisitTypeId != -1) {
            _item.setVisitTypeId(cursor.isNull(_cursorIndexOfVisitTypeId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfVisitTypeId)));
        }
        if (_cursorIndexOfShiftId != -1) {
            _item.setShiftId(cursor.isNull(_cursorIndexOfShiftId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfShiftId)));
        }
        if (_cursorIndexOfInstituteId != -1) {
            _item.setInstituteId(cursor.isNull(_cursorIndexOfInstituteId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfInstituteId)));
        }
        if (_cursorIndexOfInstituteName != -1) {
            _item.setInstituteName(cursor.getString(_cursorIndexOfInstituteName));
        }
        if (_cursorIndexOfMarketId != -1) {
            _item.setMarketId(cursor.isNull(_cursorIndexOfMarketId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfMarketId)));
        }
        if (_cursorIndexOfChamberId != -1) {
            _item.setChamberId(cursor.isNull(_cursorIndexOfChamberId) ? null : Long.valueOf(cursor.getLong(_cursorIndexOfChamberId)));
        }
        if (_cursorIndexOfAccompanyWithList != -1) {
            _item.setAccompanyWithList(cursor.getString(_cursorIndexOfAccompanyWithList));
        }
        if (_cursorIndexOfProductBrandList != -1) {
            _item.setProductBrandList(cursor.getString(_cursorIndexOfProductBrandList));
        }
        if (_cursorIndexOfPromisedBrandList != -1) {
            _item.setPromisedBrandList(cursor.getString(_cursorIndexOfPromisedBrandList));
        }
        if (_cursorIndexOfGiftedProductList != -1) {
            _item.setGiftedProductList(cursor.getString(_cursorIndexOfGiftedProductList));
        }
        if (_cursorIndexOfSampleProductList != -1) {
            _item.setSampleProductList(cursor.getString(_cursorIndexOfSampleProductList));
        }
        if (_cursorIndexOfPpmProductList != -1) {
            _item.setPpmProductList(cursor.getString(_cursorIndexOfPpmProductList));
        }
        if (_cursorIndexOfJournalProductList != -1) {
            _item.setJournalProductList(cursor.getString(_cursorIndexOfJournalProductList));
        }
        if (_cursorIndexOfComment != -1) {
            _item.setComment(cursor.getString(_cursorIndexOfComment));
        }
        if (_cursorIndexOfLatitude != -1) {
            // As with the id columns, the isNull check keeps a NULL coordinate as null instead of
            // the 0.0 getDouble would return.
            _item.setLatitude(cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLatitude)));
        }
        if (_cursorIndexOfLongitude != -1) {
            _item.setLongitude(cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLongitude)));
        }
        if (_cursorIndexOfGiftImage != -1) {
            _item.setGiftImage(cursor.getString(_cursorIndexOfGiftImage));
        }
        if (_cursorIndexOfSampleImage != -1) {
            _item.setSampleImage(cursor.getString(_cursorIndexOfSampleImage));
        }
        if (_cursorIndexOfDcrImage != -1) {
            _item.setDcrImage(cursor.getString(_cursorIndexOfDcrImage));
        }
        return _item;
    }

    /**
     * Writes one visit; because the SQL is INSERT OR REPLACE, a visit whose __id is already stored
     * replaces that row rather than raising a constraint error.
     */
    @Override
    public void insert(DoctorVisit doctorVisit) {
        // Room's guard, run before the transaction opens, that throws when this blocking method is
        // called inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter acquires its compiled statement, fills it through bind(), executes the
            // insert and returns the statement for reuse.
            this.insertionAdapter.insert(doctorVisit);
            // setTransactionSuccessful() is reached only when the insert returns without throwing,
            // while endTransaction() runs on every path.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes the visit with the given local __id. For id 7 the placeholder is bound to 7 and that
     * row, if present, is deleted; for null the placeholder is bound to NULL and no row matches.
     */
    @Override
    public void deleteById(Long id) {
        this.database.assertNotSuspendingTransaction();
        // The id is bound before the transaction opens, so the statement is ready when
        // executeUpdateDelete runs inside it.
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, id);
        }
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, which is discarded, so a
            // call that matches nothing finishes without any signal.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement from acquire() goes back through release() after endTransaction() on
            // every path, so each acquire() is matched by one release().
            this.deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * The returned LiveData runs call() when it becomes active and again whenever the invalidation
     * tracker marks doctor_visits as changed; the false argument tells Room the query need not run
     * inside a transaction.
     */
    @Override
    public LiveData<List<DoctorVisit>> getAll() {
        // ORDER BY __id DESC returns the highest local id first: rows with __id 1, 3 and 2 come
        // back as 3, 2, 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM doctor_visits ORDER BY __id DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"doctor_visits"}, false, new Callable<List<DoctorVisit>>() {
            @Override
            public List<DoctorVisit> call() {
                // The same pooled _statement is executed on every rerun; the false and null
                // arguments ask for no cursor copy and no cancellation signal.
                Cursor _cursor = DBUtil.query(DoctorVisitDao.this.database, _statement, false, null);
                try {
                    // The list is sized from the row count, so an empty table yields an empty list
                    // rather than null.
                    List<DoctorVisit> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(DoctorVisitDao.this.readDoctorVisit(_cursor));
                    }
                    return _result;
                } finally {
                    // The cursor is closed in the finally block, so a mapping exception in
                    // readDoctorVisit still frees it.
                    _cursor.close();
                }
            }

            // _statement serves every rerun of call(), so it is handed back to Room's pool only
            // when this Callable is finalized, not after each query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
