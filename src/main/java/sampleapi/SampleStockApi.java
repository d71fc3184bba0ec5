package sampleapi;

import com.dalveno.generic.dto.SampleStockDTO;
import com.dalveno.generic.response.CustomPaginatedListResponse;

import df.b_2;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The products' sample stock, one page at a time (pages count from 0).
 */
public interface SampleStockApi {
  @GET("product/sample-stock")
  b_2<CustomPaginatedListResponse<SampleStockDTO>> getSampleStock(@Query("page") int page);
}
