/*
 * Holds one competitor product as plain mutable fields; every field is a wrapper type, so any of
 * them, the price included, can be null until it is set.
 */
package model;

/**
 * A competitor's product: a row of competitor_products.
 */
public class CompetitorProduct {
  /**
   * __id and id are separate values: setting one never changes the other.
   */
  private Long __id;
  private Long id;
  private String code;
  private String name;
  private Double tradePrice;
  /**
   * competitorId and competitorName are set independently, and nothing here keeps them in
   * agreement.
   */
  private Long competitorId;
  private String competitorName;

  public Long get__id() {
    return __id;
  }

  public void set__id(Long __id) {
    this.__id = __id;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Double getTradePrice() {
    return tradePrice;
  }

  public void setTradePrice(Double tradePrice) {
    this.tradePrice = tradePrice;
  }

  public Long getCompetitorId() {
    return competitorId;
  }

  public void setCompetitorId(Long competitorId) {
    this.competitorId = competitorId;
  }

  public String getCompetitorName() {
    return competitorName;
  }

  public void setCompetitorName(String competitorName) {
    this.competitorName = competitorName;
  }
}
