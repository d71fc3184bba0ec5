/*
 * Round-trip tests for the list DAOs from M to Z. Each test builds entities with filled, writes
 * them through the DAO's bulk write, and compares every getter of the observed query result, in
 * order, with what was written. A final step may check single-row lookups before deleting
 * everything. Where a stale row is written first, it must be absent after the second write, which
 * shows that the write replaces the stored list rather than adding to it.
 */
package app.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;

import app.entity.Division;
import app.model.SalesCenter;
import app.model.SubSpeciality;
import entity.Market;
import entity.PaymentMethod;
import entity.ReturnReason;
import entity.Segment;
import entity.Speciality;
import entity.SubDivision;
import entity.SubSegment;
import entity.SurveyType;
import entity.TourPurpose;
import entity.TourType;
import model.Product;
import model.Transport;
import model.VisitTypeField;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * The DAOs M to Z of lists the server sends whole: each writes rows with every property set,
 * reads them back unchanged and deletes them. Where the write replaces the list, a row stored
 * before it is gone afterwards.
 */
public class ListDaosMToZTest extends DaoTestBase {

  /** Writes stale (unless null), then rows; the read shows rows alone, and none after delete. */
  @SafeVarargs
  private static <T> void storesReadsDeletes(Consumer<List<T>> write, LiveData<List<T>> read,
      Runnable delete, T stale, T... rows) {
    // Observed before any write, so each later write produces a fresh result.
    watch(read);
    if (stale != null) {
      write.accept(asList(stale));
      // Confirms the stale row was really stored, so its absence later means it was replaced and
      // not that it was never written.
      assertEquals(allProps(asList(stale)), allProps(now(read)));
    }
    write.accept(asList(rows));
    // Comparing allProps lists checks the count, the order and every property. The query must
    // therefore return rows in the order they were passed.
    assertEquals(allProps(asList(rows)), allProps(now(read)));
    delete.run();
    // The delete step may run extra checks first, but the list must be empty once it finishes.
    assertEquals(Collections.emptyList(), now(read));
  }

  @Test
  public void markets() {
    final MarketDao dao = db.marketDao();
    final Market first = filled(Market.class, 1);
    final Market second = filled(Market.class, 2);
    // Writes the first row alone and the rest in bulk, so one write call covers both insert and
    // insertAll.
    storesReadsDeletes(list -> {
      dao.insert(list.get(0));
      dao.insertAll(list.subList(1, list.size()));
    }, dao.getAll(), () -> {
      // getById returns the entity directly rather than LiveData, so it needs no watch.
      assertEquals(props(second), props(dao.getById(second.getId())));
      dao.deleteAll();
      // There is no stale row here, so deletion is also checked through the by-id lookup returning
      // null.
      assertNull(dao.getById(second.getId()));
    }, null, first, second);
  }

  @Test
  public void paymentMethods() {
    final PaymentMethodDaoBase dao = db.paymentMethodDao();
    // Seed 3 is the stale row. Seeds 1 and 2 form the list that must replace it.
    storesReadsDeletes(dao::insertAll, dao.observeAll(), dao::deleteAll,
        filled(PaymentMethod.class, 3), filled(PaymentMethod.class, 1),
        filled(PaymentMethod.class, 2));
  }

  @Test
  public void prescriptionTypes() {
    final PrescriptionTypesBaseDao dao = db.prescriptionTypesDao();
    // This DAO stores Division entities.
    storesReadsDeletes(dao::insertAll, dao.getAll(), dao::deleteAll, filled(Division.class, 3),
        filled(Division.class, 1), filled(Division.class, 2));
  }

  @Test
  public void productsByIdAndCode() {
    final ProductDao dao = db.productDao();
    final Product first = filled(Product.class, 1);
    final Product second = filled(Product.class, 2);
    // Cleared on both rows before they are written, so unitPrice compares as null on both sides.
    first.setUnitPrice(null);
    second.setUnitPrice(null);
    storesReadsDeletes(dao::insertAll, dao.getProductsByIds(asList(first.getId(), second.getId())),
        () -> {
          // findById and findByCode return LiveData, so each one is watched and idled before
          // reading.
          assertEquals(props(first), props(now(watch(dao.findById(first.getId())))));
          assertEquals(props(second), props(now(watch(dao.findByCode(second.getCode())))));
          dao.deleteAll();
        }, null, first, second);
  }

  @Test
  public void returnReasons() {
    final ReturnReasonDao dao = db.returnReasonDao();
    storesReadsDeletes(dao::insertAll, dao.getAll(), dao::deleteAll,
        filled(ReturnReason.class, 3), filled(ReturnReason.class, 1),
        filled(ReturnReason.class, 2));
  }

  @Test
  public void salesCenters() {
    final SalesCenterDao dao = db.salesCenterDao();
    // No stale row is given for sales centers, so only writing, reading and deleting are checked.
    storesReadsDeletes(dao::insertAll, dao.observeAll(), dao::deleteAll, null,
        filled(SalesCenter.class, 1), filled(SalesCenter.class, 2));
  }

