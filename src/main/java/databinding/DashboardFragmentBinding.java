/*
 * Looks up the dashboard sheet's views once in the constructor and exposes them as final fields,
 * wrapping the included header view in its own binding.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.labaid.R;

/**
 * Binding of layout dashboard_fragment_dialog_fragment: the shortcut list and the included
 * header.
 */
public class DashboardFragmentBinding extends ViewDataBinding {
  public final RecyclerView dialogList;
  public final LayoutDashboardDialogHeaderBinding header;

  public DashboardFragmentBinding(View root) {
    super(root);
    dialogList = root.findViewById(R.id.dialog_list);
    header = new LayoutDashboardDialogHeaderBinding(root.findViewById(R.id.header));
  }
}
