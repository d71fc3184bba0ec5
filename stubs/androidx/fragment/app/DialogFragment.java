// Stand-in for androidx.fragment.app.DialogFragment: shown in a dialog by its framework host
// (a framework DialogFragment), which also makes a second dismiss() do nothing.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {

  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new Dialog(requireContext(), getTheme());
  }

  public int getTheme() {
    // This stub always returns 0, while the library returns the theme set by setStyle, which this
    // stub lacks.
    return 0;
  }

  public void show(FragmentManager manager, String tag) {
    getHost().show(manager.base, tag);
  }

  public int show(FragmentTransaction transaction, String tag) {
    return getHost().show(transaction.base, tag);
  }

  public void dismiss() {
    getHost().dismiss();
  }

  public Dialog getDialog() {
    return getHost().getDialog();
  }

  public void setCancelable(boolean cancelable) {
    getHost().setCancelable(cancelable);
  }
}
