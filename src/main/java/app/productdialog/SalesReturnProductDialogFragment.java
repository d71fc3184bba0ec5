/*
 * Lets the user pick products for a sales return, each with a safe and a damaged quantity, from a
 * searchable list. onActivityCreated reads the customer, products and prior selection from the
 * arguments, makes a working copy of the selection and builds the adapter over it. Nothing is
 * fetched, so the rows are exactly the products passed in. The adapter reports each change through
 * selectionCallback, which edits that copy, and Done hands it to the SelectionListener.
 */
package app.productdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.dalveno.generic.retrofitServiceImpl.ServiceResponse;
import com.dalveno.seliconPlus.labaid.R;

import common.FragmentDataHolder;
import databinding.SalesReturnProductDialogBinding;
import model.Product;
import selection.SelectedProduct;
import util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/** Sales Return Product Dialog */
public class SalesReturnProductDialogFragment extends DialogFragment
    implements RetrofitResponseListener {

  private Context context;
  private SalesReturnProductViewModel viewModel;
  private SalesReturnProductDialogBinding binding;
  private SalesReturnProductAdapter adapter;
  private List<Product> products;
  /**
   * Working copy of initialSelected, shared with the adapter; selectionCallback edits it and Done
   * reports it.
   */
  private List<SelectedProduct> selected;
  private SelectionListener listener;
  private Long customerId;
  private List<Product> originalProducts;
  private List<SelectedProduct> initialSelected;

  /**
   * Same add, update, soft-delete and remove rules as the order dialog, plus two quantities and a
   * unit price. Example: first checking a product with safe 3 and damaged 1 adds an entry with
   * quantity 3.0, damaged quantity 1.0 and the product's unit price; unchecking it later removes
   * it unless it has an id, in which case it is flagged deleted.
   */
  private SalesReturnProductAdapter.QuantityListener selectionCallback =
      new SalesReturnProductAdapter.QuantityListener() {

        // Matches by product id, skipping null entries and entries without a product; -1 means no
        // match.
        private int findSelectedIndex(Product product) {
          if (product == null || selected == null) return -1;
          for (int i = 0; i < selected.size(); i++) {
            SelectedProduct item = selected.get(i);
            if (item == null) continue;
            Product p = item.getProduct();
            if (p == null) continue;
            if (ObjectUtils.isEqual(p.getId(), product.getId())) {
              return i;
            }
          }
          return -1;
        }

        @Override
        public void onQuantityChanged(
            Product product, Boolean isSelected, Double safeQuantity, Double damagedQuantity) {
          if (selected == null) selected = new ArrayList<>();
          // Null quantities count as 0.0; the deselect branch, which gets nulls, never reads them.
          double safeQty = safeQuantity != null ? safeQuantity.doubleValue() : 0.0;
          double damagedQty = damagedQuantity != null ? damagedQuantity.doubleValue() : 0.0;
          int idx = findSelectedIndex(product);
          if (isSelected) {
            if (idx == -1) {
              SelectedProduct sp = new SelectedProduct();
              sp.setProduct(product);
              sp.setQuantity(safeQty);
              sp.setUnitPrice(product.getUnitPrice());
              sp.setDamagedQuantity(damagedQty);
              selected.add(sp);
            } else {
              SelectedProduct sp = selected.get(idx);
              if (sp == null) sp = new SelectedProduct();
              // The unit price is copied only when the entry gets its product here, so an entry
              // that already has one keeps its price.
              if (sp.getProduct() == null) {
                sp.setProduct(product);
                sp.setUnitPrice(product.getUnitPrice());
              }
              sp.setQuantity(safeQty);
              sp.setDamagedQuantity(damagedQty);
              // New quantities give a new amount: the screen recomputes a cleared one.
              sp.setItemValue(null);
              sp.setDeleted(null);
            }
          } else {
            if (idx != -1) {
              SelectedProduct sp = selected.get(idx);
              // Entries with an id stay in the list flagged deleted so Done still reports them;
              // entries without one are dropped.
              if (sp != null && sp.getId() != null) {
                sp.setDeleted(Boolean.TRUE);
              } else {
                selected.remove(idx);
              }
            }
          }
        }
      };

  /**
   * On Done button click action
   *
   * @param view clicked view
   */
  private void onDoneClick(View view) {
    // Without a listener the click does nothing and the dialog stays open.
    if (listener != null) {
      listener.onSelected(selected);
      dismiss();
    }
  }

  /** Create a new instance of the fragment */
  public static SalesReturnProductDialogFragment newInstance(
      Long customerId, List<Product> products, List<SelectedProduct> selected) {
    SalesReturnProductDialogFragment fragment = new SalesReturnProductDialogFragment();
    Bundle args = new Bundle();
    FragmentDataHolder dataHolder = new FragmentDataHolder();
    // The customer id travels in the holder's id field and is read back with getId in
    // onActivityCreated, under the key FRAGMENT_DATA_HOLDER.
    dataHolder.setId(customerId);
    dataHolder.setProducts(products);
    dataHolder.setSelected(selected);
    args.putSerializable("FRAGMENT_DATA_HOLDER", dataHolder);
    fragment.setArguments(args);
    return fragment;
  }

  private void setupRecycler() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(context, layoutManager.getOrientation());
    RecyclerView recyclerView = binding.rvList;
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(dividerItemDecoration);
    // Must run after onActivityCreated has replaced null lists with empty ones; the adapter gets
    // the same selected list that selectionCallback edits.
    adapter = new SalesReturnProductAdapter(context, selectionCallback, products, selected);
    recyclerView.setAdapter(adapter);
  }

  /**
   * Set selection listener
   *
   * @param listener listener object
   */
  public void setSelectionListener(SelectionListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout of this fragment
    binding =
        DataBindingUtil.inflate(
            inflater,
            R.layout.sales_return_product_dialog_fragment,
            container,
            false);
    binding.setLifecycleOwner(this);

    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Removes the dialog title, which a window accepts only before its content is set, and
        // keeps the soft keyboard hidden on open.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      }
    }

    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(SalesReturnProductViewModel.class);
    binding.setViewModel(viewModel);

    // Customize SearchView
    binding.searchView.onActionViewExpanded();
    // After the search field is expanded, clearFocus drops its focus so the keyboard doesn't open
    // with the dialog; each text change then filters the adapter by name or code.
    binding.searchView.clearFocus();
    binding.searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String s) {
            if (adapter != null) {
              adapter.getFilter().filter(s);
            }
            return false;
          }

          @Override
          public boolean onQueryTextSubmit(String s) {
            return false;
          }
        });

    // A missing bundle or holder leaves all three values null; the defaults below cover the lists.
    Bundle arguments = getArguments();
    if (arguments != null) {
      FragmentDataHolder dataHolder = (FragmentDataHolder) arguments.getSerializable("FRAGMENT_DATA_HOLDER");
      if (dataHolder != null) {
        customerId = dataHolder.getId();
        originalProducts = dataHolder.getProducts();
        products = dataHolder.getProducts();
        initialSelected = dataHolder.getSelected();
      }
    }
    if (products == null) products = new ArrayList<>();
    if (initialSelected == null) initialSelected = new ArrayList<>();
    // Copy, so adds and removes made in the dialog don't reach the list held in the arguments.
    selected = new ArrayList<>(initialSelected);
    // Set up the RecyclerView and its adapter
    setupRecycler();
    // set button click actions
    binding.btnDone.setOnClickListener(this::onDoneClick);
  }

  /**
   * On Retrofit response
   *
   * @param response Retrofit response
   */
  @Override
  public void onResponse(ServiceResponse response) {}

  /**
   * Receives the working selection, including entries flagged deleted.
   */
  public interface SelectionListener {
    void onSelected(List<SelectedProduct> selectedList);
  }
}
