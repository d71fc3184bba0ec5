/*
 * Posts a sales-return request through Retrofit and turns the outcome into one ServiceResponse for
 * the listener. addReturn opens a progress dialog, names the call and enqueues it, and both
 * callbacks close the dialog before doing anything else. A reply goes through handleResponse,
 * which runs the base check, then requires data that reports success, and shows an error alert on
 * any exception. Success and failure carry the same status, so the listener tells them apart by
 * the payload type.
 */
package service;

import android.content.Context;

import com.dalveno.generic.dto.dms.AddReturnRequest;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.BaseSuccessResponseData;
import com.dalveno.generic.retrofitServiceImpl.BaseRetrofitService;
import com.dalveno.generic.retrofitServiceImpl.ErrorResponse;
import com.dalveno.generic.retrofitServiceImpl.RetrofitCallback;
import com.dalveno.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.dalveno.generic.retrofitServiceImpl.ServiceResponse;
import com.dalveno.seliconPlus.labaid.R;

import api.AddReturnApi;

import retrofit2.Call;
import retrofit2.Response;

import exception.ApiException;

import ui.DialogUtils;

import util.RetrofitClientProvider;

/**
 * Sends a sales return and reports the result to the listener under SUCCESS_STATUS: the server's
 * data when it took the return, an ErrorResponse otherwise.
 */
public class AddReturnService extends BaseRetrofitService {

  /** The status of this service's replies, the same for every instance. */
  public static final Integer SUCCESS_STATUS = AddReturnService.class.getName().hashCode();

  public AddReturnService(Context context, RetrofitResponseListener retrofitResponseListener) {
    super(context, retrofitResponseListener);
  }

  public void addReturn(AddReturnRequest request) {
    AddReturnApi api = RetrofitClientProvider.getRetrofit(context).create(AddReturnApi.class);
    Call<BaseSuccessResponse> caller = api.addReturn(request);
    startProgressDialog();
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
            // A transport failure shows no alert here and sends an empty ErrorResponse, the same
            // payload as a rejected reply.
            if (retrofitResponseListener != null) {
              retrofitResponseListener.onResponse(
                  new ServiceResponse(new ErrorResponse(), SUCCESS_STATUS));
            }
          }
        });
  }

  /** A reply without data, or whose success flag is false, ends in an error alert. */
  private void handleResponse(BaseSuccessResponse response) {
    try {
      // Runs first, so its own checks fail before any data is read; whatever it throws ends in the
      // catch below, like the checks that follow.
      handleBaseResponse(response);
      BaseSuccessResponseData responseData = response.getData();
      if (responseData == null) {
        throw new ApiException(apiName, "Data");
      }
      if (!responseData.getSuccess()) {
        throw new ApiException(apiName, "Details");
      }
      if (retrofitResponseListener != null) {
        retrofitResponseListener.onResponse(new ServiceResponse(responseData, SUCCESS_STATUS));
      }
    } catch (Exception e) {
      // The alert shows the exception's message, so an ApiException's text reaches the user; the
      // listener is still told afterwards, with an ErrorResponse.
      DialogUtils.showAlert(context, R.string.dialog_title_error, e.getMessage());
      if (retrofitResponseListener != null) {
        retrofitResponseListener.onResponse(
            new ServiceResponse(new ErrorResponse(), SUCCESS_STATUS));
      }
    }
  }
}
