/*
 * Shows the dashboard shortcut sheet over a HomeActivity under Robolectric and checks its rows,
 * its clicks and its close button. Every sheet is shown by show, which first stores a session with
 * DashboardMenuBuilderTest.signIn, because the sheet lists the menu built from that session. Tests
 * click views and run the main looper with idle so that dismissals, navigation and activity starts
 * take place. They then read the dialog, the nav host's NavController or the next started
 * activity.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.labaid.R;

import constants.PermissionKey;
import constants.RoleType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardDialogFragmentTest {
  private HomeActivity activity;
  private DashboardDialogFragment sheet;

  @Before
  public void showSheet() {
    activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // A chemist with these three permissions gets exactly the three rows checked below.
    show(new String[] {RoleType.CHEMIST}, PermissionKey.CREATE_ORDER_DMS,
        PermissionKey.DMS_ADD_RETURN_WITHOUT_INVOICE, PermissionKey.CLAIM_DAILY_ALLOWANCE);
  }

  private void show(String[] roles, String... permissions) {
    DashboardMenuBuilderTest.signIn(activity, roles, permissions);
    sheet = DashboardDialogFragment.newInstance();
    sheet.show(activity.getSupportFragmentManager(), "dashboard");
    // Showing commits a fragment transaction, so the dialog and its list exist only after the
    // looper runs.
    idle();
  }

  private NavController nav() {
    return Navigation.findNavController(activity.findViewById(R.id.my_nav_host_fragment));
  }

  private static void idle() {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  private ViewGroup list() {
    return sheet.getDialog().findViewById(R.id.dialog_list);
  }

  private String rowText(int row) {
    return ((TextView) list().getChildAt(row).findViewById(R.id.text_view)).getText().toString();
  }

  @Test
  public void sheetListsTheUsersShortcuts() {
    assertTrue(sheet.getDialog().isShowing());
    // There is one row per shortcut, in the menu's order.
    assertEquals(3, list().getChildCount());
    assertEquals("Add Order", rowText(0));
    assertEquals("Add Return", rowText(1));
    assertEquals("Daily Claim", rowText(2));
  }

  @Test
  public void tapClosesTheSheetAndNavigatesWithTheItemsArguments() {
    Dialog dialog = sheet.getDialog();
    // Row 1 is Add Return.
    list().getChildAt(1).performClick();
    idle();

    NavController nav = nav();
    assertEquals(R.id.dest_customer_list, nav.getCurrentDestination().getId());
    // The clicked item's argument bundle reaches the destination.
    assertTrue(nav.getCurrentBackStackEntry().getArguments().getBoolean("IS_DMS_RETURN"));
    assertFalse(dialog.isShowing());
    assertFalse(sheet.isAdded());
  }

  @Test
  public void closeButtonClosesTheSheetWithoutNavigating() {
    Dialog dialog = sheet.getDialog();
    dialog.findViewById(R.id.close_button).performClick();
    idle();

    assertFalse(dialog.isShowing());
    assertFalse(sheet.isAdded());
    // Closing navigates nowhere, so the controller still has no destination.
    assertNull(nav().getCurrentDestination());
  }

  @Test
  public void prescriptionWithoutAllFilesAccessOpensTheSettingsPageInstead() {
    // With an external dir present and the all-files app op denied, the app lacks all-files
    // access.
    ShadowEnvironment.addExternalDir("sdcard");
    activity.getSystemService(AppOpsManager.class).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.getApplicationInfo().uid,
        activity.getPackageName(), AppOpsManager.MODE_ERRORED);
    // The default sheet is dismissed first so that the one shown next lists the prescription
    // shortcut.
    sheet.dismiss();
    show(new String[] {RoleType.PRESCRIPTION}, PermissionKey.SUBMIT_MULTIPLE_RX);
    assertEquals("Prescription", rowText(0));
    list().getChildAt(0).performClick();
    idle();

    // Instead of navigating, the tap opens the settings page asking for all-files access for this
    // package, with request code 1286.
    ShadowActivity.IntentForResult started =
        Shadows.shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.intent.getAction());
    assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
    assertEquals(1286, started.requestCode);
    assertNull(nav().getCurrentDestination());
  }
}
