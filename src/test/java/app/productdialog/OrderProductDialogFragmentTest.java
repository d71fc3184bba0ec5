/*
 * Drives the order product picker dialog through its real views in Robolectric. Each test shows
 * the dialog over a fixed list of four products, one of them a saved entry, then taps rows,
 * checkboxes, search and buttons. It reads back the row texts and the list handed to the selection
 * listener. Every UI step must be followed by idling the main looper, since the dialog posts its
 * work there. Tests that load stock start a stub server and count handled replies through an
 * overriding subclass.
 */
package app.productdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.dalveno.generic.retrofitServiceImpl.ServiceResponse;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.labaid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.Product;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import selection.SelectedProduct;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderProductDialogFragmentTest {
  /**
   * JUnit makes a new test instance per test, so each test gets its own freshly started activity.
   */
  private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
  /**
   * Stays null until Done hands the selection back through the listener.
   */
  private List<SelectedProduct> result;
  private Dialog dialog;
  /**
   * Counts server replies the fragment has finished handling; tests wait on it to know a load is
   * over.
   */
  private int replies;
  private StubServer server;

  /**
   * Builds a product with only id, code, name and price set; the sales return test also uses it.
   */
  static Product product(long id, String code, String name, Double unitPrice) {
    Product product = new Product();
    product.setId(id);
    product.setCode(code);
    product.setName(name);
    product.setUnitPrice(unitPrice);
    return product;
  }

  /**
   * Robolectric's main looper holds posted tasks until it is idled, so every click helper below
   * calls this.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Idles the main looper until the condition holds (work from other threads is posted to it). */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Runs up to 500 rounds of 10 ms, about five seconds; each round sleeps, then runs whatever
    // was posted in the meantime.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
      idle();
    }
    // Checks again after the loop, so a timeout fails here rather than in a later assertion.
    assertTrue(condition.getAsBoolean());
  }

  @After
  public void tearDown() {
    // Only the stock tests start a server; the other tests leave this null.
    if (server != null) server.stop();
  }

  /**
   * Shows the dialog for customer 7 with Napa (1), Seclo (2), Fexo (3) and Cipro (6, no stock on
   * the server); Seclo is a saved entry of 4.
   */
  private void show(int fetchType) {
    List<Product> products = new ArrayList<>();
    products.add(product(1, "NP500", "Napa", null));
    products.add(product(2, "SC20", "Seclo", null));
    products.add(product(3, "FX120", "Fexo", null));
    products.add(product(6, "CP500", "Cipro", null));
    List<SelectedProduct> selected = new ArrayList<>();
    // Saved entry with id 90 for the second product at quantity 4; the tests expect id 90 to come
    // back in the result.
    selected.add(new SelectedProduct(90L, 2L, products.get(1), 4.0, null, null, null, null, null));
    // The override counts a reply only after the real handler has run, so waiting on replies also
    // waits for the list update.
    OrderProductDialogFragment fragment = new OrderProductDialogFragment() {
      @Override
      public void onResponse(ServiceResponse response) {
        super.onResponse(response);
        replies++;
      }
    };
    // newInstance returns a plain fragment, so only its arguments are copied onto this counting
    // subclass.
    fragment.setArguments(
        OrderProductDialogFragment.newInstance(7L, products, selected, fetchType).getArguments());
    fragment.setSelectionListener(list -> result = list);
    fragment.show(activity.getSupportFragmentManager(), "product");
    // Runs the pending show transaction so that getDialog has a dialog to return.
    idle();
    dialog = fragment.getDialog();
  }

  private ViewGroup list() {
    return dialog.findViewById(R.id.rv_list);
  }

  private String text(int index, int id) {
    return ((TextView) list().getChildAt(index).findViewById(id)).getText().toString();
  }

  private CheckBox checkBox(int index) {
    return list().getChildAt(index).findViewById(R.id.check_box);
  }

  /**
   * A row tap opens a quantity alert whose view is a single EditText; OK confirms the value.
   */
  private void enterQuantity(int index, String quantity) {
    list().getChildAt(index).performClick();
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) shadowOf(alert).getView()).setText(quantity);
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
  }

  /**
   * Marks the box pressed before clicking, as a finger touch would, then lets the change settle.
   */
  private void uncheck(int index) {
    checkBox(index).setPressed(true);
    checkBox(index).performClick();
    idle();
  }

  private void click(int id) {
    dialog.findViewById(id).performClick();
    idle();
  }

  /**
   * Row 0 is new and unchecked, and row 1 is the saved entry, shown checked with 4.0. After 3 is
   * entered for row 0, the result lists the saved entry first and the new one after it.
   */
  @Test
  public void quantityEnteredAndDoneHandTheSelectionBack() {
    show(0);
    assertEquals(4, list().getChildCount());
    assertFalse(checkBox(0).isChecked());
    assertTrue(checkBox(1).isChecked());
    assertEquals("4.0", text(1, R.id.quantity_text));

    enterQuantity(0, "3");
    assertTrue(checkBox(0).isChecked());
    assertEquals("3.0", text(0, R.id.quantity_text));
    click(R.id.btn_done);

    assertFalse(dialog.isShowing());
    assertEquals(2, result.size());
    assertEquals(Long.valueOf(90), result.get(0).getId());
    assertEquals("Napa", result.get(1).getProduct().getName());
    assertEquals(3.0, result.get(1).getQuantity(), 0);
  }

  /**
   * Unchecking a newly checked row removes it from the result. Unchecking the saved entry keeps it
   * with id 90 and the deleted flag set, so the result shrinks to one.
   */
  @Test
  public void uncheckingDropsNewEntryAndFlagsSavedOneDeleted() {
    show(0);
    enterQuantity(0, "3");
    uncheck(0);
    uncheck(1);

    assertFalse(checkBox(0).isChecked());
    assertFalse(checkBox(1).isChecked());
    click(R.id.btn_done);
    assertEquals(1, result.size());
    assertEquals(Long.valueOf(90), result.get(0).getId());
    assertEquals(Boolean.TRUE, result.get(0).getDeleted());
  }

  /**
   * Matching ignores case and looks at both names and codes: fex finds a name, cp5 finds a code,
   * and an empty query brings all four rows back. Filtering is waited on, not idled once.
   */
  @Test
  public void searchFiltersByNameOrCode() throws InterruptedException {
    show(0);
    SearchView searchView = dialog.findViewById(R.id.search_view);
    searchView.setQuery("fex", false);
    waitFor(() -> list().getChildCount() == 1);
    assertEquals("Fexo", text(0, R.id.product_name_text));

    searchView.setQuery("cp5", false);
    waitFor(() -> text(0, R.id.product_name_text).equals("Cipro"));

    searchView.setQuery("", false);
    waitFor(() -> list().getChildCount() == 4);
  }

  /**
   * With the stub server and fetch type 0, one reply replaces the list with only the stocked given
   * products, each showing its stock.
   */
  @Test
  public void openingLoadsSampleStockAndKeepsGivenProductsInStock() throws Exception {
    server = StubServer.start(activity);
    show(0);
    waitFor(() -> replies == 1);

    // Seclo has none, Cipro is not stocked and Amoxil and Monas were not given; Fexo is on the
    // last page.
    assertEquals(2, list().getChildCount());
    assertEquals("Napa", text(0, R.id.product_name_text));
    assertEquals("Stock: 12.0", text(0, R.id.stock_text));
    assertEquals("Fexo", text(1, R.id.product_name_text));
    assertEquals("Stock: 5.0", text(1, R.id.stock_text));
  }

  /**
   * With fetch type 1, refresh blanks the stock text at once, and the second reply fills in each
   * row's stock. The last row has no stock, so its text stays empty, and the saved entry stays
   * checked.
   */
  @Test
  public void refreshOfCustomerStockShowsItsStock() throws Exception {
    server = StubServer.start(activity);
    show(1);
    waitFor(() -> replies == 1);
    click(R.id.btn_refresh);
    assertEquals("", text(0, R.id.stock_text));
    waitFor(() -> replies == 2);

    assertEquals(4, list().getChildCount());
    assertEquals("Stock: 40.0", text(0, R.id.stock_text));
    assertEquals("Stock: 15.0", text(1, R.id.stock_text));
    assertEquals("Stock: 2.0", text(2, R.id.stock_text));
    assertEquals("", text(3, R.id.stock_text));
    assertTrue(checkBox(1).isChecked());
  }

  @Test
  public void errorReplyLeavesTheListAsItWas() throws Exception {
    show(0);
    waitFor(() -> replies == 1);

    assertEquals(4, list().getChildCount());
    assertEquals("Napa", text(0, R.id.product_name_text));
    assertTrue(checkBox(1).isChecked());
  }
}
