// Stand-in for androidx.room.RoomSQLiteQuery under its obfuscated name.
package androidx.room;

public class m extends RoomSQLiteQuery {
  m(String sql, int argCount) {
    super(sql, argCount);
  }

  public static m f(String sql, int argCount) {
    return new m(sql, argCount);
  }
}
