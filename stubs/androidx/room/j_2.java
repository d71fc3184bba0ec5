// Stand-in for androidx.room.RoomDatabase under its obfuscated name.
package androidx.room;

import android.database.sqlite.SQLiteOpenHelper;

public abstract class j_2 extends RoomDatabase {
  protected j_2(SQLiteOpenHelper openHelper) {
    super(openHelper);
  }
}
