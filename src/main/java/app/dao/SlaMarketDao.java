/*
 * Stores markets with the time they were saved, with replace deleting a set of rows by id before
 * inserting one market.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.model.SlaMarket;

import java.util.List;

/**
 * Access to the markets kept with the time they were saved (sla_market).
 */
public abstract class SlaMarketDao {
  public abstract void insert(SlaMarket slaMarket);

  public abstract void deleteAll();

  public abstract void deleteByIds(List<Long> idList);

  public abstract LiveData<List<SlaMarket>> observeAll();

  /** Stores the market in place of the stored markets with the given ids. */
  public void replace(SlaMarket slaMarket, List<Long> idList) {
    // All rows in idList go and one market takes their place. An empty idList deletes nothing and
    // simply adds the market.
    deleteByIds(idList);
    insert(slaMarket);
  }
}
