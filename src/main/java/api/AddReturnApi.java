/*
 * Declares one Retrofit call that posts an AddReturnRequest body to dms/return/add, relative to
 * the base URL, and yields a BaseSuccessResponse.
 */
package api;

import com.dalveno.generic.dto.dms.AddReturnRequest;
import com.dalveno.generic.response.BaseSuccessResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The endpoint that takes a sales return.
 */
public interface AddReturnApi {
  @POST("dms/return/add")
  Call<BaseSuccessResponse> addReturn(@Body AddReturnRequest request);
}
