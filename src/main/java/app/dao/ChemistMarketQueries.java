/*
 * Stores which markets each chemist is served in. Rows are read per chemist or through a
 * caller-built SupportSQLiteQuery, and replaceForChemist chains the delete and the insert for one
 * chemist.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.model.ChemistMarket;

import java.util.List;

/**
 * Access to the markets chemists are served in (chemist_markets).
 */
public abstract class ChemistMarketQueries {
  public abstract void deleteByChemistId(Long chemistId);

  public abstract void deleteAll();

  public abstract LiveData<List<ChemistMarket>> getByChemistId(Long chemistId);

  public abstract LiveData<List<ChemistMarket>> getByQuery(SupportSQLiteQuery query);

  public abstract void insertAll(List<ChemistMarket> chemistMarkets);

  /** Replaces the markets of one chemist with the given ones. */
  public void replaceForChemist(Long chemistId, List<ChemistMarket> chemistMarkets) {
    // Other chemists' rows stay, and an empty list leaves this chemist with no markets.
    deleteByChemistId(chemistId);
    insertAll(chemistMarkets);
  }
}
