/*
 * Maps a layout resource id to the binding object for a given view of that layout. getDataBinder
 * picks the binding class with a switch on the id and passes the view to its constructor, and any
 * id outside the switch gives null.
 */
package androidx.databinding;

import android.view.View;

import com.dalveno.seliconPlus.labaid.R;

import databinding.DashboardFragmentBinding;
import databinding.OrderProductDialogBinding;
import databinding.OrderProductItemBinding;
import databinding.ProductListItemBinding;
import databinding.ReasonSpinnerBinding;
import databinding.SalesReturnManageFragmentBinding;
import databinding.SalesReturnProductDialogBinding;
import databinding.SalesReturnProductItemBinding;

/**
 * The app's layout-to-binding mapping, as the data-binding compiler writes it: the binding class
 * for each bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(View view, int layoutId) {
    // Each case pairs one layout with one binding constructor, and the names do not always match:
    // sales_return_product_list_item gets ProductListItemBinding, and
    // dashboard_fragment_dialog_fragment gets DashboardFragmentBinding.
    switch (layoutId) {
      case R.layout.dashboard_fragment_dialog_fragment:
        return new DashboardFragmentBinding(view);
      case R.layout.order_product_dialog_fragment:
        return new OrderProductDialogBinding(view);
      case R.layout.order_product_dialog_item:
        return new OrderProductItemBinding(view);
      case R.layout.sales_return_product_dialog_fragment:
        return new SalesReturnProductDialogBinding(view);
      case R.layout.sales_return_product_dialog_item:
        return new SalesReturnProductItemBinding(view);
      case R.layout.sales_return_manage_fragment:
        return new SalesReturnManageFragmentBinding(view);
      case R.layout.sales_return_product_list_item:
        return new ProductListItemBinding(view);
      case R.layout.reason_spinner:
        return new ReasonSpinnerBinding(view);
      default:
        // A layout that is not listed above yields null rather than an exception.
        return null;
    }
  }
}
