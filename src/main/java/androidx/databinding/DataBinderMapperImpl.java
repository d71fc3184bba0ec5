package androidx.databinding;

import android.view.View;

import com.dalveno.seliconPlus.labaid.R;

import databinding.DashboardFragmentBinding;

/**
 * The app's layout-to-binding mapping, as the data-binding compiler writes it: the binding class
 * for each bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(View view, int layoutId) {
    switch (layoutId) {
      case R.layout.dashboard_fragment_dialog_fragment: return new DashboardFragmentBinding(view);
      default:
        return null;
    }
  }
}
