/*
 * Holds one product row's values and copies them into the views only during executeBindings. A
 * recycled row keeps showing the previous product's text until the binding pass runs after the new
 * values are set.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.labaid.R;

import model.Product;

/**
 * Binding of layout order_product_dialog_item: a product with its stock, whether it is selected
 * and its quantity. The setters keep their values; executing the bindings shows them.
 */
public class OrderProductItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;
  public final TextView productNameText;
  public final TextView productCodeText;
  public final TextView stockText;
  public final TextView quantityText;
  private Product product;
  private Double stock;
  private boolean isSelected;
  private Double quantity;

  public OrderProductItemBinding(View root) {
    super(root);
    checkBox = root.findViewById(R.id.check_box);
    productNameText = root.findViewById(R.id.product_name_text);
    productCodeText = root.findViewById(R.id.product_code_text);
    stockText = root.findViewById(R.id.stock_text);
    quantityText = root.findViewById(R.id.quantity_text);
  }

  public void setProduct(Product product) {
    this.product = product;
  }

  public void setStock(Double stock) {
    this.stock = stock;
  }

  public void setIsSelected(boolean isSelected) {
    this.isSelected = isSelected;
  }

  public void setQuantity(Double quantity) {
    this.quantity = quantity;
  }

  @Override
  protected void executeBindings() {
    // A null product blanks both name and code rather than leaving a recycled row's old text.
    productNameText.setText(product != null ? product.getName() : null);
    productCodeText.setText(product != null ? product.getCode() : null);
    // Stock goes through the order_product_stock format string; 12 is passed as "12.0" because
    // String.valueOf keeps the decimal.
    stockText.setText(stock != null
        ? getRoot().getContext().getString(R.string.order_product_stock, String.valueOf(stock))
        : null);
    checkBox.setChecked(isSelected);
    // Shown via String.valueOf of the Double, so a quantity of 3 appears as "3.0"; null clears the
    // text.
    quantityText.setText(quantity != null ? String.valueOf(quantity) : null);
  }
}
