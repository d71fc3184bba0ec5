/*
 * Stores markets, inserted singly or in bulk. They are read as a whole, by rank and parent id, by
 * an id list passed as one string, or singly by id.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.Market;

import java.util.List;

/**
 * Access to the markets (markets).
 */
public abstract class MarketDao {
  public abstract void deleteAll();

  public abstract void insert(Market market);

  public abstract void insertAll(List<Market> markets);

  public abstract LiveData<List<Market>> getAll();

  public abstract LiveData<List<Market>> getByRankAndParentId(Integer rank, Long parentId);

  /**
   * Unlike the other reads, this returns the Market itself rather than a LiveData.
   */
  public abstract Market getById(Long id);

  public abstract LiveData<List<Market>> getByAllMarketIdList(String marketIdList);
}
