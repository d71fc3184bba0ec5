/*
 * getData returns null when data was never filled, so check it before calling getSuccess.
 */
package com.dalveno.generic.response;

/**
 * The server's reply to a request that only succeeds or fails.
 */
public class BaseSuccessResponse {
  private BaseSuccessResponseData data;

  public BaseSuccessResponseData getData() {
    return data;
  }
}
