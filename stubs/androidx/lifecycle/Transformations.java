// Stand-in for androidx.lifecycle.Transformations.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

/**
 * Has only map, lacking AndroidX's switchMap.
 */
public final class Transformations {
  private Transformations() {
  }

  public static <X, Y> LiveData<Y> map(LiveData<X> source, Function<X, Y> mapFunction) {
    MediatorLiveData<Y> result = new MediatorLiveData<>();
    result.addSource(source, x -> result.setValue(mapFunction.apply(x)));
    return result;
  }

}
