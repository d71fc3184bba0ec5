// Stand-in for androidx.lifecycle.LifecycleOwner (AndroidX AARs are on no Maven class path).
package androidx.lifecycle;

public interface LifecycleOwner {
  Lifecycle getLifecycle();
}
