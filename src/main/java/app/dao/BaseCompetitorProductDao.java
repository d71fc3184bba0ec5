/*
 * Stores competitors' products and can also read them back typed as Product, either for all rows
 * or for a list of ids. replace is composed from deleteById and insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import model.CompetitorProduct;
import model.Product;

import java.util.List;

/**
 * Access to the competitors' products (competitor_products).
 */
public abstract class BaseCompetitorProductDao {
  public abstract void deleteAll();

  public abstract void deleteById(Long id);

  public abstract LiveData<List<CompetitorProduct>> getAll();

  public abstract LiveData<List<Product>> getAllAsProducts();

  public abstract LiveData<List<Product>> getAsProductsByIds(List<Long> ids);

  public abstract void insert(CompetitorProduct competitorProduct);

  public abstract void insertAll(List<CompetitorProduct> competitorProducts);

  /** Stores the product in place of the stored one with the same server id. */
  public void replace(CompetitorProduct competitorProduct) {
    // The stored row with the same id is removed before the insert. A null competitorProduct
    // throws NullPointerException at getId.
    deleteById(competitorProduct.getId());
    insert(competitorProduct);
  }
}
