/*
 * Declares saving one prescription, deleting one by id and observing every stored prescription.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.Prescription;

import java.util.List;

/**
 * Access to the prescriptions (prescriptions).
 */
public interface PrescriptionDaoBase {
  void deleteById(Long id);

  void insert(Prescription prescription);

  LiveData<List<Prescription>> getAll();
}
