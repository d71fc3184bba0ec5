/*
 * Backs the main dashboard screen. It reads the user's permissions once into plain flags, exposes
 * session details, visit lists and status values as LiveData, and keeps the shortcut list built by
 * DashboardMenuBuilder. The constructor does all setup in this order: permission flags, database
 * from the application, visit sources, user name and code, access flag, title, menu items, and
 * finally the order repository used by saveRecord. Setters that use postValue may be called from
 * any thread, while setUserName and setUserCode use setValue and must run on the main thread.
 * Flags and menu items are not refreshed after construction.
 */
package app.dashboard;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import entity.SharedPref;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.AppVersionProvider;
import util.PermissionChecker;
import util.SessionManager;

import repository.OrderRepository;
import repository.VisitRepository;

import config.FeatureFlags;

import constants.PermissionKey;
import constants.RecordRequest;

import model.DashboardItem;

public class DashboardViewModel extends AndroidViewModel {
  private MutableLiveData<String> userName = new MutableLiveData<>();
  private MutableLiveData<String> userCode = new MutableLiveData<>();
  private MutableLiveData<String> appVersion = new MutableLiveData<>();
  private MutableLiveData<String> dashboardTitle = new MutableLiveData<>();
  private MutableLiveData<Boolean> selfCountsVisible = new MutableLiveData<>();
  private MutableLiveData<Boolean> attendanceFlag = new MutableLiveData<>();
  /**
   * Mediators, so the visit lists from the repository are forwarded into LiveData owned by this
   * view model.
   */
  private MediatorLiveData<List<SharedPref>> inVisits = new MediatorLiveData<>();
  private MediatorLiveData<List<SharedPref>> outVisits = new MediatorLiveData<>();
  private LiveData<List<SharedPref>> dailyVisits;
  private MutableLiveData<String> notice = new MutableLiveData<>();
  private MutableLiveData<String> statusMessage = new MutableLiveData<>();
  /**
   * Starts empty and is replaced wholesale by setExtras.
   */
  private Map<String, String> extras = new HashMap<>();
  private MutableLiveData<Boolean> syncPending = new MutableLiveData<>();
  private boolean hasAccess;
  private List<DashboardItem> dashboardItems;
  private AppDatabase database;
  private OrderRepository repository;

  //Permission
  private boolean attendanceAllowed;
  private boolean changePasswordAllowed;
  private boolean tourPlanAllowed;
  private boolean doctorVisitPlanAllowed;
  private boolean attendanceReportAllowed;
  private boolean leaveAccountAllowed;
  private boolean selfRxCountVisible;
  private boolean teamRxCountVisible;
  private boolean selfDcrCountVisible;
  private boolean teamDcrCountVisible;
  private boolean selfOrderCountVisible;
  private boolean teamOrderCountVisible;
  private boolean tourPlanV3Allowed;
  private boolean sampleAllocationsAllowed;
  private boolean dmsTeamOrderCountVisible;
  private boolean dmsSelfOrderCountVisible;
  private boolean anyOrderCountVisible;

  private String dcrCountKey = "SelfDCRCount";
  private String prescriberCountKey = "SelfPrescriberCount";
  private String orderCountKey = "SelfOrderAmountAndCount";


  public DashboardViewModel(Application application) {
    super(application);
    Context context = application.getApplicationContext();
    // Permissions are read once here. A later permission change is not reflected in these flags
    // until a new view model is created.
    initPermissions(context);

    // The cast requires the Application to be DalveNoApplication; otherwise it throws
    // ClassCastException.
    database = ((DalveNoApplication) application).getDatabase();
    VisitRepository visitRepository = VisitRepository.getInstance(database);
    inVisits.addSource(visitRepository.getVisitsByType("In"), inVisits::setValue);
    // The map lambda returns its input unchanged, so outVisits carries the Out visits as the
    // repository emits them, just as inVisits does for In.
    outVisits.addSource(Transformations.map(visitRepository.getVisitsByType("Out"), (in) -> in), outVisits::setValue);
    dailyVisits = visitRepository.getDailyVisits();
    // setValue here requires the view model to be created on the main thread, since LiveData
    // throws otherwise.
    setUserName(SessionManager.getUserName(application.getApplicationContext()));
    setUserCode(SessionManager.getUserCode(application.getApplicationContext()));
    this.hasAccess = SessionManager.isAccessGranted(getApplication().getApplicationContext());
    // The title is posted, so observers receive it on a later main-thread pass rather than during
    // construction.
    loadDashboardTitle();

    dashboardItems = DashboardMenuBuilder.buildMenuItems(application.getApplicationContext());
    repository = OrderRepository.getInstance(database);
  }

