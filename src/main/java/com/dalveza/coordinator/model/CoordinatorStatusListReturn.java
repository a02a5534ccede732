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

  public void setResponseCode(int responseCode) {
    this.responseCode = responseCode;
  }

  public Integer getPendingCount() {
    return pendingCount;
  }

  public void setPendingCount(Integer pendingCount) {
    this.pendingCount = pendingCount;
  }

  public Integer getRequestCount() {
    return requestCount;
  }

  public void setRequestCount(Integer requestCount) {
    this.requestCount = requestCount;
  }

  public List<CoordinatorStatusListModel> getRequestList() {
    return requestList;
  }

  public void setRequestList(List<CoordinatorStatusListModel> requestList) {
    this.requestList = requestList;
  }
}
