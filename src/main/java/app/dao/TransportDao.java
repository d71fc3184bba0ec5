/*
 * Declares insertion, deletion and observation of stored means of transport, and swaps the whole
 * set in replaceAll by deleting, then inserting.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import model.Transport;

import java.util.List;

/**
 * Access to the means of transport (transports).
 */
public abstract class TransportDao {
  public abstract void insertAll(List<Transport> transports);

  public abstract void deleteAll();

  public abstract LiveData<List<Transport>> getAll();

  /** Replaces every stored means of transport with the given ones. */
  public void replaceAll(List<Transport> transports) {
    // The delete must come first; inserting first and then deleting would wipe the new rows as
    // well.
    deleteAll();
    insertAll(transports);
  }
}
