/*
 * Starts the home activity under Robolectric, gets the report view model scoped to it, and checks
 * that it offers exactly three tabs in order: date, doctor and brand, each with its own fragment
 * type.
 */
package app.nortanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.ui.HomeActivity;

import java.util.List;

import common.ReportTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NortaNixViewModelTest {

  @Test
  public void reportHasDateDoctorAndBrandTabsInOrder() {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // Fails early if the test runner did not start the app's own application class.
    assertTrue(activity.getApplication() instanceof DalveNoApplication);

    // Passing the activity scopes the view model to the activity's store, so this is the same
    // instance the activity's own screens would get.
    List<ReportTab> tabs = new ViewModelProvider(activity).get(NortaNixViewModel.class).getTabs();

    assertEquals(3, tabs.size());
    assertEquals("Date Wise", tabs.get(0).title);
    assertTrue(tabs.get(0).fragment instanceof DateWiseReportFragment);
    assertEquals("Doctor Wise", tabs.get(1).title);
    assertTrue(tabs.get(1).fragment instanceof DoctorWiseReportFragment);
    assertEquals("Brand Wise", tabs.get(2).title);
    assertTrue(tabs.get(2).fragment instanceof BrandWiseReportFragment);
  }
}
