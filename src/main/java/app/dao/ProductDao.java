/*
 * Stores products, with bulk insert and delete-all, single lookups by id or by code, and
 * observable lists by kind. Commercial products come as a full list, as an available-only list or
 * per chemist. Gift, journal, PPM and sample products each come as a full list or limited to given
 * brand ids.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import model.Product;

import java.util.List;

/**
 * Access to the products (products).
 */
public abstract class ProductDao {
  public abstract void insertAll(List<Product> products);

  public abstract void deleteAll();

  public abstract LiveData<Product> findById(Long id);

  public abstract LiveData<Product> findByCode(String code);

  public abstract LiveData<List<Product>> getAvailableCommercialProducts();

  public abstract LiveData<List<Product>> getCommercialProducts();

  public abstract LiveData<List<Product>> getCommercialProductsForChemist(Long chemistId);

  public abstract LiveData<List<Product>> getGiftProducts();

  public abstract LiveData<List<Product>> getJournalProducts();

  public abstract LiveData<List<Product>> getPpmProducts();

  public abstract LiveData<List<Product>> getSampleProducts();

  /**
   * The four ByBrandIds reads pair with the unfiltered reads above, narrowed to the given product
   * brand ids.
   */
  public abstract LiveData<List<Product>> getGiftProductsByBrandIds(List<Long> productBrandIds);

  public abstract LiveData<List<Product>> getJournalProductsByBrandIds(List<Long> productBrandIds);

  public abstract LiveData<List<Product>> getPpmProductsByBrandIds(List<Long> productBrandIds);

  public abstract LiveData<List<Product>> getSampleProductsByBrandIds(List<Long> productBrandIds);

  public abstract LiveData<List<Product>> getProductsByIds(List<Long> productIds);
}
