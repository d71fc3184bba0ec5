// Stand-in for androidx.lifecycle.LifecycleRegistry: keeps the state and tells its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
  private final LifecycleOwner owner;
  private final List<LifecycleEventObserver> observers = new ArrayList<>();
  private State state = State.INITIALIZED;

  public LifecycleRegistry(LifecycleOwner owner) {
    this.owner = owner;
  }

  @Override
  public void addObserver(LifecycleEventObserver observer) {
    observers.add(observer);
    observer.onStateChanged(owner, state);
  }

  @Override
  public void removeObserver(LifecycleEventObserver observer) {
    observers.remove(observer);
  }

  @Override
  public State getCurrentState() {
    return state;
  }

  public void setCurrentState(State newState) {
    if (state == newState) {
      return;
    }
    state = newState;
    for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
      // This stub reports only the end state, while the library dispatches each step in between,
      // such as ON_START and then ON_RESUME.
      observer.onStateChanged(owner, newState);
    }
    if (newState == State.DESTROYED) {
      observers.clear();
    }
  }
}
