/*
 * Stores and reads location records in the location table through Room's low-level API. It inserts
 * one record at a time with INSERT OR REPLACE, reads records in pages ordered by locationTime,
 * counts them, and deletes a given set of ids. Every public method asserts it is off the main
 * thread and runs synchronously. Writes run in explicit transactions. Each result row is mapped to
 * a Location by mapCursor, so paging, counting and deleting by id can be combined to drain the
 * table batch by batch.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import entity.Location;

import java.util.ArrayList;
import java.util.List;

public final class LocationDao extends BaseLocationDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Location> insertionAdapter;

    public LocationDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Location>(database) {
            @Override
            public String createQuery() {
                // Nine columns, bound by position in this order. A conflict on a primary or unique
                // key replaces the existing row instead of failing.
                return "INSERT OR REPLACE INTO `location` (`id`,`locationTime`,`latitude`,`longitude`,`address`,`accuracy`,`partyType`,`partyId`,`batteryStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Location value) {
                // Each nullable field is bound as SQL NULL when absent. Otherwise id, locationTime
                // and partyId are bound as longs, latitude, longitude and accuracy as doubles, and
                // address, partyType and batteryStatus as strings.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getLocationTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getLocationTime());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getLongitude());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress());
                }
                if (value.getAccuracy() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getAccuracy());
                }
                if (value.getPartyType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPartyType());
                }
                if (value.getPartyId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getPartyId());
                }
                if (value.getBatteryStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBatteryStatus());
                }
            }
        };
    }

    /**
     * Fields whose column is missing from the cursor (index -1) are left untouched. Numeric
     * columns check isNull first, so NULL maps to null rather than a number.
     */
    private Location mapCursor(Cursor cursor) {
        final Location entity = new Location();
        final int _id = cursor.getColumnIndex("id");
        final int _locationTime = cursor.getColumnIndex("locationTime");
        final int _latitude = cursor.getColumnIndex("latitude");
        final int _longitude = cursor.getColumnIndex("longitude");
        final int _address = cursor.getColumnIndex("address");
        final int _accuracy = cursor.getColumnIndex("accuracy");
        final int _partyType = cursor.getColumnIndex("partyType");
        final int _partyId = cursor.getColumnIndex("partyId");
        final int _batteryStatus = cursor.getColumnIndex("batteryStatus");
        if (_id != -1) {
            entity.setId(cursor.isNull(_id) ? null : cursor.getLong(_id));
        }
        if (_locationTime != -1) {
            entity.setLocationTime(cursor.isNull(_locationTime) ? null : cursor.getLong(_locationTime));
        }
        if (_latitude != -1) {
            entity.setLatitude(cursor.isNull(_latitude) ? null : cursor.getDouble(_latitude));
        }
        if (_longitude != -1) {
            entity.setLongitude(cursor.isNull(_longitude) ? null : cursor.getDouble(_longitude));
        }
        if (_address != -1) {
            entity.setAddress(cursor.getString(_address));
        }
        if (_accuracy != -1) {
            // Accuracy is read back with getFloat even though bind writes it with bindDouble, so
            // values come back at float precision.
            entity.setAccuracy(cursor.isNull(_accuracy) ? null : cursor.getFloat(_accuracy));
        }
        if (_partyType != -1) {
            entity.setPartyType(cursor.getString(_partyType));
        }
        if (_partyId != -1) {
            entity.setPartyId(cursor.isNull(_partyId) ? null : cursor.getLong(_partyId));
        }
        if (_batteryStatus != -1) {
            entity.setBatteryStatus(cursor.getString(_batteryStatus));
        }
        return entity;
    }

    @Override
    public List<Location> getPage(int limit, int offset) {
        // Rows come oldest first by locationTime. For example, limit 50 with offset 100 skips the
        // first 100 rows and returns rows 101 to 150. In SQLite, a negative LIMIT means no upper
        // bound.
        final String _sql = "SELECT * FROM location ORDER BY locationTime ASC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Placeholder 1 is LIMIT and placeholder 2 is OFFSET, matching their order in the SQL.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // When offset is past the end, the cursor has no rows and an empty list is returned.
            final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Location _item = mapCursor(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Both the cursor and the pooled query are released in finally, so they are freed even
            // if mapping throws.
            _statement.release();
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM location";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row. The 0 fallback covers a cursor that has no first row.
            if(_cursor.moveToFirst()) {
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

    @Override
    public void deleteByIds(final List<Long> ids) {
        database.assertNotMainThread();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // One placeholder is appended per id. For example, three ids produce "DELETE FROM location
        // WHERE id IN (?,?,?)". An empty list produces "IN ()", which SQLite accepts and which
        // matches no row.
        _stringBuilder.append("DELETE FROM location WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are numbered from 1 in list order. A null id is bound as NULL, and "id IN
        // (NULL)" never matches a row, so a null id deletes nothing.
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Compiling and binding happen before the transaction begins, so only the delete itself
        // runs inside it.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


    @Override
    public void insert(final Location location) {
        // A single insert wrapped in a transaction. If the insert throws, the transaction is ended
        // without being marked successful and the change is rolled back.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(location);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
