package com.dalveza.coordinator.model;

public class CancelRequestMember {
  private Integer serviceType;
  private Integer maceRequestId;
  private String status;
  private String generatedBy;

  public Integer getServiceType() {
    return serviceType;
  }

  public void setServiceType(Integer serviceType) {
    this.serviceType = serviceType;
  }

  public Integer getMaceRequestId() {
    return maceRequestId;
  }

  public void setMaceRequestId(Integer maceRequestId) {
    this.maceRequestId = maceRequestId;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getGeneratedBy() {
    return generatedBy;
  }

  public void setGeneratedBy(String generatedBy) {
    this.generatedBy = generatedBy;
  }
}
