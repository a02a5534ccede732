/*
 * Mutable record for one note: an int id, an int info type, remark text and an added-on value kept
 * as a string.
 */
package com.dalveza.coordinator.model;

public class MaceRequestNotesModel {
  private int id;
  private int infoType;
  private String remarks;
  /**
   * Stored as plain text; no date parsing or format check happens here.
   */
  private String addedOn;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getInfoType() {
    return infoType;
  }

  public void setInfoType(int infoType) {
    this.infoType = infoType;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public String getAddedOn() {
    return addedOn;
  }

  public void setAddedOn(String addedOn) {
    this.addedOn = addedOn;
  }
}
