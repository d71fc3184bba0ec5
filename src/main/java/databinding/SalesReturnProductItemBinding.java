/*
 * Keeps one picker row's product, selection state and two quantities, and writes them into the
 * views only during executeBindings. A recycled row therefore shows stale values until the binding
 * pass runs after the new values are set.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.labaid.R;

import model.Product;

/**
 * Binding of layout sales_return_product_dialog_item: a product, whether it is selected and its
 * safe and damaged quantities. The setters keep their values; executing the bindings shows them.
 */
public class SalesReturnProductItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;
  public final TextView productNameText;
  public final TextView productCodeText;
  public final TextView quantityText;
  public final TextView damagedQuantityText;
  private Product product;
  private boolean isSelected;
  private Double quantity;
  private Double damagedQuantity;

  public SalesReturnProductItemBinding(View root) {
    super(root);
    checkBox = root.findViewById(R.id.check_box);
    productNameText = root.findViewById(R.id.product_name_text);
    productCodeText = root.findViewById(R.id.product_code_text);
    quantityText = root.findViewById(R.id.quantity_text);
    damagedQuantityText = root.findViewById(R.id.damaged_quantity_text);
  }

  public void setProduct(Product product) {
    this.product = product;
  }

  public void setIsSelected(boolean isSelected) {
    this.isSelected = isSelected;
  }

  public void setQuantity(Double quantity) {
    this.quantity = quantity;
  }

  public void setDamagedQuantity(Double damagedQuantity) {
    this.damagedQuantity = damagedQuantity;
  }

  @Override
  protected void executeBindings() {
    // A null product clears both name and code rather than leaving a recycled row's old text.
    productNameText.setText(product != null ? product.getName() : null);
    productCodeText.setText(product != null ? product.getCode() : null);
    checkBox.setChecked(isSelected);
    // Each quantity has its own format string, safe and damaged; 4 is passed as "4.0" because
    // String.valueOf keeps the decimal, and null clears the text instead of formatting it.
    quantityText.setText(quantity != null
        ? getRoot().getContext().getString(R.string.return_safe_quantity_value,
            String.valueOf(quantity))
        : null);
    // Formatted independently of the safe quantity, so either one can be shown while the other is
    // blank.
    damagedQuantityText.setText(damagedQuantity != null
        ? getRoot().getContext().getString(R.string.return_damaged_quantity_value,
            String.valueOf(damagedQuantity))
        : null);
  }
}
