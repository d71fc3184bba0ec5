// Stand-in for androidx.databinding.DataBinderMapper: gives the binding for a bound layout.
// The app's DataBinderMapperImpl holds the mapping, as the data-binding compiler would write it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
  /**
   * The library method also takes a DataBindingComponent as its first argument, which this stub
   * leaves out.
   */
  public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}
