// Part of the androidx.fragment stand-in: the framework fragment that shows an AndroidX-named
// Fragment and hands it each lifecycle callback. It is a framework DialogFragment, so that an
// AndroidX DialogFragment is shown in the dialog the framework manages; a plain Fragment is
// shown in its container.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public class FragmentHost extends android.app.DialogFragment {
  final Fragment fragment;

  public FragmentHost() {
    // When the framework re-creates a host on state restore, the host gets this blank Fragment,
    // not the subclass that was shown, while the library re-creates the fragment's own class.
    this(new Fragment());
  }

  FragmentHost(Fragment fragment) {
    this.fragment = fragment;
    fragment.host = this;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    fragment.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!(fragment instanceof DialogFragment)) {
      setShowsDialog(false);
    }
    fragment.moveTo(Lifecycle.State.CREATED);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return ((DialogFragment) fragment).onCreateDialog(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    return fragment.onCreateView(inflater, container, state);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    fragment.moveTo(Lifecycle.State.CREATED);
    fragment.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    fragment.moveTo(Lifecycle.State.STARTED);
  }

  @Override
  public void onResume() {
    super.onResume();
    fragment.onResume();
    fragment.moveTo(Lifecycle.State.RESUMED);
  }

  @Override
  public void onPause() {
    fragment.moveTo(Lifecycle.State.STARTED);
    fragment.onPause();
    super.onPause();
  }

  @Override
  public void onStop() {
    fragment.moveTo(Lifecycle.State.CREATED);
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    fragment.destroyView();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    fragment.destroy();
    super.onDestroy();
  }
}
