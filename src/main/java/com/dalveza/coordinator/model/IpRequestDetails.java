/*
 * Read-only request view with twelve scalar strings and one attachment list, each null until
 * filled from outside the class. Its scalar fields match those of IpRecordDetails, but it has no
 * setters and no physician, diagnosis, procedure or note lists.
 */
package com.dalveza.coordinator.model;

import java.util.List;

public class IpRequestDetails {
  private String hospitalName;
  private String reasonForAdmission;
  private String admissionType;
  private String dateAdmitted;
  private String roomNo;
  /**
   * The price is kept as text, so it must be parsed before any arithmetic.
   */
  private String roomPrice;
  private String roomCategory;
  private String dateFrom;
  private String coorNumber;
  private String coorEmail;
  private String memberContact;
  private String remarks;
  /**
   * The element type is the nested IpRequestDetails.AttachmentList, which is distinct from
   * IpRecordDetails.AttachmentList even though both hold a file name and content.
   */
  private List<AttachmentList> attachments;

  public String getHospitalName() {
    return hospitalName;
  }

  public String getReasonForAdmission() {
    return reasonForAdmission;
  }

  public String getAdmissionType() {
    return admissionType;
  }

  public String getDateAdmitted() {
    return dateAdmitted;
  }

  public String getRoomNo() {
    return roomNo;
  }

  public String getRoomPrice() {
    return roomPrice;
  }

  public String getRoomCategory() {
    return roomCategory;
  }

  public String getDateFrom() {
    return dateFrom;
  }

  public String getCoorNumber() {
    return coorNumber;
  }

  public String getCoorEmail() {
    return coorEmail;
  }

  public String getMemberContact() {
    return memberContact;
  }

  public String getRemarks() {
    return remarks;
  }

  public List<AttachmentList> getAttachments() {
    return attachments;
  }

  /**
   * This doctor entry has no doctorId, unlike IpRecordDetails.AttendingPhysician.
   */
  public static class PhysicianList {
    private String doctorCode;
    private String doctorName;
    private String doctorSpec;

    public String getDoctorCode() {
      return doctorCode;
    }

    public String getDoctorName() {
      return doctorName;
    }

    public String getDoctorSpec() {
      return doctorSpec;
    }
  }

  /**
   * Inside this class the name DiagnosisList means this nested type, not the package-level class
   * of the same name.
   */
  public static class DiagnosisList {
    private String diagCode;
    private String diagDesc;

    public String getDiagCode() {
      return diagCode;
    }

    public String getDiagDesc() {
      return diagDesc;
    }
  }

  /**
   * Uses procCode where IpRecordDetails.ProcedureList uses procedureCode, and has no procedureId.
   */
  public static class ProcedureList {
    private String procCode;
    private String procedureName;
    private String procedureAmount;

    public String getProcCode() {
      return procCode;
    }

    public String getProcedureName() {
      return procedureName;
    }

    public String getProcedureAmount() {
      return procedureAmount;
    }
  }

  public static class AttachmentList {
    private String originalFileName;
    private String content;

    public String getOriginalFileName() {
      return originalFileName;
    }

    public String getContent() {
      return content;
    }
  }
}
