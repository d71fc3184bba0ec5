/*
 * Declares saving one order, deleting one by id and observing every order, which TakenOrderDaoImpl
 * implements on Room.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.model.Order;

import java.util.List;

/**
 * Access to the orders taken (orders).
 */
public abstract class TakenOrderDao {
  public abstract void insert(Order order);

  public abstract void deleteById(Long orderId);

  public abstract LiveData<List<Order>> observeAll();
}
