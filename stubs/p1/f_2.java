// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under an obfuscated name and methods.
package p1;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface f_2 extends SupportSQLiteStatement {
  default void a0(int index) {
    bindNull(index);
  }

  default void D(int index, long value) {
    bindLong(index, value);
  }

  default void m(int index, String value) {
    bindString(index, value);
  }

  default void t(int index, double value) {
    bindDouble(index, value);
  }
}
