// Stand-in for androidx.fragment.app.FragmentActivity: an Activity that is a LifecycleOwner and
// a ViewModelStoreOwner and hands out the AndroidX-named FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
  private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
  private final ViewModelStore viewModelStore = new ViewModelStore();

  public FragmentManager getSupportFragmentManager() {
    // This stub wraps the framework manager in a new object on each call, while the library
    // returns the one support manager that the activity keeps.
    return new FragmentManager(getFragmentManager());
  }

  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }

  @Override
  public ViewModelStore getViewModelStore() {
    return viewModelStore;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycle.setCurrentState(Lifecycle.State.CREATED);
  }

  @Override
  protected void onStart() {
    super.onStart();
    lifecycle.setCurrentState(Lifecycle.State.STARTED);
  }

  @Override
  protected void onResume() {
    super.onResume();
    lifecycle.setCurrentState(Lifecycle.State.RESUMED);
  }

  @Override
  protected void onPause() {
    lifecycle.setCurrentState(Lifecycle.State.STARTED);
    super.onPause();
  }

  @Override
  protected void onStop() {
    lifecycle.setCurrentState(Lifecycle.State.CREATED);
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    super.onDestroy();
  }
}
