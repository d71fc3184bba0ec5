/*
 * Declares saving one order, deleting one by id and observing every saved order.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.AlphaOrder;

import java.util.List;

/**
 * Access to the orders saved on the device (alpha_orders).
 */
public abstract class OrderDao {
  public abstract void insert(AlphaOrder order);

  public abstract void deleteById(Long id);

  public abstract LiveData<List<AlphaOrder>> observeAll();
}
