/*
 * Write-only parameter bag for a request. Each of its nineteen fields has a setter, and there are
 * no getters, so nothing in this class reads the values back.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class LOABasicOrOtherTestOrProcParams {
  /**
   * The two service ints default to 0 when their setters are never called, so an unset value
   * cannot be told apart from an explicit 0.
   */
  private int serviceType;
  private int serviceSubType;
  private String memberCode;
  private String requestBy;
  private String appUsername;
  private String requestOrigin;
  private String requestDevice;
  private String referenceNo;
  /**
   * hospitalCode and requestingHospCode are set independently; nothing here keeps them equal or
   * different.
   */
  private String hospitalCode;
  private String requestingHospCode;
  private String doctorCode;
  private String primaryDiagnosisCode;
  /**
   * The primary and other diagnosis codes are single separate strings, while per-procedure
   * diagnosis codes go in diagnosisProcedures.
   */
  private String otherDiagnosisCode;
  /**
   * A String, not a boolean; whatever text the caller sets is stored as is.
   */
  private String isDisclaimerTicked;
  private ArrayList<DiagnosisProcedures> diagnosisProcedures;
  private String remarks;
  private String coorContact;
  private String coorEmail;
  private String duplicateTag;

  public void setServiceType(int serviceType) {
    this.serviceType = serviceType;
  }

  public void setServiceSubType(int serviceSubType) {
    this.serviceSubType = serviceSubType;
  }

  public void setMemberCode(String memberCode) {
    this.memberCode = memberCode;
  }

  public void setRequestBy(String requestBy) {
    this.requestBy = requestBy;
  }

  public void setAppUsername(String appUsername) {
    this.appUsername = appUsername;
  }

  public void setRequestOrigin(String requestOrigin) {
    this.requestOrigin = requestOrigin;
  }

  public void setRequestDevice(String requestDevice) {
    this.requestDevice = requestDevice;
  }

  public void setReferenceNo(String referenceNo) {
    this.referenceNo = referenceNo;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

  public void setRequestingHospCode(String requestingHospCode) {
    this.requestingHospCode = requestingHospCode;
  }

  public void setDoctorCode(String doctorCode) {
    this.doctorCode = doctorCode;
  }

  public void setPrimaryDiagnosisCode(String primaryDiagnosisCode) {
    this.primaryDiagnosisCode = primaryDiagnosisCode;
  }

  public void setOtherDiagnosisCode(String otherDiagnosisCode) {
    this.otherDiagnosisCode = otherDiagnosisCode;
  }

  public void setIsDisclaimerTicked(String isDisclaimerTicked) {
    this.isDisclaimerTicked = isDisclaimerTicked;
  }

  /**
   * Keeps a reference to the caller's list, so later changes to that list show up in this object.
   */
  public void setDiagnosisProcedures(ArrayList<DiagnosisProcedures> diagnosisProcedures) {
    this.diagnosisProcedures = diagnosisProcedures;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setCoorContact(String coorContact) {
    this.coorContact = coorContact;
  }

  public void setCoorEmail(String coorEmail) {
    this.coorEmail = coorEmail;
  }

  public void setDuplicateTag(String duplicateTag) {
    this.duplicateTag = duplicateTag;
  }
}
