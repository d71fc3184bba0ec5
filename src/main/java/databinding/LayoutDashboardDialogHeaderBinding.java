/*
 * Wraps the included header view and resolves its close button once, so callers can attach a click
 * listener to closeButton.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.labaid.R;

/**
 * Binding of layout layout_dashboard_dialog_header, included as the sheet's header.
 */
public class LayoutDashboardDialogHeaderBinding extends ViewDataBinding {
  public final View closeButton;

  public LayoutDashboardDialogHeaderBinding(View root) {
    super(root);
    closeButton = root.findViewById(R.id.close_button);
  }
}
