/*
 * Declares the customer-stock endpoint as a Retrofit GET with customerId, fields and page as query
 * parameters; Retrofit leaves out a query parameter whose value is null.
 */
package stockapi;

import com.dalveno.generic.dto.StockDTO;
import com.dalveno.generic.response.CustomPaginatedListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A customer's stock, one page at a time (pages count from 0); fields names the fields to send.
 */
public interface StockApi {
  @GET("stock")
  Call<CustomPaginatedListResponse<StockDTO>> getStock(@Query("customerId") Long customerId,
      @Query("fields") String fields, @Query("page") int page);
}
