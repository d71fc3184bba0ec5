/*
 * Lets a user build and submit a sales return: pick a chemist market, add products with fine and
 * damaged quantities, a reason, an optional batch number and an amount, then send them as one
 * request. Once the activity is created, the fragment gets its view model, reads the TYPE and
 * CHEMIST_ID arguments and observes the view model's LiveData with the view lifecycle owner. A
 * market change reloads products, the product list is cached by id, and every change to the
 * selected-products list rebuilds all rows. With batch mode on, products are added one at a time
 * through a picker and a quantity dialog. With it off, a multi-select dialog fragment is used.
 * Submit validates, builds an AddReturnRequest and gets the reply back through onResponse.
 */
package com.dalveno.generic.ui.salesReturn;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.SalesReturnViewModel;

import picker.ProductPickerDialog;

import com.dalveno.generic.dto.dms.AddReturnRequest;
import com.dalveno.generic.retrofitServiceImpl.ErrorResponse;
import com.dalveno.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.dalveno.generic.retrofitServiceImpl.ServiceResponse;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.labaid.R;

import app.model.ChemistMarket;
import model.Product;
import entity.ProductPriceListProduct;
import entity.ReturnReason;

import mapper.ProductMapper;

import selection.SelectedProduct;

import java.util.ArrayList;
import java.util.List;

import databinding.ReasonSpinnerBinding;
import databinding.ProductListItemBinding;
import databinding.SalesReturnManageFragmentBinding;

import service.AddReturnService;

import app.productdialog.SalesReturnProductDialogFragment;

import util.AppUtils;
import util.ObjectUtils;

import listitem.PickerItem;

/**
 * Fragment for return product
 */
public class SalesReturnManageFragment extends Fragment implements RetrofitResponseListener {

  /**
   * Set in onAttach and used for every dialog, adapter, inflater and resource lookup below.
   */
  private Context context;
  /**
   * Inflated in onCreateView, which runs before onActivityCreated, so it is ready when listeners
   * and observers are attached.
   */
  private SalesReturnManageFragmentBinding binding;
  /**
   * Scoped to this fragment through ViewModelProvider(this). It stays null until
   * onActivityCreated, so every method that reads it must run after that point.
   */
  private SalesReturnViewModel viewModel;

  /**
   * Fills the market spinner so that spinner position i matches list index i. The id list and the
   * name list are built in the same order as the market list, which lets the selection listener
   * map a position straight back to a ChemistMarket.
   */
  private void bindChemistSpinner(List<ChemistMarket> list) {
    if (list == null) {
      list = new ArrayList<>();
    }
    // Inserts a null "please select" placeholder at index 0 of the given list itself, and only
    // when one is not already there, so binding the same list again adds no second placeholder.
    // Example: [A, B] becomes [null, A, B].
    if (list.isEmpty() || list.get(0) != null) {
      list.add(0, null);
    }
    List<Long> idList = new ArrayList<>();
    List<String> nameList = new ArrayList<>();
    for (ChemistMarket item : list) {
      String name;
      if (item == null) {
        idList.add(null);
        name = getResources().getString(R.string.common_please_select);
      } else {
        idList.add(item.getId());
        name = AppUtils.toDisplayText(context, item.getName());
      }
      nameList.add(name);
    }
    ArrayAdapter<String> arrayAdapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, nameList);
    binding.marketSpinnerLayout.spinner.setAdapter(arrayAdapter);

    int position = 0;
    // Restores an earlier selection by matching the stored market's id against the id list.
    if (viewModel.getMarket().getValue() != null) {
      position = AppUtils.findPosition(idList, viewModel.getMarket().getValue().getId());
    }
    // With exactly one real market (size 2 after the placeholder), that market is selected and
    // stored automatically, overriding any restored position. Example: [null, A] gives position 1
    // and market A.
    if (list.size() == 2) {
      position = 1;
      viewModel.setMarket(list.get(1));
    }
    binding.marketSpinnerLayout.spinner.setSelection(position);
    // Captured as final so the anonymous listener can use it. Choosing position 0 stores a null
    // market.
    final List<ChemistMarket> markets = list;
    binding.marketSpinnerLayout.spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(
              AdapterView<?> parent, View view, int position, long idVal) {
            // Storing the market feeds the market observer, which reloads products for it.
            viewModel.setMarket(markets.get(position));
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }

