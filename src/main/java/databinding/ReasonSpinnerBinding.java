/*
 * Wraps an included spinner layout and finds its spinner once, so the same binding type serves the
 * market picker and every row's reason.
 */
package databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.labaid.R;

/**
 * Binding of reason_spinner: one spinner, included for the market and for each row's reason.
 */
public class ReasonSpinnerBinding extends ViewDataBinding {
  public final Spinner spinner;

  public ReasonSpinnerBinding(View root) {
    super(root);
    spinner = root.findViewById(R.id.spinner);
  }
}
