// Stand-in for androidx.lifecycle.LiveData: holds a value and hands each new one to its active
// observers on the main thread; an observer bound to an owner is active while the owner is
// started and is removed when the owner is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
  private static final Object NOT_SET = new Object();

  private final Map<Observer<? super T>, Wrapper> observers = new LinkedHashMap<>();
  private Object value = NOT_SET;
  private int version;
  private int activeCount;

  public void observe(LifecycleOwner owner, Observer<? super T> observer) {
    // A repeat observer is ignored even under another owner, while the library throws
    // IllegalArgumentException; unlike the library, nothing here checks for the main thread.
    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
        || observers.containsKey(observer)) {
      return;
    }
    Wrapper wrapper = new Wrapper(observer, owner);
    observers.put(observer, wrapper);
    owner.getLifecycle().addObserver(wrapper);
  }

  public void observeForever(Observer<? super T> observer) {
    if (observers.containsKey(observer)) {
      return;
    }
    Wrapper wrapper = new Wrapper(observer, null);
    observers.put(observer, wrapper);
    wrapper.setActive(true);
  }

  public void removeObserver(Observer<? super T> observer) {
    Wrapper wrapper = observers.remove(observer);
    if (wrapper != null) {
      if (wrapper.owner != null) {
        wrapper.owner.getLifecycle().removeObserver(wrapper);
      }
      wrapper.setActive(false);
    }
  }

  @SuppressWarnings("unchecked")
  public T getValue() {
    return value == NOT_SET ? null : (T) value;
  }

  protected void setValue(T newValue) {
    value = newValue;
    version++;
    for (Wrapper wrapper : observers.values().toArray(new LiveData.Wrapper[0])) {
      wrapper.deliver();
    }
  }

  protected void postValue(T newValue) {
    // This stub posts every value, while the library keeps only the latest pending value behind a
    // single post, so earlier values are dropped.
    new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
  }

  public boolean hasActiveObservers() {
    return activeCount > 0;
  }

  protected void onActive() {
  }

  protected void onInactive() {
  }

  private class Wrapper implements LifecycleEventObserver {
    final Observer<? super T> observer;
    final LifecycleOwner owner;
    boolean active;
    int lastVersion;

    Wrapper(Observer<? super T> observer, LifecycleOwner owner) {
      this.observer = observer;
      this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.State state) {
      if (state == Lifecycle.State.DESTROYED) {
        removeObserver(observer);
        return;
      }
      setActive(state.isAtLeast(Lifecycle.State.STARTED));
    }

    void setActive(boolean nowActive) {
      if (active == nowActive) {
        return;
      }
      active = nowActive;
      activeCount += active ? 1 : -1;
      if (active && activeCount == 1) {
        onActive();
      } else if (!active && activeCount == 0) {
        onInactive();
      }
      if (active) {
        deliver();
      }
    }

    @SuppressWarnings("unchecked")
    void deliver() {
      if (!active || value == NOT_SET || lastVersion >= version) {
        return;
      }
      lastVersion = version;
      observer.onChanged((T) value);
    }
  }
}
