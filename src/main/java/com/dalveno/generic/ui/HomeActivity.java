/*
 * Inflates activity_home and attaches a NavController to the my_nav_host_fragment view, so that
 * Navigation.findNavController on that view or on any view inside it finds this controller.
 */
package com.dalveno.generic.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dalveno.seliconPlus.labaid.R;

/**
 * The host activity: the app's screens are shown in its my_nav_host_fragment container, which
 * holds the app's NavController.
 */
public class HomeActivity extends FragmentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    // Must follow setContentView, because before the layout is set findViewById returns null.
    Navigation.setViewNavController(findViewById(R.id.my_nav_host_fragment), new NavController());
  }

  /**
   * Called by a screen when it comes to the front: the host shows the action bar that the screen
   * sits under.
   */
  public void onFragmentResumed() {
    // getActionBar is null under a theme without an action bar, and the check skips show() in that
    // case.
    if (getActionBar() != null) {
      getActionBar().show();
    }
  }
}
