/*
 * Declares the sample-stock endpoint as a Retrofit GET taking the page number as a query
 * parameter, for example page=0 for the first page.
 */
package sampleapi;

import com.dalveno.generic.dto.SampleStockDTO;
import com.dalveno.generic.response.CustomPaginatedListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The products' sample stock, one page at a time (pages count from 0).
 */
public interface SampleStockApi {
  @GET("product/sample-stock")
  Call<CustomPaginatedListResponse<SampleStockDTO>> getSampleStock(@Query("page") int page);
}
