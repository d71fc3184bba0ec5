/*
 * Checks the filtering and ordering of the product, price list, market, site, user and survey
 * queries. Each test writes a few rows with chosen flags, ids, ranks and comma-separated id lists,
 * then asserts which names each query returns. Rows come through the DAOs, or through raw SQL for
 * the join tables and parent tables that the queries read. Several tests start watching a query
 * before a later write or delete. The next read then shows that the watched result follows the
 * change.
 */
package app.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import dao.BaseChemistProductLineDao;
import dao.BaseSurveyDao;
import entity.ChemistProductLine;
import entity.Market;
import entity.ProductBrandSummary;
import entity.ProductPriceListProduct;
import entity.SubDivision;
import entity.Survey;
import model.Product;
import model.Site;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * The rules the SQL of the DAOs M to Z rests on: product flags, brands and chemists, price lists
 * in their validity window, market ranks and parents, the site and user searches, and the
 * surveys by what they were taken at.
 */
public class QueryRulesMToZTest extends DaoTestBase {
  /**
   * Milliseconds in a day, 24 * 60 * 60 * 1000 = 86,400,000. The trailing L makes the final
   * product a long. It places the price list windows one or two days around the current time.
   */
  private static final long DAY = 24 * 60 * 60 * 1000L;

  /** Writes a row of a table that no DAO writes; a null value binds NULL. */
  private void insert(String sql, Long... values) {
    // The statement's parameters are 1-based, so values[0] binds to the first ? in the SQL.
    final FrameworkSQLiteStatement statement = db.compileStatement(sql);
    for (int i = 0; i < values.length; i++) {
      // A null argument becomes SQL NULL rather than a number. The price list test uses this for a
      // list with no end date.
      if (values[i] == null) {
        statement.bindNull(i + 1);
      } else {
        statement.bindLong(i + 1, values[i]);
      }
    }
    statement.executeInsert();
    statement.close();
  }

  /**
   * The id is the first character's code, so "Ace" gets 65. Two names with the same first letter
   * get the same id, as "Aba" and "Ace" do below.
   */
  private static Product product(String name, long brandId, String... flags) {
    final Product product = row(Product.class, "id", (long) name.charAt(0), "name", name,
        "productBrandId", brandId);
    for (String flag : flags) {
      // Each named flag is set true. The product is built with these flags before any DAO call
      // sees it.
      with(product, flag, true);
    }
    return product;
  }

  @Test
  public void productsByFlagAndBrand() {
    final ProductDao dao = db.productDao();
    dao.insertAll(asList(product("Ace", 1, "commercial", "availableForOrder"),
        with(product("Bex", 1, "commercial"), "availableForOrder", false),
        product("Cal", 1, "gift"), product("Dop", 2, "gift"),
        product("Eno", 1, "sample", "ppm", "journal"), product("Fix", 2)));
    // Bex is commercial but has availableForOrder set false, so only Ace passes both conditions.
    assertEquals(asList("Ace"), rows(watch(dao.getAvailableCommercialProducts()), Product::getName));
    assertEquals(asList("Ace", "Bex"), rows(watch(dao.getCommercialProducts()), Product::getName));
    // The lists come back in name order: Cal before Dop, although they are of different brands.
    assertEquals(asList("Cal", "Dop"), rows(watch(dao.getGiftProducts()), Product::getName));
    assertEquals(asList("Eno"), rows(watch(dao.getJournalProducts()), Product::getName));
    assertEquals(asList("Eno"), rows(watch(dao.getPpmProducts()), Product::getName));
    assertEquals(asList("Eno"), rows(watch(dao.getSampleProducts()), Product::getName));
    // Cal is a gift too, but of brand 1, so filtering by brand 2 keeps only Dop.
    assertEquals(asList("Dop"),
        rows(watch(dao.getGiftProductsByBrandIds(asList(2L))), Product::getName));
    assertEquals(asList("Eno"),
        rows(watch(dao.getJournalProductsByBrandIds(asList(1L, 2L))), Product::getName));
    assertEquals(asList("Eno"),
        rows(watch(dao.getPpmProductsByBrandIds(asList(1L))), Product::getName));
    // The only sample product, Eno, is of brand 1, so brand 2 yields an empty list rather than an
    // error.
    assertEquals(Collections.emptyList(),
        rows(watch(dao.getSampleProductsByBrandIds(asList(2L))), Product::getName));
    // Watched before the next write, so the later read shows whether the query picks up the new
    // row.
    final LiveData<List<Product>> gifts = watch(dao.getGiftProductsByBrandIds(asList(1L, 2L)));
    dao.insertAll(asList(product("Aba", 2, "gift")));
    // Aba, a brand 2 gift, joins the watched list and sorts first by name, ahead of Cal and Dop.
    assertEquals(asList("Aba", "Cal", "Dop"), rows(gifts, Product::getName));
  }

