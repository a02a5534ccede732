/*
 * Read-only audit entry holding a reference column id, an old and a new value, a creator and a
 * creation date, all as strings.
 */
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

  public String getOldValue() {
    return oldValue;
  }

  public String getNewValue() {
    return newValue;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public String getCreatedDate() {
    return createdDate;
  }
}
