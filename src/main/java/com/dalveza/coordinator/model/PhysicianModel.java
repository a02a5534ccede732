/*
 * Mutable doctor record: code, name parts, specDesc, hospital ID and remarks, plus Boolean
 * selected and fromLastRequest flags that callers toggle through setters.
 */
package com.dalveza.coordinator.model;

public class PhysicianModel {
  private String doctorCode;
  private String docLname;
  private String docFname;
  private String docMname;
  private String specDesc;
  private String docHospId;
  /**
   * docHospRemarks has a getter but no setter, so outside the class it stays null unless set by
   * reflection.
   */
  private String docHospRemarks;
  /**
   * Boxed Boolean, so it starts as null rather than false; unboxing it in a condition before a
   * setter runs throws NullPointerException.
   */
  private Boolean selected;
  private Boolean fromLastRequest;

  public String getDoctorCode() {
    return doctorCode;
  }

  public void setDoctorCode(String doctorCode) {
    this.doctorCode = doctorCode;
  }

  public String getDocLname() {
    return docLname;
  }

  public void setDocLname(String docLname) {
    this.docLname = docLname;
  }

  public String getDocFname() {
    return docFname;
  }

  public void setDocFname(String docFname) {
    this.docFname = docFname;
  }

  public String getDocMname() {
    return docMname;
  }

  public void setDocMname(String docMname) {
    this.docMname = docMname;
  }

  public String getSpecDesc() {
    return specDesc;
  }

  public void setSpecDesc(String specDesc) {
    this.specDesc = specDesc;
  }

  public String getDocHospId() {
    return docHospId;
  }

  public void setDocHospId(String docHospId) {
    this.docHospId = docHospId;
  }

  public String getDocHospRemarks() {
    return docHospRemarks;
  }

  /**
   * Returns the boxed value and may return null; Boolean.TRUE.equals(getSelected()) avoids the
   * unboxing error.
   */
  public Boolean getSelected() {
    return selected;
  }

  public void setSelected(Boolean selected) {
    this.selected = selected;
  }

  public Boolean getFromLastRequest() {
    return fromLastRequest;
  }

  public void setFromLastRequest(Boolean fromLastRequest) {
    this.fromLastRequest = fromLastRequest;
  }
}
