/*
 * Holds a response code, two counts and a request list. The counts are boxed Integers and can be
 * null, and unboxing a null count into an int throws.
 */
package com.dalveza.coordinator.model;

import java.util.List;

public class CoordinatorStatusListReturn {
  private int responseCode;
  private Integer pendingCount;
  private Integer requestCount;
  private List<CoordinatorStatusListModel> requestList;

  public int getResponseCode() {
    return responseCode;
  }

  public Integer getPendingCount() {
    return pendingCount;
  }

  public Integer getRequestCount() {
    return requestCount;
  }

  public List<CoordinatorStatusListModel> getRequestList() {
    return requestList;
  }
}
