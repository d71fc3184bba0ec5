/*
 * Declares saving one prescription survey, deleting one by id and observing every stored survey.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.model.RxSurvey;

import java.util.List;

/**
 * Access to the prescription surveys (rx_survey).
 */
public interface RxSurveyQueries {
  void deleteById(Long id);

  void insert(RxSurvey rxSurvey);

  LiveData<List<RxSurvey>> getAll();
}
