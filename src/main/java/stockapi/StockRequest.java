package stockapi;

import android.content.Context;

import com.dalveno.generic.dto.StockDTO;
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
 * Fetches a customer's stock. The listener gets, under KEY, a CustomPaginatedListResponse of
 * StockDTO: the first page, or with fetchAll every page; or an ErrorResponse.
 */
public class StockRequest extends BaseRetrofitService {
  public static final String KEY = "CUSTOMER_STOCK";

  private final List<StockDTO> fetched = new ArrayList<>();
  private Long customerId;
  private String fields;
  private boolean fetchAll;

  public StockRequest(Context context, RetrofitResponseListener listener) {
    super(context, listener);
  }

  public void setCustomerId(Long customerId) {
    this.customerId = customerId;
  }

  /** The fields the server sends, e.g. "Id,Product(Id),Quantity". */
  public void setFields(String fields) {
    this.fields = fields;
  }

  public void setFetchAll(boolean fetchAll) {
    this.fetchAll = fetchAll;
  }

  public void request() {
    fetched.clear();
    requestPage(0);
  }

  private void requestPage(int page) {
    StockApi api = RetrofitClientProvider.getRetrofit(context).b(StockApi.class);
    api.getStock(customerId, fields, page).f(
        new RetrofitCallback<CustomPaginatedListResponse<StockDTO>>(context) {
          @Override
          public void onResponse(b0_2<CustomPaginatedListResponse<StockDTO>> response) {
            CustomPaginatedListResponse<StockDTO> body = response.a();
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
