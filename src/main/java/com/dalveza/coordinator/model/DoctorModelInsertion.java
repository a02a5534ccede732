/*
 * Setter-only holder for a doctor code, a last name and a specialty description; it has no
 * getters.
 */
package com.dalveza.coordinator.model;

public class DoctorModelInsertion {
  private String doctorCode;
  private String docLname;
  private String specDesc;

  public void setDoctorCode(String doctorCode) {
    this.doctorCode = doctorCode;
  }

  public void setDocLname(String docLname) {
    this.docLname = docLname;
  }

  public void setSpecDesc(String specDesc) {
    this.specDesc = specDesc;
  }
}
