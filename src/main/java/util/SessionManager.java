/*
 * Reads the fields that login writes into one private SharedPreferences file. The package-private
 * session accessor is also what PermissionChecker and RoleChecker use to read the role and
 * permission sets. Each getter returns a default when its key is absent.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session, read from the app's SharedPreferences file {@link #PREFS}, which
 * login fills: the user's name, code and dashboard title (strings), whether access is granted
 * (boolean), and the user's roles ({@link constants.RoleType} values) and permissions
 * ({@link constants.PermissionKey} values) as string sets.
 */
public final class SessionManager {
  /**
   * These keys must match the ones the login code writes. If a key is renamed on one side only,
   * the reads fall back to their defaults.
   */
  public static final String PREFS = "session";
  public static final String KEY_USER_NAME = "user_name";
  public static final String KEY_USER_CODE = "user_code";
  public static final String KEY_DASHBOARD_TITLE = "dashboard_title";
  public static final String KEY_ACCESS_GRANTED = "access_granted";
  public static final String KEY_ROLES = "roles";
  public static final String KEY_PERMISSIONS = "permissions";

  private SessionManager() {
  }

  static SharedPreferences session(Context context) {
    // Each call asks the context for the preferences again, with MODE_PRIVATE keeping the file to
    // this app.
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public static String getUserName(Context context) {
    // Null until login has stored a name. The code and dashboard-title getters use the same null
    // default.
    return session(context).getString(KEY_USER_NAME, null);
  }

  public static String getUserCode(Context context) {
    return session(context).getString(KEY_USER_CODE, null);
  }

  public static boolean isAccessGranted(Context context) {
    // An absent flag reads as false, so access counts as denied until login stores true.
    return session(context).getBoolean(KEY_ACCESS_GRANTED, false);
  }

  public static String getDashboardTitle(Context context) {
    return session(context).getString(KEY_DASHBOARD_TITLE, null);
  }
}
