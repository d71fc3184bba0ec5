// Stand-in for androidx.lifecycle.LifecycleEventObserver, told the owner's new state.
package androidx.lifecycle;

/**
 * The library's method gets a Lifecycle.Event instead.
 */
public interface LifecycleEventObserver {
  void onStateChanged(LifecycleOwner source, Lifecycle.State state);
}