  private void initPermissions(Context context) {
    this.attendanceAllowed = PermissionChecker.hasPermission(context, PermissionKey.SUBMIT_ATTENDANCE);
    // Attendance report and leave account access also need FeatureFlags.enabled. With that flag
    // off, both stay false whatever the permissions.
    this.attendanceReportAllowed = PermissionChecker.hasPermission(context, PermissionKey.REPORT_ATTENDANCE_REPORT_OF_A_USER) && FeatureFlags.enabled;
    this.leaveAccountAllowed = PermissionChecker.hasPermission(context, PermissionKey.VIEW_LEAVE_ACCOUNT) && FeatureFlags.enabled;
    this.selfRxCountVisible = PermissionChecker.hasPermission(context, PermissionKey.MOBILE_DASHBOARD_SELF_RX_AND_PRESCRIBER_COUNT);
    this.teamRxCountVisible = PermissionChecker.hasPermission(context, PermissionKey.MOBILE_DASHBOARD_TEAM_RX_AND_PRESCRIBER_COUNT);
    this.selfDcrCountVisible = PermissionChecker.hasPermission(context, PermissionKey.MOBILE_DASHBOARD_SELF_DCR_COUNT);
    this.teamDcrCountVisible = PermissionChecker.hasPermission(context, PermissionKey.MOBILE_DASHBOARD_TEAM_DCR_COUNT);
    this.selfOrderCountVisible = PermissionChecker.hasPermission(context, PermissionKey.MOBILE_DASHBOARD_SELF_ORDER_COUNT_AMOUNT);
    this.teamOrderCountVisible = PermissionChecker.hasPermission(context, PermissionKey.MOBILE_DASHBOARD_TEAM_ORDER_COUNT_AMOUNT);
    this.changePasswordAllowed = PermissionChecker.hasPermission(context, PermissionKey.CHANGE_PASSWORD);
    this.tourPlanAllowed = PermissionChecker.hasPermission(context, PermissionKey.VIEW_TOUR_PLAN);
    this.tourPlanV3Allowed = PermissionChecker.hasPermission(context, PermissionKey.VIEW_TOUR_PLAN_V_3);
    this.doctorVisitPlanAllowed = PermissionChecker.hasPermission(context, PermissionKey.VIEW_DOCTOR_VISIT_PLAN);
    this.sampleAllocationsAllowed = PermissionChecker.hasPermission(context, PermissionKey.VIEW_SAMPLE_ALLOCATIONS);
    this.dmsTeamOrderCountVisible = PermissionChecker.hasPermission(context, PermissionKey.MOBILE_DASHBOARD_DMS_ORDER_TEAM_COUNT_AMOUNT);
    this.dmsSelfOrderCountVisible = PermissionChecker.hasPermission(context, PermissionKey.MOBILE_DASHBOARD_DMS_ORDER_SELF_COUNT_AMOUNT);

    // True if any of the four order count permissions is held. Example: holding only
    // MOBILE_DASHBOARD_DMS_ORDER_SELF_COUNT_AMOUNT sets dmsSelfOrderCountVisible true, the other
    // three false, and this flag true. Holding none of them leaves it false.
    anyOrderCountVisible = dmsTeamOrderCountVisible || dmsSelfOrderCountVisible || teamOrderCountVisible || selfOrderCountVisible;
  }



  public boolean isDmsTeamOrderCountVisible() {
    return dmsTeamOrderCountVisible;
  }

  public boolean isSelfDcrCountVisible() {
    return selfDcrCountVisible;
  }

  public boolean isSelfRxCountVisible() {
    return selfRxCountVisible;
  }

  public boolean isTeamDcrCountVisible() {
    return teamDcrCountVisible;
  }

