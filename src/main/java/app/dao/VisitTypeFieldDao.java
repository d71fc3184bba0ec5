/*
 * Declares storage of visit type fields, which can be observed per visit type, with insertAll
 * replacing every stored field by the given list.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import model.VisitTypeField;

import java.util.List;

/**
 * Access to the fields of the visit types (visit_type_fields).
 */
public abstract class VisitTypeFieldDao {
  public abstract void insert(List<VisitTypeField> fields);

  public abstract void deleteAll();

  public abstract LiveData<List<VisitTypeField>> getByVisitTypeId(Long visitTypeId);

  /** Replaces every stored field with the given ones. */
  public void insertAll(List<VisitTypeField> fields) {
    // Clears the fields of every visit type, not only those of the types in the list.
    deleteAll();
    insert(fields);
  }
}
