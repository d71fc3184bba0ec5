/*
 * Stores product prices per price list, read back per chemist or per market, with insertAll
 * chaining deleteAll and insertOrReplaceAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.ProductPriceListProduct;

import java.util.List;

/**
 * Access to the products' prices in the price lists (product_price_list_products).
 */
public abstract class BaseProductPriceListProductDao {
  public abstract void insertOrReplaceAll(List<ProductPriceListProduct> products);

  public abstract void deleteAll();

  public abstract LiveData<List<ProductPriceListProduct>> getByChemistId(Long chemistId);

  public abstract LiveData<List<ProductPriceListProduct>> getByMarketId(Long marketId);

  /** Replaces every stored price with the given ones. */
  public void insertAll(List<ProductPriceListProduct> products) {
    // Every price is deleted first, not only those for the chemists or markets in the new list.
    // After the call only the given prices remain, and an empty list leaves none.
    deleteAll();
    insertOrReplaceAll(products);
  }
}
