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

  public boolean executePendingTransactions() {
    return base.executePendingTransactions();
  }

  public Fragment findFragmentByTag(String tag) {
    return unwrap(base.findFragmentByTag(tag));
  }

  public Fragment findFragmentById(int id) {
    return unwrap(base.findFragmentById(id));
  }

  private static Fragment unwrap(android.app.Fragment hosted) {
    return hosted instanceof FragmentHost ? ((FragmentHost) hosted).fragment : null;
  }
}
