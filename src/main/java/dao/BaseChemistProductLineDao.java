/*
 * Abstract access to chemist_product_lines: implementations supply the queries, and the one
 * concrete method composes two of them.
 */
package dao;

import androidx.lifecycle.LiveData;

import entity.ChemistProductLine;

import java.util.List;

/**
 * Access to the product lines chemists take (chemist_product_lines).
 */
public abstract class BaseChemistProductLineDao {
  public abstract void insertAll(List<ChemistProductLine> productLines);

  public abstract void deleteByChemist(Long chemistId);

  public abstract void deleteAll();

  public abstract LiveData<List<ChemistProductLine>> observeByChemist(Long chemistId);

  public abstract LiveData<Integer> countByChemist(Long chemistId);

  /** Replaces the product lines of one chemist with the given ones. */
  public void replaceByChemist(Long chemistId, List<ChemistProductLine> productLines) {
    // Order matters: the chemist's existing lines are removed before the new ones go in, so an
    // empty list leaves the chemist with none, and if insertAll throws the old lines are already
    // gone.
    deleteByChemist(chemistId);
    insertAll(productLines);
  }
}
