/*
 * Plain mutable holder that pairs a market id with the time it was saved and the market serialized
 * as a JSON string.
 */
package app.model;

import java.util.Date;

/**
 * A market kept as JSON with the time it was saved: a row of sla_market.
 */
public class SlaMarket {
  private Long marketId;
  private Date createdAt;
  /**
   * Stored as raw text; nothing here parses or validates the JSON.
   */
  private String marketEntityJson;

  public Long getMarketId() {
    return marketId;
  }

  public void setMarketId(Long marketId) {
    this.marketId = marketId;
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public String getMarketEntityJson() {
    return marketEntityJson;
  }

  public void setMarketEntityJson(String marketEntityJson) {
    this.marketEntityJson = marketEntityJson;
  }
}
