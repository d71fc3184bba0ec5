/*
 * Declares delete-all, observe-all and bulk insert for doctor designations, with no method that
 * combines them into a replace.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.DoctorDesignation;

import java.util.List;

/**
 * Access to the doctors' designations (doctor_designations).
 */
public abstract class BaseDoctorDesignationDao {
  public abstract void deleteAll();

  public abstract LiveData<List<DoctorDesignation>> getAll();

  public abstract void insertAll(List<DoctorDesignation> designations);
}
