/*
 * Drives the sales return screen inside the home activity under Robolectric, against the app's
 * real database as seeded in setUp. Helpers add the fragment for a chemist, pick products through
 * the multi-select or single picker dialogs, answer quantity alerts, choose reasons and submit.
 * Tests then read row texts, the running total and toasts. Each UI step idles the main looper, and
 * the last test also starts a stub server and checks the return it receives.
 */
package com.dalveno.generic.ui.salesReturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.labaid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.google.gson.JsonObject;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SalesReturnManageFragmentTest {
  private HomeActivity activity;
  /**
   * The application's own database, so the rows inserted here are what the screen reads.
   */
  private AppDatabase db;
  private View screen;
  private StubServer server;

  /**
   * Chemist 7 is served in North (market 501, price list 900) and South (502, no prices); chemist
   * 8 only in North. Price list 900 sells Syrup (11) at 10 and Tablet (12) at 2.5.
   */
  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    db = ((DalveNoApplication) activity.getApplication()).getDatabase();
    sql("INSERT INTO chemist_markets (id, chemistId, marketId, marketName) VALUES"
        + " (71, 7, 501, 'North'), (72, 7, 502, 'South'), (81, 8, 501, 'North')");
    sql("INSERT INTO markets (id, name, effectivePriceListId) VALUES (501, 'North', 900)");
    // This insert has no column list, so it relies on the table's column order.
    sql("INSERT INTO product_price_lists VALUES (900, 0, 99999999999999)");
    sql("INSERT INTO product_price_list_products (productPriceListId, productId, price) VALUES"
        + " (900, 11, 10), (900, 12, 2.5)");
    sql("INSERT INTO products (id, name, description) VALUES (11, 'Syrup', '100 ml'),"
        + " (12, 'Tablet', '20 mg')");
    // Reason spinner positions line up with these ids: position 2 submits reasonId 2 and position
    // 1 submits reasonId 1, as the last test shows.
    sql("INSERT INTO return_reason (id, reason) VALUES (1, 'Expired'), (2, 'Broken')");
  }

  @After
  public void tearDown() {
    if (server != null) {
      server.stop();
    }
  }

  /**
   * Compiles and runs a single statement; multi-row VALUES inserts work through it too.
   */
  private void sql(String sql) {
    FrameworkSQLiteStatement statement = db.compileStatement(sql);
    statement.executeInsert();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Shows the screen for the chemist in HomeActivity. */
  private void show(Long chemistId) {
    SalesReturnManageFragment fragment = new SalesReturnManageFragment();
    Bundle args = new Bundle();
    args.putInt("TYPE", 0);
    if (chemistId != null) {
      args.putLong("CHEMIST_ID", chemistId);
    }
    fragment.setArguments(args);
    activity.getSupportFragmentManager().beginTransaction()
        .add(R.id.my_nav_host_fragment, fragment, "return").commit();
    idle();
    screen = fragment.getView();
  }

  /**
   * The market spinner sits inside an included layout, so it is found through that layout.
   */
  private Spinner marketSpinner() {
    return screen.findViewById(R.id.market_spinner_layout).findViewById(R.id.spinner);
  }

  private ViewGroup row(int index) {
    return (ViewGroup) ((ViewGroup) screen.findViewById(R.id.product_list_layout))
        .getChildAt(index);
  }

  private int rowCount() {
    return ((ViewGroup) screen.findViewById(R.id.product_list_layout)).getChildCount();
  }

  private String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  private String total() {
    return text(screen, R.id.total_amount_text);
  }

  private void type(View view, int id, String text) {
    ((EditText) view.findViewById(id)).setText(text);
    idle();
  }

  private void click(View view, int id) {
    view.findViewById(id).performClick();
    idle();
  }

  /** Fills the latest alert's fields in order and presses its OK. */
  private void answer(String... texts) {
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    for (int i = 0; i < texts.length; i++) {
      ((EditText) ((ViewGroup) shadowOf(alert).getView()).getChildAt(i)).setText(texts[i]);
    }
    // With no texts this only presses OK, which is what the removal confirmations below need.
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
  }

  /** Through the multi-select picker: safe and damaged quantities for its rows in turn, Done. */
  private void pick(String... quantities) {
    click(screen, R.id.product_button);
    Dialog picker = ShadowDialog.getLatestDialog();
    // Quantities come in safe and damaged pairs, so pair i/2 goes to picker row i/2; the count
    // must be even.
    for (int i = 0; i < quantities.length; i += 2) {
      ((ViewGroup) picker.findViewById(R.id.rv_list)).getChildAt(i / 2).performClick();
      answer(quantities[i], quantities[i + 1]);
    }
    // Done sits in the picker's own window, so it is found from the picker's decor view.
    click(picker.getWindow().getDecorView(), R.id.btn_done);
  }

  /** Through the one-product picker: taps the product at position, then its quantities. */
  private void pickOne(int position, String safe, String damaged) {
    click(screen, R.id.product_field);
    // The single picker is a dialog with a standard list; in the batch test, position 1 is Tablet.
    ListView list = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
    list.performItemClick(null, position, 0);
    idle();
    answer(safe, damaged);
  }

  private void reason(int row, int position) {
    ((Spinner) row(row).findViewById(R.id.reason_spinner_layout).findViewById(R.id.spinner))
        .setSelection(position);
    idle();
  }

  /** Submits and returns the message shown. */
  private String submit() {
    click(screen, R.id.submit_button);
    return ShadowToast.getTextOfLatestToast();
  }

  /**
   * Summarises a row as name safe+damaged = amount, for example Syrup 3+2 = 50.0.
   */
  private String rowText(int row) {
    View view = row(row);
    return text(view, R.id.product_name_text) + " " + text(view, R.id.fine_qty_text) + "+"
        + text(view, R.id.damaged_qty_text) + " = " + text(view, R.id.amount_input);
  }

  /**
   * Chemist 7 has two markets, so the prompt stays selected and the product button refuses with a
   * toast. Chemist 8 has one market, so its spinner holds the prompt and North, with North already
   * chosen. Picking 1 safe then gives 10 × 1 = 10.0.
   */
  @Test
  public void marketsAreListedAndAnOnlyMarketIsChosenAtOnce() {
    show(7L);
    Spinner spinner = marketSpinner();
    assertEquals(3, spinner.getCount());
    assertEquals("Please select", spinner.getItemAtPosition(0));
    assertEquals("North", spinner.getItemAtPosition(1));
    assertEquals("South", spinner.getItemAtPosition(2));
    assertEquals(0, spinner.getSelectedItemPosition());
    click(screen, R.id.product_button);
    assertEquals("Please select a market", ShadowToast.getTextOfLatestToast());

    show(8L);
    assertEquals(2, marketSpinner().getCount());
    assertEquals(1, marketSpinner().getSelectedItemPosition());
    pick("1", "");
    assertEquals("Syrup 1+0 = 10.0", rowText(0));
  }

  /**
   * A row's amount is price × (safe + damaged): Syrup is 10 × (3 + 2) = 50 and Tablet is 2.5 × 4 =
   * 10, for a total of 60. The batch field stays hidden without the batch setting.
   */
  @Test
  public void multiPickerAddsRowsPricedByTheMarketsPriceList() {
    show(7L);
    marketSpinner().setSelection(1);
    idle();
    pick("3", "2", "4", "");

    assertEquals(2, rowCount());
    assertEquals("Syrup 3+2 = 50.0", rowText(0));
    assertEquals("100 ml", text(row(0), R.id.product_description_text));
    assertEquals("Tablet 4+0 = 10.0", rowText(1));
    assertEquals(View.GONE, row(0).findViewById(R.id.batch_input).getVisibility());
    assertEquals("60.0", total());

    // Quantities changed in the picker give the row a new amount.
    pick("1", "0");
    // Only the first picker row is answered, so Tablet keeps its 10 and the total is 10 + 10 = 20.
    assertEquals("Syrup 1+0 = 10.0", rowText(0));
    assertEquals("20.0", total());

    // South has no price list, so it has nothing to pick.
    marketSpinner().setSelection(2);
    idle();
    click(screen, R.id.product_button);
    assertEquals(0, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rv_list))
        .getChildCount());
  }

  /**
   * With the batch setting true, each single pick adds its own row, even for the same product: 2.5
   * × 2 = 5.0 and 2.5 × 1 = 2.5, for a total of 7.5, with a visible batch field. Submit asks for
   * the batch before the reason, and once the batch is given the reason message names it.
   */
  @Test
  public void batchSettingAddsOneRowPerPickWithItsBatch() {
    sql("INSERT INTO shared_pref_table (`key`, value) VALUES ('SALES_RETURN_BATCH_ENABLED', 'true')");
    show(8L);
    // Both quantities empty: the dialog stays open with its error until one is given.
    pickOne(1, "", "");
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(alert.isShowing());
    assertEquals(0, rowCount());
    answer("2", "");
    assertFalse(alert.isShowing());
    pickOne(1, "", "1");

    assertEquals(2, rowCount());
    assertEquals("Tablet 2+0 = 5.0", rowText(0));
    assertEquals("Tablet 0+1 = 2.5", rowText(1));
    assertEquals("7.5", total());
    assertEquals(View.VISIBLE, row(0).findViewById(R.id.batch_input).getVisibility());

    assertEquals("Please enter the batch number of Tablet", submit());
    type(row(0), R.id.batch_input, "B12");
    assertEquals("Please select the return reason of Tablet & B12 batch", submit());
  }

  /**
   * Editing safe to 5 gives 10 × (5 + 2) = 70 and a total of 80. A typed amount of 12.5 overrides
   * Tablet's derived 10, making the total 82.5. Removal needs OK on a confirmation alert, and the
   * typed amount survives it.
   */
  @Test
  public void quantityEditRepricesTheRowAndRemovalDropsIt() {
    show(8L);
    pick("3", "2", "4", "");

    click(row(0), R.id.fine_qty_layout);
    answer("5");
    assertEquals("Syrup 5+2 = 70.0", rowText(0));
    assertEquals("80.0", total());

    type(row(1), R.id.amount_input, "12.5");
    assertEquals("82.5", total());

    click(row(0), R.id.remove_button);
    answer();
    assertEquals(1, rowCount());
    assertEquals("Tablet 4+0 = 12.5", rowText(0));
    assertEquals("12.5", total());
  }

  /**
   * The total is recomputed on removal and reads 0.0 once no rows remain.
   */
  @Test
  public void removingTheLastRowLeavesATotalOfZero() {
    show(8L);
    pick("1", "");
    assertEquals("10.0", total());

    click(row(0), R.id.remove_button);
    answer();
    assertEquals(0, rowCount());
    assertEquals("0.0", total());
  }

  /**
   * Checks run in a fixed order and only the first failure is shown: chemist, market, products,
   * zero quantity, reason, zero amount, then return amount. Each step fixes one fault to reach the
   * next check.
   */
  @Test
  public void submitShowsTheFirstFaultInOrder() {
    show(null);
    assertEquals("Please select a chemist", submit());

    show(7L);
    assertEquals("Please select a market", submit());
    marketSpinner().setSelection(1);
    idle();
    assertEquals("Please add a product", submit());
    pick("3", "");
    click(row(0), R.id.fine_qty_layout);
    // Safe 0 while damaged is still empty makes both quantities zero.
    answer("0");
    assertEquals("A product's quantity cannot be zero", submit());
    click(row(0), R.id.damaged_qty_layout);
    answer("1");
    assertEquals("Please select the return reason of Syrup", submit());
    reason(0, 2);
    type(row(0), R.id.amount_input, "0");
    assertEquals("The amount of Syrup cannot be zero", submit());
    type(row(0), R.id.amount_input, "8");
    type(screen, R.id.return_amount_input, "0");
    assertEquals("The return amount must be more than zero", submit());
  }

  /**
   * Chemist 8's only market, 501, is chosen by itself. The item values sent are the derived row
   * amounts 50 and 10, and reason positions 2 and 1 become reasonIds 2 and 1.
   */
  @Test
  public void submittedReturnReachesTheServerAndSuccessIsShown() throws Exception {
    server = StubServer.start(activity);
    show(8L);
    pick("3", "2", "4", "");
    reason(0, 2);
    reason(1, 1);
    type(screen, R.id.note_input, "Damaged in transit");
    type(screen, R.id.return_amount_input, "60");

    click(screen, R.id.submit_button);
    // Polls for up to about five seconds until the stub server has recorded the submission.
    for (int i = 0; i < 500 && server.salesReturns.returns().isEmpty(); i++) {
      Thread.sleep(10);
    }
    AlertDialog success = null;
    // Then idles the looper until the latest alert is the Success one, so the reply has been
    // handled on the main thread.
    for (int i = 0; i < 500 && success == null; i++) {
      Thread.sleep(10);
      idle();
      AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
      success = latest != null && "Success".equals(shadowOf(latest).getTitle()) ? latest : null;
    }

    assertEquals(1, server.salesReturns.returns().size());
    JsonObject sent = server.salesReturns.returns().get(0);
    assertEquals(8, sent.get("chemistId").getAsLong());
    assertEquals(501, sent.get("marketId").getAsLong());
    assertEquals("Damaged in transit", sent.get("note").getAsString());
    assertEquals(60.0, sent.get("returnAmount").getAsDouble(), 0);
    assertEquals("[{\"productId\":11,\"fineQty\":3.0,\"damagedQty\":2.0,\"itemValue\":50.0,"
        + "\"reasonId\":2},{\"productId\":12,\"fineQty\":4.0,\"damagedQty\":0.0,"
        + "\"itemValue\":10.0,\"reasonId\":1}]", sent.get("products").toString());
    assertTrue(success.isShowing());
    assertEquals("The return has been submitted", shadowOf(success).getMessage().toString());
  }
}
