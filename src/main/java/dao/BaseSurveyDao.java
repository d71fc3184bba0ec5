/*
 * Abstract survey storage for an implementation to fill in: one insert, one delete by id, and five
 * queries that each hand back their list as LiveData.
 */
package dao;

import androidx.lifecycle.LiveData;

import entity.Survey;

import java.util.List;

/**
 * Access to the surveys (surveys).
 */
public abstract class BaseSurveyDao {
  public abstract void insert(Survey survey);

  public abstract void deleteById(Long id);

  public abstract LiveData<List<Survey>> observeAll();

  public abstract LiveData<List<Survey>> observeWithChemist();

  public abstract LiveData<List<Survey>> observeWithDoctor();

  public abstract LiveData<List<Survey>> observeWithEmployee();

  public abstract LiveData<List<Survey>> observeWithSite();
}
