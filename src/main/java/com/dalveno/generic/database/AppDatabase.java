/*
 * Opens dalveno.db through a SQLiteOpenHelper whose onCreate runs every CREATE TABLE statement in
 * TABLES_A_TO_L and then TABLES_M_TO_Z. Each DAO getter builds a new DAO object around this
 * database. DalveNoApplication makes the one instance at startup and closes it on termination, and
 * callers reach the DAOs through its getDatabase. The tables and the DAOs are linked only by
 * convention: nothing here checks that a DAO's queries match a table's columns, so a renamed
 * column must be changed on both sides by hand.
 */
package com.dalveno.generic.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomDatabase;

/**
 * The app's SQLite database: creates the table of every DAO and hands out the DAOs, each built on
 * this database.
 */
public class AppDatabase extends RoomDatabase {
  /**
   * SQLiteOpenHelper resolves this name through the context to a file in the app's databases
   * directory. Any other name would open a new, empty file and leave the old data in the old one.
   */
  private static final String NAME = "dalveno.db";
  /**
   * SQLiteOpenHelper stores this in the file as user_version. Raising it makes the helper call
   * onUpgrade, which as written runs no SQL, so no table is added or changed. Lowering it calls
   * the inherited onDowngrade, whose default throws, and the database then fails to open.
   */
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
      "CREATE TABLE IF NOT EXISTS `markets` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `code` TEXT, "
          + "`rank` INTEGER, `marketLevelId` INTEGER, `marketLevelName` TEXT, "
          + "`parentMarketId` INTEGER, `effectivePriceListId` INTEGER, `allMarketIdList` TEXT, "
          + "`referenceId` INTEGER, `isDeleted` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `notification` ("
          + "`id` INTEGER PRIMARY KEY, `title` TEXT, `body` TEXT, `receivedAt` TEXT)",
      "CREATE TABLE IF NOT EXISTS `alpha_orders` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `createdAt` INTEGER, `chemistId` INTEGER, "
          + "`chemistName` TEXT, `chemistCode` TEXT, `savedOrderJson` TEXT, `total` REAL, "
          + "`deliveryDate` INTEGER, `specialCampaign` TEXT)",
      "CREATE TABLE IF NOT EXISTS `orders` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `createdAt` INTEGER, "
          + "`chemistId` INTEGER, `chemistName` TEXT, `marketId` INTEGER, `detailsJson` TEXT, "
          + "`adjustment` REAL, `total` REAL, `campaignList` TEXT, `deliveryDate` INTEGER, "
          + "`paymentType` TEXT, `collectionDate` INTEGER, `latitude` REAL, `longitude` REAL, "
          + "`comment` TEXT)",
      "CREATE TABLE IF NOT EXISTS `paymentMethods` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, "
          + "`bankAccountRequired` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `prescriptions` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `calendar` INTEGER, "
          + "`doctorId` INTEGER, `doctorName` TEXT, `chamberId` INTEGER, `chamberName` TEXT, "
          + "`instituteId` INTEGER, `instituteName` TEXT, `instituteDepartmentId` INTEGER, "
          + "`instituteDepartmentName` TEXT, `instituteChamberType` TEXT, `marketId` INTEGER, "
          + "`marketName` TEXT, `prescriptionTypeId` INTEGER, `prescriptionTypeName` TEXT, "
          + "`imageId` INTEGER, `imagePath` TEXT, `thumbnailImagePath` TEXT, "
          + "`imageSavedFromApp` INTEGER, `productIdList` TEXT, `competitorProductIdList` TEXT, "
          + "`latitude` REAL, `longitude` REAL, `multipleRxProductListJson` TEXT)",
      "CREATE TABLE IF NOT EXISTS `prescription_types` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `products` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `code` TEXT, `name` TEXT, "
          + "`tp` REAL, `mrp` REAL, `vat` REAL, `discount` REAL, `productBrandId` INTEGER, "
          + "`productBrandName` TEXT, `commercial` INTEGER, `sample` INTEGER, `gift` INTEGER, "
          + "`description` TEXT, `imageUrlList` TEXT, `strength` TEXT, `presentation` TEXT, "
          + "`ppm` INTEGER, `availableForOrder` INTEGER, `journal` INTEGER, "
          + "`unitOfMeasurement` TEXT)",
      "CREATE TABLE IF NOT EXISTS `product_brand_product_lines` ("
          + "`productBrandId` INTEGER, `productLineId` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `product_price_lists` ("
          + "`id` INTEGER, `validFrom` INTEGER, `validTo` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `product_price_list_products` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `productPriceListId` INTEGER, "
          + "`productId` INTEGER, `price` REAL, `calculateVat` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `chemists` ("
          + "`id` INTEGER, `productPriceListId` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `return_reason` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `reason` TEXT)",
      "CREATE TABLE IF NOT EXISTS `rx_survey` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `calendar` INTEGER, "
          + "`thumbnailImagePath` TEXT, `imagePath` TEXT, `imageSavedFromApp` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `sales_centers` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `code` TEXT)",
      "CREATE TABLE IF NOT EXISTS `saved_doctors` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `json` TEXT)",
      "CREATE TABLE IF NOT EXISTS `segments` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, "
          + "`forDoctor` INTEGER, `forChemist` INTEGER, `forProduct` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `shared_pref_table` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT, `value` TEXT)",
      "CREATE TABLE IF NOT EXISTS `sites` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `code` TEXT, "
          + "`secondaryCode` TEXT, `address` TEXT, `mobile` TEXT, `latitude` REAL, "
          + "`longitude` REAL, `siteTypeId` INTEGER, `siteTypeName` TEXT, `ownerTypeId` INTEGER, "
          + "`ownerTypeName` TEXT, `ownerName` TEXT, `marketList` TEXT, `allMarketIdList` TEXT, "
          + "`image` TEXT, `isApproved` INTEGER, `canApprove` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `sla_market` ("
          + "`marketId` INTEGER PRIMARY KEY, `createdAt` INTEGER, `marketEntityJson` TEXT)",
      "CREATE TABLE IF NOT EXISTS `specialities` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `sub_segments` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, "
          + "`segmentId` INTEGER, `segmentName` TEXT, `referenceId` INTEGER, `isDeleted` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `sub_specialities` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, "
          + "`specialityId` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `survey_types` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `tour_purposes` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `tour_types` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `transports` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT)",
      "CREATE TABLE IF NOT EXISTS `users` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `code` TEXT, "
          + "`designation` TEXT, `userRoleId` INTEGER, `userRoleName` TEXT, "
          + "`marketLevelId` INTEGER, `rank` INTEGER, `marketList` TEXT, `allMarketIdList` TEXT, "
          + "`image` TEXT, `marketIdList` TEXT)",
      "CREATE TABLE IF NOT EXISTS `visit_type_fields` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, "
          + "`required` INTEGER, `dataType` TEXT, `sequence` INTEGER, `visitTypeId` INTEGER)",
      "CREATE TABLE IF NOT EXISTS `surveys` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `createdAt` INTEGER, "
          + "`name` TEXT, `chemistId` INTEGER, `chemistName` TEXT, `siteId` INTEGER, "
          + "`siteName` TEXT, `doctorId` INTEGER, `doctorName` TEXT, `employeeId` INTEGER, "
          + "`employeeName` TEXT, `detailsJson` TEXT)",
      "CREATE TABLE IF NOT EXISTS `chemist_product_lines` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `chemistId` INTEGER, "
          + "`productLineId` INTEGER, `productLineName` TEXT)",
      "CREATE TABLE IF NOT EXISTS `doctor_product_brands` ("
          + "`__id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `doctorId` INTEGER, "
          + "`productBrandId` INTEGER, `productBrandName` TEXT, `priority` INTEGER)",
  };

  /**
   * The context goes only to the helper. DalveNoApplication passes itself, so the helper keeps the
   * application context, which lives as long as the process, rather than an activity's context.
   */
  public AppDatabase(Context context) {
    // The null factory keeps the default cursor factory. The SQLiteOpenHelper constructor only
    // records the name and version and opens nothing. The file is created, and onCreate runs, on
    // the first getWritableDatabase or getReadableDatabase call.
    super(new SQLiteOpenHelper(context, NAME, null, VERSION) {
      // SQLiteOpenHelper calls this only when the file's user_version is 0, which means a new or
      // empty file. An existing dalveno.db at version 1 skips it, so editing the arrays changes
      // nothing on devices that already have the file.
      @Override
      public void onCreate(SQLiteDatabase db) {
        // The A-to-L array runs first, then the M-to-Z array. No statement declares a foreign key
        // or refers to another table, so the order never affects success and a new table can go in
        // either array. Flags such as `commercial` or `isDeleted` are INTEGER columns because
        // SQLite has no boolean type. List or JSON values such as `allMarketIdList` or
        // `savedOrderJson` are single TEXT columns, and the schema does not fix their format.
        // Times are INTEGER everywhere except notification's `receivedAt`, which is TEXT and so
        // sorts as text.
        for (String[] tables : new String[][] {TABLES_A_TO_L, TABLES_M_TO_Z}) {
          // Most statements key rows by a local `__id` AUTOINCREMENT and keep the server's `id` as
          // a plain column with no UNIQUE constraint, so storing the same server id twice gives
          // two rows. app_event and location use `id` itself as the autoincrement key.
          // notification's `id` is INTEGER PRIMARY KEY without AUTOINCREMENT, a rowid alias whose
          // values can be reused after the highest row is deleted. sla_market allows one row per
          // `marketId`. product_brand_product_lines, product_price_lists and chemists have no key
          // at all.
          for (String sql : tables) {
            // execSQL runs exactly one statement, which is why each array entry holds a single
            // CREATE TABLE. A failing statement throws SQLException out of onCreate.
            // SQLiteOpenHelper wraps onCreate in a transaction and sets the version only after it
            // returns, so the tables made so far are rolled back and the next open starts again
            // from the first statement.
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
    // Every getter has this shape: a new DAO object on each call, given this database, and
    // returned as its declared type. Nothing caches the object, so two calls give two distinct
    // DAOs; a caller that needs one identity must keep the one it got.
    return new app.dao.AccompanyWithUserRolesDao(this);
  }

  public app.dao.AppEventDao appEventDao() {
    // The declared type AppEventDao is a supertype of the built class AppEventDaoImpl. In
    // accompanyWithUserRolesDao the plain ...Dao name is the built class instead, so check which
    // name is the declared type before adding a getter.
    return new app.dao.AppEventDaoImpl(this);
  }

  public app.dao.BrandDao brandDao() {
    return new app.dao.BrandDaoImpl(this);
  }

  public app.dao.ChamberDao chamberDao() {
    return new app.dao.ChamberDaoImpl(this);
  }

  public app.dao.BaseChamberTypeDao chamberTypeDao() {
    // Callers see only BaseChamberTypeDao, so anything ChamberTypeDao adds beyond that type is out
    // of their reach without a cast.
    return new app.dao.ChamberTypeDao(this);
  }

  public app.dao.ChemistMarketQueries chemistMarketDao() {
    // Getter names all end in Dao, while declared types end in Dao, DaoBase, BaseDao or Queries.
    // The getter's name alone therefore does not give its return type.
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

  public app.dao.MarketDao marketDao() {
    // This class keeps no DAO fields, only its static schema constants. Each DAO reaches the
    // database solely through the this passed here.
    return new app.dao.MarketDaoImpl(this);
  }

  public app.dao.NotificationDao notificationDao() {
    return new app.dao.NotificationDaoImpl(this);
  }

  public app.dao.OrderDao orderDao() {
    // orderDao and takenOrderDao return different declared types built from different classes, so
    // they are two separate DAOs and not two names for one.
    return new app.dao.OrderDaoImpl(this);
  }

  public app.dao.TakenOrderDao takenOrderDao() {
    return new app.dao.TakenOrderDaoImpl(this);
  }

  public app.dao.PaymentMethodDaoBase paymentMethodDao() {
    return new app.dao.PaymentMethodDao(this);
  }

  public app.dao.PrescriptionDaoBase prescriptionDao() {
    return new app.dao.PrescriptionDao(this);
  }

  public app.dao.PrescriptionTypesBaseDao prescriptionTypesDao() {
    return new app.dao.PrescriptionTypesDao(this);
  }

  public app.dao.ProductDao productDao() {
    return new app.dao.ProductDaoImpl(this);
  }

  public app.dao.BaseProductPriceListProductDao productPriceListProductDao() {
    return new app.dao.ProductPriceListProductDao(this);
  }

  public app.dao.ReturnReasonDao returnReasonDao() {
    return new app.dao.ReturnReasonDaoImpl(this);
  }

  public app.dao.RxSurveyQueries rxSurveyDao() {
    return new app.dao.RxSurveyDao(this);
  }

  public app.dao.SalesCenterDao salesCenterDao() {
    return new app.dao.SalesCenterDaoImpl(this);
  }

  public app.dao.SavedDoctorDaoBase savedDoctorDao() {
    return new app.dao.SavedDoctorDao(this);
  }

  public app.dao.SegmentDaoBase segmentDao() {
    return new app.dao.SegmentDao(this);
  }

  public app.dao.SharedPrefDaoBase sharedPrefDao() {
    return new app.dao.SharedPrefDao(this);
  }

  public app.dao.SiteDao siteDao() {
    return new app.dao.SiteDaoImpl(this);
  }

  public app.dao.SlaMarketDao slaMarketDao() {
    return new app.dao.SlaMarketDaoImpl(this);
  }

  public app.dao.BaseSpecialityDao specialityDao() {
    return new app.dao.SpecialityDao(this);
  }

  public app.dao.SubSegmentDao subSegmentDao() {
    return new app.dao.SubSegmentDaoImpl(this);
  }

  public app.dao.SubSpecialityQueries subSpecialityDao() {
    return new app.dao.SubSpecialityDao(this);
  }

  public app.dao.SurveyTypeDaoBase surveyTypeDao() {
    return new app.dao.SurveyTypeDao(this);
  }

  public app.dao.TourPurposeDaoBase tourPurposeDao() {
    return new app.dao.TourPurposeDao(this);
  }

  public app.dao.TourTypeDaoBase tourTypeDao() {
    return new app.dao.TourTypeDao(this);
  }

  public app.dao.TransportDao transportDao() {
    return new app.dao.TransportDaoImpl(this);
  }

  public app.dao.UserDao userDao() {
    return new app.dao.UserDaoImpl(this);
  }

  public app.dao.VisitTypeFieldDao visitTypeFieldDao() {
    return new app.dao.VisitTypeFieldDaoImpl(this);
  }

  public dao.BaseSurveyDao surveyDao() {
    // The last three getters build classes from the dao package, which use an _Impl suffix. Each
    // class is a subtype of its dao.Base... declared type.
    return new dao.SurveyDao_Impl(this);
  }

  public dao.BaseChemistProductLineDao chemistProductLineDao() {
    return new dao.ChemistProductLineDao_Impl(this);
  }

  public dao.BaseDoctorProductBrandDao doctorProductBrandDao() {
    // Adding a DAO takes a statement in one of the arrays and a getter like this one. onCreate
    // won't run again on an existing file, and onUpgrade as written creates nothing, so on such a
    // file the new table does not appear.
    return new dao.DoctorProductBrandDao_Impl(this);
  }
}
