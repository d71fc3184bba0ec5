// Stand-in for androidx.lifecycle.ViewModelProvider: gives the owner's view model of a class,
// building it on first use: an AndroidViewModel with the owner's Application, any other
// ViewModel with its no-arg constructor.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

public class ViewModelProvider {
  private final ViewModelStore store;
  private final Application application;

  public ViewModelProvider(ViewModelStoreOwner owner) {
    this.store = owner.getViewModelStore();
    this.application = applicationOf(owner);
  }

  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T get(Class<T> modelClass) {
    // This stub keys by the class name alone, while the library prefixes a default key and rejects
    // local and anonymous classes.
    String key = modelClass.getName();
    ViewModel viewModel = store.get(key);
    if (!modelClass.isInstance(viewModel)) {
      try {
        viewModel = AndroidViewModel.class.isAssignableFrom(modelClass)
            ? modelClass.getConstructor(Application.class).newInstance(application)
            : modelClass.getConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Cannot create an instance of " + modelClass, e);
      }
      store.put(key, viewModel);
    }
    return (T) viewModel;
  }

  private static Application applicationOf(ViewModelStoreOwner owner) {
    if (owner instanceof Activity) {
      return ((Activity) owner).getApplication();
    }
    if (owner instanceof androidx.fragment.app.Fragment
        && ((androidx.fragment.app.Fragment) owner).getActivity() != null) {
      return ((androidx.fragment.app.Fragment) owner).getActivity().getApplication();
    }
    return null;
  }
}
