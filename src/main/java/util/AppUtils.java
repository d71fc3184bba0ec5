/*
 * Gathers static helpers that screens call for display texts, list positions, toasts and dialogs;
 * none of them keeps any state.
 */
package util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.dalveno.seliconPlus.labaid.R;

import java.util.List;

/**
 * Screen helpers: display texts, spinner positions, messages and dialogs.
 */
public final class AppUtils {
  private AppUtils() {
  }

  /** The text as shown on screen; nothing shows as empty. */
  public static String toDisplayText(Context context, String text) {
    return text == null ? "" : text;
  }

  /** The position of id in idList, or 0 (the first entry) when it is absent. */
  public static int findPosition(List<Long> idList, Long id) {
    // indexOf gives -1 for a missing id, which max lifts to 0; for example id 5 in [3, 5] gives 1,
    // and id 8 gives 0. A null id matches a null entry, and a null list throws.
    return Math.max(idList.indexOf(id), 0);
  }

  /** Asks whether to remove the named entry; onConfirm runs when the user agrees. */
  public static void showDeleteConfirmation(
      Context context, String name, DialogInterface.OnClickListener onConfirm) {
    // Cancel has no listener, so it only closes the dialog; name fills the message's format
    // argument.
    new AlertDialog.Builder(context)
        .setMessage(context.getString(R.string.return_remove_confirmation, name))
        .setPositiveButton(android.R.string.ok, onConfirm)
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }

  public static void showMessage(Context context, int stringRes) {
    Toast.makeText(context, stringRes, Toast.LENGTH_LONG).show();
  }

  public static void showMessageText(Context context, String text) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
  }

  public static String formatString(Context context, int stringRes, Object... args) {
    // args are passed through as the format arguments of the string resource.
    return context.getString(stringRes, args);
  }

  /**
   * Shows a dialog with the title and message and an OK button.
   *
   * @param root the screen's view that the dialog reports on (not needed to show it)
   */
  public static void showSuccessDialog(Context context, View root, int titleRes, int msgRes) {
    // OK has no listener, so it only closes the dialog.
    new AlertDialog.Builder(context)
        .setTitle(titleRes)
        .setMessage(msgRes)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }
}
