package com.dalveza.coordinator.model;

import java.util.List;

public class IpRequestDetails {
  private String hospitalName;
  private String reasonForAdmission;
  private String admissionType;
  private String dateAdmitted;
  private String roomNo;
  private String roomPrice;
  private String roomCategory;
  private String dateFrom;
  private String coorNumber;
  private String coorEmail;
  private String memberContact;
  private String remarks;
  private List<AttachmentList> attachments;

  public String getHospitalName() {
    return hospitalName;
  }

  public void setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
  }

  public String getReasonForAdmission() {
    return reasonForAdmission;
  }

  public void setReasonForAdmission(String reasonForAdmission) {
    this.reasonForAdmission = reasonForAdmission;
  }

  public String getAdmissionType() {
    return admissionType;
  }

  public void setAdmissionType(String admissionType) {
    this.admissionType = admissionType;
  }

  public String getDateAdmitted() {
    return dateAdmitted;
  }

  public void setDateAdmitted(String dateAdmitted) {
    this.dateAdmitted = dateAdmitted;
  }

  public String getRoomNo() {
    return roomNo;
  }

  public void setRoomNo(String roomNo) {
    this.roomNo = roomNo;
  }

  public String getRoomPrice() {
    return roomPrice;
  }

  public void setRoomPrice(String roomPrice) {
    this.roomPrice = roomPrice;
  }

  public String getRoomCategory() {
    return roomCategory;
  }

  public void setRoomCategory(String roomCategory) {
    this.roomCategory = roomCategory;
  }

  public String getDateFrom() {
    return dateFrom;
  }

  public void setDateFrom(String dateFrom) {
    this.dateFrom = dateFrom;
  }

  public String getCoorNumber() {
    return coorNumber;
  }

  public void setCoorNumber(String coorNumber) {
    this.coorNumber = coorNumber;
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

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public List<AttachmentList> getAttachments() {
    return attachments;
  }

  public void setAttachments(List<AttachmentList> attachments) {
    this.attachments = attachments;
  }

  public static class PhysicianList {
    private String doctorCode;
    private String doctorName;
    private String doctorSpec;

    public String getDoctorCode() {
      return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
      this.doctorCode = doctorCode;
    }

    public String getDoctorName() {
      return doctorName;
    }

    public void setDoctorName(String doctorName) {
      this.doctorName = doctorName;
    }

    public String getDoctorSpec() {
      return doctorSpec;
    }

    public void setDoctorSpec(String doctorSpec) {
      this.doctorSpec = doctorSpec;
    }
  }

  public static class DiagnosisList {
    private String diagCode;
    private String diagDesc;

    public String getDiagCode() {
      return diagCode;
    }

    public void setDiagCode(String diagCode) {
      this.diagCode = diagCode;
    }

    public String getDiagDesc() {
      return diagDesc;
    }

    public void setDiagDesc(String diagDesc) {
      this.diagDesc = diagDesc;
    }
  }

  public static class ProcedureList {
    private String procCode;
    private String procedureName;
    private String procedureAmount;

    public String getProcCode() {
      return procCode;
    }

    public void setProcCode(String procCode) {
      this.procCode = procCode;
    }

    public String getProcedureName() {
      return procedureName;
    }

    public void setProcedureName(String procedureName) {
      this.procedureName = procedureName;
    }

    public String getProcedureAmount() {
      return procedureAmount;
    }

    public void setProcedureAmount(String procedureAmount) {
      this.procedureAmount = procedureAmount;
    }
  }

  public static class AttachmentList {
    private String originalFileName;
    private String content;

    public String getOriginalFileName() {
      return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
      this.originalFileName = originalFileName;
    }

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }
  }
}
