/*
 * Plain mutable holder linking a chemist to a market, with the market's code and name, a sales
 * center id, and a list of market ids kept as one String.
 */
package app.model;

/**
 * A market that a chemist is served in: a row of chemist_markets.
 */
public class ChemistMarket {
  private Long rowId;
  private Long id;
  private Long chemistId;
  private Long marketId;
  /**
   * The market's code and name are stored beside marketId, and nothing in this class keeps the
   * three consistent.
   */
  private String marketCode;
  private String marketName;
  /**
   * Only an id; this class holds no sales center object.
   */
  private Long effectiveSalesCenterId;
  /**
   * Kept as raw text; this class neither splits nor checks it.
   */
  private String allMarketIdList;

  public Long getRowId() {
    return rowId;
  }

  public void setRowId(Long rowId) {
    this.rowId = rowId;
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

  public Long getMarketId() {
    return marketId;
  }

  public void setMarketId(Long marketId) {
    this.marketId = marketId;
  }

  public String getMarketCode() {
    return marketCode;
  }

  public void setMarketCode(String marketCode) {
    this.marketCode = marketCode;
  }

  public String getMarketName() {
    return marketName;
  }

  public void setMarketName(String marketName) {
    this.marketName = marketName;
  }

  /** The market's name, as a screen shows it; the same field as marketName. */
  public String getName() {
    return marketName;
  }

  public Long getEffectiveSalesCenterId() {
    return effectiveSalesCenterId;
  }

  public void setEffectiveSalesCenterId(Long effectiveSalesCenterId) {
    this.effectiveSalesCenterId = effectiveSalesCenterId;
  }

  public String getAllMarketIdList() {
    return allMarketIdList;
  }

  public void setAllMarketIdList(String allMarketIdList) {
    this.allMarketIdList = allMarketIdList;
  }
}
