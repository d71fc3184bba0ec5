/*
 * Checks what DashboardViewModel shows on a HomeActivity: the session user written by
 * DashboardMenuBuilderTest.signIn, the visit rows stored in the application database's shared-pref
 * table, the app version and the menu. It also checks that a record is saved under a key. Each
 * list is read through shown, which observes the LiveData from the activity and idles the main
 * looper before reading.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.dao.SharedPrefDaoBase;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.ui.HomeActivity;

import constants.PermissionKey;
import constants.RecordRequest;
import constants.RoleType;

import entity.SharedPref;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DashboardViewModelTest {
  private HomeActivity activity;

  private static SharedPref row(String key, String value) {
    SharedPref pref = new SharedPref();
    pref.setKey(key);
    pref.setValue(value);
    return pref;
  }

  /** The sorted values of the list the LiveData shows while the activity observes it. */
  private List<String> shown(LiveData<List<SharedPref>> data) {
    // An active observer makes the LiveData load, and idling then delivers the value to getValue.
    data.observe(activity, rows -> { });
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    List<String> values = new ArrayList<>();
    for (SharedPref pref : data.getValue()) {
      values.add(pref.getValue());
    }
    // The values are sorted because only they are compared, not their row order.
    values.sort(null);
    return values;
  }

  @Test
  public void showsTheSessionUserAndStoredVisitsAndSavesRecords() {
    activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    DashboardMenuBuilderTest.signIn(activity, new String[] {RoleType.CHEMIST},
        PermissionKey.CREATE_ORDER, PermissionKey.MOBILE_DASHBOARD_DMS_ORDER_SELF_COUNT_AMOUNT);
    SharedPrefDaoBase dao =
        ((DalveNoApplication) activity.getApplication()).getDatabase().sharedPrefDao();
    dao.insert(row("In", "09:05 Dr. Karim"));
    dao.insert(row("In", "11:40 Dr. Sultana"));
    dao.insert(row("Out", "17:30"));
    // SelfDCRCount is a key of its own and falls in neither visit list.
    dao.insert(row("SelfDCRCount", "4"));

    DashboardViewModel model = new ViewModelProvider(activity).get(DashboardViewModel.class);
    model.loadAppVersion();

    assertEquals(List.of("09:05 Dr. Karim", "11:40 Dr. Sultana"), shown(model.getInVisits()));
    assertEquals(List.of("17:30"), shown(model.getOutVisits()));
    assertEquals("Rina Das", model.getUserName().getValue());
    assertEquals("MR-102", model.getUserCode().getValue());
    assertEquals("Dhaka North", model.getDashboardTitle().getValue());
    assertEquals("1.0", model.getAppVersion().getValue());
    // The self count permission makes an order count visible, and CREATE_ORDER alone gives one
    // menu entry.
    assertTrue(model.isAnyOrderCountVisible());
    assertEquals(1, model.getDashboardItems().size());

    // The empty request is stored as "{}" under the given key.
    model.saveRecord(new RecordRequest(), "pending_order");
    assertEquals(List.of("{}"), shown(dao.observeListByKey("pending_order")));
    // Daily visits take the In and Out rows together, but not the pending_order or SelfDCRCount
    // values.
    assertEquals(List.of("09:05 Dr. Karim", "11:40 Dr. Sultana", "17:30"),
        shown(model.getDailyVisits()));
  }
}
