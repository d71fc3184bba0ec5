// Stand-in for androidx.fragment.app.FragmentTransaction over the framework's transaction.
package androidx.fragment.app;

public class FragmentTransaction {
  final android.app.FragmentTransaction base;

  FragmentTransaction(android.app.FragmentTransaction base) {
    this.base = base;
  }

  public FragmentTransaction add(Fragment fragment, String tag) {
    base.add(fragment.getHost(), tag);
    return this;
  }

  public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
    base.add(containerViewId, fragment.getHost(), tag);
    return this;
  }

  public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
    base.replace(containerViewId, fragment.getHost(), tag);
    return this;
  }

  public FragmentTransaction remove(Fragment fragment) {
    base.remove(fragment.getHost());
    return this;
  }

  public FragmentTransaction addToBackStack(String name) {
    base.addToBackStack(name);
    return this;
  }

  public int commit() {
    return base.commit();
  }

  public void commitNow() {
    base.commitNow();
  }
}
