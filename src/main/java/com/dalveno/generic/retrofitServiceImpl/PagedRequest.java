/*
 * Fetches a paged list starting at page 0 and collects the items in fetched. With fetchAll set, it
 * requests each next page from inside the previous page's callback until the server reports
 * allDataFetched; otherwise it stops after page 0. A failed call, or a body or list that is null
 * (as Retrofit's body is on a non-2xx reply), ends the chain with an ErrorResponse, and the pages
 * already gathered are dropped. Subclasses supply only call(page).
 */
package com.dalveno.generic.retrofitServiceImpl;

import android.content.Context;

import com.dalveno.generic.response.CustomPaginatedListResponse;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * A request for a paged list. The listener gets, under the request's key, a
 * CustomPaginatedListResponse: the first page, or with fetchAll every page; or an ErrorResponse.
 */
public abstract class PagedRequest<T> extends BaseRetrofitService {
  private final String key;
  private final List<T> fetched = new ArrayList<>();
  private boolean fetchAll;

  protected PagedRequest(Context context, RetrofitResponseListener listener, String key) {
    super(context, listener);
    this.key = key;
  }

  public void setFetchAll(boolean fetchAll) {
    this.fetchAll = fetchAll;
  }

  public void request() {
    // Clearing lets one instance be requested again. Call request() only after the previous chain
    // has replied, or both chains add to the same fetched list.
    fetched.clear();
    requestPage(0);
  }

  /** The call for one page, counted from 0. */
  protected abstract Call<CustomPaginatedListResponse<T>> call(int page);

  private void requestPage(int page) {
    call(page).enqueue(new RetrofitCallback<CustomPaginatedListResponse<T>>(context) {
      @Override
      public void onResponse(Response<CustomPaginatedListResponse<T>> response) {
        CustomPaginatedListResponse<T> body = response.body();
        if (body == null || body.getList() == null) {
          reply(new ErrorResponse());
          return;
        }
        fetched.addAll(body.getList());
        if (fetchAll && !body.isAllDataFetched()) {
          // Example: pages of 20, 20 and 5 items, with allDataFetched true only on the third, make
          // three calls and one reply of 45 items. Without fetchAll, the same list gives one call
          // and a reply of 20 items with allDataFetched false.
          requestPage(page + 1);
        } else {
          // The copy keeps the listener's list intact when a later request() clears fetched.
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
      retrofitResponseListener.onResponse(new ServiceResponse(data, key));
    }
  }
}
