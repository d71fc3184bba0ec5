/*
 * Builds one Retrofit instance on first use and returns that same instance to every caller. The
 * getter is synchronized, so two threads can't both build it.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalveno.seliconPlus.labaid.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client, for the server at the base_url setting.
 * Its callbacks run on the main thread.
 */
public final class RetrofitClientProvider {
  private static Retrofit retrofit;

  private RetrofitClientProvider() {
  }

  public static synchronized Retrofit getRetrofit(Context context) {
    // Only the context of the first call supplies base_url. Contexts passed on later calls are
    // ignored.
    if (retrofit == null) {
      // Each callback is posted to a Handler on the main looper, so listeners can touch views
      // directly.
      retrofit = new Retrofit.Builder()
          .baseUrl(context.getString(R.string.base_url))
          .addConverterFactory(GsonConverterFactory.create())
          .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
          .build();
    }
    return retrofit;
  }
}
