// Stand-in for androidx.databinding.DataBindingUtil: inflates a layout and binds it with the
// binding class that the app's DataBinderMapperImpl names for that layout.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
  private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

  private DataBindingUtil() {
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, false);
    T binding = (T) MAPPER.getDataBinder(root, layoutId);
    if (binding == null) {
      throw new IllegalArgumentException("No binding class for layout "
          + inflater.getContext().getResources().getResourceName(layoutId));
    }
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return binding;
  }
}
