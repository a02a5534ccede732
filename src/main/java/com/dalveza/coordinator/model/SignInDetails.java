/*
 * Read-only sign-in result holding a response code and description as strings plus nested Hospital
 * and User objects; all fields stay null unless filled by reflection.
 */
package com.dalveza.coordinator.model;

public class SignInDetails {
  private String responseCode;
  private String responseDesc;
  private Hospital hospital;
  private User user;

  public String getResponseCode() {
    return responseCode;
  }

  public String getResponseDesc() {
    return responseDesc;
  }

  public Hospital getHospital() {
    return hospital;
  }

  public User getUser() {
    return user;
  }

  /**
   * Adds city, province and region beyond PrescribedTestReturn.Hospital's three fields; accredited
   * is a String, not a boolean, so callers compare text.
   */
  public static class Hospital {
    private String hospitalCode;
    private String hospitalName;
    private String streetAddress;
    private String city;
    private String province;
    private String region;
    private String accredited;

    public String getHospitalCode() {
      return hospitalCode;
    }

    public String getHospitalName() {
      return hospitalName;
    }

    public String getStreetAddress() {
      return streetAddress;
    }

    public String getCity() {
      return city;
    }

    public String getProvince() {
      return province;
    }

    public String getRegion() {
      return region;
    }

    public String getAccredited() {
      return accredited;
    }
  }

  /**
   * Getter names keep the uppercase field names, such as getCNTCT_LNAME, so any renaming must
   * touch both field and getter.
   */
  public static class User {
    private String CNTCT_LNAME;
    private String CNTCT_FNAME;
    private String CNTCT_MNAME;
    private String CNTCT_EMAIL;
    private String CNTCT_PHONENO;

    public String getCNTCT_LNAME() {
      return CNTCT_LNAME;
    }

    public String getCNTCT_FNAME() {
      return CNTCT_FNAME;
    }

    public String getCNTCT_MNAME() {
      return CNTCT_MNAME;
    }

    public String getCNTCT_EMAIL() {
      return CNTCT_EMAIL;
    }

    public String getCNTCT_PHONENO() {
      return CNTCT_PHONENO;
    }
  }
}
