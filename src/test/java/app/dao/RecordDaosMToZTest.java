/*
 * Round-trip tests for the DAOs of notifications, saved and taken orders, prescriptions, Rx
 * surveys, saved doctors, shared preferences, sites, SLA markets and per-chemist or per-doctor
 * link rows. Each test builds rows with filled under distinct seeds and writes them. It then
 * compares every property read back through a query watched before the writes. Deletes and
 * replacements are checked on that same watched result. The asserted order shows each query's
 * sort, which for some DAOs does not follow write order.
 */
package app.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;

import app.model.Notification;
import app.model.Order;
import app.model.RxSurvey;
import app.model.SlaMarket;
import dao.BaseChemistProductLineDao;
import dao.BaseDoctorProductBrandDao;
import dao.BaseSurveyDao;
import entity.AlphaOrder;
import entity.ChemistProductLine;
import entity.DoctorProductBrand;
import entity.Prescription;
import entity.SavedDoctor;
import entity.SharedPref;
import entity.Survey;
import model.Site;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * The DAOs M to Z of rows kept one by one or per doctor or chemist: each writes rows with every
 * property set, reads them back unchanged in the order its query gives and deletes them.
 */
public class RecordDaosMToZTest extends DaoTestBase {

  @Test
  public void notificationsNewestFirst() {
    final NotificationDao dao = db.notificationDao();
    final Notification first = filled(Notification.class, 1);
    final Notification second = filled(Notification.class, 2);
    // Watched before the inserts, so the read below checks that the list picks up both writes, the
    // second-written row first.
    final LiveData<List<Notification>> all = watch(dao.observeAll());
    dao.insert(first);
    dao.insert(second);
    assertEquals(allProps(asList(second, first)), allProps(now(all)));
  }

  @Test
  public void savedOrdersNewestFirst() {
    final OrderDao dao = db.orderDao();
    final AlphaOrder first = filled(AlphaOrder.class, 1);
    final AlphaOrder second = filled(AlphaOrder.class, 2);
    final LiveData<List<AlphaOrder>> all = watch(dao.observeAll());
    dao.insert(first);
    dao.insert(second);
    assertEquals(allProps(asList(second, first)), allProps(now(all)));
    // Deletes by the local id of the row. The watched list then drops to the first row alone.
    dao.deleteById(second.getLocalId());
    assertEquals(allProps(asList(first)), allProps(now(all)));
  }

  @Test
  public void ordersNewestFirst() {
    final TakenOrderDao dao = db.takenOrderDao();
    final Order first = filled(Order.class, 1);
    final Order second = filled(Order.class, 2);
    final LiveData<List<Order>> all = watch(dao.observeAll());
    dao.insert(first);
    dao.insert(second);
    assertEquals(allProps(asList(second, first)), allProps(now(all)));
    dao.deleteById(second.getLocalId());
    assertEquals(allProps(asList(first)), allProps(now(all)));
  }

  @Test
  public void prescriptionsLatestCalendarFirst() {
    final PrescriptionDaoBase dao = db.prescriptionDao();
    final Prescription first = filled(Prescription.class, 1);
    final Prescription second = filled(Prescription.class, 2);
    final LiveData<List<Prescription>> all = watch(dao.getAll());
    // Written in reverse, second before first, yet second still reads first, so the order comes
    // from a stored value rather than from write order.
    dao.insert(second);
    dao.insert(first);
    assertEquals(allProps(asList(second, first)), allProps(now(all)));
    dao.deleteById(second.getRowId());
    assertEquals(allProps(asList(first)), allProps(now(all)));
  }

  @Test
  public void rxSurveysLatestCalendarFirst() {
    final RxSurveyQueries dao = db.rxSurveyDao();
    final RxSurvey first = filled(RxSurvey.class, 1);
    final RxSurvey second = filled(RxSurvey.class, 2);
    final LiveData<List<RxSurvey>> all = watch(dao.getAll());
    // Same reversed write as for prescriptions: the list order follows the rows' values, not the
    // sequence of inserts.
    dao.insert(second);
    dao.insert(first);
    assertEquals(allProps(asList(second, first)), allProps(now(all)));
    dao.deleteById(second.getId());
    assertEquals(allProps(asList(first)), allProps(now(all)));
  }

