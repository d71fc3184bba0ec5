/*
 * Declares one Retrofit call that posts an ApprovePlanDTO body to plan/approve and yields a
 * BaseSuccessResponse.
 */
package api;

import com.dalveno.generic.dto.ApprovePlanDTO;
import com.dalveno.generic.response.BaseSuccessResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The plan-approval endpoint.
 */
public interface ApprovePlanApi {
  @POST("plan/approve")
  Call<BaseSuccessResponse> approvePlan(@Body ApprovePlanDTO dto);
}
