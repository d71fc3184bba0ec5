/*
 * Builds the list of dashboard shortcuts the current user may use, from role and permission checks
 * on the given context. Each check that passes appends one DashboardItem, so the order of the
 * checks is the order of the list. Some items carry an argument Bundle with a TYPE value and flags
 * for the destination screen. A null context yields an empty list.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;

import com.dalveno.seliconPlus.labaid.R;

import java.util.ArrayList;
import java.util.List;

import util.PermissionChecker;
import util.RoleChecker;

import constants.PermissionKey;
import constants.RoleType;

import model.DashboardItem;

public class DashboardMenuBuilder {

  public static List<DashboardItem> buildMenuItems(Context context) {
    List<DashboardItem> items = new ArrayList<>();
    // Returns an empty, modifiable list rather than null, so callers can size and bind it
    // directly.
    if (context == null) {
      return items;
    }
    // Prescription option
    if (RoleChecker.hasRole(context, RoleType.PRESCRIPTION) &&
            PermissionChecker.hasAnyPermission(context, PermissionKey.CREATE_PRESCRIPTION, PermissionKey.SUBMIT_MULTIPLE_RX)) {
      Bundle b = new Bundle();
      b.putInt("TYPE", 1);
      DashboardItem dbItem = new DashboardItem(R.string.prescription_title, R.drawable.ic_rx, R.id.dest_prescription_option, b);
      dbItem.setHighlighted(true);
      items.add(dbItem);
    }
    // RX Survey
    if (PermissionChecker.hasPermission(context, PermissionKey.CREATE_RX_SURVEY)) {
      DashboardItem item = new DashboardItem(R.string.navigation_rx_survey_capture, R.drawable.ic_rx, R.id.dest_capture_multiple_rx);
      item.setHighlighted(true);
      items.add(item);
    }
    // DMS during delivery option
    if (PermissionChecker.hasPermission(context, PermissionKey.COLLECT_PAYMENT_DURING_DELIVERY_DMS)) {
      DashboardItem item = new DashboardItem(R.string.navigation_add_payment_during_delivery, R.drawable.ic_payment, R.id.dest_dms_invoice_dp_list_for_payment);
      item.setHighlighted(true);
      items.add(item);
    }
    // DMS chemist gross payment option
    if (PermissionChecker.hasPermission(context, PermissionKey.CREATE_GROSS_PAYMENT_DMS)) {
      DashboardItem item = new DashboardItem(R.string.navigation_add_gross_payment, R.drawable.ic_payment, R.id.dest_chemist_gross_payment_manage);
      item.setHighlighted(true);
      items.add(item);
    }
    // DCR option
    if (RoleChecker.hasRole(context, RoleType.DOCTOR_VISIT) && RoleChecker.hasRole(context, RoleType.DOCTOR)) {
      // The doctor visit entry needs both roles plus the create permission. Unlike most entries
      // here, it is not highlighted.
      if (PermissionChecker.hasPermission(context, PermissionKey.CREATE_DOCTOR_VISIT)) {
        Bundle b = new Bundle();
        b.putInt("TYPE", 7);
        DashboardItem dbItem = new DashboardItem(R.string.doctor_menu_doctor_visit_create, R.drawable.ic_dcr_add, R.id.dest_doctor_list, b);
        items.add(dbItem);
      }
    }
    // Order option
    boolean canDoOrder = RoleChecker.hasRole(context, RoleType.CHEMIST);
    boolean canDoAlphaOrder = PermissionChecker.hasAnyPermission(context, PermissionKey.ORDER_ALPHA_CREATE, PermissionKey.ORDER_ALPHA_CREATE_AND_APPROVE);
    boolean canDoDMSOrder = PermissionChecker.hasPermission(context, PermissionKey.CREATE_ORDER_DMS);
    // The order entry needs the chemist role plus either order permission, and the two flags go to
    // the destination as they are. Example: a chemist with ORDER_ALPHA_CREATE but not
    // CREATE_ORDER_DMS gets IS_DMS_ORDER false and IS_ALPHA_ORDER true.
    if (canDoOrder && (canDoAlphaOrder || canDoDMSOrder)) {
      Bundle b = new Bundle();
      b.putInt("TYPE", 1);
      b.putBoolean("IS_DMS_ORDER", canDoDMSOrder);
      b.putBoolean("IS_ALPHA_ORDER", canDoAlphaOrder);
      DashboardItem dbItem = new DashboardItem(R.string.dashboard_dialog_add_order, R.drawable.ic_order_add, R.id.dest_customer_list, b);
      items.add(dbItem);
    }
    // This check does not depend on the one above. A chemist holding CREATE_ORDER and an alpha or
    // DMS order permission therefore gets two add-order entries, the second without the DMS and
    // alpha flags.
    if (RoleChecker.hasRole(context, RoleType.CHEMIST) && PermissionChecker.hasPermission(context, PermissionKey.CREATE_ORDER)) {
      Bundle b = new Bundle();
      b.putInt("TYPE", 1);
      DashboardItem dbItem = new DashboardItem(R.string.dashboard_dialog_add_order, R.drawable.ic_order_add, R.id.dest_customer_list, b);
      items.add(dbItem);
    }
    // Return option
    if (PermissionChecker.hasPermission(context, PermissionKey.DMS_ADD_RETURN_WITHOUT_INVOICE)) {
      Bundle b = new Bundle();
      b.putInt("TYPE", 1);
      // Shares the customer list destination with the order entries; IS_DMS_RETURN set to true is
      // what sets this entry's arguments apart.
      b.putBoolean("IS_DMS_RETURN", true);
      DashboardItem item = new DashboardItem(R.string.return_add, R.drawable.ic_return, R.id.dest_customer_list, b);
      item.setHighlighted(true);
      items.add(item);
    }
    // Rx Survey option
    if (PermissionChecker.hasPermission(context, PermissionKey.CREATE_RX_SURVEY)) {
      Bundle b = new Bundle();
      b.putInt("TYPE", 1);
      DashboardItem item = new DashboardItem(R.string.dashboard_dialog_arr_rx_survey, R.drawable.ic_rx, R.id.dest_rx_survey_manage, b);
      items.add(item);
    }
    // add new doctor
    if (PermissionChecker.hasPermission(context, PermissionKey.CREATE_SURVEY_DOCTOR)) {
      Bundle b = new Bundle();
      // TYPE is 0 here, unlike the 1 or 7 used by the other entries.
      b.putInt("TYPE", 0);
      DashboardItem item = new DashboardItem(R.string.add_doctor, R.drawable.ic_feature_doctor, R.id.dest_rx_survey_doctor_manage, b);
      item.setHighlighted(true);
      items.add(item);
    }

    if (PermissionChecker.hasPermission(context, PermissionKey.CLAIM_DAILY_ALLOWANCE)) {
      DashboardItem item = new DashboardItem(R.string.navigation_daily_claim, R.drawable.ic_expense_claim,
              R.id.dest_daily_claim);
      item.setHighlighted(true);
      items.add(item);
    }

    return items;
  }
}
