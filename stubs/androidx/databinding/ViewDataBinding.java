// Stand-in for androidx.databinding.ViewDataBinding: the base of the layouts' binding classes.
// Their setters update the views at once, so executePendingBindings() only runs what a binding
// class defers to executeBindings().
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
  private final View root;
  private LifecycleOwner lifecycleOwner;

  protected ViewDataBinding(View root) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }

  /**
   * This stub only stores the owner, while the library class also uses it to observe LiveData
   * bound in the layout.
   */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  protected void executeBindings() {
  }

  public void executePendingBindings() {
    executeBindings();
  }
}