  @Test
  public void commercialProductsOfAChemistGoThroughItsProductLines() {
    db.brandDao().insertAll(asList(row(ProductBrandSummary.class, "id", 1L),
        row(ProductBrandSummary.class, "id", 2L)));
    final String line = "INSERT INTO product_brand_product_lines (productBrandId, productLineId) "
        + "VALUES (?, ?)";
    insert(line, 1L, 10L);
    insert(line, 1L, 11L);
    insert(line, 2L, 12L);
    final BaseChemistProductLineDao lines = db.chemistProductLineDao();
    lines.insertAll(asList(row(ChemistProductLine.class, "chemistId", 7L, "productLineId", 10L),
        row(ChemistProductLine.class, "chemistId", 7L, "productLineId", 11L),
        row(ChemistProductLine.class, "chemistId", 8L, "productLineId", 12L)));
    final ProductDao dao = db.productDao();
    // Watched before any product exists, so the assertion below shows that the query reacts to the
    // product insert.
    final LiveData<List<Product>> ofChemist7 = watch(dao.getCommercialProductsForChemist(7L));
    // Only Ace and Bex are both commercial and availableForOrder. Cal lacks availableForOrder and
    // Dop is not commercial, so neither appears for any chemist.
    dao.insertAll(asList(product("Ace", 1, "commercial", "availableForOrder"),
        product("Bex", 2, "commercial", "availableForOrder"), product("Cal", 1, "commercial"),
        product("Dop", 1, "availableForOrder")));
    // Once per product line of the chemist that the brand is in: no DISTINCT.
    assertEquals(asList("Ace", "Ace"), rows(ofChemist7, Product::getName));
    assertEquals(asList("Bex"),
        rows(watch(dao.getCommercialProductsForChemist(8L)), Product::getName));
    // A null chemist id matches no chemist row, so the list is empty.
    assertEquals(Collections.emptyList(), now(watch(dao.getCommercialProductsForChemist(null))));
    // Removing chemist 7's product lines empties the already-watched list: the result depends on
    // those link rows at read time.
    lines.deleteByChemist(7L);
    assertEquals(Collections.emptyList(), now(ofChemist7));
  }

