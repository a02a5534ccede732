/*
 * Outgoing payload filled through setters; some fields also have getters so callers can read back
 * codes, room, contacts, category, remarks and dateFrom before sending, while others (username,
 * member and hospital code, admission reason, date admitted, search type, device ID, origin,
 * admission type, length of stay, status, maceRequestId) are write-only. It mirrors
 * SendErRequestV2 but adds room, category, admission and status fields.
 */
package com.dalveza.coordinator.model;

import java.util.List;

public class SendInPatientRequestV2 {
  private String appUsername;
  private String memberCode;
  private String hospitalCode;
  private String reasonForAdmission;
  /**
   * Lists are kept by reference: the getter returns the same list the setter received, so edits
   * through either side affect this request.
   */
  private List<String> doctorCodes;
  private List<DiagJson> diagCodes;
  private List<ProcJson> procCodes;
  /**
   * Room rate held as a string; no numeric check is done here.
   */
  private String roomRate;
  private String roomNo;
  /**
   * Write-only, unlike dateFrom which also has a getter; both are stored as unformatted strings.
   */
  private String dateTimeAdmitted;
  private String coorContact;
  private String coorEmail;
  private String memberContact;
  private String searchType;
  private String category;
  private String roomType;
  private String deviceId;
  private String requestOrigin;
  /**
   * remarks has both getter and setter, so it can be read back after setRemarks.
   */
  private String remarks;
  private String admissionType;
  private String dateFrom;
  /**
   * Length of stay is a string, so any numeric meaning is left to whoever reads the payload.
   */
  private String lengthOfStay;
  private String status;
  /**
   * Stored as a String and settable only; no getter exposes it.
   */
  private String maceRequestId;

  public void setAppUsername(String appUsername) {
    this.appUsername = appUsername;
  }

  public void setMemberCode(String memberCode) {
    this.memberCode = memberCode;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

  public void setReasonForAdmission(String reasonForAdmission) {
    this.reasonForAdmission = reasonForAdmission;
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

  public String getRoomRate() {
    return roomRate;
  }

  public void setRoomRate(String roomRate) {
    this.roomRate = roomRate;
  }

  public String getRoomNo() {
    return roomNo;
  }

  public void setRoomNo(String roomNo) {
    this.roomNo = roomNo;
  }

  public void setDateTimeAdmitted(String dateTimeAdmitted) {
    this.dateTimeAdmitted = dateTimeAdmitted;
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

  public void setSearchType(String searchType) {
    this.searchType = searchType;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getRoomType() {
    return roomType;
  }

  public void setRoomType(String roomType) {
    this.roomType = roomType;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setRequestOrigin(String requestOrigin) {
    this.requestOrigin = requestOrigin;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setAdmissionType(String admissionType) {
    this.admissionType = admissionType;
  }

  public String getDateFrom() {
    return dateFrom;
  }

  public void setDateFrom(String dateFrom) {
    this.dateFrom = dateFrom;
  }

  public void setLengthOfStay(String lengthOfStay) {
    this.lengthOfStay = lengthOfStay;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setMaceRequestId(String maceRequestId) {
    this.maceRequestId = maceRequestId;
  }

  /**
   * Same fields as SendErRequestV2.DiagJson but a distinct type; converting between them means
   * copying id and description.
   */
  public static class DiagJson {
    private String id;
    private String description;

    public void setId(String id) {
      this.id = id;
    }

    public void setDescription(String description) {
      this.description = description;
    }
  }

  /**
   * Setter-only like its sibling: procCode, procAmount and description can be written but not read
   * back without reflection.
   */
  public static class ProcJson {
    private String procCode;
    private String procAmount;
    private String description;

    public void setProcCode(String procCode) {
      this.procCode = procCode;
    }

    public void setProcAmount(String procAmount) {
      this.procAmount = procAmount;
    }

    public void setDescription(String description) {
      this.description = description;
    }
  }
}
