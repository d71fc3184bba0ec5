/*
 * Lets the user pick order products and quantities from a searchable list. onActivityCreated reads
 * the customer, products and prior selection from the arguments, builds the adapter over a working
 * copy of the selection, registers the LiveData observers and then fetches either sample stock or
 * customer stock, as the view model's mode decides. Responses arrive in onResponse, are stored in
 * the view model and reach the adapter through the observers. The adapter reports each check,
 * uncheck and quantity through selectionCallback, which edits that working copy, and Done hands it
 * to the OrderSelectionListener.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.SampleStockDTO;
import com.dalveno.generic.dto.StockDTO;
import com.dalveno.generic.response.CustomPaginatedListResponse;
import com.dalveno.generic.retrofitServiceImpl.ErrorResponse;
import com.dalveno.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.dalveno.generic.retrofitServiceImpl.ServiceResponse;
import com.dalveno.seliconPlus.labaid.R;

import common.FragmentDataHolder;
import databinding.OrderProductDialogBinding;
import model.Product;
import mapper.ProductMapper;
import sampleapi.ProductRequest;
import selection.SelectedProduct;
import stockapi.StockRequest;
import util.ObjectUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Order Product Dialog */
public class OrderProductDialogFragment extends DialogFragment
    implements RetrofitResponseListener {

  private Context context;
  private OrderProductViewModel viewModel;
  private OrderProductDialogBinding binding;
  private OrderProductAdapter adapter;
  /**
   * Starts as the list passed in the arguments, the same object as originalProducts, and falls
   * back to an empty list; it seeds the adapter before any fetch.
   */
  private List<Product> products;
  private List<SelectedProduct> selected;
  private OrderSelectionListener listener;
  private Long customerId;
  /**
   * Source of the product ids that buildProductList keeps; sample stock for any other product is
   * dropped.
   */
  private List<Product> originalProducts;
  /**
   * The selection as passed in; selected is a copy of it, so adds and removes made in the dialog
   * don't touch this list.
   */
  private List<SelectedProduct> initialSelected;

  /**
   * Mirrors the adapter's events into selected. A checked product is added, or its entry updated,
   * with the quantity (null counts as 0.0); an unchecked one is flagged deleted when its entry has
   * an id, otherwise removed. Example: unchecking a product whose entry has id 12 keeps the entry
   * with deleted TRUE, so Done still reports it.
   */
  private OrderProductAdapter.QuantityListener selectionCallback =
      new OrderProductAdapter.QuantityListener() {

        // Matches by product id and skips null entries and entries without a product; the first
        // match wins, and -1 means no match.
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
        public void onQuantityChanged(Product product, Boolean isSelected, Double quantity) {
          if (selected == null) selected = new ArrayList<>();
          double qty = quantity != null ? quantity.doubleValue() : 0.0;
          int idx = findSelectedIndex(product);
          if (isSelected) {
            if (idx == -1) {
              SelectedProduct sp = new SelectedProduct();
              sp.setProduct(product);
              sp.setQuantity(qty);
              selected.add(sp);
            } else {
              SelectedProduct sp = selected.get(idx);
              if (sp == null) sp = new SelectedProduct();
              if (sp.getProduct() == null) sp.setProduct(product);
              sp.setQuantity(qty);
              // Clearing the flag revives an entry soft-deleted by an earlier uncheck rather than
              // adding a second entry for the same product.
              sp.setDeleted(null);
            }
          } else {
            if (idx != -1) {
              SelectedProduct sp = selected.get(idx);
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
   * Must run after onActivityCreated has replaced null lists with empty ones; the adapter gets the
   * same selected list that selectionCallback edits.
   */
  private void setupRecycler() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(context, layoutManager.getOrientation());
    RecyclerView recyclerView = binding.rvList;
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(dividerItemDecoration);
    adapter = new OrderProductAdapter(context, selectionCallback, products, selected);
    recyclerView.setAdapter(adapter);
  }

  private void fetchData() {
    // always reset adapters & viewmodel before making new calls
    if (adapter != null) {
      adapter.clearData();
    }
    viewModel.clearData();
    // At most one request goes out: sample-stock mode sends a ProductRequest, stock mode a
    // StockRequest for customerId limited to the Id, Product(Id) and Quantity fields, both with
    // fetchAll set; any other mode sends nothing.
    if (viewModel.isSampleStockMode()) {
      ProductRequest request = new ProductRequest(context, this);
      request.setFetchAll(true);
      request.request();
    } else if (viewModel.isStockMode()) {
      StockRequest request = new StockRequest(context, this);
      request.setCustomerId(customerId);
      request.setFetchAll(true);
      request.setFields("Id,Product(Id),Quantity");
      request.request();
    }
  }

  /**
   * Both observers are registered in every mode; each handler checks the mode itself, so a list
   * arriving for the other mode is ignored.
   */
  private void observeData() {
    observeStocks(viewModel.getStockList());
    observeSamples(viewModel.getSampleStockList());
  }

  /**
   * Observe Samples
   *
   * @param liveData live data
   */
  private void observeSamples(LiveData<List<SampleStockDTO>> liveData) {
    liveData.observe(getViewLifecycleOwner(), dtoList -> onSampleData(dtoList));
  }

  /**
   * Observe Stocks
   *
   * @param liveData live data
   */
  private void observeStocks(LiveData<List<StockDTO>> liveData) {
    liveData.observe(getViewLifecycleOwner(), dtoList -> onStockData(dtoList));
  }

  /**
   * Keeps sample stock entries that have a product, a quantity above zero and a product id found
   * in originalProducts, mapped to new Product objects. Example: originalProducts with ids 1 and
   * 2, and stock for product 1 at 5, product 2 at 0 and product 3 at 4, gives a list holding only
   * product 1. A null originalProducts leaves the id set empty, so nothing is kept.
   */
  private List<Product> buildProductList(List<SampleStockDTO> stockList) {
    Set<Long> originalProductIds = new HashSet<>();
    if (originalProducts != null) {
      for (Product p : originalProducts) {
        originalProductIds.add(p.getId());
      }
    }

    List<Product> filteredProductList = null;
    if (stockList != null) {
      filteredProductList = new ArrayList<>();
      for (SampleStockDTO ss : stockList) {
        if (ss != null
            && ss.getQuantity() != null
            && ss.getQuantity() > 0
            && ss.getProduct() != null) {
          if (originalProductIds.contains(ss.getProduct().getId())) {
            filteredProductList.add(ProductMapper.toProduct(ss.getProduct()));
          }
        }
      }
    }
    // Null when no stock list was delivered, an empty list when none qualified.
    return filteredProductList;
  }

  /**
   * On cancel click action
   *
   * @param view clicked view
   */
  private void onCancelClick(View view) {
    dismiss();
  }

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

  /**
   * On Refresh button click action
   *
   * @param view clicked view
   */
  private void onRefreshClick(View view) {
    fetchData();
  }

  /**
   * On Sample Data
   *
   * @param snapshotList list of sample stock data
   */
  private void onSampleData(List<SampleStockDTO> snapshotList) {
    if (viewModel.isSampleStockMode()) {
      if (adapter != null) {
        // In sample-stock mode the rows shrink to the passed-in products with stock on hand,
        // rebuilt on every delivery.
        adapter.setProductList(buildProductList(snapshotList));
        adapter.setSampleStockList(snapshotList);
      }
    }
  }

  /**
   * On Stock Data
   *
   * @param snapshotList list of stock data
   */
  private void onStockData(List<StockDTO> snapshotList) {
    if (viewModel.isStockMode()) {
      if (adapter != null) {
        // Stock mode keeps the rows from the arguments and only hands the adapter the stock
        // figures.
        adapter.setStockList(snapshotList);
      }
    }
  }

  /** Create a new instance of the fragment */
  public static OrderProductDialogFragment newInstance(
      Long customerId, List<Product> products, List<SelectedProduct> selected, int selectionIndex) {
    // Everything travels in one FragmentDataHolder under the key FRAGMENT_DATA_HOLDER, which
    // onActivityCreated reads back; there the selection index becomes the view model's fetch type.
    OrderProductDialogFragment fragment = new OrderProductDialogFragment();
    Bundle args = new Bundle();
    FragmentDataHolder dataHolder = new FragmentDataHolder();
    dataHolder.setCustomerId(customerId);
    dataHolder.setProducts(products);
    dataHolder.setSelected(selected);
    args.putSerializable("FRAGMENT_DATA_HOLDER", dataHolder);
    dataHolder.setSelectionIndex(selectionIndex);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * With no customer in stock mode the filter is forced off; otherwise the view model's current
   * value is written back unchanged. It runs after customerId is read from the arguments, since a
   * null customerId drives the first case.
   */
  private void applyFilter() {
    Boolean filter;
    if (customerId == null
        && viewModel.isStockMode()) {
      filter = Boolean.FALSE;
    } else {
      filter = viewModel.getFilter();
    }
    viewModel.setFilter(filter);
  }

  /**
   * Set selection listener
   *
   * @param listener listener object
   */
  public void setSelectionListener(OrderSelectionListener listener) {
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
            R.layout.order_product_dialog_fragment,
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
    viewModel = new ViewModelProvider(this).get(OrderProductViewModel.class);
    binding.setViewModel(viewModel);

    // Customize SearchView
    binding.searchView.onActionViewExpanded();
    // After onActionViewExpanded opens the search field, clearFocus drops the focus it took so the
    // keyboard doesn't open with the dialog.
    binding.searchView.clearFocus();
    binding.searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String s) {
            if (adapter != null) {
              // Each text change filters the adapter's list by name or code.
              adapter.getFilter().filter(s);
            }
            // Returning false lets the SearchView keep its default handling.
            return false;
          }

          @Override
          public boolean onQueryTextSubmit(String s) {
            return false;
          }
        });

    Bundle arguments = getArguments();
    if (arguments != null) {
      // A missing bundle or holder leaves customerId, products and the selection null and skips
      // setting the fetch type and filter; the defaults just below cover the lists.
      FragmentDataHolder dataHolder = (FragmentDataHolder) arguments.getSerializable("FRAGMENT_DATA_HOLDER");
      if (dataHolder != null) {
        customerId = dataHolder.getCustomerId();
        viewModel.setCustomerId(customerId);
        originalProducts = dataHolder.getProducts();
        products = dataHolder.getProducts();
        initialSelected = dataHolder.getSelected();
        viewModel.setFetchType(dataHolder.getSelectionIndex());
        applyFilter();
      }
    }
    if (products == null) products = new ArrayList<>();
    if (initialSelected == null) initialSelected = new ArrayList<>();
    // Copy, so adds and removes made in the dialog don't reach the list held in the arguments.
    selected = new ArrayList<>(initialSelected);
    // Set up the RecyclerView and its adapter
    setupRecycler();
    // set button click actions
    binding.btnCancel.setOnClickListener(this::onCancelClick);
    binding.btnDone.setOnClickListener(this::onDoneClick);
    binding.btnRefresh.setOnClickListener(this::onRefreshClick);
    // observe the data
    observeData();
    // The dialog opens with a fresh load; the refresh button loads again.
    fetchData();
  }

  /**
   * On Retrofit response
   *
   * @param response Retrofit response
   */
  @Override
  public void onResponse(ServiceResponse response) {
    // Stores the result for whichever request the key names. An ErrorResponse is turned into an
    // exception so the catch skips the view model update; a null response, an unknown key or data
    // that isn't a CustomPaginatedListResponse also leaves the view model untouched.
    if (response == null) return;
    try {
      if (ObjectUtils.isEqualText(response.getKey(), StockRequest.KEY)) {
        if (response.getData() instanceof ErrorResponse) throw (new Exception());
        CustomPaginatedListResponse dtoResponse =
            (CustomPaginatedListResponse) response.getData();
        viewModel.setAllStockFetched(dtoResponse.isAllDataFetched());
        viewModel.setStockList(dtoResponse.getList());
      } else if (ObjectUtils.isEqualText(response.getKey(), ProductRequest.KEY)) {
        if (response.getData() instanceof ErrorResponse) throw (new Exception());
        CustomPaginatedListResponse dtoResponse =
            (CustomPaginatedListResponse) response.getData();
        viewModel.setAllSampleStockFetched(dtoResponse.isAllDataFetched());
        viewModel.setSampleStockList(dtoResponse.getList());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Receives the working selection, including entries soft-deleted with deleted TRUE.
   */
  public interface OrderSelectionListener {
    void onSelected(List<SelectedProduct> selectedList);
  }
}