  @Test
  public void pricesOfTheChemistsOrMarketsPriceListInItsValidityWindow() {
    // Taken once so that all four windows are set relative to the same instant. List 1 spans a day
    // on either side, so a short delay before the query does not change it.
    final long now = System.currentTimeMillis();
    final String list = "INSERT INTO product_price_lists (id, validFrom, validTo) VALUES (?, ?, ?)";
    // List 1 is current, list 2 has ended, list 3 has not started, and list 4 started yesterday
    // with no end.
    insert(list, 1L, now - DAY, now + DAY);
    insert(list, 2L, now - 2 * DAY, now - DAY);
    insert(list, 3L, now + DAY, now + 2 * DAY);
    insert(list, 4L, now - DAY, null);
    final String chemist = "INSERT INTO chemists (id, productPriceListId) VALUES (?, ?)";
    for (long id = 1; id <= 4; id++) {
      // Chemist 10 + id gets list id, so chemist 11 is on the current list and chemists 12 to 14
      // are on lists 2 to 4.
      insert(chemist, 10 + id, id);
    }
    final BaseProductPriceListProductDao dao = db.productPriceListProductDao();
    final LiveData<List<ProductPriceListProduct>> ofChemist11 = watch(dao.getByChemistId(11L));
    final ProductPriceListProduct stale = with(filled(ProductPriceListProduct.class, 9),
        "productPriceListId", 1L);
    dao.insertAll(asList(stale));
    assertEquals(allProps(asList(stale)), allProps(now(ofChemist11)));
    final ProductPriceListProduct first = with(filled(ProductPriceListProduct.class, 1),
        "productPriceListId", 1L);
    final ProductPriceListProduct second = with(filled(ProductPriceListProduct.class, 2),
        "productPriceListId", 1L);
    dao.insertAll(asList(first, second));
    // After this second insertAll, chemist 11 sees only first and second; the stale row no longer
    // shows.
    assertEquals(allProps(asList(first, second)), allProps(now(ofChemist11)));
    dao.insertOrReplaceAll(asList(row(ProductPriceListProduct.class, "productPriceListId", 2L),
        row(ProductPriceListProduct.class, "productPriceListId", 3L),
        row(ProductPriceListProduct.class, "productPriceListId", 4L)));
    // Lists 2 and 3 fall outside their windows. List 4, with a NULL end, is excluded as well: an
    // open end does not count as valid.
    for (long id = 12; id <= 14; id++) {
      assertEquals(Collections.emptyList(), now(watch(dao.getByChemistId(id))));
    }
    // Markets reach a price list through effectivePriceListId. Market 5 uses the current list and
    // market 6 the expired one.
    db.marketDao().insertAll(asList(row(Market.class, "id", 5L, "effectivePriceListId", 1L),
        row(Market.class, "id", 6L, "effectivePriceListId", 2L)));
    // First and second still show here after insertOrReplaceAll wrote rows for lists 2 to 4.
    assertEquals(allProps(asList(first, second)), allProps(now(watch(dao.getByMarketId(5L)))));
    assertEquals(Collections.emptyList(), now(watch(dao.getByMarketId(6L))));
    dao.deleteAll();
    assertEquals(Collections.emptyList(), now(ofChemist11));
  }

  @Test
  public void marketsByRankAndParentAndTopRankByIdList() {
    final MarketDao dao = db.marketDao();
    // Town's id list contains 1 and 2, and Ward's contains 9, 3 and 113. Region alone has rank 1.
    dao.insertAll(asList(row(Market.class, "name", "Region", "rank", 1, "allMarketIdList", "1"),
        row(Market.class, "name", "Area", "rank", 2, "parentMarketId", 1L,
            "allMarketIdList", "1,2"),
        row(Market.class, "name", "Zone", "rank", 2, "parentMarketId", 9L,
            "allMarketIdList", "9,3"),
        row(Market.class, "name", "Town", "rank", 3, "parentMarketId", 2L,
            "allMarketIdList", "1,2,4"),
        row(Market.class, "name", "Ward", "rank", 3, "parentMarketId", 3L,
            "allMarketIdList", "9,3,113")));
    assertEquals(asList("Area"), rows(watch(dao.getByRankAndParentId(2, 1L)), Market::getName));
    // With a null parent id the parent filter drops out, so both rank 2 markets match, including
    // Zone, whose parent 9 has no row.
    assertEquals(asList("Area", "Zone"),
        rows(watch(dao.getByRankAndParentId(2, null)), Market::getName));
    // A null rank, unlike a null parent, matches nothing.
    assertEquals(Collections.emptyList(), now(watch(dao.getByRankAndParentId(null, 1L))));
    // Only the highest rank, and the id list is matched as text: "1" is also in "113".
    assertEquals(asList("Town", "Ward"),
        rows(watch(dao.getByAllMarketIdList("1")), Market::getName));
    // Only Town's list "1,2,4" contains 2 among the rank 3 markets. Area also contains 2 but is
    // only rank 2.
    assertEquals(asList("Town"), rows(watch(dao.getByAllMarketIdList("2")), Market::getName));
  }

  private static Site site(String name, Boolean approved, long typeId, long ownerId,
      String markets) {
    // Arguments map to name, approval, site type, owner type and market id list, in that order.
    return row(Site.class, "name", name, "isApproved", approved, "siteTypeId", typeId,
        "ownerTypeId", ownerId, "allMarketIdList", markets);
  }

