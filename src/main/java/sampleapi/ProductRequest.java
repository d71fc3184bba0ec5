/*
 * Adapts the sample-stock endpoint to PagedRequest: the constructor hands the context, listener
 * and KEY to the base class, and call builds the request for the one page it is given.
 */
package sampleapi;

import android.content.Context;

import com.dalveno.generic.dto.SampleStockDTO;
import com.dalveno.generic.response.CustomPaginatedListResponse;
import com.dalveno.generic.retrofitServiceImpl.PagedRequest;
import com.dalveno.generic.retrofitServiceImpl.RetrofitResponseListener;

import retrofit2.Call;

import util.RetrofitClientProvider;

/**
 * Fetches the products' sample stock: a paged list of SampleStockDTO, answered under KEY.
 */
public class ProductRequest extends PagedRequest<SampleStockDTO> {
  public static final String KEY = "SAMPLE_STOCK";

  public ProductRequest(Context context, RetrofitResponseListener listener) {
    super(context, listener, KEY);
  }

  @Override
  protected Call<CustomPaginatedListResponse<SampleStockDTO>> call(int page) {
    // Creates the API proxy from the shared Retrofit client each time a page is requested.
    return RetrofitClientProvider.getRetrofit(context).create(SampleStockApi.class)
        .getSampleStock(page);
  }
}
