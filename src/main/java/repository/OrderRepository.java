/*
 * Keeps one repository per database; insert turns a RecordRequest into JSON with Gson and hands it
 * to the store's DAO under the caller's key.
 */
package repository;

import app.dao.SharedPrefDaoBase;

import com.dalveno.generic.database.AppDatabase;
import com.google.gson.Gson;

import constants.RecordRequest;

import entity.SharedPref;

/**
 * Saves records to the offline store: each as the shared_pref_table row of its key, the value
 * being the record as JSON.
 */
public class OrderRepository {
  private static OrderRepository instance;

  private final AppDatabase database;
  private final SharedPrefDaoBase sharedPrefDao;

  private OrderRepository(AppDatabase database) {
    this.database = database;
    this.sharedPrefDao = database.sharedPrefDao();
  }

  /** The repository of the given database; a new database gets a new one. */
  public static synchronized OrderRepository getInstance(AppDatabase database) {
    // The reference comparison replaces the instance when a different database object is passed,
    // so the DAO held always comes from the current database.
    if (instance == null || instance.database != database) {
      instance = new OrderRepository(database);
    }
    return instance;
  }

  /** Stores the record under the key, in place of the key's earlier row. */
  public void insert(RecordRequest record, String key) {
    final SharedPref pref = new SharedPref();
    pref.setKey(key);
    // A new Gson is made per call and the whole record is written; a null record becomes the JSON
    // text null.
    pref.setValue(new Gson().toJson(record));
    sharedPrefDao.put(key, pref);
  }
}
