/*
 * Declares saving one doctor, deleting one by id, and observing every saved doctor or one by id.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.SavedDoctor;

import java.util.List;

/**
 * Access to the doctors saved on the device (saved_doctors).
 */
public abstract class SavedDoctorDaoBase {
  public abstract void insert(SavedDoctor doctor);

  public abstract void deleteById(Long id);

  public abstract LiveData<List<SavedDoctor>> getAll();

  public abstract LiveData<SavedDoctor> getById(Long id);
}
