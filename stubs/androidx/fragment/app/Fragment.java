// Stand-in for androidx.fragment.app.Fragment. The framework's fragments do the work: each
// Fragment is shown through a framework fragment (FragmentHost) that hands it every callback.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
  private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
  private final ViewModelStore viewModelStore = new ViewModelStore();
  private LifecycleRegistry viewLifecycle;
  private LifecycleOwner viewLifecycleOwner;
  private Bundle arguments;
  FragmentHost host;

  /** The framework fragment that shows this one. */
  FragmentHost getHost() {
    if (host == null) {
      host = new FragmentHost(this);
    }
    return host;
  }

  public void onAttach(Context context) {
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return null;
  }

  public void onActivityCreated(Bundle savedInstanceState) {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void setArguments(Bundle args) {
    // This stub stores the bundle at any time, while the library throws IllegalStateException once
    // the fragment is added and its state is saved.
    arguments = args;
  }

  public Bundle getArguments() {
    return arguments;
  }

  public FragmentActivity getActivity() {
    return host == null ? null : (FragmentActivity) host.getActivity();
  }

  public FragmentActivity requireActivity() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    }
    return activity;
  }

  public Context requireContext() {
    return requireActivity();
  }

  public Resources getResources() {
    return requireContext().getResources();
  }

  public View getView() {
    return host == null ? null : host.getView();
  }

  public boolean isAdded() {
    return host != null && host.isAdded();
  }

  public FragmentManager getChildFragmentManager() {
    // This stub wraps the host's framework child manager in a new object on each call, while the
    // library returns the same manager each time.
    return new FragmentManager(getHost().getChildFragmentManager());
  }

  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }

  @Override
  public ViewModelStore getViewModelStore() {
    return viewModelStore;
  }

  /** The lifecycle of this fragment's view: from onCreateView to onDestroyView. */
  public LifecycleOwner getViewLifecycleOwner() {
    if (viewLifecycleOwner == null) {
      throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when "
          + "getView() is null");
    }
    return viewLifecycleOwner;
  }

  void moveTo(Lifecycle.State state) {
    if (state == Lifecycle.State.CREATED && viewLifecycle == null && getView() != null) {
      viewLifecycle = new LifecycleRegistry(() -> viewLifecycle);
      LifecycleRegistry registry = viewLifecycle;
      viewLifecycleOwner = () -> registry;
    }
    if (viewLifecycle != null) {
      viewLifecycle.setCurrentState(state);
    }
    lifecycle.setCurrentState(state);
  }

  void destroyView() {
    if (viewLifecycle != null) {
      viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
      viewLifecycle = null;
      viewLifecycleOwner = null;
    }
  }

  void destroy() {
    lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
  }
}
