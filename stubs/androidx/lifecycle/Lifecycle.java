// Stand-in for androidx.lifecycle.Lifecycle: a state and the observers told of each change.
package androidx.lifecycle;

public abstract class Lifecycle {
  public enum State {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public boolean isAtLeast(State state) {
      return compareTo(state) >= 0;
    }
  }

  /**
   * The library accepts any LifecycleObserver here.
   */
  public abstract void addObserver(LifecycleEventObserver observer);

  public abstract void removeObserver(LifecycleEventObserver observer);

  public abstract State getCurrentState();
}
