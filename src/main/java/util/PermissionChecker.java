/*
 * Looks up permission strings in the string set that the session stores under KEY_PERMISSIONS.
 * hasAnyPermission repeats that lookup once for each argument.
 */
package util;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * Tells whether the signed-in user holds a permission ({@link constants.PermissionKey}), as the
 * session stores them.
 */
public final class PermissionChecker {

  private PermissionChecker() {
  }

  public static boolean hasPermission(Context context, String permission) {
    final Set<String> held = SessionManager.session(context)
        .getStringSet(SessionManager.KEY_PERMISSIONS, Collections.emptySet());
    // A session with no stored set reads as the empty set, so a user without stored permissions
    // holds none.
    return held.contains(permission);
  }

  /** True if the user holds at least one of the permissions. */
  public static boolean hasAnyPermission(Context context, String... permissions) {
    // Stops at the first permission held. With no arguments the loop never runs and the answer is
    // false.
    for (String permission : permissions) {
      if (hasPermission(context, permission)) {
        return true;
      }
    }
    return false;
  }
}
