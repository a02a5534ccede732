package com.dalveza.coordinator.model;

public class SignInDetails {
  private String responseCode;
  private String responseDesc;
  private Hospital hospital;
  private User user;

  public String getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(String responseCode) {
    this.responseCode = responseCode;
  }

  public String getResponseDesc() {
    return responseDesc;
  }

  public void setResponseDesc(String responseDesc) {
    this.responseDesc = responseDesc;
  }

  public Hospital getHospital() {
    return hospital;
  }

  public void setHospital(Hospital hospital) {
    this.hospital = hospital;
  }

  public User getUser() {
    return user;
  }

  public void setUser(User user) {
    this.user = user;
  }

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

    public void setHospitalCode(String hospitalCode) {
      this.hospitalCode = hospitalCode;
    }

    public String getHospitalName() {
      return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
      this.hospitalName = hospitalName;
    }

    public String getStreetAddress() {
      return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
      this.streetAddress = streetAddress;
    }

    public String getCity() {
      return city;
    }

    public void setCity(String city) {
      this.city = city;
    }

    public String getProvince() {
      return province;
    }

    public void setProvince(String province) {
      this.province = province;
    }

    public String getRegion() {
      return region;
    }

    public void setRegion(String region) {
      this.region = region;
    }

    public String getAccredited() {
      return accredited;
    }

    public void setAccredited(String accredited) {
      this.accredited = accredited;
    }
  }

  public static class User {
    private String CNTCT_LNAME;
    private String CNTCT_FNAME;
    private String CNTCT_MNAME;
    private String CNTCT_EMAIL;
    private String CNTCT_PHONENO;

    public String getCNTCT_LNAME() {
      return CNTCT_LNAME;
    }

    public void setCNTCT_LNAME(String CNTCT_LNAME) {
      this.CNTCT_LNAME = CNTCT_LNAME;
    }

    public String getCNTCT_FNAME() {
      return CNTCT_FNAME;
    }

    public void setCNTCT_FNAME(String CNTCT_FNAME) {
      this.CNTCT_FNAME = CNTCT_FNAME;
    }

    public String getCNTCT_MNAME() {
      return CNTCT_MNAME;
    }

    public void setCNTCT_MNAME(String CNTCT_MNAME) {
      this.CNTCT_MNAME = CNTCT_MNAME;
    }

    public String getCNTCT_EMAIL() {
      return CNTCT_EMAIL;
    }

    public void setCNTCT_EMAIL(String CNTCT_EMAIL) {
      this.CNTCT_EMAIL = CNTCT_EMAIL;
    }

    public String getCNTCT_PHONENO() {
      return CNTCT_PHONENO;
    }

    public void setCNTCT_PHONENO(String CNTCT_PHONENO) {
      this.CNTCT_PHONENO = CNTCT_PHONENO;
    }
  }
}
