/*
 * Feeds a RecyclerView of order products, giving each row its stock figure from a map keyed by
 * product id, and its selection and quantity from a shared selectedItems list. The host supplies
 * products and stock lists, and a text filter narrows the shown list while allProducts keeps the
 * full one. User input leaves only through QuantityListener: a confirmed quantity dialog reports a
 * selection, and unchecking a box reports a deselection. After each report every row is rebound
 * from selectedItems, so any change the listener made there shows up.
 */
package app.productdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AlertDialog.Builder;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.SampleStockDTO;
import com.dalveno.generic.dto.StockDTO;
import com.dalveno.seliconPlus.labaid.R;

import databinding.OrderProductItemBinding;
import model.Product;
import selection.SelectedProduct;
import util.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists products for an order, each with its stock and, when selected, its quantity. Checking a
 * row or tapping it asks the quantity; unchecking reports a deselection.
 */
public class OrderProductAdapter
    extends RecyclerView.Adapter<OrderProductAdapter.ProductViewHolder> implements Filterable {
  private final Context context;
  private final QuantityListener listener;
  /**
   * Held by reference, never copied, and read again on every bind, so changes the owner makes
   * appear after the next rebind.
   */
  private final List<SelectedProduct> selectedItems;
  /**
   * Maps product id to stock quantity; a product with no entry binds a null stock.
   */
  private final Map<Long, Double> stockMap = new HashMap<>();
  /**
   * The list now shown, possibly a filter result. It is never null, because every assignment
   * guards against null or cannot produce it.
   */
  private List<Product> products;
  /**
   * The unfiltered source that ProductFilter searches; only the constructor and setProductList
   * change it.
   */
  private List<Product> allProducts;
  private ProductFilter filter;

  public OrderProductAdapter(
      Context context,
      QuantityListener listener,
      List<Product> products,
      List<SelectedProduct> selectedItems) {
    this.context = context;
    this.listener = listener;
    this.products = products != null ? products : new ArrayList<>();
    // Both fields start as the same list, so before any filtering the shown list is the full list.
    this.allProducts = this.products;
    this.selectedItems = selectedItems != null ? selectedItems : new ArrayList<>();
  }

  /** Drops the stock figures; the products stay. */
  public void clearData() {
    stockMap.clear();
    notifyDataSetChanged();
  }

  /** Shows these products instead; null keeps the current ones. */
  public void setProductList(List<Product> productList) {
    if (productList == null) return;
    products = productList;
    // Resetting the source as well drops any filter in effect, so the new list shows in full.
    allProducts = productList;
    notifyDataSetChanged();
  }

  public void setSampleStockList(List<SampleStockDTO> stockList) {
    // Cleared before filling, so a null list leaves every row without stock instead of keeping old
    // figures.
    stockMap.clear();
    if (stockList != null) {
      for (SampleStockDTO stock : stockList) {
        // Null entries are skipped, and when two entries name the same product id, the later
        // quantity wins.
        if (stock != null) putStock(stock.getProduct(), stock.getQuantity());
      }
    }
    notifyDataSetChanged();
  }

  public void setStockList(List<StockDTO> stockList) {
    stockMap.clear();
    if (stockList != null) {
      for (StockDTO stock : stockList) {
        if (stock != null) putStock(stock.getProduct(), stock.getQuantity());
      }
    }
    notifyDataSetChanged();
  }

  private void putStock(ProductDTO product, Double quantity) {
    // A null product is skipped; a product with a null id is still stored, under the null key.
    if (product != null) stockMap.put(product.getId(), quantity);
  }

  /** Blank or non-numeric text gives 0. */
  private int parseIntOrZero(String s) {
    // For example, " 12 " gives 12, while "" and "abc" give 0, and 3000000000, being beyond int
    // range, also gives 0 through NumberFormatException.
    if (s == null || s.trim().isEmpty()) return 0;
    try {
      return Integer.parseInt(s.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  private void onCheckedChanged(Product product, CompoundButton compoundButton, boolean isChecked) {
    // Only taps act, not the checkbox changes made while binding.
    if (compoundButton.isPressed()) {
      // Checking only opens the dialog; nothing is reported until its OK button is pressed, so a
      // cancelled dialog selects nothing.
      if (isChecked) {
        showQuantityDialog(product);
      } else if (listener != null) {
        listener.onQuantityChanged(product, Boolean.FALSE, null);
      }
      // Rebinding redraws the row from selectedItems instead of leaving the tapped state.
      notifyDataSetChanged();
    }
  }

  private void onQuantityConfirmed(EditText quantityEditText, Product product) {
    int quantity = parseIntOrZero(quantityEditText.getText().toString());
    // Zero, blank and non-numeric entries all end here, before the listener is told anything.
    if (quantity == 0) {
      quantityEditText.setError(context.getString(R.string.order_quantity_add_validation));
      return;
    }
    // Without a listener, the quantity is dropped and the rows are not redrawn.
    if (listener != null) {
      listener.onQuantityChanged(product, Boolean.TRUE, (double) quantity);
      notifyDataSetChanged();
    }
  }

  private void showQuantityDialog(Product product) {
    // A fresh field for each dialog; the lambda below captures it and the product, so each dialog
    // reports only its own row.
    EditText quantityEditText = new EditText(context);
    quantityEditText.setHint(R.string.common_quantity);
    quantityEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    Builder builder = new Builder(context);
    builder.setTitle(R.string.common_quantity);
    builder.setView(quantityEditText);
    builder.setPositiveButton(R.string.action_dialog_ok,
        (dialog, which) -> onQuantityConfirmed(quantityEditText, product));
    // Cancel has no handler, so nothing is reported for it.
    builder.setNegativeButton(R.string.action_dialog_cancel, null);
    Dialog dialog = builder.create();
    dialog.show();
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
    boolean selected = false;
    Double quantity = null;
    for (SelectedProduct item : selectedItems) {
      // Skips null items, items without a product, and items whose deleted flag
      // ObjectUtils.isFalse does not accept.
      if (item == null || !ObjectUtils.isFalse(item.getDeleted()) || item.getProduct() == null) {
        continue;
      }
      // The first item with an equal product id decides the row; later duplicates are not
      // consulted.
      if (product != null && ObjectUtils.isEqual(product.getId(), item.getProduct().getId())) {
        selected = true;
        quantity = item.getQuantity();
        break;
      }
    }
    holder.binding.setProduct(product);
    holder.binding.setStock(product != null ? stockMap.get(product.getId()) : null);
    holder.binding.setIsSelected(selected);
    holder.binding.setQuantity(quantity);
    holder.binding.executePendingBindings();
    // Set after the bindings run; a checkbox change made during binding would reach the previous
    // listener, which the isPressed guard ignores.
    holder.binding.checkBox.setOnCheckedChangeListener(
        (compoundButton, isChecked) -> onCheckedChanged(product, compoundButton, isChecked));
    // Tapping asks the quantity whether or not the product is already selected, so a selected
    // product can be given a new quantity.
    holder.itemView.setOnClickListener(view -> showQuantityDialog(product));
  }

  @Override
  public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    OrderProductItemBinding binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.order_product_dialog_item,
            parent,
            false);
    return new ProductViewHolder(binding);
  }

  public static class ProductViewHolder extends RecyclerView.ViewHolder {
    final OrderProductItemBinding binding;

    public ProductViewHolder(OrderProductItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public interface QuantityListener {
    /**
     * isSelected TRUE comes with the confirmed quantity, and FALSE comes with null.
     */
    void onQuantityChanged(Product product, Boolean isSelected, Double quantity);
  }

  /** Keeps the products whose name or code contains the text; no text shows them all. */
  public class ProductFilter extends Filter {

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
      FilterResults results = new FilterResults();
      // Empty or null text returns allProducts itself, not a copy.
      List<Product> filteredList = allProducts;
      if (charSequence != null && charSequence.length() != 0) {
        String text = charSequence.toString();
        filteredList = new ArrayList<>();
        // Runs on the Filter's worker thread and reads allProducts as it stands at that moment.
        for (Product item : allProducts) {
          if (item != null
              && (ObjectUtils.containsText(item.getName(), text)
                  || ObjectUtils.containsText(item.getCode(), text))) {
            filteredList.add(item);
          }
        }
      }
      results.values = filteredList;
      results.count = filteredList.size();
      return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
      // Only the shown list changes; allProducts stays whole, so each new filter text searches the
      // full list again.
      products = (List<Product>) filterResults.values;
      notifyDataSetChanged();
    }
  }
}
