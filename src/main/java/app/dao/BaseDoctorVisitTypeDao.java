/*
 * Stores doctor visit types, with replaceAll chaining deleteAll and insertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import model.DoctorVisitType;

import java.util.List;

/**
 * Access to the doctor visit types (doctor_visit_types).
 */
public abstract class BaseDoctorVisitTypeDao {
  public abstract void deleteAll();

  public abstract LiveData<List<DoctorVisitType>> getAll();

  public abstract void insertAll(List<DoctorVisitType> visitTypes);

  /** Replaces every stored visit type with the given ones. */
  public void replaceAll(List<DoctorVisitType> visitTypes) {
    // Deleting first keeps types that are absent from the new list from lingering, and an empty
    // list leaves the table empty.
    deleteAll();
    insertAll(visitTypes);
  }
}
