package util;

import android.content.Context;

import com.dalveno.seliconPlus.labaid.R;

import df.RetrofitClient;

/**
 * The one Retrofit client, for the server at the base_url setting.
 */
public final class RetrofitClientProvider {
  private static RetrofitClient retrofit;

  private RetrofitClientProvider() {
  }

  public static synchronized RetrofitClient getRetrofit(Context context) {
    if (retrofit == null) {
      retrofit = new RetrofitClient(context.getString(R.string.base_url));
    }
    return retrofit;
  }
}
