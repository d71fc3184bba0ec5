/*
 * Declares bulk insert, delete-all and an observable list for sales centers.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.model.SalesCenter;

import java.util.List;

/**
 * Access to the sales centers (sales_centers).
 */
public abstract class SalesCenterDao {
  public abstract void insertAll(List<SalesCenter> items);

  public abstract void deleteAll();

  public abstract LiveData<List<SalesCenter>> observeAll();
}
