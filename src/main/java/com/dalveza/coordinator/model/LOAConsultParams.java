/*
 * Write-only parameters for a consult, with sixteen setters, one per field, and no getters.
 */
package com.dalveza.coordinator.model;

public class LOAConsultParams {
  /**
   * Defaults to 0 if never set, unlike boxed fields elsewhere in this package, which stay null.
   */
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
  /**
   * Takes a single diagnosisCode and a single procedure, unlike LOABasicOrOtherTestOrProcParams,
   * which takes a list of diagnosis-procedure pairs.
   */
  private String diagnosisCode;
  private String locationCode;
  /**
   * procedureAmount is an int here, whereas the other model classes keep amounts as strings. The
   * caller must pass a whole number within int range, so any fraction is dropped before the value
   * reaches this field.
   */
  private int procedureAmount;
  private String procedureCode;
  private String procedureDesc;
  /**
   * duplicateTag is a plain String, as it is in LOABasicOrOtherTestOrProcParams.
   */
  private String duplicateTag;

  public void setConsultSubtype(int consultSubtype) {
    this.consultSubtype = consultSubtype;
  }

  public void setMemberCode(String memberCode) {
    this.memberCode = memberCode;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public void setDeviceID(String deviceID) {
    this.deviceID = deviceID;
  }

  public void setRequestBy(String requestBy) {
    this.requestBy = requestBy;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

  public void setDoctorCode(String doctorCode) {
    this.doctorCode = doctorCode;
  }

  public void setPrimaryComplaint(String primaryComplaint) {
    this.primaryComplaint = primaryComplaint;
  }

  public void setCoorContact(String coorContact) {
    this.coorContact = coorContact;
  }

  public void setCoorEmail(String coorEmail) {
    this.coorEmail = coorEmail;
  }

  public void setDiagnosisCode(String diagnosisCode) {
    this.diagnosisCode = diagnosisCode;
  }

  public void setLocationCode(String locationCode) {
    this.locationCode = locationCode;
  }

  public void setProcedureAmount(int procedureAmount) {
    this.procedureAmount = procedureAmount;
  }

  public void setProcedureCode(String procedureCode) {
    this.procedureCode = procedureCode;
  }

  public void setProcedureDesc(String procedureDesc) {
    this.procedureDesc = procedureDesc;
  }

  public void setDuplicateTag(String duplicateTag) {
    this.duplicateTag = duplicateTag;
  }
}
