/*
 * Plain mutable holder of a survey row: a local id, a guid, a date, and two image paths with a
 * flag about where the image came from.
 */
package app.model;

import java.util.Date;

/**
 * A prescription survey with its image: a row of rx_survey. id is the local row id (__id).
 */
public class RxSurvey {
  private Long id;
  private String guid;
  /**
   * A Date held by reference; the getter hands back the same mutable object.
   */
  private Date calendar;
  /**
   * Paths are stored as text; no file is opened or checked here.
   */
  private String thumbnailImagePath;
  private String imagePath;
  /**
   * Nullable, so null is a third state beside true and false.
   */
  private Boolean imageSavedFromApp;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getGuid() {
    return guid;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  public Date getCalendar() {
    return calendar;
  }

  public void setCalendar(Date calendar) {
    this.calendar = calendar;
  }

  public String getThumbnailImagePath() {
    return thumbnailImagePath;
  }

  public void setThumbnailImagePath(String thumbnailImagePath) {
    this.thumbnailImagePath = thumbnailImagePath;
  }

  public String getImagePath() {
    return imagePath;
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  public Boolean getImageSavedFromApp() {
    return imageSavedFromApp;
  }

  public void setImageSavedFromApp(Boolean imageSavedFromApp) {
    this.imageSavedFromApp = imageSavedFromApp;
  }
}
