package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class LOABasicOrOtherTestOrProcParams {
  private int serviceType;
  private int serviceSubType;
  private String memberCode;
  private String requestBy;
  private String appUsername;
  private String requestOrigin;
  private String requestDevice;
  private String referenceNo;
  private String hospitalCode;
  private String requestingHospCode;
  private String doctorCode;
  private String primaryDiagnosisCode;
  private String otherDiagnosisCode;
  private String isDisclaimerTicked;
  private ArrayList<DiagnosisProcedures> diagnosisProcedures;
  private String remarks;
  private String coorContact;
  private String coorEmail;
  private String duplicateTag;

  public int getServiceType() {
    return serviceType;
  }

  public void setServiceType(int serviceType) {
    this.serviceType = serviceType;
  }

  public int getServiceSubType() {
    return serviceSubType;
  }

  public void setServiceSubType(int serviceSubType) {
    this.serviceSubType = serviceSubType;
  }

  public String getMemberCode() {
    return memberCode;
  }

  public void setMemberCode(String memberCode) {
    this.memberCode = memberCode;
  }

  public String getRequestBy() {
    return requestBy;
  }

  public void setRequestBy(String requestBy) {
    this.requestBy = requestBy;
  }

  public String getAppUsername() {
    return appUsername;
  }

  public void setAppUsername(String appUsername) {
    this.appUsername = appUsername;
  }

  public String getRequestOrigin() {
    return requestOrigin;
  }

  public void setRequestOrigin(String requestOrigin) {
    this.requestOrigin = requestOrigin;
  }

  public String getRequestDevice() {
    return requestDevice;
  }

  public void setRequestDevice(String requestDevice) {
    this.requestDevice = requestDevice;
  }

  public String getReferenceNo() {
    return referenceNo;
  }

  public void setReferenceNo(String referenceNo) {
    this.referenceNo = referenceNo;
  }

  public String getHospitalCode() {
    return hospitalCode;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

  public String getRequestingHospCode() {
    return requestingHospCode;
  }

  public void setRequestingHospCode(String requestingHospCode) {
    this.requestingHospCode = requestingHospCode;
  }

  public String getDoctorCode() {
    return doctorCode;
  }

  public void setDoctorCode(String doctorCode) {
    this.doctorCode = doctorCode;
  }

  public String getPrimaryDiagnosisCode() {
    return primaryDiagnosisCode;
  }

  public void setPrimaryDiagnosisCode(String primaryDiagnosisCode) {
    this.primaryDiagnosisCode = primaryDiagnosisCode;
  }

  public String getOtherDiagnosisCode() {
    return otherDiagnosisCode;
  }

  public void setOtherDiagnosisCode(String otherDiagnosisCode) {
    this.otherDiagnosisCode = otherDiagnosisCode;
  }

  public String getIsDisclaimerTicked() {
    return isDisclaimerTicked;
  }

  public void setIsDisclaimerTicked(String isDisclaimerTicked) {
    this.isDisclaimerTicked = isDisclaimerTicked;
  }

  public ArrayList<DiagnosisProcedures> getDiagnosisProcedures() {
    return diagnosisProcedures;
  }

  public void setDiagnosisProcedures(ArrayList<DiagnosisProcedures> diagnosisProcedures) {
    this.diagnosisProcedures = diagnosisProcedures;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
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

  public String getDuplicateTag() {
    return duplicateTag;
  }

  public void setDuplicateTag(String duplicateTag) {
    this.duplicateTag = duplicateTag;
  }
}
