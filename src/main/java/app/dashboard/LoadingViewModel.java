/*
 * Holds a single loading flag that screens can observe; setLoading posts it, so it may be called
 * from any thread.
 */
package app.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LoadingViewModel extends ViewModel {
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void setLoading(Boolean flag) {
        loading.postValue(flag);
    }
}
