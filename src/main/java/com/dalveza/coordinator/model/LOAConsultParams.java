package com.dalveza.coordinator.model;

public class LOAConsultParams {
  private int consultSubtype;
  private String memberCode;
  private String username;
  private String deviceID;
  private String requestBy;
  private String hospitalCode;
  private String doctorCode;
  private String primaryComplaint;
  private String coorContact;
  private String coorEmail;
  private String diagnosisCode;
  private String locationCode;
  private int procedureAmount;
  private String procedureCode;
  private String procedureDesc;
  private String duplicateTag;

  public int getConsultSubtype() {
    return consultSubtype;
  }

  public void setConsultSubtype(int consultSubtype) {
    this.consultSubtype = consultSubtype;
  }

  public String getMemberCode() {
    return memberCode;
  }

  public void setMemberCode(String memberCode) {
    this.memberCode = memberCode;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getDeviceID() {
    return deviceID;
  }

  public void setDeviceID(String deviceID) {
    this.deviceID = deviceID;
  }

  public String getRequestBy() {
    return requestBy;
  }

  public void setRequestBy(String requestBy) {
    this.requestBy = requestBy;
  }

  public String getHospitalCode() {
    return hospitalCode;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

  public String getDoctorCode() {
    return doctorCode;
  }

  public void setDoctorCode(String doctorCode) {
    this.doctorCode = doctorCode;
  }

  public String getPrimaryComplaint() {
    return primaryComplaint;
  }

  public void setPrimaryComplaint(String primaryComplaint) {
    this.primaryComplaint = primaryComplaint;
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

  public String getDiagnosisCode() {
    return diagnosisCode;
  }

  public void setDiagnosisCode(String diagnosisCode) {
    this.diagnosisCode = diagnosisCode;
  }

  public String getLocationCode() {
    return locationCode;
  }

  public void setLocationCode(String locationCode) {
    this.locationCode = locationCode;
  }

  public int getProcedureAmount() {
    return procedureAmount;
  }

  public void setProcedureAmount(int procedureAmount) {
    this.procedureAmount = procedureAmount;
  }

  public String getProcedureCode() {
    return procedureCode;
  }

  public void setProcedureCode(String procedureCode) {
    this.procedureCode = procedureCode;
  }

  public String getProcedureDesc() {
    return procedureDesc;
  }

  public void setProcedureDesc(String procedureDesc) {
    this.procedureDesc = procedureDesc;
  }

  public String getDuplicateTag() {
    return duplicateTag;
  }

  public void setDuplicateTag(String duplicateTag) {
    this.duplicateTag = duplicateTag;
  }
}
