/*
 * Stores key and value entries. They are observed all together, by key as one entry or by key as a
 * list, and put chains deleteByKey and insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.SharedPref;

import java.util.List;

/**
 * Access to the stored keys and values (shared_pref_table).
 */
public abstract class SharedPrefDaoBase {
  public abstract void deleteByKey(String key);

  public abstract LiveData<List<SharedPref>> observeListByKey(String key);

  public abstract LiveData<List<SharedPref>> observeAll();

  public abstract LiveData<SharedPref> observeByKey(String key);

  public abstract void insert(SharedPref pref);

  /** Stores the value in place of whatever is stored under the key. */
  public void put(String key, SharedPref pref) {
    // The delete uses the key argument, not any key inside pref. If the two differ, the entry
    // under key is removed and pref is stored as it is.
    deleteByKey(key);
    insert(pref);
  }
}
