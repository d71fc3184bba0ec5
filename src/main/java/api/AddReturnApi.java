package api;

import com.dalveno.generic.dto.dms.AddReturnRequest;
import com.dalveno.generic.response.BaseSuccessResponse;

import df.b_2;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The endpoint that takes a sales return.
 */
public interface AddReturnApi {
  @POST("dms/return/add")
  b_2<BaseSuccessResponse> addReturn(@Body AddReturnRequest request);
}
