package com.dalveno.generic.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.j_2;

/**
 * The app's SQLite database: creates the table of every DAO and hands out the DAOs, each built on
 * this database.
 */
public class AppDatabase extends j_2 {
  private static final String NAME = "dalveno.db";
  private static final int VERSION = 1;

  /** Tables of the DAOs A to L of app.dao. */
  private static final String[] TABLES_A_TO_L = {
      "CREATE TABLE IF NOT EXISTS `accompany_with_user_roles` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `app_event` ("
          + "`id` INTEGER PRIMARY KEY AUTOINCREMENT, `eventTime` INTEGER, `loginStatus` INTEGER, "
          + "`internetStatus` INTEGER, `gpsStatus` INTEGER, `batterySaverStatus` INTEGER, "
          + "`appInBackground` INTEGER, `internetStatusTrigger` INTEGER, "
          + "`gpsStatusTrigger` INTEGER, `batterySaverStatusTrigger` INTEGER, "
          + "`appInBackgroundStatusTrigger` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `product_brands` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, "
          + "`commercial` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `chambers` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `doctorId` INTEGER, "
          + "`chamberTypeId` INTEGER, `chamberTypeName` TEXT, `name` TEXT, `address` TEXT, "
          + "`phone` TEXT, `practiceDayCount` INTEGER, `remarks` TEXT, `latitude` REAL, "
          + "`longitude` REAL, `image` TEXT)",
      "CREATE TABLE IF NOT EXISTS `chamber_types` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `chemist_markets` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `chemistId` INTEGER, "
          + "`marketId` INTEGER, `marketCode` TEXT, `marketName` TEXT, "
          + "`effectiveSalesCenterId` INTEGER, `allMarketIdList` TEXT)",
      "CREATE TABLE IF NOT EXISTS `chemist_sub_segments` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `chemistId` INTEGER, "
          + "`subSegmentId` INTEGER, `subSegmentName` TEXT, `segmentId` INTEGER, "
          + "`segmentName` TEXT)",
      "CREATE TABLE IF NOT EXISTS `chemist_types` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `competitor` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `shortName` TEXT)",
      "CREATE TABLE IF NOT EXISTS `competitor_products` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `code` TEXT, `name` TEXT, "
          + "`tradePrice` REAL, `competitorId` INTEGER, `competitorName` TEXT)",
      "CREATE TABLE IF NOT EXISTS `contact_types` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, "
          + "`requiredForDoctor` INTEGER, `requiredForChemist` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `daily_shifts` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `name` TEXT, "
          + "`startTime` TEXT, `endTime` TEXT)",
      "CREATE TABLE IF NOT EXISTS `degrees` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `dms_orders` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `createdAt` INTEGER, `chemistId` INTEGER, "
          + "`chemistName` TEXT, `chemistCode` TEXT, `savedOrderJson` TEXT, `total` REAL, "
          + "`deliveryDate` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `doctor_designations` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `doctor_image_types` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, "
          + "`required` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `doctor_visits` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `doctorId` INTEGER, "
          + "`doctorName` TEXT, `createdAt` INTEGER, `visitTypeId` INTEGER, `shiftId` INTEGER, "
          + "`instituteId` INTEGER, `instituteName` TEXT, `marketId` INTEGER, `chamberId` INTEGER, "
          + "`accompanyWithList` TEXT, `productBrandList` TEXT, `promisedBrandList` TEXT, "
          + "`giftedProductList` TEXT, `sampleProductList` TEXT, `ppmProductList` TEXT, "
          + "`journalProductList` TEXT, `comment` TEXT, `latitude` REAL, `longitude` REAL, "
          + "`giftImage` TEXT, `sampleImage` TEXT, `dcrImage` TEXT)",
      "CREATE TABLE IF NOT EXISTS `doctor_visit_types` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `expense_fields` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `fieldName` TEXT, "
          + "`required` INTEGER, `expenseTypeId` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `expense_types` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, "
          + "`imageRequired` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `institute_departments` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `invoice_types` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `isActive` INTEGER, "
          + "`name` TEXT, `isCashPaymentAllowed` INTEGER, `isCreditPaymentAllowed` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `location` ("
          + "`id` INTEGER PRIMARY KEY AUTOINCREMENT, `locationTime` INTEGER, `latitude` REAL, "
          + "`longitude` REAL, `address` TEXT, `accuracy` REAL, `partyType` TEXT, "
          + "`partyId` INTEGER, `batteryStatus` TEXT)",
  };

