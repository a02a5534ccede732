package com.dalveza.coordinator.model;

import java.util.List;

public class SendErRequestV2 {
  private String appUsername;
  private String memberCode;
  private String hospitalCode;
  private String reasonChiefComplaint;
  private List<String> doctorCodes;
  private List<DiagJson> diagCodes;
  private List<ProcJson> procCodes;
  private String estimatedAmount;
  private String dateTimeSubmitted;
  private String coorContact;
  private String coorEmail;
  private String memberContact;
  private String searchType;
  private String deviceId;
  private String remarks;
  private String requestOrigin;

  public String getAppUsername() {
    return appUsername;
  }

  public void setAppUsername(String appUsername) {
    this.appUsername = appUsername;
  }

  public String getMemberCode() {
    return memberCode;
  }

  public void setMemberCode(String memberCode) {
    this.memberCode = memberCode;
  }

  public String getHospitalCode() {
    return hospitalCode;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

  public String getReasonChiefComplaint() {
    return reasonChiefComplaint;
  }

  public void setReasonChiefComplaint(String reasonChiefComplaint) {
    this.reasonChiefComplaint = reasonChiefComplaint;
  }

  public List<String> getDoctorCodes() {
    return doctorCodes;
  }

  public void setDoctorCodes(List<String> doctorCodes) {
    this.doctorCodes = doctorCodes;
  }

  public List<DiagJson> getDiagCodes() {
    return diagCodes;
  }

  public void setDiagCodes(List<DiagJson> diagCodes) {
    this.diagCodes = diagCodes;
  }

  public List<ProcJson> getProcCodes() {
    return procCodes;
  }

  public void setProcCodes(List<ProcJson> procCodes) {
    this.procCodes = procCodes;
  }

  public String getEstimatedAmount() {
    return estimatedAmount;
  }

  public void setEstimatedAmount(String estimatedAmount) {
    this.estimatedAmount = estimatedAmount;
  }

  public String getDateTimeSubmitted() {
    return dateTimeSubmitted;
  }

  public void setDateTimeSubmitted(String dateTimeSubmitted) {
    this.dateTimeSubmitted = dateTimeSubmitted;
  }

  public String getCoorContact() {
    return coorContact;
  }

  public void setCoorContact(String coorContact) {
    this.coorContact = coorContact;
  }

  public String getCoorEmail() {
    return coorEmail;
  }

  public void setCoorEmail(String coorEmail) {
    this.coorEmail = coorEmail;
  }

  public String getMemberContact() {
    return memberContact;
  }

  public void setMemberContact(String memberContact) {
    this.memberContact = memberContact;
  }

  public String getSearchType() {
    return searchType;
  }

  public void setSearchType(String searchType) {
    this.searchType = searchType;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public String getRequestOrigin() {
    return requestOrigin;
  }

  public void setRequestOrigin(String requestOrigin) {
    this.requestOrigin = requestOrigin;
  }

  public static class DiagJson {
    private String id;
    private String description;

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getDescription() {
      return description;
    }

    public void setDescription(String description) {
      this.description = description;
    }
  }

  public static class ProcJson {
    private String procCode;
    private String procAmount;
    private String description;

    public String getProcCode() {
      return procCode;
    }

    public void setProcCode(String procCode) {
      this.procCode = procCode;
    }

    public String getProcAmount() {
      return procAmount;
    }

    public void setProcAmount(String procAmount) {
      this.procAmount = procAmount;
    }

    public String getDescription() {
      return description;
    }

    public void setDescription(String description) {
      this.description = description;
    }
  }
}
