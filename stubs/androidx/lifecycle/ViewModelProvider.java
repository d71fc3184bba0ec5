// Stand-in for androidx.lifecycle.ViewModelProvider: gives the owner's view model of a class,
// building it on first use. The default factory builds an AndroidViewModel with the owner's
// Application and any other ViewModel with its no-arg constructor.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

public class ViewModelProvider {
  public interface Factory {
    <T extends ViewModel> T create(Class<T> modelClass);
  }

  private final ViewModelStore store;
  private final Factory factory;

  public ViewModelProvider(ViewModelStoreOwner owner) {
    this(owner, new DefaultFactory(applicationOf(owner)));
  }

  public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
    this.store = owner.getViewModelStore();
    this.factory = factory;
  }

  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T get(Class<T> modelClass) {
    String key = modelClass.getName();
    ViewModel viewModel = store.get(key);
    if (!modelClass.isInstance(viewModel)) {
      viewModel = factory.create(modelClass);
      store.put(key, viewModel);
    }
    return (T) viewModel;
  }

  private static Application applicationOf(ViewModelStoreOwner owner) {
    if (owner instanceof Activity) {
      return ((Activity) owner).getApplication();
    }
    if (owner instanceof android.app.Fragment
        && ((android.app.Fragment) owner).getActivity() != null) {
      return ((android.app.Fragment) owner).getActivity().getApplication();
    }
    if (owner instanceof androidx.fragment.app.Fragment
        && ((androidx.fragment.app.Fragment) owner).getActivity() != null) {
      return ((androidx.fragment.app.Fragment) owner).getActivity().getApplication();
    }
    return null;
  }

  private static final class DefaultFactory implements Factory {
    private final Application application;

    DefaultFactory(Application application) {
      this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      try {
        if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
          return modelClass.getConstructor(Application.class).newInstance(application);
        }
        return modelClass.getConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Cannot create an instance of " + modelClass, e);
      }
    }
  }
}
