/*
 * A primitive boolean, so an unset flag reads as false, never null.
 */
package com.dalveno.generic.response;

/**
 * Whether the server took the request.
 */
public class BaseSuccessResponseData {
  private boolean success;

  public boolean getSuccess() {
    return success;
  }
}
