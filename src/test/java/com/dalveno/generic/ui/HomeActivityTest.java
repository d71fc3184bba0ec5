/*
 * Checks that starting the home activity under Robolectric uses the app's own application class,
 * and that the container meant for screens is present and visible.
 */
package com.dalveno.generic.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.seliconPlus.labaid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  @Test
  public void appStartsWithTheScreenContainerShown() {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    assertTrue(activity.getApplication() instanceof DalveNoApplication);
    // isShown also needs every ancestor to be visible, so this proves the container is really on
    // screen.
    View container = activity.findViewById(R.id.my_nav_host_fragment);
    assertNotNull(container);
    assertTrue(container.isShown());
  }
}
