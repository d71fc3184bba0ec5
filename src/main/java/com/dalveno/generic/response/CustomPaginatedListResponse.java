/*
 * Final fields pair a list with a last-page flag. PagedRequest reads each server page as this type
 * and replies with a new one that holds every item gathered. The list reference is stored as
 * given.
 */
package com.dalveno.generic.response;

import java.util.List;

/**
 * A list fetched page by page: the items fetched so far and whether the last page is in.
 */
public class CustomPaginatedListResponse<T> {
  private final List<T> list;
  private final boolean allDataFetched;

  public CustomPaginatedListResponse(List<T> list, boolean allDataFetched) {
    this.list = list;
    this.allDataFetched = allDataFetched;
  }

  public List<T> getList() {
    return list;
  }

  public boolean isAllDataFetched() {
    return allDataFetched;
  }
}
