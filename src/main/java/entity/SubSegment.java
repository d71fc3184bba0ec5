/*
 * Holds one sub-segment as a mutable bean: ids, a name, its segment as an id with the segment's
 * name beside it, a reference id and a deleted flag.
 */
package entity;

/**
 * A sub-segment of a segment: a row of sub_segments.
 */
public class SubSegment {
  private Long localId;
  private Long id;
  private String name;
  /**
   * A bare id of the owning segment; segmentName beside it is a separate copy that is not updated
   * when this changes.
   */
  private Long segmentId;
  private String segmentName;
  /**
   * Another Long alongside id and localId; nothing here relates its value to either of them.
   */
  private Long referenceId;
  /**
   * A Boolean wrapper, so null is a third state; callers that unbox it must check for null first.
   */
  private Boolean isDeleted;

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

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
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

  public Long getReferenceId() {
    return referenceId;
  }

  public void setReferenceId(Long referenceId) {
    this.referenceId = referenceId;
  }

  public Boolean getIsDeleted() {
    return isDeleted;
  }

  public void setIsDeleted(Boolean isDeleted) {
    this.isDeleted = isDeleted;
  }
}
