/*
 * Read-only bundle of eight string fields: request code, reasonOfER, date admitted, estimated
 * amount, coordContact, coordEmail, memberContact and remarks.
 */
package com.dalveza.coordinator.model;

public class ResponseErDetails {
  private String requestCode;
  private String reasonOfER;
  private String dateAdmitted;
  /**
   * Held as text, not a number; callers convert it and must handle blank or malformed values.
   */
  private String estimatedAmount;
  private String coordContact;
  private String coordEmail;
  private String memberContact;
  private String remarks;

  public String getRequestCode() {
    return requestCode;
  }

  public String getReasonOfER() {
    return reasonOfER;
  }

  public String getDateAdmitted() {
    return dateAdmitted;
  }

  public String getEstimatedAmount() {
    return estimatedAmount;
  }

  public String getCoordContact() {
    return coordContact;
  }

  public String getCoordEmail() {
    return coordEmail;
  }

  public String getMemberContact() {
    return memberContact;
  }

  public String getRemarks() {
    return remarks;
  }
}