  @Test
  public void siteSearchByApprovalTypeOwnerAndMarket() {
    final SiteDao dao = db.siteDao();
    dao.insertAll(asList(site("B", true, 1, 1, "1,2"), site("No", false, 1, 1, "1,2"),
        site("Unset", null, 1, 1, "1,2"), site("A", true, 2, 1, "1,2"),
        site("C", true, 1, 2, "1,2"), site("D", true, 1, 1, "3")));
    // D is left out because its id list "3" does not contain "2". The rest come back in name
    // order.
    assertEquals(asList("A", "B", "C"),
        rows(watch(dao.search(true, null, null, "2")), Site::getName));
    assertEquals(asList("No"), rows(watch(dao.search(false, null, null, "2")), Site::getName));
    // A null approval matches only the row whose flag is NULL, unlike a null type or owner, which
    // drops that filter. An empty market text excludes nothing.
    assertEquals(asList("Unset"), rows(watch(dao.search(null, null, null, "")), Site::getName));
    assertEquals(asList("B", "C"), rows(watch(dao.search(true, 1L, null, "2")), Site::getName));
    assertEquals(asList("A", "B"), rows(watch(dao.search(true, null, 1L, "2")), Site::getName));
    assertEquals(asList("D"), rows(watch(dao.search(true, 1L, 1L, "3")), Site::getName));
    // A null market text matches no row, even though the other filters are open.
    assertEquals(Collections.emptyList(), now(watch(dao.search(true, null, null, null))));
  }

  @Test
  public void userSearchAndRoles() {
    final UserDao dao = db.userDao();
    // The user DAO stores SubDivision rows.
    dao.insertAll(asList(
        row(SubDivision.class, "id", 1L, "name", "A", "rank", 1, "userRoleId", 10L,
            "allMarketIdList", "1"),
        row(SubDivision.class, "id", 2L, "name", "C", "rank", 2, "userRoleId", 10L,
            "allMarketIdList", "1,2"),
        row(SubDivision.class, "id", 3L, "name", "B", "rank", 3, "userRoleId", 20L,
            "allMarketIdList", "1,2,3"),
        row(SubDivision.class, "id", 4L, "name", "D", "rank", 3, "userRoleId", 10L,
            "allMarketIdList", "4")));
    // Only ranks above 1 are kept, rank 2 before rank 3. Between the two rank 3 rows, B precedes
    // D.
    assertEquals(asList("C", "B", "D"), rows(watch(dao.observeRankAbove(1)), SubDivision::getName));
    assertEquals(asList("B", "C"),
        rows(watch(dao.observeSearch(1, null, "1")), SubDivision::getName));
    assertEquals(asList("C", "D"),
        rows(watch(dao.observeSearch(1, 10L, "")), SubDivision::getName));
    // Among role 10 rows, C is left out by the first argument 2, which equals both its id and its
    // rank.
    assertEquals(asList("A", "D"), rows(watch(dao.observeByRole(2L, 10L)), SubDivision::getName));
    // A null role matches nothing.
    assertEquals(Collections.emptyList(), now(watch(dao.observeByRole(2L, null))));
    // B, whose id and rank are both 3, is the only row left out.
    assertEquals(asList("A", "C", "D"),
        rows(watch(dao.observeAllExcept(3L)), SubDivision::getName));
  }

  @Test
  public void surveysByWhatTheyWereTakenAt() {
    final BaseSurveyDao dao = db.surveyDao();
    dao.insert(row(Survey.class, "name", "chemist", "chemistId", 1L));
    dao.insert(row(Survey.class, "name", "doctor", "doctorId", 1L));
    dao.insert(row(Survey.class, "name", "employee", "employeeId", 1L));
    dao.insert(row(Survey.class, "name", "site", "siteId", 1L));
    dao.insert(row(Survey.class, "name", "none"));
    // This row has both a doctor and a chemist, so it appears in both the chemist and the doctor
    // lists.
    dao.insert(row(Survey.class, "name", "doctor at chemist", "doctorId", 2L, "chemistId", 2L));
    // The row written last comes first in both lists.
    assertEquals(asList("doctor at chemist", "chemist"),
        rows(watch(dao.observeWithChemist()), Survey::getName));
    assertEquals(asList("doctor at chemist", "doctor"),
        rows(watch(dao.observeWithDoctor()), Survey::getName));
    assertEquals(asList("employee"), rows(watch(dao.observeWithEmployee()), Survey::getName));
    assertEquals(asList("site"), rows(watch(dao.observeWithSite()), Survey::getName));
    // The row with no link, "none", shows only here, in the total of six.
    assertEquals(6, now(watch(dao.observeAll())).size());
  }
}
