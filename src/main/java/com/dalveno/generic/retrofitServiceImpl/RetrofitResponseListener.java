/*
 * One callback for every result; callers tell the results apart by the ServiceResponse's key.
 */
package com.dalveno.generic.retrofitServiceImpl;

/**
 * Gets a service's result.
 */
public interface RetrofitResponseListener {
  void onResponse(ServiceResponse response);
}
