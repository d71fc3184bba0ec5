/*
 * Keeps notification rows with id, title, body and receivedAt text in the notification table of a
 * Room database. insert writes one row inside a transaction, and observeAll returns LiveData that
 * lists every row with the highest id first and reruns when the table changes. Each row is mapped
 * to a Notification by fromCursor, and a shared DELETE statement is prepared in the constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Notification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl extends NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // Because this is INSERT OR REPLACE, a Notification whose key clashes with an existing row
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`body`,`receivedAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Each null field is bound as SQL NULL; the position numbers follow the column order in
        // the query.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        // receivedAt is stored as plain text, with no date conversion on the way in or out.
        if (value.getReceivedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceivedAt());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Notification n) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even a single row goes through a transaction, so a failure part way leaves the table
      // unchanged.
      __insertionAdapterOfNotification.insert(n);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Notification>> observeAll() {
    // ORDER BY id DESC returns the highest id first: rows with ids 3, 7 and 5 come back as 7, 5,
    // 3.
    final String _sql = "SELECT * FROM notification ORDER BY id DESC";
    // No bind arguments, so the same query serves every rerun; it is released only when the
    // callable below is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns call() after writes to the notification table, so observers get a fresh
    // list after each insert.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notification"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item = fromCursor(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private Notification fromCursor(Cursor cursor) {
    // A column index of -1 means the cursor lacks that column, and the matching setter is then
    // skipped.
    final int __columnIndexOfId = cursor.getColumnIndex("id");
    final int __columnIndexOfTitle = cursor.getColumnIndex("title");
    final int __columnIndexOfBody = cursor.getColumnIndex("body");
    final int __columnIndexOfReceivedAt = cursor.getColumnIndex("receivedAt");
    final app.model.Notification item = new app.model.Notification();
    if (__columnIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(__columnIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(__columnIndexOfId);
      }
      item.setId(_tmpId);
    }
    if (__columnIndexOfTitle != -1) {
      final String _tmpTitle;
      // Text columns are read directly, with no isNull check.
      _tmpTitle = cursor.getString(__columnIndexOfTitle);
      item.setTitle(_tmpTitle);
    }
    if (__columnIndexOfBody != -1) {
      final String _tmpBody;
      _tmpBody = cursor.getString(__columnIndexOfBody);
      item.setBody(_tmpBody);
    }
    if (__columnIndexOfReceivedAt != -1) {
      final String _tmpReceivedAt;
      _tmpReceivedAt = cursor.getString(__columnIndexOfReceivedAt);
      item.setReceivedAt(_tmpReceivedAt);
    }
    return item;
  }
}
