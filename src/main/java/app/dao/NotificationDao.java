/*
 * Declares saving one received notification and observing every stored one.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.model.Notification;

import java.util.List;

/**
 * Access to the notifications received (notification).
 */
public abstract class NotificationDao {
  public abstract void insert(Notification notification);

  public abstract LiveData<List<Notification>> observeAll();
}
