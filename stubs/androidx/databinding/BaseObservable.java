// Stand-in for androidx.databinding.BaseObservable (databinding-runtime), on databinding-common's CallbackRegistry.
package androidx.databinding;

/**
 * Keeps the registered property-change callbacks and calls them when a property changes. The
 * callbacks are transient, so Serializable subclasses serialize their own fields only.
 */
public class BaseObservable implements Observable {
  private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>
      NOTIFIER = new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
        @Override
        public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender,
            int fieldId, Void unused) {
          callback.onPropertyChanged(sender, fieldId);
        }
      };

  private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;

  public BaseObservable() {
  }

  @Override
  public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    if (callbacks == null) {
      callbacks = new CallbackRegistry<>(NOTIFIER);
    }
    callbacks.add(callback);
  }

  @Override
  public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    if (callbacks != null) {
      callbacks.remove(callback);
    }
  }

  /**
   * The library class also has notifyChange(), which tells callbacks that every property changed;
   * this stub offers only this per-field call.
   */
  public void notifyPropertyChanged(int fieldId) {
    final CallbackRegistry<OnPropertyChangedCallback, Observable, Void> registry;
    synchronized (this) {
      registry = callbacks;
    }
    if (registry != null) {
      registry.notifyCallbacks(this, fieldId, null);
    }
  }
}
