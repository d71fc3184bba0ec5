// Stand-in for androidx.room.util.DBUtil under an obfuscated name.
package n1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class c_2 {
  private c_2() {
  }

  public static Cursor b(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy,
      CancellationSignal signal) {
    return DBUtil.query(db, query, maybeCopy, signal);
  }
}
