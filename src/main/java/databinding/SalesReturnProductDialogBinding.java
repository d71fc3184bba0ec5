/*
 * Resolves the sales-return product picker's search field, list and Done button once at
 * construction and exposes them as final fields for the caller to wire up.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.productdialog.SalesReturnProductViewModel;

import com.dalveno.seliconPlus.labaid.R;

/**
 * Binding of layout sales_return_product_dialog_fragment: the search field, the product list and
 * the Done button.
 */
public class SalesReturnProductDialogBinding extends ViewDataBinding {
  public final SearchView searchView;
  public final RecyclerView rvList;
  public final View btnDone;
  /**
   * Set only through setViewModel and null until that call.
   */
  private SalesReturnProductViewModel viewModel;

  public SalesReturnProductDialogBinding(View root) {
    super(root);
    searchView = root.findViewById(R.id.search_view);
    rvList = root.findViewById(R.id.rv_list);
    btnDone = root.findViewById(R.id.btn_done);
  }

  public void setViewModel(SalesReturnProductViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
