package androidx.databinding;

import android.view.View;

import com.dalveno.seliconPlus.labaid.R;

import databinding.ProductListItemBinding;
import databinding.ReasonSpinnerBinding;

/**
 * The app's layout-to-binding mapping, as the data-binding compiler writes it: the binding class
 * for each bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(View view, int layoutId) {
    switch (layoutId) {
      case R.layout.sales_return_product_list_item: return new ProductListItemBinding(view);
      case R.layout.reason_spinner: return new ReasonSpinnerBinding(view);
      default:
        return null;
    }
  }
}
