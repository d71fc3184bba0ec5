// Stand-in for androidx.navigation.NavController: navigate() makes the destination, with its
// arguments, the current one. The destination screens are not part of this code.
package androidx.navigation;

import android.os.Bundle;

public class NavController {
  private NavBackStackEntry current;

  public void navigate(int destinationId, Bundle args) {
    // This stub takes any id unchecked and keeps no back stack.
    current = new NavBackStackEntry(new NavDestination(destinationId), args);
  }

  public NavDestination getCurrentDestination() {
    return current == null ? null : current.getDestination();
  }

  public NavBackStackEntry getCurrentBackStackEntry() {
    return current;
  }
}
