package com.dalveza.coordinator.model;

public class PhysicianDetails {
  private String doctorCode;
  private String docLname;
  private String docFname;
  private String docMname;
  private String fullName;
  private String specDesc;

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

  public String getFullName() {
    return fullName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  public String getSpecDesc() {
    return specDesc;
  }

  public void setSpecDesc(String specDesc) {
    this.specDesc = specDesc;
  }
}
