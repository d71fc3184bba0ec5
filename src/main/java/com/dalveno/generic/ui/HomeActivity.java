package com.dalveno.generic.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dalveno.seliconPlus.labaid.R;

/**
 * The host activity: the app's screens are shown in its my_nav_host_fragment container.
 */
public class HomeActivity extends FragmentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
  }

  /**
   * Called by a screen when it comes to the front: the host shows the action bar that the screen
   * sits under.
   */
  public void onFragmentResumed() {
    if (getActionBar() != null) {
      getActionBar().show();
    }
  }
}
