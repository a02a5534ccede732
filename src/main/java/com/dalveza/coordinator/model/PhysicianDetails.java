/*
 * Read-only record of a doctor code, last, first and middle names, a full name and specDesc.
 * fullName is its own field, not assembled from the name parts, so the two can disagree.
 */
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

  public String getDocLname() {
    return docLname;
  }

  public String getDocFname() {
    return docFname;
  }

  public String getDocMname() {
    return docMname;
  }

  public String getFullName() {
    return fullName;
  }

  public String getSpecDesc() {
    return specDesc;
  }
}
