package com.dalveza.coordinator.model;

public class ResponseErDetails {
  private String requestCode;
  private String reasonOfER;
  private String dateAdmitted;
  private String estimatedAmount;
  private String coordContact;
  private String coordEmail;
  private String memberContact;
  private String remarks;

  public String getRequestCode() {
    return requestCode;
  }

  public void setRequestCode(String requestCode) {
    this.requestCode = requestCode;
  }

  public String getReasonOfER() {
    return reasonOfER;
  }

  public void setReasonOfER(String reasonOfER) {
    this.reasonOfER = reasonOfER;
  }

  public String getDateAdmitted() {
    return dateAdmitted;
  }

  public void setDateAdmitted(String dateAdmitted) {
    this.dateAdmitted = dateAdmitted;
  }

  public String getEstimatedAmount() {
    return estimatedAmount;
  }

  public void setEstimatedAmount(String estimatedAmount) {
    this.estimatedAmount = estimatedAmount;
  }

  public String getCoordContact() {
    return coordContact;
  }

  public void setCoordContact(String coordContact) {
    this.coordContact = coordContact;
  }

  public String getCoordEmail() {
    return coordEmail;
  }

  public void setCoordEmail(String coordEmail) {
    this.coordEmail = coordEmail;
  }

  public String getMemberContact() {
    return memberContact;
  }

  public void setMemberContact(String memberContact) {
    this.memberContact = memberContact;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }
}
