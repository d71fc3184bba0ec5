/*
 * Adapts Retrofit's Callback so that subclasses implement a one-argument onResponse and onFailure;
 * the two-argument overrides drop the Call and forward.
 */
package com.dalveno.generic.retrofitServiceImpl;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit's callback reduced to the response and the failure, both on the main thread.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

  /**
   * The context is the caller's; the callback needs nothing from it.
   */
  public RetrofitCallback(Context context) {
  }

  public abstract void onResponse(Response<T> response);

  public abstract void onFailure(Throwable t);

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    // A non-2xx reply arrives here too, with a null body, because Retrofit uses onFailure only for
    // network or conversion errors.
    onResponse(response);
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    onFailure(t);
  }
}
