/*
 * Lists products for a sales return, each with a checkbox, and gathers a safe and a damaged
 * quantity per product. Each row takes its checked state and quantities from selectedItems by
 * product id. Checking a box or tapping a row opens a two-field quantity dialog whose OK passes
 * the parsed values to the QuantityListener; unchecking passes nulls. The adapter never edits the
 * selection itself and only redraws, while ProductFilter narrows the rows by name or code against
 * allProducts.
 */
package app.productdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog.Builder;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.seliconPlus.labaid.R;

import databinding.SalesReturnProductItemBinding;
import model.Product;
import selection.SelectedProduct;
import util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesReturnProductAdapter
    extends RecyclerView.Adapter<SalesReturnProductAdapter.ProductViewHolder> implements Filterable {
  private Context context;
  private QuantityListener listener;
  /**
   * Rows currently shown; the filter replaces it, and setProducts keeps it non-null.
   */
  private List<Product> products;
  private ProductFilter filter;
  /**
   * Full list the filter searches; an empty query shows it again.
   */
  private List<Product> allProducts;
  /**
   * Only read here; the QuantityListener's owner edits it, and a rebind shows those edits when it
   * is the same list object.
   */
  private List<SelectedProduct> selectedItems;

  /**
   * products and allProducts start as the same list; a null selection becomes an empty list that
   * only this adapter sees.
   */
  public SalesReturnProductAdapter(
      Context context,
      QuantityListener listener,
      List<Product> products,
      List<SelectedProduct> selectedItems) {
    this.context = context;
    this.listener = listener;
    this.setProducts(products);
    this.allProducts = products;
    this.selectedItems = selectedItems;
    if (this.allProducts == null) this.allProducts = new ArrayList<>();
    if (this.selectedItems == null) this.selectedItems = new ArrayList<>();
  }

  /**
   * Example: "12" gives 12, "" or "  " gives 0, and "99999999999" overflows int, throws
   * NumberFormatException and gives 0.
   */
  private int parseIntOrZero(String s) {
    if (s == null || s.trim().isEmpty()) return 0;
    try {
      return Integer.parseInt(s);
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return 0;
    }
  }

  private void onCheckedChanged(Product product, CompoundButton compoundButton, boolean isChecked) {
    // isPressed limits this to changes from a user's touch, so checked-state changes made in code
    // don't open the dialog or send a deselect.
    if (compoundButton.isPressed()) {
      if (isChecked) {
        showQuantityDialog(product);
      } else {
        if (listener != null) {
          // Unchecking sends null quantities; the listener removes or soft-deletes the entry.
          listener.onQuantityChanged(product, isChecked, null, null);
        }
      }
      notifyDataSetChanged();
    }
  }

  private void onItemClick(Product product, View view) {
    showQuantityDialog(product);
  }

  /**
   * Runs from the OK button; the dialog closes and the listener hears of it only when validation
   * passes, with both fields parsed to whole numbers sent as doubles. Example: safe empty and
   * damaged 2 sends 0.0 and 2.0.
   */
  private void onQuantityConfirmed(
      EditText safeEditText,
      EditText damagedEditText,
      Product product,
      DialogInterface dialogInterface,
      int which) {
    if (validateQuantities(safeEditText, damagedEditText)) {
      dialogInterface.dismiss();
      if (listener != null) {
        listener.onQuantityChanged(
            product,
            Boolean.TRUE,
            (double) parseIntOrZero(safeEditText.getText().toString()),
            (double) parseIntOrZero(damagedEditText.getText().toString()));
        notifyDataSetChanged();
      }
    }
  }

  /**
   * Builds a two-field dialog, safe quantity then damaged quantity, both digits-only; checking a
   * box and tapping a row both open it. Cancel just closes it, leaving the selection as it was.
   */
  private void showQuantityDialog(Product product) {
    Builder builder = new Builder(context);
    builder.setTitle(R.string.common_quantity);

    // Create both EditTexts in a single dialog

    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    // Padding values are in pixels.
    layout.setPadding(20, 0, 20, 20);

    EditText safeEditText = new EditText(context);
    safeEditText.setHint(context.getResources().getString(R.string.return_safe_quantity_et));
    safeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    layout.addView(safeEditText);

    EditText damagedEditText = new EditText(context);
    damagedEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    damagedEditText.setHint(context.getResources().getString(R.string.return_damaged_quantity_et));
    layout.addView(damagedEditText);

    builder.setView(layout);
    // end set layout
    builder.setPositiveButton(
        R.string.action_dialog_ok,
        (dialogInterface, which) ->
            onQuantityConfirmed(safeEditText, damagedEditText, product, dialogInterface, which));
    builder.setNegativeButton(R.string.action_dialog_cancel, null);
    Dialog dialog = builder.create();
    Window window = dialog.getWindow();
    if (window != null) {
      safeEditText.requestFocus();
      // Clearing these flags lets the EditTexts take focus and input from the soft keyboard, and
      // ALWAYS_VISIBLE opens the keyboard with the dialog.
      window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      window.clearFlags(
          WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // Also clear ALT_FOCUSABLE_IM
      window.setSoftInputMode(
          WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    dialog.show();
    // OK validates first and closes the dialog only on valid input, so the error stays in view.
    dialog.findViewById(android.R.id.button1).setOnClickListener(v -> onQuantityConfirmed(
        safeEditText, damagedEditText, product, dialog, DialogInterface.BUTTON_POSITIVE));
  }

  /**
   * A null list becomes empty, which keeps getItemCount and onBindViewHolder free of null checks.
   */
  private void setProducts(List<Product> products) {
    this.products = products;
    if (this.products == null) this.products = new ArrayList<>();
    notifyDataSetChanged();
  }

  /**
   * At least one quantity must be above zero. Example: both fields empty parse to 0 and 0, so the
   * safe field shows the error and false comes back.
   */
  private boolean validateQuantities(EditText safeEditText, EditText damagedEditText) {
    int safeQuantity = parseIntOrZero(safeEditText.getText().toString());
    int damagedQuantity = parseIntOrZero(damagedEditText.getText().toString());
    if (safeQuantity == 0 && damagedQuantity == 0) {
      safeEditText.setError(
          context.getResources().getString(R.string.return_quantity_add_validation));
      return false;
    }
    return true;
  }

  @Override
  public Filter getFilter() {
    if (filter == null) {
      filter = new ProductFilter();
    }
    return filter;
  }

  @Override
  public int getItemCount() {
    return products.size();
  }

  @Override
  public void onBindViewHolder(ProductViewHolder holder, int position) {
    Product product = products.get(position);
    holder.binding.setProduct(product);
    boolean selected = false;
    Double safeQuantity = null;
    Double damagedQuantity = null;
    // Linear scan per row; the first matching entry with the same product id supplies the checked
    // state and both quantities.
    if (ObjectUtils.isNotEmpty(selectedItems)) {
      for (SelectedProduct item : selectedItems) {
        // Entries whose deleted flag fails ObjectUtils.isFalse are skipped, as are entries without
        // a product.
        if (item == null || !ObjectUtils.isFalse(item.getDeleted())) continue;
        Product p = item.getProduct();
        if (p == null) continue;
        if (product == null) continue;
        if (ObjectUtils.isEqual(product.getId(), p.getId())) {
          selected = true;
          safeQuantity = item.getQuantity();
          damagedQuantity = item.getDamagedQuantity();
          break;
        }
      }
    }
    holder.binding.setIsSelected(selected);
    holder.binding.setQuantity(safeQuantity);
    holder.binding.setDamagedQuantity(damagedQuantity);
    // The listeners below are set again on every bind so a recycled row acts on the product it now
    // shows.
    holder.binding.executePendingBindings();
    // set listeners
    holder.binding.checkBox.setOnCheckedChangeListener(
        (compoundButton, isChecked) -> onCheckedChanged(product, compoundButton, isChecked));
    holder.itemView.setOnClickListener(view -> onItemClick(product, view));
  }

  @Override
  public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    SalesReturnProductItemBinding binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.sales_return_product_dialog_item,
            parent,
            false);
    return new ProductViewHolder(binding);
  }

  public static class ProductViewHolder extends RecyclerView.ViewHolder {
    SalesReturnProductItemBinding binding;

    public ProductViewHolder(SalesReturnProductItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public interface QuantityListener {
    void onQuantityChanged(
        Product product, Boolean selected, Double safeQuantity, Double damagedQuantity);
  }

  /** Filter Class */
  public class ProductFilter extends Filter {

    private boolean matchesQuery(Product product, String text) {
      if (product == null) return false;
      if (ObjectUtils.containsText(product.getName(), text)) return true;
      if (ObjectUtils.containsText(product.getCode(), text)) return true;
      return false;
    }

    /**
     * Filter runs this on a worker thread; matching is on name or code through
     * ObjectUtils.containsText.
     */
    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
      FilterResults results = new FilterResults();
      List<Product> filteredList;
      if (charSequence != null && charSequence.length() != 0) {
        filteredList = new ArrayList<>();
        String text = charSequence.toString();
        for (Product item : allProducts) {
          if (matchesQuery(item, text)) filteredList.add(item);
        }
        results.values = filteredList;
        results.count = filteredList.size();
      } else {
        // An empty or null query returns allProducts itself, not a copy.
        results.values = allProducts;
        results.count = allProducts.size();
      }
      return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
      // Runs on the main thread and redraws through setProducts.
      setProducts((List<Product>) filterResults.values);
    }
  }
}