  @Test
  public void savedDoctorsNewestFirstAndById() {
    final SavedDoctorDaoBase dao = db.savedDoctorDao();
    final SavedDoctor first = filled(SavedDoctor.class, 1);
    final SavedDoctor second = filled(SavedDoctor.class, 2);
    final LiveData<List<SavedDoctor>> all = watch(dao.getAll());
    dao.insert(first);
    dao.insert(second);
    assertEquals(allProps(asList(second, first)), allProps(now(all)));
    // Looked up by the local id the row was built with, getById returns that single row with all
    // properties intact.
    assertEquals(props(first), props(now(watch(dao.getById(first.getLocalId())))));
    dao.deleteById(second.getLocalId());
    assertEquals(allProps(asList(first)), allProps(now(all)));
  }

  @Test
  public void sharedPrefPutKeepsOneRowPerKey() {
    final SharedPrefDaoBase dao = db.sharedPrefDao();
    final LiveData<List<SharedPref>> all = watch(dao.observeAll());
    final LiveData<SharedPref> token = watch(dao.observeByKey("token"));
    dao.put("token", row(SharedPref.class, "key", "token", "value", "old"));
    // The second put on the same key leaves a single "token" row holding "new" rather than adding
    // a row.
    dao.put("token", row(SharedPref.class, "key", "token", "value", "new"));
    dao.insert(row(SharedPref.class, "key", "user", "value", "7"));
    // The list is in key order, "token" before "user".
    assertEquals(asList("token new", "user 7"), rows(all, p -> p.getKey() + " " + p.getValue()));
    assertEquals("new", now(token).getValue());
    assertEquals(asList("7"), rows(watch(dao.observeListByKey("user")), SharedPref::getValue));
    dao.deleteByKey("token");
    // Only the "user" row remains; deleting by key leaves other keys alone.
    assertEquals(asList("user"), rows(all, SharedPref::getKey));
  }

  @Test
  public void sitesByServerId() {
    final SiteDao dao = db.siteDao();
    final Site first = with(filled(Site.class, 1), "isApproved", true);
    // Second has no type or owner and shares first's market list, so it matches the same open
    // search as first.
    final Site second = with(filled(Site.class, 2), "isApproved", true, "siteTypeId", null,
        "ownerTypeId", null, "allMarketIdList", first.getAllMarketIdList());
    final LiveData<List<Site>> approved =
        watch(dao.search(true, null, null, first.getAllMarketIdList()));
    dao.insert(with(filled(Site.class, 3), "isApproved", true, "siteTypeId", null,
        "ownerTypeId", null, "allMarketIdList", first.getAllMarketIdList()));
    // Only the seed 3 row has been written at this point, so the search finds one site.
    assertEquals(1, now(approved).size());
    dao.replaceAll(asList(first, second));
    // replaceAll leaves only first and second. The seed 3 row written earlier no longer shows.
    assertEquals(allProps(asList(first, second)), allProps(now(approved)));
    // The replacement keeps second's id, but its market list and approval come from seed 4.
    final Site renamed = with(filled(Site.class, 4), "id", second.getId(), "name", "z");
    dao.replace(second.getId(), renamed);
    assertEquals(props(renamed), props(now(watch(dao.findById(second.getId())))));
    dao.deleteById(first.getId());
    // The list is empty after first is gone because the replaced row no longer carries first's
    // market list.
    assertEquals(Collections.emptyList(), now(approved));
    dao.deleteAll();
    // After deleteAll, findById for a missing id yields null rather than an empty value.
    assertNull(now(watch(dao.findById(second.getId()))));
  }

  @Test
  public void slaMarketsReplacedById() {
    final SlaMarketDao dao = db.slaMarketDao();
    final SlaMarket first = filled(SlaMarket.class, 1);
    final SlaMarket second = filled(SlaMarket.class, 2);
    final SlaMarket third = filled(SlaMarket.class, 3);
    final LiveData<List<SlaMarket>> all = watch(dao.observeAll());
    dao.insert(first);
    dao.insert(second);
    assertEquals(allProps(asList(first, second)), allProps(now(all)));
    // The row with first's market id is removed and third is added in the same call.
    dao.replace(third, asList(first.getMarketId()));
    assertEquals(allProps(asList(second, third)), allProps(now(all)));
    // The null entry in the id list removes nothing, and the call does not fail: only second goes.
    dao.deleteByIds(asList(second.getMarketId(), null));
    assertEquals(allProps(asList(third)), allProps(now(all)));
    dao.deleteAll();
    assertEquals(Collections.emptyList(), now(all));
  }

