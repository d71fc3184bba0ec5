/*
 * Declares bulk insert, delete-all and an observable list for institute departments, with no
 * combined replace.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.InstituteDepartment;

import java.util.List;

/**
 * Access to the institutes' departments (institute_departments).
 */
public abstract class InstituteDepartmentDao {
  public abstract void insert(List<InstituteDepartment> departments);

  public abstract void deleteAll();

  public abstract LiveData<List<InstituteDepartment>> getAllDepartments();
}