  /** Tables of the DAOs M to Z of app.dao and of dao. */
  private static final String[] TABLES_M_TO_Z = {
  };

  public AppDatabase(Context context) {
    super(new SQLiteOpenHelper(context, NAME, null, VERSION) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        for (String[] tables : new String[][] {TABLES_A_TO_L, TABLES_M_TO_Z}) {
          for (String sql : tables) {
            db.execSQL(sql);
          }
        }
      }

      /** There is only the first version so far. */
      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    });
  }

  // DAOs A to L of app.dao.

  public app.dao.AccompanyWithUserRolesBaseDao accompanyWithUserRolesDao() {
    return new app.dao.AccompanyWithUserRolesDao(this);
  }

  public app.dao.AppEventDao appEventDao() {
    return new app.dao.AppEventDaoImpl(this);
  }

  public app.dao.BrandDao brandDao() {
    return new app.dao.BrandDaoImpl(this);
  }

  public app.dao.ChamberDao chamberDao() {
    return new app.dao.ChamberDaoImpl(this);
  }

  public app.dao.BaseChamberTypeDao chamberTypeDao() {
    return new app.dao.ChamberTypeDao(this);
  }

  public app.dao.ChemistMarketQueries chemistMarketDao() {
    return new app.dao.ChemistMarketDao(this);
  }

  public app.dao.ChemistSubSegmentDao chemistSubSegmentDao() {
    return new app.dao.ChemistSubSegmentDaoImpl(this);
  }

  public app.dao.ChemistTypeDaoBase chemistTypeDao() {
    return new app.dao.ChemistTypeDao(this);
  }

  public app.dao.CompetitorDaoBase competitorDao() {
    return new app.dao.CompetitorDao(this);
  }

  public app.dao.BaseCompetitorProductDao competitorProductDao() {
    return new app.dao.CompetitorProductDao(this);
  }

  public app.dao.ContactTypesBaseDao contactTypesDao() {
    return new app.dao.ContactTypesDao(this);
  }

  public app.dao.DailyShiftDao dailyShiftDao() {
    return new app.dao.DailyShiftDaoImpl(this);
  }

  public app.dao.DegreeDao degreeDao() {
    return new app.dao.DegreeDaoImpl(this);
  }

  public app.dao.DmsOrderDao dmsOrderDao() {
    return new app.dao.DmsOrderDaoImpl(this);
  }

  public app.dao.BaseDoctorDesignationDao doctorDesignationDao() {
    return new app.dao.DoctorDesignationDao(this);
  }

  public app.dao.DoctorImageTypeDao doctorImageTypeDao() {
    return new app.dao.DoctorImageTypeDaoImpl(this);
  }

  public app.dao.DoctorVisitDaoBase doctorVisitDao() {
    return new app.dao.DoctorVisitDao(this);
  }

  public app.dao.BaseDoctorVisitTypeDao doctorVisitTypeDao() {
    return new app.dao.DoctorVisitTypeDao(this);
  }

  public app.dao.ExpenseFieldsBaseDao expenseFieldsDao() {
    return new app.dao.ExpenseFieldsDao(this);
  }

  public app.dao.ExpenseTypeDao expenseTypeDao() {
    return new app.dao.ExpenseTypeDaoImpl(this);
  }

  public app.dao.InstituteDepartmentDao instituteDepartmentDao() {
    return new app.dao.InstituteDepartmentDaoImpl(this);
  }

  public app.dao.InvoiceTypeDao invoiceTypeDao() {
    return new app.dao.InvoiceTypeDaoImpl(this);
  }

  public app.dao.BaseLocationDao locationDao() {
    return new app.dao.LocationDao(this);
  }

  // DAOs M to Z of app.dao and of dao.
}
