package com.dalveza.coordinator.model;

public class DoctorModelInsertion {
  private String doctorCode;
  private String docLname;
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

  public String getSpecDesc() {
    return specDesc;
  }

  public void setSpecDesc(String specDesc) {
    this.specDesc = specDesc;
  }
}
