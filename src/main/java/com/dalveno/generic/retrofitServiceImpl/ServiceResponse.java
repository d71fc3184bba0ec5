/*
 * Holds one payload and one id, each behind two getters that return the same value, so either pair
 * of names reads the same result.
 */
package com.dalveno.generic.retrofitServiceImpl;

/**
 * A service's result: the payload (an ErrorResponse on failure) and the id of the service that
 * sent it. Callers read the payload as data or body and the id as key or status.
 */
public class ServiceResponse {
  private final Object data;
  private final Object id;

  public ServiceResponse(Object data, Object id) {
    this.data = data;
    this.id = id;
  }

  public Object getData() {
    return data;
  }

  public Object getBody() {
    return data;
  }

  public String getKey() {
    // A null id gives a null key, not the string "null".
    return id == null ? null : id.toString();
  }

  public Object getStatus() {
    return id;
  }
}
