/*
 * Checks a role string against the set that the session stores under KEY_ROLES.
 */
package util;

import android.content.Context;

import java.util.Collections;

/**
 * Tells whether the signed-in user has a role ({@link constants.RoleType}), as the session
 * stores them.
 */
public final class RoleChecker {

  private RoleChecker() {
  }

  public static boolean hasRole(Context context, String role) {
    // A session without roles yields the empty set, so every check is false.
    return SessionManager.session(context)
        .getStringSet(SessionManager.KEY_ROLES, Collections.emptySet()).contains(role);
  }
}
