/*
 * Stores the kinds of doctor image, with insertAll chaining deleteAll and insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.DoctorImageType;

import java.util.List;

/**
 * Access to the kinds of doctor image (doctor_image_types).
 */
public abstract class DoctorImageTypeDao {
  public abstract void deleteAll();

  public abstract void insert(List<DoctorImageType> doctorImageTypes);

  public abstract LiveData<List<DoctorImageType>> getAll();

  /** Replaces every stored image type with the given ones. */
  public void insertAll(List<DoctorImageType> doctorImageTypes) {
    // Deleting first means image types not in the new list are gone, and an empty list leaves the
    // table empty.
    deleteAll();
    insert(doctorImageTypes);
  }
}
