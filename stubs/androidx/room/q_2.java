// Stand-in for androidx.room.SharedSQLiteStatement under its obfuscated name.
package androidx.room;

public abstract class q_2 extends SharedSQLiteStatement {
  public q_2(j_2 database) {
    super(database);
  }
}
