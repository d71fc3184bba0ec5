/*
 * Plain mutable holder tying a chemist to a sub-segment, with the ids and names of both the
 * sub-segment and its segment stored on the row.
 */
package app.model;

/**
 * A sub-segment a chemist belongs to: a row of chemist_sub_segments.
 */
public class ChemistSubSegment {
  /**
   * localId is a key separate from id; nothing here derives one from the other.
   */
  private Long localId;
  private Long id;
  private Long chemistId;
  private Long subSegmentId;
  /**
   * Names are copies stored on this row, so a change made elsewhere does not reach them through
   * this class.
   */
  private String subSegmentName;
  private Long segmentId;
  private String segmentName;

  public Long getLocalId() {
    return localId;
  }

  public void setLocalId(Long localId) {
    this.localId = localId;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Long getChemistId() {
    return chemistId;
  }

  public void setChemistId(Long chemistId) {
    this.chemistId = chemistId;
  }

  public Long getSubSegmentId() {
    return subSegmentId;
  }

  public void setSubSegmentId(Long subSegmentId) {
    this.subSegmentId = subSegmentId;
  }

  public String getSubSegmentName() {
    return subSegmentName;
  }

  public void setSubSegmentName(String subSegmentName) {
    this.subSegmentName = subSegmentName;
  }

  public Long getSegmentId() {
    return segmentId;
  }

  public void setSegmentId(Long segmentId) {
    this.segmentId = segmentId;
  }

  public String getSegmentName() {
    return segmentName;
  }

  public void setSegmentName(String segmentName) {
    this.segmentName = segmentName;
  }
}
