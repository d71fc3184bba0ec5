package repository;

import android.util.Base64;

import app.dao.SharedPrefDaoBase;

import com.dalveno.generic.database.AppDatabase;

import constants.RecordRequest;

import entity.SharedPref;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

/**
 * Saves records to the offline store: each as the shared_pref_table row of its key, the value
 * being the serialized record in Base64.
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
    if (instance == null || instance.database != database) {
      instance = new OrderRepository(database);
    }
    return instance;
  }

  /** Stores the record under the key, in place of the key's earlier row. */
  public void insert(RecordRequest record, String key) {
    final SharedPref pref = new SharedPref();
    pref.setKey(key);
    pref.setValue(encode(record));
    sharedPrefDao.put(key, pref);
  }

  private static String encode(RecordRequest record) {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(record);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
  }
}
