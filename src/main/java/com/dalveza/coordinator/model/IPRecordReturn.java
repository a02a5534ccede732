/*
 * Wraps a single IpRecordDetails, which is null until assigned.
 */
package com.dalveza.coordinator.model;

public class IPRecordReturn {
  private IpRecordDetails requestDetails;

  public IpRecordDetails getRequestDetails() {
    return requestDetails;
  }
}