  @Test
  public void surveysNewestFirst() {
    final BaseSurveyDao dao = db.surveyDao();
    final Survey first = filled(Survey.class, 1);
    final Survey second = filled(Survey.class, 2);
    final LiveData<List<Survey>> all = watch(dao.observeAll());
    dao.insert(first);
    dao.insert(second);
    assertEquals(allProps(asList(second, first)), allProps(now(all)));
    dao.deleteById(second.getRowId());
    assertEquals(allProps(asList(first)), allProps(now(all)));
  }

  @Test
  public void productLinesOfAChemist() {
    final BaseChemistProductLineDao dao = db.chemistProductLineDao();
    final ChemistProductLine first = filled(ChemistProductLine.class, 1);
    final Long chemistId = first.getChemistId();
    final ChemistProductLine second = with(filled(ChemistProductLine.class, 2), "chemistId",
        chemistId);
    final ChemistProductLine other = filled(ChemistProductLine.class, 3);
    final LiveData<List<ChemistProductLine>> lines = watch(dao.observeByChemist(chemistId));
    final LiveData<Integer> count = watch(dao.countByChemist(chemistId));
    // A seed 4 row for the same chemist, and a row for another chemist, are in place before the
    // replace.
    dao.insertAll(asList(with(filled(ChemistProductLine.class, 4), "chemistId", chemistId),
        other));
    dao.replaceByChemist(chemistId, asList(first, second));
    // The seed 4 row of this chemist is gone after the replace, while other's row is untouched, as
    // its count of 1 below shows.
    assertEquals(allProps(asList(first, second)), allProps(now(lines)));
    assertEquals(Integer.valueOf(2), now(count));
    dao.deleteByChemist(chemistId);
    assertEquals(Integer.valueOf(0), now(count));
    assertEquals(Integer.valueOf(1), now(watch(dao.countByChemist(other.getChemistId()))));
    dao.deleteAll();
    assertEquals(Integer.valueOf(0), now(watch(dao.countByChemist(other.getChemistId()))));
  }

  @Test
  public void productBrandsOfADoctorByPriority() {
    final BaseDoctorProductBrandDao dao = db.doctorProductBrandDao();
    final DoctorProductBrand first = filled(DoctorProductBrand.class, 1);
    final Long doctorId = first.getDoctorId();
    final DoctorProductBrand second = with(filled(DoctorProductBrand.class, 2), "doctorId",
        doctorId, "priority", first.getPriority() - 1);
    final DoctorProductBrand other = filled(DoctorProductBrand.class, 3);
    final LiveData<List<DoctorProductBrand>> brands = watch(dao.observeBrands(doctorId));
    final LiveData<Integer> count = watch(dao.countByDoctor(doctorId));
    dao.insertAll(asList(with(filled(DoctorProductBrand.class, 4), "doctorId", doctorId), other));
    dao.replaceByDoctor(doctorId, asList(first, second));
    assertEquals(allProps(asList(second, first)), allProps(now(brands)));
    assertEquals(Integer.valueOf(2), now(count));
    assertEquals(asList(first.getProductBrandId() + " " + first.getProductBrandName(),
        second.getProductBrandId() + " " + second.getProductBrandName()),
        rows(watch(dao.observeBrandSummaries(doctorId)), b -> b.getId() + " " + b.getName()));
    dao.deleteByDoctor(doctorId);
    assertEquals(Integer.valueOf(0), now(count));
    dao.insertAll(asList(first));
    // The null id is passed along with the doctor's id. The doctor's re-inserted row is removed
    // and other's row stays.
    dao.deleteByDoctorIds(asList(doctorId, null));
    assertEquals(Integer.valueOf(0), now(count));
    assertEquals(Integer.valueOf(1), now(watch(dao.countByDoctor(other.getDoctorId()))));
    dao.deleteAll();
    assertEquals(Integer.valueOf(0), now(watch(dao.countByDoctor(other.getDoctorId()))));
  }
}
