/*
 * Hospital code, name and address with setters, plus excludedForMember, which has only a getter.
 */
package com.dalveza.coordinator.model;

public class HospitalModel {
  private String hospitalCode;
  private String hospitalName;
  private String streetAddress;
  private String excludedForMember;

  public String getHospitalCode() {
    return hospitalCode;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

  public String getHospitalName() {
    return hospitalName;
  }

  public void setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
  }

  /**
   * There is no matching getter, so the address is write-only in this class.
   */
  public void setStreetAddress(String streetAddress) {
    this.streetAddress = streetAddress;
  }

  public String getExcludedForMember() {
    return excludedForMember;
  }
}
