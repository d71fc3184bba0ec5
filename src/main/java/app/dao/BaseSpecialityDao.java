/*
 * Declares delete-all, observe-all and bulk insert for specialities, with no method that combines
 * them.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.Speciality;

import java.util.List;

/**
 * Access to the doctors' specialities (specialities).
 */
public abstract class BaseSpecialityDao {
  public abstract void deleteAll();

  public abstract LiveData<List<Speciality>> getAll();

  public abstract void insertAll(List<Speciality> specialities);
}
