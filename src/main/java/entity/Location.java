/*
 * Carries one device position as a mutable bean: a timestamp, coordinates, an address, an
 * accuracy, the party the fix is recorded for and a battery reading. Every field is a wrapper
 * type, so any of them may be null until set.
 */
package entity;

/**
 * A recorded position of the device: a row of location; locationTime is in epoch milliseconds.
 */
public class Location {
  private Long id;
  private Long locationTime;
  /**
   * Latitude and longitude are separate nullable Doubles, so one can be set while the other stays
   * null.
   */
  private Double latitude;
  private Double longitude;
  private String address;
  /**
   * Held as a Float rather than a Double, so it keeps less precision than the coordinates.
   */
  private Float accuracy;
  /**
   * Read together with partyId; the kind is free text, so no fixed set of values is enforced here.
   */
  private String partyType;
  private Long partyId;
  /**
   * Kept as text, not a number, so any level or state must be parsed by the reader.
   */
  private String batteryStatus;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Long getLocationTime() {
    return locationTime;
  }

  public void setLocationTime(Long locationTime) {
    this.locationTime = locationTime;
  }

  public Double getLatitude() {
    return latitude;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public Float getAccuracy() {
    return accuracy;
  }

  public void setAccuracy(Float accuracy) {
    this.accuracy = accuracy;
  }

  public String getPartyType() {
    return partyType;
  }

  public void setPartyType(String partyType) {
    this.partyType = partyType;
  }

  public Long getPartyId() {
    return partyId;
  }

  public void setPartyId(Long partyId) {
    this.partyId = partyId;
  }

  public String getBatteryStatus() {
    return batteryStatus;
  }

  public void setBatteryStatus(String batteryStatus) {
    this.batteryStatus = batteryStatus;
  }
}
