/*
 * Write-only request holder with four setters and no getters. The two ids are boxed Integers, so
 * an id that is never set stays null rather than 0.
 */
package com.dalveza.coordinator.model;

public class CancelRequestMember {
  private Integer serviceType;
  private Integer maceRequestId;
  private String status;
  private String generatedBy;

  public void setServiceType(Integer serviceType) {
    this.serviceType = serviceType;
  }

  public void setMaceRequestId(Integer maceRequestId) {
    this.maceRequestId = maceRequestId;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setGeneratedBy(String generatedBy) {
    this.generatedBy = generatedBy;
  }
}
