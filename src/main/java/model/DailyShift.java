/*
 * Holds one shift as plain fields; start and end times are kept as strings exactly as given, with
 * no parsing and no check that the end follows the start.
 */
package model;

/**
 * A work shift of the day: a row of daily_shifts. A local id of 0 means not stored yet.
 */
public class DailyShift {
  /**
   * A primitive long, so it reads 0 rather than null before it is set, which is what marks an
   * unsaved shift; id, by contrast, is a nullable Long.
   */
  private long localId;
  private Long id;
  private String name;
  private String startTime;
  private String endTime;

  public long getLocalId() {
    return localId;
  }

  public void setLocalId(long localId) {
    this.localId = localId;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }
}
