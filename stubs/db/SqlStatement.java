// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under another name.
package db;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface SqlStatement extends SupportSQLiteStatement {
}
