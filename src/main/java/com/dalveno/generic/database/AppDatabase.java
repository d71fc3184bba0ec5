package com.dalveno.generic.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.j_2;

/**
 * The app's SQLite database: creates the table of every DAO and hands out the DAOs, each built on
 * this database.
 */
public class AppDatabase extends j_2 {
  private static final String NAME = "dalveno.db";
  private static final int VERSION = 1;

  /** Tables of the DAOs A to L of app.dao. */
  private static final String[] TABLES_A_TO_L = {
  };

  /** Tables of the DAOs M to Z of app.dao and of dao. */
  private static final String[] TABLES_M_TO_Z = {
  };

  public AppDatabase(Context context) {
    super(new SQLiteOpenHelper(context, NAME, null, VERSION) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        for (String[] tables : new String[][] {TABLES_A_TO_L, TABLES_M_TO_Z}) {
          for (String sql : tables) {
            db.execSQL(sql);
          }
        }
      }

      /** There is only the first version so far. */
      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    });
  }

  // DAOs A to L of app.dao.

  // DAOs M to Z of app.dao and of dao.
}