  public boolean isTeamOrderCountVisible() {
    return teamOrderCountVisible;
  }

  public boolean isAttendanceReportAllowed() {
    return attendanceReportAllowed;
  }

  public boolean isTeamRxCountVisible() {
    return teamRxCountVisible;
  }

  public boolean isTourPlanV3Allowed() {
    return tourPlanV3Allowed;
  }

  public boolean isTourPlanAllowed() {
    return tourPlanAllowed;
  }

  public boolean isLeaveAccountAllowed() {
    return leaveAccountAllowed;
  }

  public boolean isSampleAllocationsAllowed() {
    return sampleAllocationsAllowed;
  }

  /**
   * Reads the title from SessionManager again, so calling this later refreshes the observed title.
   */
  public void loadDashboardTitle() {
    dashboardTitle.postValue(SessionManager.getDashboardTitle(getApplication().getApplicationContext()));
  }

  /**
   * Delegates to OrderRepository; how the record is stored under the key is up to the repository.
   */
  public void saveRecord(RecordRequest record, String key) {
    repository.insert(record, key);
  }

  /**
   * postValue lets this be called from a background thread. If several values are posted before
   * the main thread runs, observers see only the last.
   */
  public void setAttendanceFlag(Boolean flag) {
    attendanceFlag.postValue(flag);
  }

  public void setSelfCountsVisible(Boolean flag) {
    selfCountsVisible.postValue(flag);
  }

  public void setUserCode(String code) {
    this.userCode.setValue(code);
  }

  public void setStatusMessage(String message) {
    this.statusMessage.postValue(message);
  }

  public void setSyncPending(Boolean flag) {
    this.syncPending.postValue(flag);
  }

  /**
   * Not called by the constructor, so getAppVersion holds no value until this is invoked.
   */
  public void loadAppVersion() {
    appVersion.postValue(AppVersionProvider.getAppVersion(getApplication().getApplicationContext()));
  }

  public void setUserName(String name) {
    this.userName.setValue(name);
  }

  /**
   * Keeps the caller's map itself, so later changes the caller makes to it show through getExtras.
   */
  public void setExtras(Map<String, String> data) {
    this.extras = data;
  }

  public void setNotice(String message) {
    notice.postValue(message);
  }

  /**
   * Taken straight from the repository at construction, with no mediator in between.
   */
  public LiveData<List<SharedPref>> getDailyVisits() {
    return dailyVisits;
  }

  /**
   * Exposes the mediator as LiveData, so callers get no setter through this type.
   */
  public LiveData<List<SharedPref>> getInVisits() {
    return inVisits;
  }

  public LiveData<List<SharedPref>> getOutVisits() {
    return outVisits;
  }

  /**
   * Holds no value until setSelfCountsVisible is first called; the constructor posts nothing here.
   */
  public LiveData<Boolean> getSelfCountsVisible() {
    return selfCountsVisible;
  }

  public LiveData<String> getUserCode() {
    return userCode;
  }

  public LiveData<String> getStatusMessage() {
    return statusMessage;
  }

  public LiveData<String> getDashboardTitle() {
    return dashboardTitle;
  }

  public LiveData<Boolean> getSyncPending() {
    return syncPending;
  }

  public LiveData<String> getAppVersion() {
    return appVersion;
  }

  public List<DashboardItem> getDashboardItems() {
    return dashboardItems;
  }

  public LiveData<String> getUserName() {
    return userName;
  }

  /**
   * Returns the stored map itself, not a copy, so changes to it affect the view model's map.
   */
  public Map<String, String> getExtras() {
    return extras;
  }

  public LiveData<String> getNotice() {
    return notice;
  }

  public boolean isAttendanceAllowed() {
    return attendanceAllowed;
  }

  public boolean isChangePasswordAllowed() {
    return changePasswordAllowed;
  }

  public boolean isAnyOrderCountVisible() {
    return anyOrderCountVisible;
  }

  public boolean isDoctorVisitPlanAllowed() {
    return doctorVisitPlanAllowed;
  }

  public boolean isDmsSelfOrderCountVisible() {
    return dmsSelfOrderCountVisible;
  }
}
