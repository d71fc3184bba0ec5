/*
 * Pins down how the DAOs' queries treat id lists, NULL columns, keys and transactions, using the
 * database and helpers inherited from DaoTestBase. Each test inserts rows built by row or filled,
 * reads them back through the DAOs' LiveData queries via watch and now, and compares them as lists
 * or short strings.
 */
package app.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import androidx.lifecycle.LiveData;

import app.model.ChemistMarket;
import entity.AppEvent;
import entity.ChamberType;
import entity.ProductBrandSummary;
import model.Chamber;
import model.CompetitorProduct;
import model.DailyShift;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The rules the DAOs' SQL rests on: id lists, NULL columns, keys and transactions. */
public class StoreRulesTest extends DaoTestBase {

  @Test
  public void idListsSelectAndDeleteOnlyTheListedRows() {
    final ChamberDao chambers = db.chamberDao();
    // Chamber 4 gets no doctorId, so its column stays NULL.
    chambers.insert(asList(row(Chamber.class, "id", 1L, "doctorId", 1L),
        row(Chamber.class, "id", 2L, "doctorId", 2L), row(Chamber.class, "id", 3L, "doctorId", 3L),
        row(Chamber.class, "id", 4L)));
    // It is watched before the delete, so the check below sees the observed query follow the
    // deletion.
    final LiveData<List<Chamber>> ofDoctor1 = watch(chambers.getByDoctorId(1L));
    // The null matches no row, not even chamber 4, so only chambers 1 and 3 go, and 2 and 4 are
    // still found.
    chambers.deleteByDoctorIds(asList(1L, null, 3L));
    assertEquals(Collections.emptyList(), now(ofDoctor1));
    assertEquals(asList(2L, 4L), Stream.of(1L, 2L, 3L, 4L)
        .filter(id -> now(watch(chambers.getById(id))) != null).collect(Collectors.toList()));

    final BaseCompetitorProductDao products = db.competitorProductDao();
    products.insertAll(asList(row(CompetitorProduct.class, "id", 7L),
        row(CompetitorProduct.class, "id", 8L), row(CompetitorProduct.class, "id", 9L)));
    // The rows come back as a type whose ids read as strings, and 8, which is not in the list, is
    // left out.
    assertEquals(asList("7", "9"), rows(watch(products.getAsProductsByIds(asList(7L, 9L))),
        p -> p.getId()));
    // An empty id list selects nothing rather than failing.
    assertEquals(Collections.emptyList(),
        now(watch(products.getAsProductsByIds(Collections.emptyList()))));
  }

  @Test
  public void nullColumnsReadBackAsNullAndMatchNoValue() {
    final BrandDao brands = db.brandDao();
    brands.insertAll(asList(row(ProductBrandSummary.class, "name", "Napa", "commercial", true),
        row(ProductBrandSummary.class, "name", "Unknown")));
    // The unset commercial reads back as null, not false.
    assertEquals(asList("Napa true", "Unknown null"),
        rows(watch(brands.observeAll()), b -> b.getName() + " " + b.getCommercial()));
    // A NULL commercial does not count as true, so Unknown is left out.
    assertEquals(asList("Napa"), rows(watch(brands.observeCommercial()), b -> b.getName()));

    final AppEventDao events = db.appEventDao();
    events.insert(new AppEvent());
    // The generated id is cleared so that every other property must equal a fresh AppEvent's.
    final AppEvent stored = events.getEvents(1, 0).get(0);
    stored.setId(null);
    assertEquals(props(new AppEvent()), props(stored));

    final ChamberDao chambers = db.chamberDao();
    chambers.insert(asList(row(Chamber.class, "id", 5L)));
    // A null doctor id matches no chamber, not even chamber 5 whose doctorId is NULL, and the
    // count is 0, not null.
    assertEquals(Collections.emptyList(), now(watch(chambers.getByDoctorId(null))));
    assertEquals(Integer.valueOf(0), now(watch(chambers.countByDoctorId(null))));
    assertNull(now(watch(chambers.getById(6L))));
  }

  @Test
  public void aStoredKeyReplacesItsRowAndInsertAllReplacesTheList() {
    final BaseChamberTypeDao types = db.chamberTypeDao();
    final LiveData<List<ChamberType>> all = watch(types.getAll());
    types.insertOrReplaceAll(asList(row(ChamberType.class, "id", 1L, "name", "Private")));
    // Because it carries rowId 1, Clinic replaces Private in that row, and Hospital takes row 2.
    types.insertOrReplaceAll(asList(row(ChamberType.class, "rowId", 1L, "id", 1L, "name", "Clinic"),
        row(ChamberType.class, "id", 2L, "name", "Hospital")));
    assertEquals(asList("1 Clinic", "2 Hospital"), rows(all, t -> t.getRowId() + " " + t.getName()));
    // insertAll keeps only the rows it was given, so Clinic and Hospital are gone.
    types.insertAll(asList(row(ChamberType.class, "id", 3L, "name", "Home")));
    assertEquals(asList("3 Home"), rows(all, t -> t.getId() + " " + t.getName()));

    final DailyShiftDao shifts = db.dailyShiftDao();
    shifts.insertAll(asList(row(DailyShift.class, "name", "Morning"),
        row(DailyShift.class, "name", "Evening")));
    // Reusing localId 2 replaces Evening, which took it after Morning's 1, while Morning stays,
    // unlike the chamber-type insertAll above.
    shifts.insertAll(asList(row(DailyShift.class, "localId", 2L, "name", "Night")));
    assertEquals(asList("1 Morning", "2 Night"),
        rows(watch(shifts.getAll()), s -> s.getLocalId() + " " + s.getName()));

    final BaseCompetitorProductDao products = db.competitorProductDao();
    products.insert(row(CompetitorProduct.class, "id", 7L, "name", "Old"));
    // The id is the same, so the row is overwritten instead of doubled.
    products.replace(row(CompetitorProduct.class, "id", 7L, "name", "New"));
    assertEquals(asList("7 New"), rows(watch(products.getAll()), p -> p.getId() + " " + p.getName()));
  }

  @Test
  public void aFailedReplaceRollsBackAndKeepsTheStoredRows() {
    final ChemistMarketQueries dao = db.chemistMarketDao();
    final ChemistMarket stored = filled(ChemistMarket.class, 1);
    dao.insertAll(asList(stored));
    final LiveData<List<ChemistMarket>> ofChemist = watch(dao.getByChemistId(stored.getChemistId()));
    try {
      // The null second market makes the call throw after the delete and the first insert have
      // run.
      dao.replaceForChemist(stored.getChemistId(), asList(filled(ChemistMarket.class, 2), null));
      fail("a null market must fail the replacement");
    } catch (NullPointerException expected) {
      // The delete and the first insert ran in nested transactions inside the failed one.
    }
    // The stored market is all the chemist still has, so neither the delete nor the new market
    // survived.
    assertEquals(allProps(asList(stored)), allProps(now(ofChemist)));
  }
}
