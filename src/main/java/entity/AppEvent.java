/*
 * One snapshot of device and app state, mapped to an app_event row, with an event time and a set
 * of status flags, most of them paired with a trigger flag. Every flag is a Boolean object, so
 * callers must check for null before unboxing.
 */
package entity;

import java.util.Date;

/**
 * A recorded change of the app's state (login, internet, GPS, battery saver, background): a row of app_event. Each flag is true, false or null.
 */
public class AppEvent {
  private Long id;
  private Date eventTime;
  /**
   * Status fields hold the observed state; assigning one to a boolean while it is null throws
   * NullPointerException.
   */
  private Boolean loginStatus;
  private Boolean internetStatus;
  private Boolean gpsStatus;
  private Boolean batterySaverStatus;
  private Boolean appInBackground;
  /**
   * Trigger fields sit beside the statuses, one per status except login, which has none.
   */
  private Boolean internetStatusTrigger;
  private Boolean gpsStatusTrigger;
  private Boolean batterySaverStatusTrigger;
  /**
   * Unlike its status field appInBackground, this name carries an extra Status, so its accessors
   * are getAppInBackgroundStatusTrigger and setAppInBackgroundStatusTrigger.
   */
  private Boolean appInBackgroundStatusTrigger;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Date getEventTime() {
    return eventTime;
  }

  public void setEventTime(Date eventTime) {
    this.eventTime = eventTime;
  }

  public Boolean getLoginStatus() {
    return loginStatus;
  }

  public void setLoginStatus(Boolean loginStatus) {
    this.loginStatus = loginStatus;
  }

  public Boolean getInternetStatus() {
    return internetStatus;
  }

  public void setInternetStatus(Boolean internetStatus) {
    this.internetStatus = internetStatus;
  }

  public Boolean getGpsStatus() {
    return gpsStatus;
  }

  public void setGpsStatus(Boolean gpsStatus) {
    this.gpsStatus = gpsStatus;
  }

  public Boolean getBatterySaverStatus() {
    return batterySaverStatus;
  }

  public void setBatterySaverStatus(Boolean batterySaverStatus) {
    this.batterySaverStatus = batterySaverStatus;
  }

  public Boolean getAppInBackground() {
    return appInBackground;
  }

  public void setAppInBackground(Boolean appInBackground) {
    this.appInBackground = appInBackground;
  }

  public Boolean getInternetStatusTrigger() {
    return internetStatusTrigger;
  }

  public void setInternetStatusTrigger(Boolean internetStatusTrigger) {
    this.internetStatusTrigger = internetStatusTrigger;
  }

  public Boolean getGpsStatusTrigger() {
    return gpsStatusTrigger;
  }

  public void setGpsStatusTrigger(Boolean gpsStatusTrigger) {
    this.gpsStatusTrigger = gpsStatusTrigger;
  }

  public Boolean getBatterySaverStatusTrigger() {
    return batterySaverStatusTrigger;
  }

  public void setBatterySaverStatusTrigger(Boolean batterySaverStatusTrigger) {
    this.batterySaverStatusTrigger = batterySaverStatusTrigger;
  }

  public Boolean getAppInBackgroundStatusTrigger() {
    return appInBackgroundStatusTrigger;
  }

  public void setAppInBackgroundStatusTrigger(Boolean appInBackgroundStatusTrigger) {
    this.appInBackgroundStatusTrigger = appInBackgroundStatusTrigger;
  }
}
