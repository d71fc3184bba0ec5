package androidx.databinding;

import android.view.View;

/**
 * The app's layout-to-binding mapping, as the data-binding compiler writes it: the binding class
 * for each bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(View view, int layoutId) {
    switch (layoutId) {
      default:
        return null;
    }
  }
}
