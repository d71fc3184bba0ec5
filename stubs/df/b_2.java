// Stand-in for Retrofit's Call under its obfuscated name: wraps a retrofit2.Call, whose request
// OkHttp runs, and delivers the result on the main thread.
package df;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class b_2<T> {
  private final Call<T> call;

  public b_2(Call<T> call) {
    this.call = call;
  }

  public Request request() {
    return call.request();
  }

  /** Enqueue: runs the request in the background and calls back on the main thread. */
  public void f(d_2<T> callback) {
    Handler main = new Handler(Looper.getMainLooper());
    call.enqueue(new Callback<T>() {
      @Override
      public void onResponse(Call<T> c, Response<T> response) {
        main.post(() -> callback.onResponse(b_2.this, new b0_2<>(response)));
      }

      @Override
      public void onFailure(Call<T> c, Throwable t) {
        main.post(() -> callback.onFailure(b_2.this, t));
      }
    });
  }
}