  /**
   * Caches the given products in the view model by product id
   *
   * @param productList product list
   */
  private void cacheProducts(List<Product> productList) {
    // Clears first, so the cache holds only the latest list. A null or empty list leaves the cache
    // empty.
    viewModel.clearProducts();
    if (ObjectUtils.hasItems(productList)) {
      for (Product product : productList) {
        viewModel.addProduct(product.getId(), product);
      }
    }
  }

  /**
   * Reads arguments passed to this view
   */
  private void readArguments() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // TYPE defaults to 0 when it is absent. The chemist id is read only for types 0, 1 and 3,
      // and other types leave it untouched.
      int type = bundle.getInt("TYPE", 0);
      viewModel.setType(type);
      if (type == 0 || type == 1 || type == 3) {
        Long chemistId = null;
        // The containsKey check keeps the id null when the argument is missing, instead of taking
        // getLong's default of 0.
        if (bundle.containsKey("CHEMIST_ID")) {
          chemistId = bundle.getLong("CHEMIST_ID");
        }
        viewModel.setChemistId(chemistId);
      }
    }
  }

  /**
   * Binds click listeners to view components
   */
  private void bindClickListeners() {
    // The field and the button both lead to the same add flow.
    binding.productField.setOnClickListener(this::onProductFieldClick);
    binding.productButton.setOnClickListener(this::onProductButtonClick);
    binding.submitButton.setOnClickListener(this::onSubmitClick);
  }

  private void onProductFieldClick(View v) {
    onProductAddRequested();
  }

  private void onProductButtonClick(View v) {
    onProductAddRequested();
  }

  private void onProductAddRequested() {
    // Batch mode uses the single-product picker followed by a quantity dialog. Otherwise the
    // multi-select dialog opens, and that dialog first requires a market.
    if (viewModel.isBatchEnabled()) {
      onProductChooser();
    } else {
      openProductSelector();
    }
  }

  private void onSubmitClick(View v) {
    submitReturn();
  }

  private void onRemoveClick(int index, SelectedProduct item, View view) {
    confirmRemoveProduct(index, item);
  }

  private boolean onRemoveLongClick(int index, SelectedProduct item, View view) {
    confirmRemoveProduct(index, item);
    // Returning true consumes the long press, so no normal click follows it.
    return true;
  }

  private void onFineQtyClick(
      SelectedProduct item, ProductListItemBinding rowBinding, View view) {
    // Passes the row's own text view so the dialog can update the shown number at once.
    showQuantityDialog(item, rowBinding.fineQtyText, true);
  }

  private void onDamagedQtyClick(
      SelectedProduct item, ProductListItemBinding rowBinding, View view) {
    showQuantityDialog(item, rowBinding.damagedQtyText, false);
  }

  private void setupInitialState() {}

  /** Opens product picker */
  private void onProductChooser(){
    // Builds picker entries from the cached product list as it stands right now.
    List<PickerItem> items = ProductMapper.toPickerItems(viewModel.getProducts().getValue());
    showProductPicker(
            "product",
            items,
            this::onProductChosen);
  }

  private void onProductChosen(PickerItem item) {
    // A null pick does nothing. Otherwise the matching SelectedProduct is fetched from the view
    // model and its quantities are asked for.
    if (item != null) {
      SelectedProduct product = viewModel.findProduct(item.getId());
      showSafeAndDamagedDialog(product);
    }
  }

  private void onProductListChanged(List<Product> products) {
    cacheProducts(products);
  }

  private static void onSalesmanListChanged(List<ProductPriceListProduct> list) {
  }

  private static void onReturnReasonsChanged(List<ReturnReason> list) {
  }

  private void onMarketChanged(ChemistMarket chemistMarket) {
    // Runs for every market value, including the null placeholder, and always asks the view model
    // to load products.
    viewModel.loadProducts();
  }

  private static void onAmountChanged(Double amount) {}

  /**
   * Observes view model properties
   */
  private void observeViewModel() {
    // Every observer uses the view lifecycle owner, so all of them detach when the view is
    // destroyed and are attached again with a new view.
    observeAmount(viewModel.getAmount());
    observeChemistId(viewModel.getChemistId());
    observeChemists(viewModel.getChemists());
    observeMarket(viewModel.getMarket());
    observeFlag(viewModel.getFlag());
    observeProducts(viewModel.getProducts());
    observeFlag(viewModel.getFlag());
    observeSalesmen(viewModel.getSalesmen());
    observeItems(viewModel.getSelectedProducts());
    observeReasons(viewModel.getReturnReasons());
  }

  private void observeChemistId(LiveData<Long> chemistId) {
    // Forwards each chemist id value, including the one set from the arguments, to the view model.
    chemistId.observe(getViewLifecycleOwner(), l -> viewModel.onChemistId(l));
  }

  private void observeChemists(LiveData<List<ChemistMarket>> chemists) {
    chemists.observe(getViewLifecycleOwner(), this::bindChemistSpinner);
  }

  private void observeFlag(LiveData<Boolean> flag) {
    flag.observe(getViewLifecycleOwner(), b -> viewModel.onFlagChanged(b));
  }

  private void observeProducts(LiveData<List<Product>> products) {
    products.observe(getViewLifecycleOwner(), this::onProductListChanged);
  }

  private void observeSalesmen(LiveData<List<ProductPriceListProduct>> list) {
    list.observe(getViewLifecycleOwner(), SalesReturnManageFragment::onSalesmanListChanged);
  }

  private void observeReasons(LiveData<List<ReturnReason>> list) {
    list.observe(getViewLifecycleOwner(), SalesReturnManageFragment::onReturnReasonsChanged);
  }

  private void observeMarket(LiveData<ChemistMarket> market) {
    market.observe(getViewLifecycleOwner(), this::onMarketChanged);
  }

  private void observeItems(LiveData<List<SelectedProduct>> items) {
    items.observe(getViewLifecycleOwner(), this::renderProductRows);
  }

  private void observeAmount(LiveData<Double> amount) {
    amount.observe(getViewLifecycleOwner(), SalesReturnManageFragment::onAmountChanged);
  }

  /**
   * Builds a two-field dialog in code, one field for the safe quantity and one for the damaged
   * quantity, used when adding a product in batch mode.
   */
  private void showSafeAndDamagedDialog(SelectedProduct item) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.common_quantity);

    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setPadding(20, 0, 20, 20);

    final EditText inputSafe = new EditText(context);
    inputSafe.setHint(context.getResources().getString(R.string.return_safe_quantity_et));
    // TYPE_CLASS_NUMBER limits the keyboard to digits. The text is still parsed leniently by
    // parseIntOrZero.
    inputSafe.setInputType(InputType.TYPE_CLASS_NUMBER);
    layout.addView(inputSafe);

    final EditText inputDamaged = new EditText(context);
    inputDamaged.setInputType(InputType.TYPE_CLASS_NUMBER);
    inputDamaged.setHint(context.getResources().getString(R.string.return_damaged_quantity_et));
    layout.addView(inputDamaged);

    builder.setView(layout);

    // This builder listener would close the dialog on OK. After show it is replaced by a listener
    // that closes the dialog only on valid input.
    builder.setPositiveButton(
        R.string.action_dialog_ok,
        (dialog, which) -> addReturnProduct(inputSafe, inputDamaged, item, dialog, which));
    builder.setNegativeButton(R.string.action_dialog_cancel, null);

    final Dialog dialog = builder.create();
    Window window = dialog.getWindow();
    // Focus and keyboard settings apply only when a window exists. Clearing the two focus flags
    // lets the soft keyboard attach to the dialog's field, and ALWAYS_VISIBLE opens it right away.
    if (window != null) {
      inputSafe.requestFocus();

      window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    // Must come before the button lookup below, because an AlertDialog creates its buttons only
    // when it is shown.
    dialog.show();
    // OK validates first and closes the dialog only on valid input, so the error stays in view.
    dialog.findViewById(android.R.id.button1).setOnClickListener(v -> addReturnProduct(
        inputSafe, inputDamaged, item, dialog, DialogInterface.BUTTON_POSITIVE));
  }

  private void addReturnProduct(
      EditText inputSafe,
      EditText inputDamaged,
      SelectedProduct item,
      DialogInterface dialog,
      int which) {
    // Leaves the dialog open when both quantities are zero or blank.
    if (!validateQuantityInput(inputSafe, inputDamaged)) {
      return;
    }
    dialog.dismiss();
    // Integer parsing widened to double, with blank text giving 0. Example: "5" and "" give fine
    // 5.0 and damaged 0.0.
    double safeQty = parseIntOrZero(inputSafe.getText().toString());
    double damagedQty = parseIntOrZero(inputDamaged.getText().toString());
    item.setFineQty(safeQty);
    item.setDamagedQty(damagedQty);
    // Appends to the current LiveData list in place, or to a new list when it is null, then sets
    // the list back so the row observer rebuilds the rows.
    List<SelectedProduct> items = viewModel.getSelectedProducts().getValue();
    if (items == null) {
      items = new ArrayList<>();
    }
    items.add(item);
    viewModel.setSelectedProducts(items);
  }

  /**
   * Opens product selector to pick various product
   */
  private void openProductSelector() {
    // A market is needed because its id is handed to the dialog.
    if (!validateMarketSelected()) {
      return;
    }
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The dialog gets the market id, the cached products and the current selection.
    SalesReturnProductDialogFragment newFragment = SalesReturnProductDialogFragment
        .newInstance(viewModel.getMarket().getValue() != null ? viewModel.getMarket().getValue().getId() : null,
            viewModel.getProducts().getValue(), viewModel.getSelectedProducts().getValue());
    newFragment.show(transaction, "product");
    newFragment.setSelectionListener(new SalesReturnProductDialogFragment.SelectionListener() {
      @Override
      public void onSelected(List<SelectedProduct> items) {
        // Builds fresh SelectedProduct objects, with the product copied through the view model and
        // null entries skipped, and replaces the whole selection with them. A null or empty result
        // clears the selection.
        List<SelectedProduct> copyList = new ArrayList<>();
        if (ObjectUtils.hasItems(items)) {
          for (SelectedProduct item : items) {
            if (item != null) {
              SelectedProduct newItem = new SelectedProduct(item.getId(),
                  item.getProductId(),
                  item.getProduct(),
                  item.getFineQty(),
                  item.getDamagedQty(),
                  item.getPrice(),
                  item.getItemValue(),
                  viewModel.copyProduct(item),
                  item.getReasonId());
              copyList.add(newItem);
            }
          }
        }
        viewModel.setSelectedProducts(copyList);
      }
    });
  }

  /**
   * Renders selected items
   * @param items items list
   */
  private void renderProductRows(List<SelectedProduct> items) {
    // Rows are always rebuilt from scratch. An empty list still recalculates the total, so the
    // total drops to 0.
    binding.productListLayout.removeAllViews();
    if (!ObjectUtils.hasItems(items)) {
      updateTotalAmount();
      return;
    }
    int count = items.size();
    // The index passed to each row is the item's position in the list, counting skipped null
    // entries, so the remove handlers address the right element.
    for (int index = 0; index < count; index++) {
      SelectedProduct item = items.get(index);
      if (item == null) {
        continue;
      }
      double lineAmount = 0.0;
      if (item.getFineQty() != null) {
        lineAmount += item.getFineQty() * item.getPrice();
      }
      if (item.getDamagedQty() != null) {
        lineAmount += item.getDamagedQty() * item.getPrice();
      }
      // The last row hides its divider.
      boolean isLast = (index == count - 1);
      View rowView = createProductRow(index, item, isLast);
      if (rowView != null) {
        binding.productListLayout.addView(rowView);
      }
    }
  }

  /**
   * Creates single product row
   */
  private View createProductRow(int index, SelectedProduct item, boolean isLast) {
    // Inflates one bound row for an item, wires its amount, batch, quantity, remove and reason
    // controls to that item, and returns the row's root view, or null for a null item.
    if (item == null) {
      return null;
    }
    // Inflated without a parent. renderProductRows adds the row to the list layout.
    ProductListItemBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.sales_return_product_list_item, null, false);
    rowBinding.setBatchEnabled(viewModel.isBatchEnabled());
    Product product = item.getProduct();
    if (product != null) {
      rowBinding.setProductName(product.getName());
      rowBinding.setProductDescription(product.getDescription());
    }
    // The default amount is (damaged + fine) × price, but a stored item value wins. Example: fine
    // 3, damaged 2 and price 10 give 50, unless the item value is already 45, in which case 45 is
    // shown.
    double total = 0;
    if (item.getDamagedQty() != null) {
      total += (item.getDamagedQty() * item.getPrice());
    }
    if (item.getFineQty() != null) {
      total += (item.getFineQty() * item.getPrice());
    }
    if (item.getItemValue() != null) {
      total = item.getItemValue();
    }
    rowBinding.setAmount(total);
    // Writes the chosen amount back so updateTotalAmount sums the value shown in the row.
    item.setItemValue(total);
    rowBinding.amountInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Typing an amount overrides the item value. Blank or unparsable text stores null, which
        // the total skips. The total is recomputed on each change without rebuilding the rows.
        Double amount = null;
        try {
          if (editable != null && ObjectUtils.hasText(editable.toString())) {
            amount = Double.parseDouble(editable.toString());
          }
        } catch (NumberFormatException e) {

        }
        item.setItemValue(amount);
        updateTotalAmount();
      }
    });
    // The batch text is filled in before its watcher is attached, so this setText does not trigger
    // a write back into the item.
    if (ObjectUtils.hasText(item.getBatchNo())) {
      rowBinding.batchInput.setText(item.getBatchNo());
    }
    rowBinding.batchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        try {
          // The batch number is stored only in batch mode, and blank text stores null.
          if (viewModel.isBatchEnabled()){
            String batchNo = null;
            if (editable != null && ObjectUtils.hasText(editable.toString())) {
              batchNo = editable.toString();
            }
            item.setBatchNo(batchNo);
          }
        } catch (NumberFormatException ignored) {

        }
      }
    });
    // When both quantities are null or zero, both quantity labels turn red.
    if (ObjectUtils.isNullOrZero(item.getFineQty())
        && ObjectUtils.isNullOrZero(item.getDamagedQty())) {
      rowBinding.fineQtyText.setTextColor(ContextCompat.getColorStateList(context, R.color.colorRed));
      rowBinding.damagedQtyText.setTextColor(ContextCompat.getColorStateList(context, R.color.colorRed));
    }
    rowBinding.setFineQty(item.getFineQty());
    rowBinding.setDamagedQty(item.getDamagedQty());
    rowBinding.setShowDivider(!isLast);
    rowBinding.fineQtyLayout.setOnClickListener(v -> onFineQtyClick(item, rowBinding, v));
    rowBinding.damagedQtyLayout.setOnClickListener(v -> onDamagedQtyClick(item, rowBinding, v));
    // The index is captured at render time. Because the rows are rebuilt after each list change,
    // it matches the item's current position.
    rowBinding.removeButton.setOnClickListener(v -> onRemoveClick(index, item, v));
    rowBinding.getRoot().setOnLongClickListener(v -> onRemoveLongClick(index, item, v));
    // Each row gets its own reason spinner, bound to its item.
    bindReasonSpinner(rowBinding.reasonSpinnerLayout, item);
    return rowBinding.getRoot();
  }

  /**
   * Shows dialog to collect quantity
   * @param item product item
   * @param quantityView related view
   * @param isFine whether fine quantity
   */
  private void showQuantityDialog(SelectedProduct item, TextView quantityView, boolean isFine) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);

    // The fine quantity uses the general quantity title, and the damaged quantity uses its own
    // title.
    int titleResourceId =
        isFine ? R.string.common_quantity : R.string.return_damaged_qty;
    builder.setTitle(titleResourceId);

    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setPadding(20, 0, 20, 0);

    final EditText inputQuantity = new EditText(context);
    inputQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
    // Prefills the current quantity as an integer and leaves the field empty when it is null or
    // zero. Example: 4.0 shows "4".
    if (isFine) {
      if (item.getFineQty() != null && item.getFineQty() != 0.0) {
        inputQuantity.setText(String.valueOf(item.getFineQty().intValue()));
      }
    } else {
      if (item.getDamagedQty() != null && item.getDamagedQty() != 0.0) {
        inputQuantity.setText(String.valueOf(item.getDamagedQty().intValue()));
      }
    }
    layout.addView(inputQuantity);

    builder.setView(layout);

    // Here the builder's default behaviour is kept, so OK always closes the dialog. Blank input
    // sets the quantity to 0.
    builder.setPositiveButton(
        R.string.action_dialog_ok,
        (dialog, which) -> setQuantity(inputQuantity, isFine, item, quantityView, dialog, which));
    builder.setNegativeButton(R.string.action_dialog_cancel, null);

    final Dialog dialog = builder.create();
    Window window = dialog.getWindow();
    if (window != null) {
      inputQuantity.requestFocus();

      window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    dialog.show();
  }

  /**
   * Sets product quantity from dialog
   * @param input input box
   * @param isFine is fine quantity required
   * @param item product item
   * @param view related view
   * @param dialog calling dialog
   * @param which dialog option number
   */
  private void setQuantity(EditText input, boolean isFine,
      SelectedProduct item, TextView view,
      DialogInterface dialog, int which) {
    // Blank or invalid text gives 0, and anything above 100000 is capped. Example: "250000"
    // becomes 100000.
    int quantity = parseIntOrZero(input.getText().toString());
    if (quantity > 100000){
      quantity = 100000;
    }
    if (isFine){
      item.setFineQty((double) quantity);
    } else {
      item.setDamagedQty((double) quantity);
    }
    // Clears any manual amount, so the next render recomputes it from quantity × price.
    item.setItemValue(null);
    // Updates the row label directly, then hands the changed item to the view model.
    view.setText(String.valueOf(quantity));
    viewModel.updateProduct(item);
  }

  /**
   * Asks confirmation before removing a product
   */
  private void confirmRemoveProduct(int index, SelectedProduct item) {
    // Any exception, for example from an item without a product, is logged and no confirmation is
    // shown.
    try {
      AppUtils.showDeleteConfirmation(
          context,
          item.getProduct().getName(),
          (dialog, which) -> removeProductAt(index, dialog, which));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void removeProductAt(int index, DialogInterface dialog, int which) {
    // Removes the element by position from the live list in place, then sets the list back so the
    // rows are rebuilt with new indices.
    List<SelectedProduct> items = viewModel.getSelectedProducts().getValue();
    if (items != null) {
      items.remove(index);
      viewModel.setSelectedProducts(items);
    }
  }

  /**
   * Creates and submits return request
   */
  private void submitReturn() {
    // Nothing is sent unless every check passes.
    if (!validateBeforeSubmit()) {
      return;
    }
    AddReturnRequest request = buildRequest();
    // This fragment is the listener, so the service result arrives in onResponse.
    AddReturnService service = new AddReturnService(context, this);
    service.addReturn(request);
  }

  /**
   * Builds return submit request
   */
  private AddReturnRequest buildRequest() {
    // The request takes the market's getMarketId, while the market spinner matches markets by
    // getId.
    AddReturnRequest request = new AddReturnRequest();
    request.setChemistId(viewModel.getChemistId().getValue());
    request.setNote(viewModel.getNote().getValue());
    if (viewModel.getMarket().getValue() != null) {
      request.setMarketId(viewModel.getMarket().getValue().getMarketId());
    }
    // A return amount is sent only when the field is not blank. validateBeforeSubmit has already
    // required it to be positive.
    if (ObjectUtils.isNotBlank(binding.returnAmountInput.getText().toString())) {
      request.setReturnAmount(Double.parseDouble(binding.returnAmountInput.getText().toString()));
    }
    List<SelectedProduct> items = viewModel.getSelectedProducts().getValue();
    if (ObjectUtils.hasItems(items)) {
      List<AddReturnRequest.ReturnProduct> products = new ArrayList<>();
      // Skips null items and items without a product. An item value is set only when it is
      // non-null.
      for (SelectedProduct item : items) {
        if (item == null) {
          continue;
        }
        Product product = item.getProduct();
        if (product == null) {
          continue;
        }
        AddReturnRequest.ReturnProduct p = new AddReturnRequest.ReturnProduct();
        p.setProductId(product.getId());
        p.setFineQty(item.getFineQty());
        p.setDamagedQty(item.getDamagedQty());
        p.setBatchNo(item.getBatchNo());
        if (item.getItemValue() != null) {
          p.setItemValue(item.getItemValue());
        }
        p.setReasonId(item.getReasonId());
        products.add(p);
      }
      request.setProducts(products);
    }
    return request;
  }

  /**
   * Works like bindChemistSpinner, but the placeholder uses the "all" label. The null is inserted
   * into the view model's reasons list itself, and only once.
   */
  private void bindReasonSpinner(ReasonSpinnerBinding reasonSpinnerBinding,
      SelectedProduct selectedProduct) {
    List<ReturnReason> list = viewModel.getReturnReasons().getValue();
    if (list == null) {
      list = new ArrayList<>();
    }
    if (list.isEmpty() || list.get(0) != null) {
      list.add(0, null);
    }
    List<Long> idList = new ArrayList<>();
    List<String> nameList = new ArrayList<>();
    for (ReturnReason item : list) {
      String name;
      if (item == null) {
        idList.add(null);
        name = getResources().getString(R.string.all);
      } else {
        idList.add(item.getId());
        name = AppUtils.toDisplayText(context, item.getName());
      }
      nameList.add(name);
    }
    ArrayAdapter<String> arrayAdapter =
        new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, nameList);
    reasonSpinnerBinding.spinner.setAdapter(arrayAdapter);

    // An item with no reason selects the placeholder at position 0.
    int position = idList.indexOf(selectedProduct.getReasonId());
    if (selectedProduct.getReasonId() == null) {
      position = 0;
    }
    reasonSpinnerBinding.spinner.setSelection(position);
    reasonSpinnerBinding.spinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(
              AdapterView<?> parent, View view, int position, long idVal) {
            // Choosing the placeholder stores a null reason, which submit validation rejects.
            selectedProduct.setReasonId(idList.get(position));
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }

  /**
   * Shows the picker under the child fragment manager and sets the listener that receives the
   * chosen item.
   */
  private void showProductPicker(String dialogTag, List<PickerItem> items,
      ProductPickerDialog.PickerListener pickerListener) {
    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    ProductPickerDialog dialog = ProductPickerDialog.newInstance(items, null, true);
    dialog.show(fragmentTransaction, dialogTag);
    dialog.setPickerListener(pickerListener);
  }

  private boolean validateQuantityInput(EditText safeInput, EditText damagedInput) {
    // At least one of the two quantities must be nonzero, and the error is shown on the safe
    // field. Example: "0" and "" fail, while "0" and "2" pass.
    int safeQty = parseIntOrZero(safeInput.getText().toString());
    int damagedQty = parseIntOrZero(damagedInput.getText().toString());
    if (safeQty == 0 && damagedQty == 0) {
      safeInput.setError(
          context.getResources().getString(R.string.return_quantity_add_validation));
      return false;
    }
    return true;
  }

  /**
   * Checks run in a fixed order and stop at the first failure, which shows a single message:
   * chemist, market, non-empty selection, no zero quantities, then per-item batch, reason and
   * amount, then the overall amount.
   */
  private boolean validateBeforeSubmit() {
    // chemist
    if (viewModel.getChemist().getValue() == null) {
      AppUtils.showMessage(context, R.string.order_validation_chemist);
      return false;
    }

    // market
    if (!validateMarketSelected()) {
      return false;
    }

    // selected products
    if (ObjectUtils.hasNoItems(viewModel.getSelectedProducts().getValue())) {
      AppUtils.showMessage(context, R.string.order_add_validation_product);
      return false;
    }
    if (viewModel.hasZeroQuantity()) {
      AppUtils.showMessage(context, R.string.dms_return_add_validation_product_cannot_be_zero_quantity);
      return false;
    }
    if (ObjectUtils.hasItems(viewModel.getSelectedProducts().getValue())) {
      for (SelectedProduct item : viewModel.getSelectedProducts().getValue()) {
        if (viewModel.isBatchEnabled() && ObjectUtils.isBlank(item.getBatchNo())) {
          AppUtils.showMessageText(
              context,
              AppUtils.formatString(
                  context,
                  R.string.return_product_no_batch_validation,
                  item.getProduct().getName()));
          return false;
        }
        // In batch mode the message names the batch too. Example: product "X" with batch "B1"
        // gives "X & B1 batch".
        String name = item.getProduct().getName();
        if (viewModel.isBatchEnabled()) {
          name += " & " + item.getBatchNo() + " batch";
        }
        if (item.getReasonId() == null) {
          AppUtils.showMessageText(
              context, AppUtils.formatString(context, R.string.return_reason_add_validation, name));
          return false;
        }
        // The item value must be non-null and nonzero. Any other value, negative ones included,
        // passes this check.
        if (item.getItemValue() != null && item.getItemValue() != 0) {
          continue;
        }
        AppUtils.showMessageText(
            context,
            AppUtils.formatString(
                context,
                R.string.return_amount_not_zero_validation,
                item.getProduct().getName()));
        return false;
      }
    }

    // amount
    if (ObjectUtils.hasValue(binding.returnAmountInput.getText().toString())
        && Double.parseDouble(binding.returnAmountInput.getText().toString()) <= 0) {
      AppUtils.showMessage(context, R.string.return_amount_validation);
      return false;
    }
    return true;
  }

  private boolean validateMarketSelected() {
    if (viewModel.getMarket().getValue() == null) {
      AppUtils.showMessage(context, R.string.order_validation_market);
      return false;
    }
    return true;
  }

  /**
   * Null, blank or non-integer text gives 0. Only the emptiness check trims, so text with spaces
   * around the digits, or a value beyond int range, also gives 0.
   */
  private int parseIntOrZero(String text) {
    int value = 0;
    if (text != null && text.trim().length() > 0) {
      try {
        value = Integer.parseInt(text);
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
    return value;
  }

  /**
   * Only the success status is handled. An ErrorResponse body is thrown into the catch, where it
   * is only logged, so no success dialog appears. Other statuses are ignored.
   */
  @Override
  public void onResponse(ServiceResponse serviceResponse) {
    if (serviceResponse == null) {
      return;
    }
    if (ObjectUtils.isEqual(serviceResponse.getStatus(), AddReturnService.SUCCESS_STATUS)) {
      try {
        if (serviceResponse.getBody() instanceof ErrorResponse) {
          throw new Exception();
        }
        AppUtils.showSuccessDialog(
            context,
            binding.getRoot(),
            R.string.dialog_title_success,
            R.string.return_submit_successful);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Sums only the stored item values and skips null items and null values. An empty selection
   * totals 0.
   */
  private void updateTotalAmount() {
    double total = 0.0;
    if (ObjectUtils.hasItems(viewModel.getSelectedProducts().getValue())) {
      for (SelectedProduct item : viewModel.getSelectedProducts().getValue()) {
        if (item == null || item.getItemValue() == null) {
          continue;
        }
        total += item.getItemValue();
      }
    }
    // Called when an empty list is rendered and on every amount edit.
    binding.setTotalAmount(total);
  }

  /* Override Methods */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The view model must exist before the arguments are read. Reading them before
    // observeViewModel puts the chemist id in place when its observer is attached.
    this.viewModel = new ViewModelProvider(this).get(SalesReturnViewModel.class);
    binding.setViewModel(viewModel);
    readArguments();
    observeViewModel();
    bindClickListeners();
    setupInitialState();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.sales_return_manage_fragment, container, false);
    // Lets layout expressions bound to LiveData update on their own.
    binding.setLifecycleOwner(this);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The host must be a HomeActivity, or the cast throws. The host is notified on every resume.
    HomeActivity activity = (HomeActivity) requireActivity();
    activity.onFragmentResumed();
  }
}
