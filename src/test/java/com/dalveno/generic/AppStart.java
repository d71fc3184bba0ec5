/*
 * Prints the started home activity's class, its application class and an indented tree of every
 * view under the window's decor view, after starting the stub server on the Robolectric
 * application.
 */
package com.dalveno.generic;

import android.view.View;
import android.view.ViewGroup;

import com.dalveno.generic.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host does: HomeActivity under DalveNoApplication, in Robolectric. Run it
 * with the README's start command; it prints what is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

  @Test
  public void start() throws Exception {
    stubserver.StubServer.start(org.robolectric.RuntimeEnvironment.getApplication());
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    System.out.println("Started " + activity.getClass().getSimpleName() + " under "
        + activity.getApplication().getClass().getSimpleName());
    print(activity.getWindow().getDecorView(), "");
  }

  /**
   * Walks the tree depth first, adding two spaces of indent per level. A view with an id shows its
   * resource entry name, and (shown) marks views whose ancestors are all visible too.
   */
  private static void print(View view, String indent) {
    // Views without an id skip the lookup, since NO_ID has no resource entry name.
    String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources()
        .getResourceEntryName(view.getId());
    System.out.println(indent + view.getClass().getSimpleName() + id
        + (view.isShown() ? " (shown)" : ""));
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }
}
