/*
 * Declares saving one doctor visit, deleting one by id and observing every stored visit.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.DoctorVisit;

import java.util.List;

/**
 * Access to the doctor visits recorded on the device (doctor_visits).
 */
public abstract class DoctorVisitDaoBase {
  public abstract void insert(DoctorVisit doctorVisit);

  public abstract void deleteById(Long id);

  public abstract LiveData<List<DoctorVisit>> getAll();
}
