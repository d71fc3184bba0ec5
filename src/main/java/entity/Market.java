/*
 * Holds one market as a mutable bean that can be serialized whole, since every field is a Long,
 * String, Integer or Boolean. A filter can therefore hold a Market as its region or venue and pass
 * it on by serialization. Links to a parent, a level and a price list are bare ids, and the code
 * does no lookups.
 */
package entity;

import java.io.Serializable;

/**
 * A market (sales territory): a row of markets. Filters hold it as their region or venue.
 */
public class Market implements Serializable {
  /**
   * The device's own row id, kept apart from the server id below; either may be null while the
   * other is set.
   */
  private Long localId;
  private Long id;
  private String name;
  private String code;
  private Integer rank;
  private Long marketLevelId;
  /**
   * A copy of the level's name beside marketLevelId; the two are set separately, and nothing keeps
   * them in step.
   */
  private String marketLevelName;
  /**
   * A bare id, not a Market object, so walking up to the parent needs a separate lookup by this
   * value.
   */
  private Long parentMarketId;
  private Long effectivePriceListId;
  /**
   * One String rather than a collection, so any splitting into ids is left to the caller.
   */
  private String allMarketIdList;
  private Long referenceId;
  /**
   * A Boolean wrapper, so null is a third state beside true and false; callers that unbox it must
   * handle null.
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

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public Integer getRank() {
    return rank;
  }

  public void setRank(Integer rank) {
    this.rank = rank;
  }

  public Long getMarketLevelId() {
    return marketLevelId;
  }

  public void setMarketLevelId(Long marketLevelId) {
    this.marketLevelId = marketLevelId;
  }

  public String getMarketLevelName() {
    return marketLevelName;
  }

  public void setMarketLevelName(String marketLevelName) {
    this.marketLevelName = marketLevelName;
  }

  public Long getParentMarketId() {
    return parentMarketId;
  }

  public void setParentMarketId(Long parentMarketId) {
    this.parentMarketId = parentMarketId;
  }

  public Long getEffectivePriceListId() {
    return effectivePriceListId;
  }

  public void setEffectivePriceListId(Long effectivePriceListId) {
    this.effectivePriceListId = effectivePriceListId;
  }

  public String getAllMarketIdList() {
    return allMarketIdList;
  }

  public void setAllMarketIdList(String allMarketIdList) {
    this.allMarketIdList = allMarketIdList;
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
