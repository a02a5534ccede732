/*
 * Carries the parameters of one inpatient admission as strings: who enters it (username, device),
 * the member, the hospital, and the clinical and room details. Callers either start from the
 * six-argument constructor and fill the rest through setters, or build it empty and set every
 * field. The class never parses, formats or checks any value, so dates and prices stay exactly as
 * the caller gave them.
 */
package com.dalveza.coordinator.model;

import java.io.Serializable;

public class MACEI_InPatientParams implements Serializable {

  /*
  Params in inpatient encoder
   */

  public MACEI_InPatientParams() {
  }

  /**
   * Declared apart from the other fields but handled the same way: only its setter assigns it, and
   * it stays null until then.
   */
  private String procedureCode;


  /**
   * Sets only the six identity fields. Every admission, room and clinical field stays null until
   * its setter runs, so callers must set those before reading them.
   */
  public MACEI_InPatientParams(String username, String deviceId, String memberCode, String memberName, String hospitalCode, String hospitalName) {
    this.username = username;
    this.deviceId = deviceId;
    this.memberCode = memberCode;
    this.memberName = memberName;
    this.hospitalCode = hospitalCode;
    this.hospitalName = hospitalName;
  }

  private String username;
  /**
   * Both this and dateAdmittedNotFormatted are plain strings with no conversion between them, so
   * the caller must keep the two in step.
   */
  private String dateAdmitted;
  private String category;
  private String roomNumber;
  private String doctorCode;
  private String roomType;
  private String hospitalName;
  /**
   * Kept as text, so arithmetic on the price needs parsing by the caller, which fails on a null or
   * non-numeric value.
   */
  private String roomPrice;
  private String hospitalCode;
  private String memberName;
  private String diagnosisCode;
  private String deviceId;
  private String memberCode;
  private String dateAdmittedNotFormatted;
  private String admissionType;

  public String getProcedureCode() {
    return procedureCode;
  }

  public void setProcedureCode(String procedureCode) {
    this.procedureCode = procedureCode;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getDateAdmitted() {
    return dateAdmitted;
  }

  public void setDateAdmitted(String dateAdmitted) {
    this.dateAdmitted = dateAdmitted;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getRoomNumber() {
    return roomNumber;
  }

  public void setRoomNumber(String roomNumber) {
    this.roomNumber = roomNumber;
  }

  public String getDoctorCode() {
    return doctorCode;
  }

  public void setDoctorCode(String doctorCode) {
    this.doctorCode = doctorCode;
  }

  public String getRoomType() {
    return roomType;
  }

  public void setRoomType(String roomType) {
    this.roomType = roomType;
  }

  public String getHospitalName() {
    return hospitalName;
  }

  public void setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
  }

  public String getRoomPrice() {
    return roomPrice;
  }

  public void setRoomPrice(String roomPrice) {
    this.roomPrice = roomPrice;
  }

  public String getHospitalCode() {
    return hospitalCode;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

  public String getMemberName() {
    return memberName;
  }

  public void setMemberName(String memberName) {
    this.memberName = memberName;
  }

  public String getDiagnosisCode() {
    return diagnosisCode;
  }

  public void setDiagnosisCode(String diagnosisCode) {
    this.diagnosisCode = diagnosisCode;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public String getMemberCode() {
    return memberCode;
  }

  public void setMemberCode(String memberCode) {
    this.memberCode = memberCode;
  }

  public String getDateAdmittedNotFormatted() {
    return dateAdmittedNotFormatted;
  }

  public void setDateAdmittedNotFormatted(String dateAdmittedNotFormatted) {
    this.dateAdmittedNotFormatted = dateAdmittedNotFormatted;
  }

  public String getAdmissionType() {
    return admissionType;
  }

  public void setAdmissionType(String admissionType) {
    this.admissionType = admissionType;
  }

  @Override
  public String toString() {
    // Lists fourteen of the sixteen fields; dateAdmittedNotFormatted and admissionType are not
    // shown. A null field prints as the word null inside the quotes, e.g. roomNumber='null'.
    return "MACEI_InPatientParams{" +
        "username='" + username + '\'' +
        ", deviceId='" + deviceId + '\'' +
        ", memberCode='" + memberCode + '\'' +
        ", memberName='" + memberName + '\'' +
        ", hospitalCode='" + hospitalCode + '\'' +
        ", hospitalName='" + hospitalName + '\'' +
        ", doctorCode='" + doctorCode + '\'' +
        ", diagnosisCode='" + diagnosisCode + '\'' +
        ", procedureCode='" + procedureCode + '\'' +
        ", roomNumber='" + roomNumber + '\'' +
        ", roomPrice='" + roomPrice + '\'' +
        ", category='" + category + '\'' +
        ", roomType='" + roomType + '\'' +
        ", dateAdmitted='" + dateAdmitted + '\'' +
        '}';
  }
}
