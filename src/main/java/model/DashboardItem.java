/*
 * Describes one dashboard shortcut; everything but the highlight flag is fixed at construction.
 */
package model;

import android.os.Bundle;

/**
 * A shortcut of the dashboard sheet: its title, icon, destination and the destination's
 * arguments.
 */
public class DashboardItem {
  private final int titleRes;
  private final int iconRes;
  private final int destinationId;
  /**
   * May be null, since the three-argument constructor passes null, so a caller must check it
   * before reading any argument from it.
   */
  private final Bundle arguments;
  /**
   * Starts false; the only field that can change after construction.
   */
  private boolean highlighted;

  public DashboardItem(int titleRes, int iconRes, int destinationId, Bundle arguments) {
    this.titleRes = titleRes;
    this.iconRes = iconRes;
    this.destinationId = destinationId;
    this.arguments = arguments;
  }

  public DashboardItem(int titleRes, int iconRes, int destinationId) {
    this(titleRes, iconRes, destinationId, null);
  }

  public int getTitleRes() {
    return titleRes;
  }

  public int getIconRes() {
    return iconRes;
  }

  public int getDestinationId() {
    return destinationId;
  }

  public Bundle getArguments() {
    return arguments;
  }

  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }
}
