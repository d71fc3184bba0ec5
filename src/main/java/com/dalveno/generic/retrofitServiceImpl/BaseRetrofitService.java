/*
 * Keeps what a service subclass uses across a request: the context and listener given at
 * construction, the API name recorded by setApiName for errors, and at most one progress dialog.
 * The null checks pair startProgressDialog with stopProgressDialog, so repeated starts show one
 * dialog and a stop with no dialog showing does nothing.
 */
package com.dalveno.generic.retrofitServiceImpl;

import android.app.ProgressDialog;
import android.content.Context;

import retrofit2.Call;

import exception.ApiException;

/**
 * What every service shares: the caller's context and listener, the name of the API in use and
 * the progress dialog shown while a request runs.
 */
public abstract class BaseRetrofitService {
  protected final Context context;
  protected final RetrofitResponseListener retrofitResponseListener;
  protected String apiName;
  private ProgressDialog progressDialog;

  protected BaseRetrofitService(Context context,
      RetrofitResponseListener retrofitResponseListener) {
    this.context = context;
    this.retrofitResponseListener = retrofitResponseListener;
  }

  protected void startProgressDialog() {
    if (progressDialog == null) {
      // The last two arguments make the dialog indeterminate and not cancelable, so only
      // stopProgressDialog removes it.
      progressDialog = ProgressDialog.show(context, null, null, true, false);
    }
  }

  protected void stopProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  /**
   * The API's name is the path of the request.
   */
  protected void setApiName(Call<?> call) {
    apiName = call.request().url().encodedPath();
  }

  /**
   * A reply that is not a success (an HTTP error) comes without a body.
   */
  protected void handleBaseResponse(Object response) throws ApiException {
    if (response == null) {
      // apiName is whatever setApiName last stored, or null if it was never called on this
      // service.
      throw new ApiException(apiName, "Response");
    }
  }
}
