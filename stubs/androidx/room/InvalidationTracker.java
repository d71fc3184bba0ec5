// Stand-in for androidx.room.InvalidationTracker: LiveData that runs its query when observed
// and again, on the main thread, after each write to one of its tables.
package androidx.room;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;

public class InvalidationTracker {
  private final RoomDatabase database;
  private final Set<TrackingLiveData<?>> activeLiveData = new CopyOnWriteArraySet<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  InvalidationTracker(RoomDatabase database) {
    this.database = database;
  }

  public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction,
      Callable<T> computeFunction) {
    return new TrackingLiveData<>(tableNames, inTransaction, computeFunction);
  }

  void notifyTables(Set<String> tables) {
    for (TrackingLiveData<?> liveData : activeLiveData) {
      if (!Collections.disjoint(liveData.tables, tables)) {
        liveData.schedule();
      }
    }
  }

  private final class TrackingLiveData<T> extends LiveData<T> {
    final Set<String> tables = new HashSet<>();
    private final boolean inTransaction;
    private final Callable<T> computeFunction;
    private boolean scheduled;

    TrackingLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
      for (String table : tableNames) {
        tables.add(table.toLowerCase(Locale.ROOT));
      }
      this.inTransaction = inTransaction;
      this.computeFunction = computeFunction;
    }

    @Override
    protected void onActive() {
      activeLiveData.add(this);
      if (Looper.getMainLooper().isCurrentThread()) {
        refresh();
      } else {
        schedule();
      }
    }

    @Override
    protected void onInactive() {
      activeLiveData.remove(this);
    }

    /** Posts one refresh to the main thread; further writes before it runs join it. */
    synchronized void schedule() {
      if (!scheduled) {
        scheduled = true;
        mainHandler.post(this::refresh);
      }
    }

    /**
     * Runs the query on the main thread itself, unlike Room, whose tracking LiveData computes the
     * value on the database's query executor and then posts it.
     */
    private void refresh() {
      synchronized (this) {
        scheduled = false;
      }
      if (hasActiveObservers()) {
        setValue(compute());
      }
    }

    private T compute() {
      if (inTransaction) {
        database.beginTransaction();
      }
      try {
        final T value = computeFunction.call();
        if (inTransaction) {
          database.setTransactionSuccessful();
        }
        return value;
      } catch (Exception e) {
        throw new RuntimeException("Exception while computing database live data.", e);
      } finally {
        if (inTransaction) {
          database.endTransaction();
        }
      }
    }
  }
}
