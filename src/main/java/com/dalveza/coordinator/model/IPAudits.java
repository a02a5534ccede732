package com.dalveza.coordinator.model;

public class IPAudits {
  private String referenceColumnId;
  private String oldValue;
  private String newValue;
  private String createdBy;
  private String createdDate;

  public String getReferenceColumnId() {
    return referenceColumnId;
  }

  public void setReferenceColumnId(String referenceColumnId) {
    this.referenceColumnId = referenceColumnId;
  }

  public String getOldValue() {
    return oldValue;
  }

  public void setOldValue(String oldValue) {
    this.oldValue = oldValue;
  }

  public String getNewValue() {
    return newValue;
  }

  public void setNewValue(String newValue) {
    this.newValue = newValue;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public String getCreatedDate() {
    return createdDate;
  }

  public void setCreatedDate(String createdDate) {
    this.createdDate = createdDate;
  }
}
