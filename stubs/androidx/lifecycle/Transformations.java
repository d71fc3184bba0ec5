// Stand-in for androidx.lifecycle.Transformations.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

public final class Transformations {
  private Transformations() {
  }

  public static <X, Y> LiveData<Y> map(LiveData<X> source, Function<X, Y> mapFunction) {
    MediatorLiveData<Y> result = new MediatorLiveData<>();
    result.addSource(source, x -> result.setValue(mapFunction.apply(x)));
    return result;
  }

  public static <X, Y> LiveData<Y> switchMap(LiveData<X> source,
      Function<X, LiveData<Y>> switchMapFunction) {
    MediatorLiveData<Y> result = new MediatorLiveData<>();
    result.addSource(source, new Observer<X>() {
      LiveData<Y> current;

      @Override
      public void onChanged(X x) {
        LiveData<Y> next = switchMapFunction.apply(x);
        if (current == next) {
          return;
        }
        if (current != null) {
          result.removeSource(current);
        }
        current = next;
        if (current != null) {
          result.addSource(current, result::setValue);
        }
      }
    });
    return result;
  }
}
