/*
 * Implements data access for the doctor_visit_types table on Room's runtime classes. Inserts go
 * through one INSERT OR REPLACE adapter, deleteAll uses one reusable DELETE statement, and
 * replaceAll runs the base class's logic inside a single transaction. getAll returns LiveData that
 * the invalidation tracker re-queries whenever doctor_visit_types changes while observed. Rows are
 * mapped by column name into DoctorVisitType objects.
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

import model.DoctorVisitType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DoctorVisitTypeDao extends BaseDoctorVisitTypeDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<DoctorVisitType> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public DoctorVisitTypeDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DoctorVisitType>(database) {
            @Override
            public String createQuery() {
                // The column order fixes the bind indices used below: __id is 1, id is 2 and name
                // is 3. OR REPLACE overwrites any row that conflicts on a key instead of failing.
                return "INSERT OR REPLACE INTO `doctor_visit_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DoctorVisitType entity) {
                // A null field is bound as SQL NULL, because passing a null boxed Long to bindLong
                // would throw on unboxing.
                if (entity.get__id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.get__id());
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
                return "DELETE FROM doctor_visit_types";
            }
        };
    }

    /**
     * A column missing from the query has index -1 and its setter is skipped. A NULL id is kept as
     * null rather than read back as a number.
     */
    private DoctorVisitType cursorToDoctorVisitType(Cursor cursor) {
        final int _idIndex = cursor.getColumnIndex("__id");
        final int idIndex = cursor.getColumnIndex("id");
        final int nameIndex = cursor.getColumnIndex("name");

        final DoctorVisitType item = new DoctorVisitType();
        if (_idIndex != -1) {
            item.set__id(cursor.isNull(_idIndex) ? null : cursor.getLong(_idIndex));
        }
        if (idIndex != -1) {
            item.setId(cursor.isNull(idIndex) ? null : cursor.getLong(idIndex));
        }
        if (nameIndex != -1) {
            item.setName(cursor.getString(nameIndex));
        }
        return item;
    }

    @Override
    public void deleteAll() {
        // Asserts the call is not made from a suspending transaction. The finally block below then
        // ends the transaction and returns the statement even if the delete throws.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();

        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    /**
     * Everything the base replaceAll writes is committed together or rolled back together.
     */
    @Override
    public void replaceAll(List<DoctorVisitType> list) {
        this.database.beginTransaction();
        try {
            super.replaceAll(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<DoctorVisitType>> getAll() {
        // The query is acquired once and reused each time a change to doctor_visit_types makes the
        // LiveData re-run the callable. It is released only when the callable is finalized.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM doctor_visit_types", 0);

        return this.database.getInvalidationTracker().createLiveData(new String[] {"doctor_visit_types"}, false, new Callable<List<DoctorVisitType>>() {
            @Override
            public List<DoctorVisitType> call() {
                final Cursor cursor = DBUtil.query(DoctorVisitTypeDao.this.database, query, false, null);
                try {
                    // The cursor is closed in all cases, and an empty table gives an empty list.
                    final List<DoctorVisitType> items = new ArrayList<DoctorVisitType>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        items.add(cursorToDoctorVisitType(cursor));
                    }
                    return items;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insertAll(List<DoctorVisitType> visitTypes) {
        // The whole list is inserted in one transaction, so a failure partway through keeps none
        // of the rows.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(visitTypes);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
