// Stand-in for androidx.fragment.app.FragmentTransaction over the framework's transaction.
package androidx.fragment.app;

public class FragmentTransaction {
  final android.app.FragmentTransaction base;

  FragmentTransaction(android.app.FragmentTransaction base) {
    this.base = base;
  }

  public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
    base.add(containerViewId, fragment.getHost(), tag);
    return this;
  }

  public int commit() {
    return base.commit();
  }
}
