/*
 * Immutable pairing of a tab's label with its fragment, fixed at construction; neither argument is
 * checked for null.
 */
package common;

import androidx.fragment.app.Fragment;

/**
 * A report tab: the title shown on the tab and the fragment shown under it.
 */
public class ReportTab {

  public final String title;
  public final Fragment fragment;

  public ReportTab(String title, Fragment fragment) {
    this.title = title;
    this.fragment = fragment;
  }
}
