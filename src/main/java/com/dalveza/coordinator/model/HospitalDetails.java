/*
 * Read-only hospital code, name and street address; HospitalModel has the same three fields plus
 * setters.
 */
package com.dalveza.coordinator.model;

public class HospitalDetails {
  private String hospitalCode;
  private String hospitalName;
  private String streetAddress;

  public String getHospitalCode() {
    return hospitalCode;
  }

  public String getHospitalName() {
    return hospitalName;
  }

  public String getStreetAddress() {
    return streetAddress;
  }
}
