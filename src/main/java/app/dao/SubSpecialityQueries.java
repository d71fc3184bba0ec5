/*
 * Declares delete-all, bulk insert and an observable list of sub-specialities limited to given
 * speciality ids.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.model.SubSpeciality;

import java.util.List;

/**
 * Access to the sub-specialities (sub_specialities).
 */
public abstract class SubSpecialityQueries {
  public abstract void deleteAll();

  public abstract LiveData<List<SubSpeciality>> getBySpecialityIds(List<Long> specialityIds);

  public abstract void insertAll(List<SubSpeciality> subSpecialities);
}
