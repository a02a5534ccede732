/*
 * Read-only reply holding a response code, a request id, a request code and a transaction id, all
 * as strings, including the id.
 */
package com.dalveza.coordinator.model;

public class GetInPatientReturn {
  private String responseCode;
  private String requestId;
  private String requestCode;
  private String transactionId;

  public String getResponseCode() {
    return responseCode;
  }

  public String getRequestId() {
    return requestId;
  }

  public String getRequestCode() {
    return requestCode;
  }

  public String getTransactionId() {
    return transactionId;
  }
}
