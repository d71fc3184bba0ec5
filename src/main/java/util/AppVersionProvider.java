/*
 * Reads the version name of the running package from the package manager.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name, as the manifest gives it.
 */
public final class AppVersionProvider {

  private AppVersionProvider() {
  }

  /** The versionName, or null if the package manager doesn't know this package. */
  public static String getAppVersion(Context context) {
    try {
      // Flags of 0 ask only for the basic package info; the versionName read from it may itself be
      // null.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
