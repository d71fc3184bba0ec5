/*
 * Checks the simpler list DAOs with hand-written rows. Each test writes a few named rows, reads
 * them through the observed query, and compares one string of chosen columns per row, including
 * the local key the database assigns. The expected strings show that local keys start at 1 and
 * follow the order of writing, that server ids, names and flags are stored as given, and that
 * deleteAll leaves the query empty. The helper also asserts that the table starts empty, so each
 * test relies on a fresh database.
 */
package app.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import app.entity.AccompanyWithUserRole;
import app.entity.ContactType;
import app.entity.ExpenseField;
import entity.ChamberType;
import entity.ChemistType;
import entity.Competitor;
import entity.Degree;
import entity.DoctorDesignation;
import entity.DoctorImageType;
import entity.InstituteDepartment;
import entity.ProductBrandSummary;
import model.Classification;
import model.DailyShift;
import model.DoctorVisitType;
import model.ExpenseType;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The DAOs of lists the server sends whole: each writes two rows, its LiveData shows them with
 * every column, and after deleteAll it shows none.
 */
public class ListDaosTest extends DaoTestBase {

  private static <T> void storesReadsDeletes(Consumer<List<T>> write, LiveData<List<T>> read,
      Runnable deleteAll, Function<T, Object> columns, List<T> rows, String... expected) {
    // Observed first so the query is live. The empty check then shows that no rows remain from
    // other tests.
    watch(read);
    assertEquals(Collections.emptyList(), rows(read, columns));
    write.accept(rows);
    // The expected strings are listed in query order, so an extra, missing or reordered row fails.
    assertEquals(asList(expected), rows(read, columns));
    deleteAll.run();
    assertEquals(Collections.emptyList(), rows(read, columns));
  }

  @Test
  public void accompanyWithUserRoles() {
    final AccompanyWithUserRolesBaseDao dao = db.accompanyWithUserRolesDao();
    // getRowId is the local key. Example: the first row written, with id 7, gets key 1 and reads
    // "1 7 Manager".
    storesReadsDeletes(dao::insertAll, dao.getAll(), dao::deleteAll,
        r -> r.getRowId() + " " + r.getId() + " " + r.getName(),
        asList(row(AccompanyWithUserRole.class, "id", 7L, "name", "Manager"),
            row(AccompanyWithUserRole.class, "id", 8L, "name", "Trainer")),
        "1 7 Manager", "2 8 Trainer");
  }

  @Test
  public void brands() {
    final BrandDao dao = db.brandDao();
    // Booleans print as true or false, and the flag differs between the two rows, so the string
    // checks that commercial survives both ways.
    storesReadsDeletes(dao::insertAll, dao.observeAll(), dao::deleteAll,
        r -> r.getLocalId() + " " + r.getId() + " " + r.getName() + " " + r.getCommercial(),
        asList(row(ProductBrandSummary.class, "id", 7L, "name", "Napa", "commercial", true),
            row(ProductBrandSummary.class, "id", 8L, "name", "Ace", "commercial", false)),
        "1 7 Napa true", "2 8 Ace false");
  }

  @Test
  public void chamberTypes() {
    final BaseChamberTypeDao dao = db.chamberTypeDao();
    // The same check with the rowId key getter used by ChamberType.
    storesReadsDeletes(dao::insertAll, dao.getAll(), dao::deleteAll,
        r -> r.getRowId() + " " + r.getId() + " " + r.getName(),
        asList(row(ChamberType.class, "id", 7L, "name", "Private"),
            row(ChamberType.class, "id", 8L, "name", "Hospital")),
        "1 7 Private", "2 8 Hospital");
  }

  @Test
  public void chemistTypes() {
    final ChemistTypeDaoBase dao = db.chemistTypeDao();
    // ChemistType names its local key getLocalId. Otherwise the check matches the ones above.
    storesReadsDeletes(dao::insertAll, dao.getAll(), dao::deleteAll,
        r -> r.getLocalId() + " " + r.getId() + " " + r.getName(),
        asList(row(ChemistType.class, "id", 7L, "name", "Retail"),
            row(ChemistType.class, "id", 8L, "name", "Wholesale")),
        "1 7 Retail", "2 8 Wholesale");
  }

