/*
 * Declares bulk insert, delete-all and an observable list for degrees, with no combined replace.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.Degree;

import java.util.List;

/**
 * Access to the doctors' degrees (degrees).
 */
public abstract class DegreeDao {
  public abstract void insertAll(List<Degree> degrees);

  public abstract void deleteAll();

  public abstract LiveData<List<Degree>> observeAll();
}
