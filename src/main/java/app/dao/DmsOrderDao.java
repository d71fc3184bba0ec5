/*
 * Declares saving one order, deleting one by id and observing every saved order.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.DmsOrder;

import java.util.List;

/**
 * Access to the orders saved on the device (dms_orders).
 */
public abstract class DmsOrderDao {
  public abstract void insert(DmsOrder order);

  public abstract void deleteById(Long orderId);

  public abstract LiveData<List<DmsOrder>> getAllOrders();
}
