/*
 * Reads visits back from the store as LiveData: for one key through the DAO's own query, or for
 * the day's list by filtering every row down to the In and Out keys. One instance serves one
 * database at a time.
 */
package repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.dao.SharedPrefDaoBase;

import com.dalveno.generic.database.AppDatabase;

import entity.SharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's visits, kept in the offline store as shared_pref_table rows whose key is the visit
 * type, "In" or "Out".
 */
public class VisitRepository {
  private static final String IN = "In";
  private static final String OUT = "Out";

  private static VisitRepository instance;

  private final AppDatabase database;
  private final SharedPrefDaoBase sharedPrefDao;

  private VisitRepository(AppDatabase database) {
    this.database = database;
    this.sharedPrefDao = database.sharedPrefDao();
  }

  /** The repository of the given database; a new database gets a new one. */
  public static synchronized VisitRepository getInstance(AppDatabase database) {
    // A different database object replaces the shared instance, so the DAO used below always
    // belongs to it.
    if (instance == null || instance.database != database) {
      instance = new VisitRepository(database);
    }
    return instance;
  }

  /** The visits of one type, updated after each write to the store. */
  public LiveData<List<SharedPref>> getVisitsByType(String type) {
    return sharedPrefDao.observeListByKey(type);
  }

  /** The day's visits: every stored In and Out row. */
  public LiveData<List<SharedPref>> getDailyVisits() {
    // Filters in memory: the whole store is observed, so a change to any key re-runs this and
    // keeps only the rows keyed exactly In or Out, in their stored order.
    return Transformations.map(sharedPrefDao.observeAll(), (rows) -> {
      final List<SharedPref> visits = new ArrayList<>();
      for (SharedPref row : rows) {
        // The constants are the receivers, so a row with a null key is skipped rather than
        // failing; keys match case-sensitively, so a row keyed in is left out.
        if (IN.equals(row.getKey()) || OUT.equals(row.getKey())) {
          visits.add(row);
        }
      }
      return visits;
    });
  }
}
