/*
 * Drives the sales return product dialog, whose rows carry both a safe and a damaged quantity,
 * through its views in Robolectric. It reuses the product, idle and waitFor helpers of the order
 * dialog test. Setup shows the dialog over two priced products, one of them a saved entry. Each
 * test taps rows, fills the two-field quantity alert, unchecks or searches, then reads the rows
 * and the list that Done hands back.
 */
package app.productdialog;

import static app.productdialog.OrderProductDialogFragmentTest.idle;
import static app.productdialog.OrderProductDialogFragmentTest.product;
import static app.productdialog.OrderProductDialogFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.labaid.R;

import java.util.ArrayList;
import java.util.List;

import model.Product;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import selection.SelectedProduct;

@RunWith(RobolectricTestRunner.class)
public class SalesReturnProductDialogFragmentTest {
  /**
   * Kept in fields so a test can compare against the caller's lists after Done.
   */
  private final List<Product> products = new ArrayList<>();
  private final List<SelectedProduct> selected = new ArrayList<>();
  private List<SelectedProduct> result;
  private Dialog dialog;

  /** Napa (1) and Seclo (2); Seclo is a saved entry with 4 safe and 1 damaged. */
  @Before
  public void setUp() {
    products.add(product(1, "NP500", "Napa", 2.5));
    products.add(product(2, "SC20", "Seclo", 7.0));
    // Saved entry id 90 for the second product; its row shows safe 4.0 and damaged 1.0.
    selected.add(new SelectedProduct(90L, 2L, products.get(1), 4.0, 1.0, 7.0, null, null, null));
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // No reply counting is needed here, so the fragment that newInstance builds is shown as is.
    SalesReturnProductDialogFragment fragment =
        SalesReturnProductDialogFragment.newInstance(5L, products, selected);
    fragment.setSelectionListener(list -> result = list);
    fragment.show(activity.getSupportFragmentManager(), "product");
    idle();
    dialog = fragment.getDialog();
  }

  private ViewGroup row(int index) {
    return (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.rv_list)).getChildAt(index);
  }

  private int rowCount() {
    return ((ViewGroup) dialog.findViewById(R.id.rv_list)).getChildCount();
  }

  private String text(int index, int id) {
    return ((TextView) row(index).findViewById(id)).getText().toString();
  }

  private CheckBox checkBox(int index) {
    return row(index).findViewById(R.id.check_box);
  }

  /** Taps the row and answers the quantity dialog. */
  private void enterQuantities(int index, String safe, String damaged) {
    row(index).performClick();
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    ViewGroup fields = (ViewGroup) shadowOf(alert).getView();
    ((EditText) fields.getChildAt(0)).setText(safe);
    ((EditText) fields.getChildAt(1)).setText(damaged);
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
  }

  private void uncheck(int index) {
    checkBox(index).setPressed(true);
    checkBox(index).performClick();
    idle();
  }

  private void done() {
    dialog.findViewById(R.id.btn_done).performClick();
    idle();
  }

  /**
   * The saved entry's row shows its quantities with Safe and Damaged labels; the other row starts
   * unchecked.
   */
  @Test
  public void givenProductsShowWithPriorQuantities() {
    assertEquals(2, rowCount());
    assertEquals("Napa", text(0, R.id.product_name_text));
    assertFalse(checkBox(0).isChecked());
    assertTrue(checkBox(1).isChecked());
    assertEquals("Safe: 4.0", text(1, R.id.quantity_text));
    assertEquals("Damaged: 1.0", text(1, R.id.damaged_quantity_text));
  }

  /**
   * The saved entry's safe quantity goes from 4 to 0 because its safe field is left empty. The new
   * row takes productId 1 and price 2.5 from its product. The result lists the saved entry before
   * the new one.
   */
  @Test
  public void quantityDialogRecordsBothQuantitiesAndPriceAndDoneHandsThemBack() {
    enterQuantities(0, "3", "");
    enterQuantities(1, "", "2");
    assertTrue(checkBox(0).isChecked());
    assertEquals("Safe: 3.0", text(0, R.id.quantity_text));

    done();

    assertFalse(dialog.isShowing());
    assertEquals(2, result.size());
    SelectedProduct seclo = result.get(0);
    assertEquals(Long.valueOf(90), seclo.getId());
    assertEquals(0.0, seclo.getFineQty(), 0);
    assertEquals(2.0, seclo.getDamagedQty(), 0);
    SelectedProduct napa = result.get(1);
    assertEquals(products.get(0), napa.getProduct());
    assertEquals(Long.valueOf(1), napa.getProductId());
    assertEquals(3.0, napa.getFineQty(), 0);
    assertEquals(0.0, napa.getDamagedQty(), 0);
    assertEquals(2.5, napa.getPrice(), 0);
    // The caller's list keeps its entries.
    assertEquals(1, selected.size());
  }

  /**
   * A safe quantity of 0 with an empty damaged field counts as nothing. OK then sets an error on
   * the safe field and leaves the alert open and the row unchecked. Entering 2 afterwards closes
   * the alert and checks the row.
   */
  @Test
  public void bothQuantitiesZeroAreRefusedAndTheDialogStaysForACorrection() {
    enterQuantities(0, "0", "");

    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    EditText safe = (EditText) ((ViewGroup) shadowOf(alert).getView()).getChildAt(0);
    assertTrue(alert.isShowing());
    assertEquals("Enter a safe or a damaged quantity", safe.getError().toString());
    assertFalse(checkBox(0).isChecked());

    safe.setText("2");
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertFalse(alert.isShowing());
    assertTrue(checkBox(0).isChecked());
  }

  /**
   * An unchecked new row leaves the result, while the unchecked saved entry stays in it with
   * deleted set.
   */
  @Test
  public void uncheckingDropsNewEntryAndFlagsSavedOneDeleted() {
    enterQuantities(0, "3", "1");
    uncheck(0);
    uncheck(1);

    assertFalse(checkBox(0).isChecked());
    assertFalse(checkBox(1).isChecked());
    done();
    assertEquals(1, result.size());
    assertEquals(Long.valueOf(90), result.get(0).getId());
    assertEquals(Boolean.TRUE, result.get(0).getDeleted());
  }

  /**
   * The saved entry stays checked when the filter moves it to position 0, so checks follow the
   * product, not the row. np5 matches a code, and an empty query restores both rows.
   */
  @Test
  public void searchFiltersByNameOrCode() throws InterruptedException {
    SearchView searchView = dialog.findViewById(R.id.search_view);
    searchView.setQuery("sec", false);
    waitFor(() -> rowCount() == 1);
    assertEquals("Seclo", text(0, R.id.product_name_text));
    assertTrue(checkBox(0).isChecked());

    searchView.setQuery("np5", false);
    waitFor(() -> text(0, R.id.product_name_text).equals("Napa"));
    assertEquals(1, rowCount());

    searchView.setQuery("", false);
    waitFor(() -> rowCount() == 2);
  }
}
