// Stand-in for androidx.appcompat.app.AlertDialog: its Builder builds the framework's
// AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Unlike the library class, which extends AppCompatDialog, this one is not a dialog and cannot be
 * created.
 */
public class AlertDialog {
  private AlertDialog() {
  }

  public static class Builder {
    private final android.app.AlertDialog.Builder base;

    public Builder(Context context) {
      base = new android.app.AlertDialog.Builder(context);
    }

    public Builder setTitle(int titleId) {
      base.setTitle(titleId);
      return this;
    }

    public Builder setView(View view) {
      base.setView(view);
      return this;
    }

    public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      base.setPositiveButton(textId, listener);
      return this;
    }

    public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      base.setNegativeButton(textId, listener);
      return this;
    }

    public android.app.AlertDialog create() {
      return base.create();
    }
  }
}
