package com.dalveno.generic.retrofitServiceImpl;

import android.content.Context;

import df.b0_2;
import df.b_2;
import df.d_2;

/**
 * Retrofit's callback reduced to the response and the failure, both on the main thread.
 */
public abstract class RetrofitCallback<T> implements d_2<T> {

  /**
   * The context is the caller's; the callback needs nothing from it.
   */
  public RetrofitCallback(Context context) {
  }

  public abstract void onResponse(b0_2<T> response);

  public abstract void onFailure(Throwable t);

  @Override
  public void onResponse(b_2<T> call, b0_2<T> response) {
    onResponse(response);
  }

  @Override
  public void onFailure(b_2<T> call, Throwable t) {
    onFailure(t);
  }
}
