// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under another name (obfuscated methods).
package sqlite;

public interface SqlStatement extends p1.f_2 {
}
