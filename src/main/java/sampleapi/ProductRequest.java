package sampleapi;

import android.content.Context;

import com.dalveno.generic.dto.SampleStockDTO;
import com.dalveno.generic.response.CustomPaginatedListResponse;
import com.dalveno.generic.retrofitServiceImpl.BaseRetrofitService;
import com.dalveno.generic.retrofitServiceImpl.ErrorResponse;
import com.dalveno.generic.retrofitServiceImpl.RetrofitCallback;
import com.dalveno.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.dalveno.generic.retrofitServiceImpl.ServiceResponse;

import df.b0_2;

import util.RetrofitClientProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the products' sample stock. The listener gets, under KEY, a CustomPaginatedListResponse
 * of SampleStockDTO: the first page, or with fetchAll every page; or an ErrorResponse.
 */
public class ProductRequest extends BaseRetrofitService {
  public static final String KEY = "SAMPLE_STOCK";

  private final List<SampleStockDTO> fetched = new ArrayList<>();
  private boolean fetchAll;

  public ProductRequest(Context context, RetrofitResponseListener listener) {
    super(context, listener);
  }

  public void setFetchAll(boolean fetchAll) {
    this.fetchAll = fetchAll;
  }

  public void request() {
    fetched.clear();
    requestPage(0);
  }

  private void requestPage(int page) {
    SampleStockApi api = RetrofitClientProvider.getRetrofit(context).b(SampleStockApi.class);
    api.getSampleStock(page).f(
        new RetrofitCallback<CustomPaginatedListResponse<SampleStockDTO>>(context) {
          @Override
          public void onResponse(b0_2<CustomPaginatedListResponse<SampleStockDTO>> response) {
            CustomPaginatedListResponse<SampleStockDTO> body = response.a();
            if (body == null || body.getList() == null) {
              reply(new ErrorResponse());
              return;
            }
            fetched.addAll(body.getList());
            if (fetchAll && !body.isAllDataFetched()) {
              requestPage(page + 1);
            } else {
              reply(new CustomPaginatedListResponse<>(
                  new ArrayList<>(fetched), body.isAllDataFetched()));
            }
          }

          @Override
          public void onFailure(Throwable t) {
            reply(new ErrorResponse());
          }
        });
  }

  private void reply(Object data) {
    if (retrofitResponseListener != null) {
      retrofitResponseListener.onResponse(new ServiceResponse(data, KEY));
    }
  }
}
