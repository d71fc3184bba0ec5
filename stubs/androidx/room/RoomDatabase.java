// Stand-in for androidx.room.RoomDatabase: transactions, statements and queries on an
// android.database.sqlite database.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RoomDatabase {
  /** The table an INSERT, REPLACE, UPDATE or DELETE writes to. */
  private static final Pattern WRITTEN_TABLE = Pattern.compile(
      "^\\s*(?:INSERT(?:\\s+OR\\s+\\w+)?\\s+INTO|REPLACE\\s+INTO|UPDATE(?:\\s+OR\\s+\\w+)?|DELETE\\s+FROM)"
          + "\\s+[`\"\\[]?(\\w+)", Pattern.CASE_INSENSITIVE);

  private final SQLiteOpenHelper openHelper;
  private final InvalidationTracker invalidationTracker = new InvalidationTracker(this);
  private final Set<String> writtenTables = new HashSet<>();

  protected RoomDatabase(SQLiteOpenHelper openHelper) {
    this.openHelper = openHelper;
  }

  private SQLiteDatabase getDb() {
    return openHelper.getWritableDatabase();
  }

  public InvalidationTracker getInvalidationTracker() {
    return invalidationTracker;
  }

  /** Main-thread queries are allowed (Room's allowMainThreadQueries): LiveData reads run there. */
  public void assertNotMainThread() {
  }

  /** There are no suspending (coroutine) transactions here, so nothing to check. */
  public void assertNotSuspendingTransaction() {
  }

  /** Transactions nest; the outermost commits only if every level was marked successful. */
  public void beginTransaction() {
    getDb().beginTransaction();
  }

  public void setTransactionSuccessful() {
    getDb().setTransactionSuccessful();
  }

  /** Ends a level; when the outermost one ends, observers of the tables written are refreshed. */
  public void endTransaction() {
    final SQLiteDatabase db = getDb();
    db.endTransaction();
    if (!db.inTransaction()) {
      notifyWrittenTables();
    }
  }

  public FrameworkSQLiteStatement compileStatement(String sql) {
    assertNotMainThread();
    return new FrameworkSQLiteStatement(this, getDb().compileStatement(sql), sql);
  }

  public void close() {
    openHelper.close();
  }

  public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
    assertNotMainThread();
    return getDb().rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
      query.bindTo(sqliteQuery);
      return new SQLiteCursor(driver, editTable, sqliteQuery);
    }, query.getSql(), null, null, signal);
  }

  /** Called after a statement ran: notes its table, and notifies now unless in a transaction. */
  public void onWrite(String sql) {
    // Finds the written table by matching the SQL text, where Room records writes with triggers on
    // the observed tables, so a statement this pattern does not match refreshes no observer here.
    final Matcher matcher = WRITTEN_TABLE.matcher(sql);
    if (!matcher.find()) {
      return;
    }
    synchronized (writtenTables) {
      writtenTables.add(matcher.group(1).toLowerCase(Locale.ROOT));
    }
    if (!getDb().inTransaction()) {
      notifyWrittenTables();
    }
  }

  private void notifyWrittenTables() {
    final Set<String> tables;
    synchronized (writtenTables) {
      if (writtenTables.isEmpty()) {
        return;
      }
      tables = new HashSet<>(writtenTables);
      writtenTables.clear();
    }
    invalidationTracker.notifyTables(tables);
  }
}
