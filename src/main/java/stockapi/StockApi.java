package stockapi;

import com.dalveno.generic.dto.StockDTO;
import com.dalveno.generic.response.CustomPaginatedListResponse;

import df.b_2;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A customer's stock, one page at a time (pages count from 0); fields names the fields to send.
 */
public interface StockApi {
  @GET("stock")
  b_2<CustomPaginatedListResponse<StockDTO>> getStock(@Query("customerId") Long customerId,
      @Query("fields") String fields, @Query("page") int page);
}