  @Test
  public void competitors() {
    final CompetitorDaoBase dao = db.competitorDao();
    // The short name is a second string column, so a swap of the two name columns would show in
    // the string.
    storesReadsDeletes(dao::insertAll, dao.observeAll(), dao::deleteAll,
        r -> r.getLocalId() + " " + r.getId() + " " + r.getName() + " " + r.getShortName(),
        asList(row(Competitor.class, "id", 7L, "name", "Square", "shortName", "SQ"),
            row(Competitor.class, "id", 8L, "name", "Beximco", "shortName", "BX")),
        "1 7 Square SQ", "2 8 Beximco BX");
  }

  @Test
  public void contactTypes() {
    final ContactTypesBaseDao dao = db.contactTypesDao();
    // The two booleans are set oppositely on each row, so a swapped column changes the string.
    storesReadsDeletes(dao::insertAll, dao.getAll(), dao::deleteAll,
        r -> r.getRowId() + " " + r.getId() + " " + r.getName() + " " + r.getRequiredForDoctor()
            + " " + r.getRequiredForChemist(),
        asList(row(ContactType.class, "id", 7L, "name", "Phone", "requiredForDoctor", true,
                "requiredForChemist", false),
            row(ContactType.class, "id", 8L, "name", "Mail", "requiredForDoctor", false,
                "requiredForChemist", true)),
        "1 7 Phone true false", "2 8 Mail false true");
  }

  @Test
  public void dailyShifts() {
    final DailyShiftDao dao = db.dailyShiftDao();
    // replaceAll is the write here. Start and end times are plain strings, joined by a dash in the
    // expected value.
    storesReadsDeletes(dao::replaceAll, dao.getAll(), dao::deleteAll,
        r -> r.getLocalId() + " " + r.getId() + " " + r.getName() + " " + r.getStartTime() + "-"
            + r.getEndTime(),
        asList(row(DailyShift.class, "id", 7L, "name", "Morning", "startTime", "08:00",
                "endTime", "13:00"),
            row(DailyShift.class, "id", 8L, "name", "Evening", "startTime", "16:00",
                "endTime", "21:00")),
        "1 7 Morning 08:00-13:00", "2 8 Evening 16:00-21:00");
  }

  @Test
  public void degrees() {
    final DegreeDao dao = db.degreeDao();
    // Degrees are read through observeAll rather than getAll.
    storesReadsDeletes(dao::insertAll, dao.observeAll(), dao::deleteAll,
        r -> r.getLocalId() + " " + r.getId() + " " + r.getName(),
        asList(row(Degree.class, "id", 7L, "name", "MBBS"),
            row(Degree.class, "id", 8L, "name", "FCPS")),
        "1 7 MBBS", "2 8 FCPS");
  }

  @Test
  public void doctorDesignations() {
    final BaseDoctorDesignationDao dao = db.doctorDesignationDao();
    // Uses the rowId key getter, like the chamber types.
    storesReadsDeletes(dao::insertAll, dao.getAll(), dao::deleteAll,
        r -> r.getRowId() + " " + r.getId() + " " + r.getName(),
        asList(row(DoctorDesignation.class, "id", 7L, "name", "Professor"),
            row(DoctorDesignation.class, "id", 8L, "name", "Consultant")),
        "1 7 Professor", "2 8 Consultant");
  }

  @Test
  public void doctorImageTypes() {
    final DoctorImageTypeDao dao = db.doctorImageTypeDao();
    // The required flag differs between the rows, so a dropped column would read the same value
    // twice and fail.
    storesReadsDeletes(dao::insertAll, dao.getAll(), dao::deleteAll,
        r -> r.getLocalId() + " " + r.getId() + " " + r.getName() + " " + r.getRequired(),
        asList(row(DoctorImageType.class, "id", 7L, "name", "Card", "required", true),
            row(DoctorImageType.class, "id", 8L, "name", "Board", "required", false)),
        "1 7 Card true", "2 8 Board false");
  }

