/*
 * Holds one user in the hierarchy as a mutable bean: ids, name, code, designation, role, market
 * level, rank, an image and three market lists. The role is held as an id with a name beside it.
 * The market lists are plain Strings that the caller must split.
 */
package entity;

/**
 * A user of the company hierarchy: a row of users.
 */
public class SubDivision {
  private Long localId;
  private Long id;
  private String name;
  private String code;
  private String designation;
  /**
   * With userRoleName, a pair set separately; nothing keeps the name in step with the id.
   */
  private Long userRoleId;
  private String userRoleName;
  /**
   * Only the level id is held here, with no level name, unlike the role pair above.
   */
  private Long marketLevelId;
  /**
   * A nullable Integer, so an unset rank is null rather than zero.
   */
  private Integer rank;
  /**
   * The three market fields are separate Strings, each set on its own; nothing here keeps them
   * consistent with one another.
   */
  private String marketList;
  private String allMarketIdList;
  /**
   * Kept as a String, so whatever it holds is passed through unchanged.
   */
  private String image;
  private String marketIdList;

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

  public String getDesignation() {
    return designation;
  }

  public void setDesignation(String designation) {
    this.designation = designation;
  }

  public Long getUserRoleId() {
    return userRoleId;
  }

  public void setUserRoleId(Long userRoleId) {
    this.userRoleId = userRoleId;
  }

  public String getUserRoleName() {
    return userRoleName;
  }

  public void setUserRoleName(String userRoleName) {
    this.userRoleName = userRoleName;
  }

  public Long getMarketLevelId() {
    return marketLevelId;
  }

  public void setMarketLevelId(Long marketLevelId) {
    this.marketLevelId = marketLevelId;
  }

  public Integer getRank() {
    return rank;
  }

  public void setRank(Integer rank) {
    this.rank = rank;
  }

  public String getMarketList() {
    return marketList;
  }

  public void setMarketList(String marketList) {
    this.marketList = marketList;
  }

  public String getAllMarketIdList() {
    return allMarketIdList;
  }

  public void setAllMarketIdList(String allMarketIdList) {
    this.allMarketIdList = allMarketIdList;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getMarketIdList() {
    return marketIdList;
  }

  public void setMarketIdList(String marketIdList) {
    this.marketIdList = marketIdList;
  }
}
