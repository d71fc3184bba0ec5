/*
 * Declares bulk insert and delete-all for brand summaries, plus two observable lists: one of every
 * brand and one named for commercial brands.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.ProductBrandSummary;

import java.util.List;

/**
 * Access to the product brands (product_brands).
 */
public abstract class BrandDao {
  public abstract void insertAll(List<ProductBrandSummary> brands);

  public abstract void deleteAll();

  public abstract LiveData<List<ProductBrandSummary>> observeAll();

  public abstract LiveData<List<ProductBrandSummary>> observeCommercial();
}