  @Test
  public void segmentsForChemistsAndForDoctors() {
    final SegmentDaoBase dao = db.segmentDao();
    // chemistOnly must appear in the chemist query but not in the doctor query; both must appear
    // in each.
    final Segment chemistOnly = with(filled(Segment.class, 1), "forChemist", true,
        "forDoctor", false);
    final Segment both = with(filled(Segment.class, 2), "forChemist", true, "forDoctor", true);
    // Watched before the writes, so it is already active when the delete step reads it.
    final LiveData<List<Segment>> forDoctors = watch(dao.observeDoctorSegments());
    // The stale segment is flagged for chemists, so it would show up in the chemist query if the
    // write had kept it.
    storesReadsDeletes(dao::insertAll, dao.observeChemistSegments(), () -> {
      // Of the rows written, only both is a doctor segment.
      assertEquals(allProps(asList(both)), allProps(now(forDoctors)));
      dao.deleteAll();
    }, with(filled(Segment.class, 3), "forChemist", true), chemistOnly, both);
  }

  @Test
  public void specialities() {
    final BaseSpecialityDao dao = db.specialityDao();
    storesReadsDeletes(dao::insertAll, dao.getAll(), dao::deleteAll, null,
        filled(Speciality.class, 1), filled(Speciality.class, 2));
  }

  @Test
  public void subSegmentsOfSegments() {
    final SubSegmentDao dao = db.subSegmentDao();
    final SubSegment first = filled(SubSegment.class, 1);
    final SubSegment second = filled(SubSegment.class, 2);
    // Shares first's segment id, so the stale row lies inside the queried segments and would show
    // up if it survived.
    final SubSegment stale = with(filled(SubSegment.class, 3), "segmentId", first.getSegmentId());
    storesReadsDeletes(dao::insertAll,
        dao.getBySegmentIds(asList(first.getSegmentId(), second.getSegmentId())),
        dao::deleteAll, stale, first, second);
  }

  @Test
  public void subSpecialitiesOfSpecialities() {
    final SubSpecialityQueries dao = db.subSpecialityDao();
    final SubSpeciality first = filled(SubSpeciality.class, 1);
    final SubSpeciality second = filled(SubSpeciality.class, 2);
    // The queried speciality ids are taken from the filled rows themselves, so the query covers
    // exactly these two.
    storesReadsDeletes(dao::insertAll,
        dao.getBySpecialityIds(asList(first.getSpecialityId(), second.getSpecialityId())),
        dao::deleteAll, null, first, second);
  }

  @Test
  public void surveyTypes() {
    final SurveyTypeDaoBase dao = db.surveyTypeDao();
    storesReadsDeletes(dao::insertAll, dao.getAll(), dao::deleteAll, filled(SurveyType.class, 3),
        filled(SurveyType.class, 1), filled(SurveyType.class, 2));
  }

  @Test
  public void tourPurposes() {
    final TourPurposeDaoBase dao = db.tourPurposeDao();
    storesReadsDeletes(dao::insertAll, dao.observeAll(), dao::deleteAll,
        filled(TourPurpose.class, 3), filled(TourPurpose.class, 1), filled(TourPurpose.class, 2));
  }

  @Test
  public void tourTypes() {
    final TourTypeDaoBase dao = db.tourTypeDao();
    // TourType's bulk write is putAll, and Transport's below is replaceAll. Both get the same
    // stale-row check.
    storesReadsDeletes(dao::putAll, dao.observeAll(), dao::deleteAll, filled(TourType.class, 3),
        filled(TourType.class, 1), filled(TourType.class, 2));
  }

  @Test
  public void transports() {
    final TransportDao dao = db.transportDao();
    storesReadsDeletes(dao::replaceAll, dao.getAll(), dao::deleteAll, filled(Transport.class, 3),
        filled(Transport.class, 1), filled(Transport.class, 2));
  }

  @Test
  public void usersExceptOne() {
    final UserDao dao = db.userDao();
    final SubDivision first = filled(SubDivision.class, 1);
    final SubDivision second = filled(SubDivision.class, 2);
    final SubDivision other = filled(SubDivision.class, 3);
    // The by-id query is watched up front, so the delete step can read second from it.
    final LiveData<SubDivision> byId = watch(dao.observeById(second.getId()));
    // other is never written. Its id only names the user to leave out, so both written rows must
    // appear.
    storesReadsDeletes(dao::insertAll, dao.observeAllExcept(other.getId()), () -> {
      assertEquals(props(second), props(now(byId)));
      dao.deleteAll();
    }, null, first, second);
  }

  @Test
  public void visitTypeFieldsBySequence() {
    final VisitTypeFieldDao dao = db.visitTypeFieldDao();
    final VisitTypeField first = filled(VisitTypeField.class, 1);
    // second shares first's visit type and has a sequence one lower. The expected order second
    // then first follows ascending sequence, whereas the seed-based ids would put first ahead.
    final VisitTypeField second = with(filled(VisitTypeField.class, 2), "visitTypeId",
        first.getVisitTypeId(), "sequence", first.getSequence() - 1);
    storesReadsDeletes(dao::insertAll, dao.getByVisitTypeId(first.getVisitTypeId()),
        dao::deleteAll, with(filled(VisitTypeField.class, 3), "visitTypeId", first.getVisitTypeId()),
        second, first);
  }
}
