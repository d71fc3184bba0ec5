// Stand-in for androidx.navigation.NavDestination: a destination's id.
package androidx.navigation;

public class NavDestination {
  private final int id;

  NavDestination(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }
}
