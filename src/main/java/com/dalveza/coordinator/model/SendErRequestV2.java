/*
 * Write-only outgoing payload: callers fill it through setters and it exposes no getters, so its
 * values are read only by reflection, such as a JSON serializer. It carries member, hospital,
 * doctor, diagnosis and procedure codes, an estimated amount, submission time, contacts and
 * request metadata, all as Strings, String lists or nested objects.
 */
package com.dalveza.coordinator.model;

import java.util.List;

public class SendErRequestV2 {
  private String appUsername;
  private String memberCode;
  private String hospitalCode;
  private String reasonChiefComplaint;
  /**
   * The lists are stored by reference, so later changes to a list passed in show up in this
   * request.
   */
  private List<String> doctorCodes;
  private List<DiagJson> diagCodes;
  private List<ProcJson> procCodes;
  /**
   * Amount and submit time are plain strings; nothing here checks format or range.
   */
  private String estimatedAmount;
  private String dateTimeSubmitted;
  private String coorContact;
  private String coorEmail;
  private String memberContact;
  private String searchType;
  private String deviceId;
  private String remarks;
  private String requestOrigin;

  public void setAppUsername(String appUsername) {
    this.appUsername = appUsername;
  }

  public void setMemberCode(String memberCode) {
    this.memberCode = memberCode;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

  public void setReasonChiefComplaint(String reasonChiefComplaint) {
    this.reasonChiefComplaint = reasonChiefComplaint;
  }

  public void setDoctorCodes(List<String> doctorCodes) {
    this.doctorCodes = doctorCodes;
  }

  public void setDiagCodes(List<DiagJson> diagCodes) {
    this.diagCodes = diagCodes;
  }

  public void setProcCodes(List<ProcJson> procCodes) {
    this.procCodes = procCodes;
  }

  public void setEstimatedAmount(String estimatedAmount) {
    this.estimatedAmount = estimatedAmount;
  }

  public void setDateTimeSubmitted(String dateTimeSubmitted) {
    this.dateTimeSubmitted = dateTimeSubmitted;
  }

  public void setCoorContact(String coorContact) {
    this.coorContact = coorContact;
  }

  public void setCoorEmail(String coorEmail) {
    this.coorEmail = coorEmail;
  }

  public void setMemberContact(String memberContact) {
    this.memberContact = memberContact;
  }

  public void setSearchType(String searchType) {
    this.searchType = searchType;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setRequestOrigin(String requestOrigin) {
    this.requestOrigin = requestOrigin;
  }

  /**
   * Separate from SendInPatientRequestV2.DiagJson despite identical fields, so instances of one
   * cannot be passed where the other is expected.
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
   * procAmount is a string per procedure; no code here relates it to estimatedAmount.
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
