/*
 * Stores sites, found by id or searched by approval, type, owner and a market id list passed as
 * one string. replace and replaceAll chain deletes and inserts.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import model.Site;

import java.util.List;

/**
 * Access to the sites (sites).
 */
public abstract class SiteDao {
  public abstract void insert(Site site);

  public abstract void insertAll(List<Site> sites);

  public abstract void deleteById(Long id);

  public abstract void deleteAll();

  public abstract LiveData<Site> findById(Long id);

  public abstract LiveData<List<Site>> search(Boolean isApproved, Long allTypeId, Long allOwnerId,
      String allMarketIdList);

  /** Stores the site in place of the stored one with the server id. */
  public void replace(Long id, Site site) {
    // The delete uses the id argument, so a site carrying another id is still inserted while the
    // row with id is removed.
    deleteById(id);
    insert(site);
  }

  /** Replaces every stored site with the given ones. */
  public void replaceAll(List<Site> sites) {
    // Every site is deleted first, and an empty list leaves none.
    deleteAll();
    insertAll(sites);
  }
}
