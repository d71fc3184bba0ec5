/*
 * Holds one sales-return product row's values and pushes them into the views in a single posted
 * pass. Each setter stores its value and calls requestRebind, so setting all seven fields back to
 * back still costs one view update. Only the texts, amount and the batch and divider visibility
 * are written here; the reason spinner, remove button and input listeners are left to the caller.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.labaid.R;

/**
 * Binding of sales_return_product_list_item: one product row of a sales return. As generated
 * bindings do, the setters keep their values and the views are updated on the next rebind, which
 * runs once the row is on screen.
 */
public class ProductListItemBinding extends ViewDataBinding {
  public final TextView productNameText;
  public final TextView productDescriptionText;
  public final View fineQtyLayout;
  public final TextView fineQtyText;
  public final View damagedQtyLayout;
  public final TextView damagedQtyText;
  public final EditText amountInput;
  public final EditText batchInput;
  public final ReasonSpinnerBinding reasonSpinnerLayout;
  public final View removeButton;
  public final View divider;

  private boolean batchEnabled;
  private String productName;
  private String productDescription;
  private Double amount;
  private Double fineQty;
  private Double damagedQty;
  private boolean showDivider;
  /**
   * True from the first setter call until executeBindings runs; while it is set, further setters
   * only update their field.
   */
  private boolean rebindPending;

  public ProductListItemBinding(View root) {
    super(root);
    productNameText = root.findViewById(R.id.product_name_text);
    productDescriptionText = root.findViewById(R.id.product_description_text);
    fineQtyLayout = root.findViewById(R.id.fine_qty_layout);
    fineQtyText = root.findViewById(R.id.fine_qty_text);
    damagedQtyLayout = root.findViewById(R.id.damaged_qty_layout);
    damagedQtyText = root.findViewById(R.id.damaged_qty_text);
    amountInput = root.findViewById(R.id.amount_input);
    batchInput = root.findViewById(R.id.batch_input);
    reasonSpinnerLayout = new ReasonSpinnerBinding(root.findViewById(R.id.reason_spinner_layout));
    removeButton = root.findViewById(R.id.remove_button);
    divider = root.findViewById(R.id.divider);
  }

  public void setBatchEnabled(boolean batchEnabled) {
    this.batchEnabled = batchEnabled;
    requestRebind();
  }

  public void setProductName(String productName) {
    this.productName = productName;
    requestRebind();
  }

  public void setProductDescription(String productDescription) {
    this.productDescription = productDescription;
    requestRebind();
  }

  public void setAmount(Double amount) {
    this.amount = amount;
    requestRebind();
  }

  public void setFineQty(Double fineQty) {
    this.fineQty = fineQty;
    requestRebind();
  }

  public void setDamagedQty(Double damagedQty) {
    this.damagedQty = damagedQty;
    requestRebind();
  }

  public void setShowDivider(boolean showDivider) {
    this.showDivider = showDivider;
    requestRebind();
  }

  /** Runs the pending bindings on the main thread once the row is attached. */
  private void requestRebind() {
    // Coalesces calls: with three setters called back to back only the first posts, and the other
    // two rely on that same pass.
    if (!rebindPending) {
      rebindPending = true;
      getRoot().post(this::executePendingBindings);
    }
  }

  @Override
  protected void executeBindings() {
    // Cleared first, so a setter called after this pass starts schedules a new pass instead of
    // being dropped.
    rebindPending = false;
    productNameText.setText(productName);
    productDescriptionText.setText(productDescription);
    // Quantities are whole numbers: 5.0 shows as "5", and none as "0".
    fineQtyText.setText(String.valueOf(fineQty == null ? 0 : fineQty.intValue()));
    // intValue truncates toward zero, so 2.9 shows as "2" and -1.5 as "-1".
    damagedQtyText.setText(String.valueOf(damagedQty == null ? 0 : damagedQty.intValue()));
    // The amount keeps its decimal, so 12 shows as "12.0"; each pass overwrites whatever the user
    // has typed into the field.
    amountInput.setText(amount == null ? "" : String.valueOf(amount));
    // GONE rather than INVISIBLE, so a hidden batch field takes no space in the row.
    batchInput.setVisibility(batchEnabled ? View.VISIBLE : View.GONE);
    divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
  }
}
