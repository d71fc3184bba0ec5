/*
 * Stores doctors' chambers. They can be read singly by id, as one doctor's list or as a count per
 * doctor, and deleted all at once, per doctor or for a list of doctors.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import model.Chamber;

import java.util.List;

/**
 * Access to the doctors' chambers (chambers).
 */
public abstract class ChamberDao {
  public abstract void insert(List<Chamber> chambers);

  public abstract void deleteByDoctorId(Long doctorId);

  public abstract void deleteAll();

  public abstract void deleteByDoctorIds(List<Long> doctorIds);

  public abstract LiveData<Chamber> getById(Long id);

  public abstract LiveData<List<Chamber>> getByDoctorId(Long doctorId);

  public abstract LiveData<Integer> countByDoctorId(Long doctorId);

  /** Replaces the chambers of one doctor with the given ones. */
  public void deleteAndInsertByDoctorId(Long doctorId, List<Chamber> chambers) {
    // Only the given doctor's rows are deleted first. The list is then inserted as given, without
    // checking which doctor each chamber belongs to.
    deleteByDoctorId(doctorId);
    insert(chambers);
  }
}
