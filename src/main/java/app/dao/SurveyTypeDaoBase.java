/*
 * Stores survey types, with insertAll chaining deleteAll and insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.SurveyType;

import java.util.List;

/**
 * Access to the survey types (survey_types).
 */
public abstract class SurveyTypeDaoBase {
  public abstract void deleteAll();

  public abstract void insert(List<SurveyType> items);

  public abstract LiveData<List<SurveyType>> getAll();

  /** Replaces every stored survey type with the given ones. */
  public void insertAll(List<SurveyType> items) {
    // Deleting first means survey types not in the new list are gone, and an empty list leaves the
    // table empty.
    deleteAll();
    insert(items);
  }
}
