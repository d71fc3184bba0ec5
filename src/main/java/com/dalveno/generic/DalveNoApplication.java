/*
 * Creates the single AppDatabase when the process starts, closes it in onTerminate, and hands that
 * same instance to every caller of getDatabase.
 */
package com.dalveno.generic;

import android.app.Application;

import com.dalveno.generic.database.AppDatabase;

/**
 * The app's Application, registered in the manifest. It opens the app's one database.
 */
public class DalveNoApplication extends Application {
  private AppDatabase database;

  @Override
  public void onCreate() {
    super.onCreate();
    database = new AppDatabase(this);
  }

  /** Closes the database when the (emulated) process ends. */
  @Override
  public void onTerminate() {
    database.close();
    super.onTerminate();
  }

  public AppDatabase getDatabase() {
    return database;
  }
}
