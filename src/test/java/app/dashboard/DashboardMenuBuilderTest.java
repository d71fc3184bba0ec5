/*
 * Checks which entries DashboardMenuBuilder.buildMenuItems makes for a session's roles and
 * permissions, reading each item's title, destination and argument bundle. menuFor stores the
 * session in shared preferences with signIn and builds the menu from the same application context.
 * signIn is also used by the dialog and view model tests.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.dalveno.seliconPlus.labaid.R;

import constants.PermissionKey;
import constants.RoleType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import model.DashboardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class DashboardMenuBuilderTest {

  /** Stores the session as login does. */
  static void signIn(Context context, String[] roles, String... permissions) {
    // commit writes synchronously and both sets are overwritten, so a menu built next sees exactly
    // the given roles and permissions.
    context.getSharedPreferences(SessionManager.PREFS, Context.MODE_PRIVATE).edit()
        .putString(SessionManager.KEY_USER_NAME, "Rina Das")
        .putString(SessionManager.KEY_USER_CODE, "MR-102")
        .putString(SessionManager.KEY_DASHBOARD_TITLE, "Dhaka North")
        .putStringSet(SessionManager.KEY_ROLES, new HashSet<>(Arrays.asList(roles)))
        .putStringSet(SessionManager.KEY_PERMISSIONS, new HashSet<>(Arrays.asList(permissions)))
        .commit();
  }

  private static List<DashboardItem> menuFor(String[] roles, String... permissions) {
    Context context = RuntimeEnvironment.getApplication();
    signIn(context, roles, permissions);
    return DashboardMenuBuilder.buildMenuItems(context);
  }

  @Test
  public void chemistWithDmsAndPlainOrderGetsBothOrderEntriesThenTheReturn() {
    // DMS order, plain order and DMS return give the combined order entry, then the plain one,
    // then the return.
    List<DashboardItem> items = menuFor(new String[] {RoleType.CHEMIST},
        PermissionKey.CREATE_ORDER_DMS, PermissionKey.CREATE_ORDER,
        PermissionKey.DMS_ADD_RETURN_WITHOUT_INVOICE);

    assertEquals(3, items.size());
    Bundle combined = items.get(0).getArguments();
    assertEquals(R.id.dest_customer_list, items.get(0).getDestinationId());
    assertEquals(1, combined.getInt("TYPE"));
    assertTrue(combined.getBoolean("IS_DMS_ORDER"));
    assertFalse(combined.getBoolean("IS_ALPHA_ORDER"));
    Bundle plain = items.get(1).getArguments();
    assertEquals(R.string.dashboard_dialog_add_order, items.get(1).getTitleRes());
    assertEquals(1, plain.getInt("TYPE"));
    // The plain entry leaves the key out rather than setting it false.
    assertFalse(plain.containsKey("IS_DMS_ORDER"));
    DashboardItem ret = items.get(2);
    assertEquals(R.string.return_add, ret.getTitleRes());
    assertEquals(R.id.dest_customer_list, ret.getDestinationId());
    assertTrue(ret.getArguments().getBoolean("IS_DMS_RETURN"));
  }

  @Test
  public void combinedOrderEntryNeedsChemistRoleAndAlphaOrDmsPermission() {
    // Alpha create-and-approve alone still gives the combined entry, flagged alpha instead of DMS.
    List<DashboardItem> alpha = menuFor(new String[] {RoleType.CHEMIST},
        PermissionKey.ORDER_ALPHA_CREATE_AND_APPROVE);
    assertEquals(1, alpha.size());
    assertTrue(alpha.get(0).getArguments().getBoolean("IS_ALPHA_ORDER"));
    assertFalse(alpha.get(0).getArguments().getBoolean("IS_DMS_ORDER"));

    // Order permissions give nothing without the chemist role, and the chemist role gives nothing
    // without permissions.
    assertTrue(menuFor(new String[] {RoleType.DOCTOR}, PermissionKey.ORDER_ALPHA_CREATE,
        PermissionKey.CREATE_ORDER_DMS, PermissionKey.CREATE_ORDER).isEmpty());
    assertTrue(menuFor(new String[] {RoleType.CHEMIST}).isEmpty());
  }
}
