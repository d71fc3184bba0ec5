package api;

import com.dalveno.generic.dto.ApprovePlanDTO;
import com.dalveno.generic.response.BaseSuccessResponse;

import df.b_2;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The plan-approval endpoint.
 */
public interface ApprovePlanApi {
  @POST("plan/approve")
  b_2<BaseSuccessResponse> approvePlan(@Body ApprovePlanDTO dto);
}
