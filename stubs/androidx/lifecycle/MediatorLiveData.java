// Stand-in for androidx.lifecycle.MediatorLiveData: observes its sources while it is active.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediatorLiveData<T> extends MutableLiveData<T> {
  private final Map<LiveData<?>, Observer<?>> sources = new LinkedHashMap<>();

  public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
    // A repeat source is ignored even with another observer, while the library throws
    // IllegalArgumentException in that case.
    if (sources.containsKey(source)) {
      return;
    }
    sources.put(source, onChanged);
    if (hasActiveObservers()) {
      source.observeForever(onChanged);
    }
  }

  @SuppressWarnings("unchecked")
  public <S> void removeSource(LiveData<S> source) {
    Observer<? super S> onChanged = (Observer<? super S>) sources.remove(source);
    if (onChanged != null) {
      source.removeObserver(onChanged);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onActive() {
    for (Map.Entry<LiveData<?>, Observer<?>> e : sources.entrySet()) {
      ((LiveData<Object>) e.getKey()).observeForever((Observer<Object>) e.getValue());
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onInactive() {
    for (Map.Entry<LiveData<?>, Observer<?>> e : sources.entrySet()) {
      ((LiveData<Object>) e.getKey()).removeObserver((Observer<Object>) e.getValue());
    }
  }
}
