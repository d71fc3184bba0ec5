/*
 * Adapts the customer-stock endpoint to PagedRequest; customerId and fields are set on the
 * instance beforehand and are sent with every page's call.
 */
package stockapi;

import android.content.Context;

import com.dalveno.generic.dto.StockDTO;
import com.dalveno.generic.response.CustomPaginatedListResponse;
import com.dalveno.generic.retrofitServiceImpl.PagedRequest;
import com.dalveno.generic.retrofitServiceImpl.RetrofitResponseListener;

import retrofit2.Call;

import util.RetrofitClientProvider;

/**
 * Fetches a customer's stock: a paged list of StockDTO, answered under KEY.
 */
public class StockRequest extends PagedRequest<StockDTO> {
  public static final String KEY = "CUSTOMER_STOCK";

  /**
   * Both start null and are read at each call, so whatever was set last goes out with each page; a
   * null value drops that query parameter from the request.
   */
  private Long customerId;
  private String fields;

  public StockRequest(Context context, RetrofitResponseListener listener) {
    super(context, listener, KEY);
  }

  public void setCustomerId(Long customerId) {
    this.customerId = customerId;
  }

  /** The fields the server sends, e.g. "Id,Product(Id),Quantity". */
  public void setFields(String fields) {
    this.fields = fields;
  }

  @Override
  protected Call<CustomPaginatedListResponse<StockDTO>> call(int page) {
    return RetrofitClientProvider.getRetrofit(context).create(StockApi.class)
        .getStock(customerId, fields, page);
  }
}