  @Test
  public void doctorVisitTypes() {
    final BaseDoctorVisitTypeDao dao = db.doctorVisitTypeDao();
    // DoctorVisitType's local key getter is get__id, and its write is replaceAll.
    storesReadsDeletes(dao::replaceAll, dao.getAll(), dao::deleteAll,
        r -> r.get__id() + " " + r.getId() + " " + r.getName(),
        asList(row(DoctorVisitType.class, "id", 7L, "name", "Regular"),
            row(DoctorVisitType.class, "id", 8L, "name", "Follow-up")),
        "1 7 Regular", "2 8 Follow-up");
  }

  @Test
  public void expenseFieldsOfOneExpenseType() {
    final ExpenseFieldsBaseDao dao = db.expenseFieldsDao();
    // Three rows across expense types 5 and 6. The query for 5 must return only the first and
    // third rows, and their keys 1 and 3 show that the type-6 row still took key 2.
    storesReadsDeletes(dao::insertAll, dao.getByExpenseType(5L), dao::deleteAll,
        r -> r.getRowId() + " " + r.getId() + " " + r.getFieldName() + " " + r.getRequired() + " "
            + r.getExpenseTypeId(),
        asList(row(ExpenseField.class, "id", 7L, "fieldName", "From", "required", true,
                "expenseTypeId", 5L),
            row(ExpenseField.class, "id", 8L, "fieldName", "Hotel", "required", false,
                "expenseTypeId", 6L),
            row(ExpenseField.class, "id", 9L, "fieldName", "To", "required", false,
                "expenseTypeId", 5L)),
        "1 7 From true 5", "3 9 To false 5");
  }

  @Test
  public void expenseTypes() {
    final ExpenseTypeDao dao = db.expenseTypeDao();
    // replaceAll again. The imageRequired flag differs between the rows.
    storesReadsDeletes(dao::replaceAll, dao.getAll(), dao::deleteAll,
        r -> r.getLocalId() + " " + r.getId() + " " + r.getName() + " " + r.getImageRequired(),
        asList(row(ExpenseType.class, "id", 7L, "name", "Travel", "imageRequired", false),
            row(ExpenseType.class, "id", 8L, "name", "Hotel", "imageRequired", true)),
        "1 7 Travel false", "2 8 Hotel true");
  }

  @Test
  public void instituteDepartments() {
    final InstituteDepartmentDao dao = db.instituteDepartmentDao();
    // The write here is insert, which takes the whole list at once.
    storesReadsDeletes(dao::insert, dao.getAllDepartments(), dao::deleteAll,
        r -> r.getLocalId() + " " + r.getId() + " " + r.getName(),
        asList(row(InstituteDepartment.class, "id", 7L, "name", "Cardiology"),
            row(InstituteDepartment.class, "id", 8L, "name", "Surgery")),
        "1 7 Cardiology", "2 8 Surgery");
  }

  @Test
  public void invoiceTypes() {
    final InvoiceTypeDao dao = db.invoiceTypeDao();
    // InvoiceTypeDao stores Classification rows. active and both payment flags are varied between
    // the rows, so each column is checked in both states.
    storesReadsDeletes(dao::insertAll, dao.getAll(), dao::deleteAll,
        r -> r.getLocalId() + " " + r.getId() + " " + r.getActive() + " " + r.getName() + " "
            + r.getCashPaymentAllowed() + " " + r.getCreditPaymentAllowed(),
        asList(row(Classification.class, "id", 7L, "active", true, "name", "Cash",
                "cashPaymentAllowed", true, "creditPaymentAllowed", false),
            row(Classification.class, "id", 8L, "active", false, "name", "Credit",
                "cashPaymentAllowed", false, "creditPaymentAllowed", true)),
        "1 7 true Cash true false", "2 8 false Credit false true");
  }
}
