// Stand-in for androidx.fragment.app.FragmentManager over the framework's FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
  final android.app.FragmentManager base;

  FragmentManager(android.app.FragmentManager base) {
    this.base = base;
  }

  public FragmentTransaction beginTransaction() {
    return new FragmentTransaction(base.beginTransaction());
  }
}
