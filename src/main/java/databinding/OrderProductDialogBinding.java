/*
 * Resolves the order product picker's views once at construction and exposes them as final fields.
 * Callers attach the list adapter, the search listener and the button clicks; this class gives the
 * views no behaviour of its own.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.productdialog.OrderProductViewModel;

import com.dalveno.seliconPlus.labaid.R;

/**
 * Binding of layout order_product_dialog_fragment: the search field, the product list and the
 * Refresh, Cancel and Done buttons.
 */
public class OrderProductDialogBinding extends ViewDataBinding {
  public final SearchView searchView;
  public final RecyclerView rvList;
  public final View btnRefresh;
  public final View btnCancel;
  public final View btnDone;
  /**
   * Set only through setViewModel and null until that call.
   */
  private OrderProductViewModel viewModel;

  public OrderProductDialogBinding(View root) {
    super(root);
    searchView = root.findViewById(R.id.search_view);
    rvList = root.findViewById(R.id.rv_list);
    btnRefresh = root.findViewById(R.id.btn_refresh);
    btnCancel = root.findViewById(R.id.btn_cancel);
    btnDone = root.findViewById(R.id.btn_done);
  }

  public void setViewModel(OrderProductViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
