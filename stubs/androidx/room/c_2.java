// Stand-in for androidx.room.EntityInsertionAdapter under its obfuscated name.
package androidx.room;

public abstract class c_2<T> extends EntityInsertionAdapter<T> {
  public c_2(j_2 database) {
    super(database);
  }
}
