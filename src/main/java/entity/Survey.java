/*
 * Holds one survey as a mutable bean: a local row id, a guid, the creation time, a name, the
 * chemist, site, doctor and employee it concerns, and its answers as JSON. Each of those four
 * parties is an id with a name beside it. The code sets none of them by default, so a survey about
 * one party leaves the others null.
 */
package entity;

import java.util.Date;

/**
 * A survey taken at a chemist, doctor, employee or site: a row of surveys.
 */
public class Survey {
  /**
   * The local row number, kept apart from guid; either may be set without the other.
   */
  private Long rowId;
  private String guid;
  /**
   * A java.util.Date passed through by reference in both directions, so changing the returned
   * object changes this survey.
   */
  private Date createdAt;
  private String name;
  /**
   * Each id-name pair is set separately; setting an id does not fill or clear its name.
   */
  private Long chemistId;
  private String chemistName;
  private Long siteId;
  private String siteName;
  private Long doctorId;
  private String doctorName;
  private Long employeeId;
  private String employeeName;
  /**
   * Raw JSON text stored as given and never parsed here, so its shape is checked only by whatever
   * reads it.
   */
  private String detailsJson;

  public Long getRowId() {
    return rowId;
  }

  public void setRowId(Long rowId) {
    this.rowId = rowId;
  }

  public String getGuid() {
    return guid;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Long getChemistId() {
    return chemistId;
  }

  public void setChemistId(Long chemistId) {
    this.chemistId = chemistId;
  }

  public String getChemistName() {
    return chemistName;
  }

  public void setChemistName(String chemistName) {
    this.chemistName = chemistName;
  }

  public Long getSiteId() {
    return siteId;
  }

  public void setSiteId(Long siteId) {
    this.siteId = siteId;
  }

  public String getSiteName() {
    return siteName;
  }

  public void setSiteName(String siteName) {
    this.siteName = siteName;
  }

  public Long getDoctorId() {
    return doctorId;
  }

  public void setDoctorId(Long doctorId) {
    this.doctorId = doctorId;
  }

  public String getDoctorName() {
    return doctorName;
  }

  public void setDoctorName(String doctorName) {
    this.doctorName = doctorName;
  }

  public Long getEmployeeId() {
    return employeeId;
  }

  public void setEmployeeId(Long employeeId) {
    this.employeeId = employeeId;
  }

  public String getEmployeeName() {
    return employeeName;
  }

  public void setEmployeeName(String employeeName) {
    this.employeeName = employeeName;
  }

  public String getDetailsJson() {
    return detailsJson;
  }

  public void setDetailsJson(String detailsJson) {
    this.detailsJson = detailsJson;
  }
}
