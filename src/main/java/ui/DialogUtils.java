/*
 * Holds one helper that shows a titled alert whose single OK button only closes it.
 */
package ui;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Dialogs shown by several parts of the app.
 */
public final class DialogUtils {
  private DialogUtils() {
  }

  public static void showAlert(Context context, int titleRes, String message) {
    new AlertDialog.Builder(context)
        .setTitle(titleRes)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }
}
