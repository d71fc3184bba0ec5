// Stand-in for androidx.room.util.DBUtil: runs a query on the database and returns its cursor.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class DBUtil {
  private DBUtil() {
  }

  public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy,
      CancellationSignal signal) {
    // maybeCopy is ignored, unlike Room, which may copy results.
    return db.query(query, signal);
  }
}
