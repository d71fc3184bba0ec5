/*
 * Round-trip tests for the DAOs of chambers, chemist markets and sub-segments, competitor
 * products, app events, DMS orders, doctor visits and locations. Each test writes two rows built
 * by filled under different seeds and compares every property read back through the DAO's queries.
 * Most queries are watched before the writes, so later deletes show in the same result. The event
 * and location tests call plain paged reads directly instead.
 */
package app.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.model.ChemistMarket;
import app.model.ChemistSubSegment;
import entity.AppEvent;
import entity.DmsOrder;
import entity.DoctorVisit;
import entity.Location;
import model.Chamber;
import model.CompetitorProduct;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * The DAOs of rows kept per doctor, chemist or record: each writes two rows with every property
 * set, reads them back unchanged through its queries and deletes them.
 */
public class RecordDaosTest extends DaoTestBase {

  @Test
  public void chambersOfADoctor() {
    final ChamberDao dao = db.chamberDao();
    final Chamber first = filled(Chamber.class, 1);
    final Chamber second = filled(Chamber.class, 2);
    final Long doctorId = first.getDoctorId();
    // Moved onto first's doctor so that both rows belong to one doctor and are counted together.
    second.setDoctorId(doctorId);
    final LiveData<List<Chamber>> ofDoctor = watch(dao.getByDoctorId(doctorId));
    final LiveData<Integer> count = watch(dao.countByDoctorId(doctorId));
    // A single call clears the doctor's rows and writes the two given ones, so the list and count
    // start from exactly these rows.
    dao.deleteAndInsertByDoctorId(doctorId, asList(first, second));
    assertEquals(allProps(asList(first, second)), allProps(now(ofDoctor)));
    assertEquals(Integer.valueOf(2), now(count));
    assertEquals(props(second), props(now(watch(dao.getById(second.getId())))));
    dao.deleteByDoctorId(doctorId);
    assertEquals(Integer.valueOf(0), now(count));
  }

  @Test
  public void marketsOfAChemist() {
    final ChemistMarketQueries dao = db.chemistMarketDao();
    final ChemistMarket first = filled(ChemistMarket.class, 1);
    final ChemistMarket second = filled(ChemistMarket.class, 2);
    second.setChemistId(first.getChemistId());
    final LiveData<List<ChemistMarket>> ofChemist = watch(dao.getByChemistId(first.getChemistId()));
    dao.replaceForChemist(first.getChemistId(), asList(first, second));
    assertEquals(allProps(asList(first, second)), allProps(now(ofChemist)));
    // The raw query declares one argument, bound 1-based below to second's market id.
    final RoomSQLiteQuery query =
        RoomSQLiteQuery.acquire("SELECT * FROM chemist_markets WHERE marketId = ?", 1);
    query.bindLong(1, second.getMarketId());
    // getByQuery runs the prepared raw query, which matches only the second row.
    assertEquals(allProps(asList(second)), allProps(now(watch(dao.getByQuery(query)))));
    dao.deleteByChemistId(first.getChemistId());
    assertEquals(Collections.emptyList(), now(ofChemist));
  }

  @Test
  public void subSegmentsOfAChemist() {
    final ChemistSubSegmentDao dao = db.chemistSubSegmentDao();
    final ChemistSubSegment first = filled(ChemistSubSegment.class, 1);
    final ChemistSubSegment second = filled(ChemistSubSegment.class, 2);
    second.setChemistId(first.getChemistId());
    final LiveData<List<ChemistSubSegment>> ofChemist =
        watch(dao.observeByChemist(first.getChemistId()));
    dao.replaceByChemist(first.getChemistId(), asList(first, second));
    assertEquals(allProps(asList(first, second)), allProps(now(ofChemist)));
    dao.deleteByChemist(first.getChemistId());
    assertEquals(Collections.emptyList(), now(ofChemist));
  }

  @Test
  public void competitorProductsAlsoAsProducts() {
    final BaseCompetitorProductDao dao = db.competitorProductDao();
    final CompetitorProduct first = filled(CompetitorProduct.class, 1);
    final CompetitorProduct second = filled(CompetitorProduct.class, 2);
    final LiveData<List<CompetitorProduct>> all = watch(dao.getAll());
    dao.insertAll(asList(first, second));
    assertEquals(allProps(asList(first, second)), allProps(now(all)));
    assertEquals(asList(first.getId() + " " + first.getCode() + " " + first.getName(),
        second.getId() + " " + second.getCode() + " " + second.getName()),
        rows(watch(dao.getAllAsProducts()), p -> p.getId() + " " + p.getCode() + " " + p.getName()));
    dao.deleteById(first.getId());
    assertEquals(allProps(asList(second)), allProps(now(all)));
    dao.deleteAll();
    assertEquals(Collections.emptyList(), now(all));
  }

  @Test
  public void appEventsPagedOldestFirst() {
    final AppEventDao dao = db.appEventDao();
    final AppEvent later = filled(AppEvent.class, 2);
    final AppEvent earlier = filled(AppEvent.class, 1);
    // Later, seed 2, is written first, yet the page still lists earlier first, so the order comes
    // from a stored value.
    dao.insert(later);
    dao.insert(earlier);
    assertEquals(allProps(asList(earlier, later)), allProps(dao.getEvents(10, 0)));
    // The arguments act as a limit, then an offset: a limit of 10 with offset 1 skips earlier and
    // leaves later. Read the other way, (10, 0) would return no rows.
    assertEquals(allProps(asList(later)), allProps(dao.getEvents(10, 1)));
    assertEquals(2, dao.count());
    dao.deleteByIds(asList(earlier.getId()));
    assertEquals(allProps(asList(later)), allProps(dao.getEvents(10, 0)));
  }

  @Test
  public void dmsOrdersNewestFirst() {
    final DmsOrderDao dao = db.dmsOrderDao();
    final DmsOrder first = filled(DmsOrder.class, 1);
    final DmsOrder second = filled(DmsOrder.class, 2);
    final LiveData<List<DmsOrder>> orders = watch(dao.getAllOrders());
    dao.insert(first);
    dao.insert(second);
    assertEquals(allProps(asList(second, first)), allProps(now(orders)));
    dao.deleteById(second.getId());
    assertEquals(allProps(asList(first)), allProps(now(orders)));
  }

  @Test
  public void doctorVisitsNewestFirst() {
    final DoctorVisitDaoBase dao = db.doctorVisitDao();
    final DoctorVisit first = filled(DoctorVisit.class, 1);
    final DoctorVisit second = filled(DoctorVisit.class, 2);
    final LiveData<List<DoctorVisit>> visits = watch(dao.getAll());
    dao.insert(first);
    dao.insert(second);
    assertEquals(allProps(asList(second, first)), allProps(now(visits)));
    dao.deleteById(second.getLocalId());
    assertEquals(allProps(asList(first)), allProps(now(visits)));
  }

  @Test
  public void locationsPagedOldestFirst() {
    final BaseLocationDao dao = db.locationDao();
    final Location later = filled(Location.class, 2);
    final Location earlier = filled(Location.class, 1);
    dao.insert(later);
    dao.insert(earlier);
    assertEquals(allProps(asList(earlier, later)), allProps(dao.getPage(10, 0)));
    // A page of size 1 at offset 1 is the second row in order, later.
    assertEquals(allProps(asList(later)), allProps(dao.getPage(1, 1)));
    assertEquals(2, dao.count());
    dao.deleteByIds(asList(earlier.getId(), later.getId()));
    assertEquals(0, dao.count());
  }
}
