/*
 * Sends a plan approval request in the background and reports the outcome to a listener.
 * approvePlan builds the API from the shared Retrofit client, shows a progress dialog and enqueues
 * the call. Both callbacks hide the dialog before doing anything else. A reply whose data block
 * has a true success flag is passed on as a success. A transport failure becomes an ErrorResponse.
 * A missing data block, a false flag or any exception also becomes an ErrorResponse, together with
 * an error alert.
 */
package app.approval;

import android.content.Context;

import com.dalveno.generic.dto.ApprovePlanDTO;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.BaseSuccessResponseData;
import com.dalveno.generic.retrofitServiceImpl.BaseRetrofitService;
import com.dalveno.generic.retrofitServiceImpl.ErrorResponse;
import com.dalveno.generic.retrofitServiceImpl.RetrofitCallback;
import com.dalveno.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.dalveno.generic.retrofitServiceImpl.ServiceResponse;
import com.dalveno.seliconPlus.labaid.R;

import api.ApprovePlanApi;

import retrofit2.Call;
import retrofit2.Response;

import exception.ApiException;

import ui.DialogUtils;

import util.RetrofitClientProvider;

public class ApprovePlanService extends BaseRetrofitService {

  /**
   * Tags every ServiceResponse sent from here, so a listener can match the response to this
   * service.
   */
  public static Integer listenerId = ApprovePlanService.class.getName().hashCode();

  public ApprovePlanService(Context context, RetrofitResponseListener retrofitResponseListener) {
    super(context, retrofitResponseListener);
  }

  public void approvePlan(ApprovePlanDTO dto) {
    ApprovePlanApi api = RetrofitClientProvider.getRetrofit(context).create(ApprovePlanApi.class);
    Call<BaseSuccessResponse> caller = api.approvePlan(dto);
    startProgressDialog();
    // Recorded before enqueueing so that apiName is set for the ApiException messages built in
    // handleResponse.
    setApiName(caller);
    caller.enqueue(
        new RetrofitCallback<BaseSuccessResponse>(context) {
          @Override
          public void onResponse(Response<BaseSuccessResponse> response) {
            stopProgressDialog();
            handleResponse(response.body());
          }

          @Override
          public void onFailure(Throwable t) {
            stopProgressDialog();
            if (retrofitResponseListener != null) {
              retrofitResponseListener.onResponse(
                  new ServiceResponse(new ErrorResponse(), listenerId));
            }
          }
        });
  }

  private void handleResponse(BaseSuccessResponse response) {
    // A null body makes getData throw here unless handleBaseResponse throws first. Either way, the
    // catch below shows the exception message and sends an ErrorResponse.
    try {
      handleBaseResponse(response);
      BaseSuccessResponseData responseData = response.getData();
      if (responseData == null) {
        throw new ApiException(apiName, "Data");
      }
      if (!responseData.getSuccess()) {
        throw new ApiException(apiName, "Details");
      }
      if (retrofitResponseListener != null) {
        retrofitResponseListener.onResponse(
            new ServiceResponse(responseData.getSuccess(), listenerId));
      }
    } catch (Exception e) {
      DialogUtils.showAlert(context, R.string.dialog_title_error, e.getMessage());
      if (retrofitResponseListener != null) {
        retrofitResponseListener.onResponse(
            new ServiceResponse(new ErrorResponse(), listenerId));
      }
    }
  }
}
