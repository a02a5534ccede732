/*
 * Holds one record's scalar fields and five lists: physicians, diagnoses, procedures, notes and
 * attachments. Every scalar field except admissionType has a setter. The lists have getters only,
 * and each getter returns the list object the record holds, so a caller that adds or removes
 * entries changes this record. Every list element type is a nested class declared here, not the
 * like-named classes in this package.
 */
package com.dalveza.coordinator.model;

import java.util.List;

public class IpRecordDetails {
  private String hospitalName;
  private String reasonForAdmission;
  private String admissionType;
  /**
   * Dates are plain strings; nothing here parses or checks their format.
   */
  private String dateAdmitted;
  private String roomNo;
  /**
   * The price is kept as a String, so any arithmetic needs parsing first, and parsing fails on
   * null or non-numeric text.
   */
  private String roomPrice;
  private String roomCategory;
  private String dateFrom;
  private String coorNumber;
  private String coorEmail;
  private String memberContact;
  private String remarks;
  /**
   * These lists start as null, not empty, so callers must check for null before iterating.
   */
  private List<AttendingPhysician> physicianList;
  /**
   * Inside this class, this name resolves to the nested IpRecordDetails.DiagnosisList below, which
   * shadows com.dalveza.coordinator.model.DiagnosisList; the two types are not interchangeable.
   */
  private List<DiagnosisList> diagnosisList;
  private List<ProcedureList> procedureList;
  private List<MaceRequestNotes> maceRequestNotes;
  private List<AttachmentList> attachmentsList;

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

  /**
   * This is the only scalar field without a setter, so it cannot be changed once the record is
   * filled.
   */
  public String getAdmissionType() {
    return admissionType;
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

  public List<AttendingPhysician> getPhysicianList() {
    return physicianList;
  }

  public List<DiagnosisList> getDiagnosisList() {
    return diagnosisList;
  }

  public List<ProcedureList> getProcedureList() {
    return procedureList;
  }

  /**
   * The list elements are the nested MaceRequestNotes type, not the MaceRequestNotesModel used by
   * LoaList and CreateNewNoteReturn.
   */
  public List<MaceRequestNotes> getMaceRequestNotes() {
    return maceRequestNotes;
  }

  public List<AttachmentList> getAttachmentsList() {
    return attachmentsList;
  }

  /**
   * Identifies a doctor by both doctorId and doctorCode, each kept as a string.
   */
  public static class AttendingPhysician {
    private String doctorId;
    private String doctorCode;
    private String doctorName;
    private String doctorSpec;

    public String getDoctorId() {
      return doctorId;
    }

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
   * Holds only a code and a description; unlike the top-level DiagnosisList it has no icd10Desc
   * and no setters.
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
   * Procedure entry whose id and amount are strings, so any numeric use needs parsing.
   */
  public static class ProcedureList {
    private String procedureId;
    private String procedureCode;
    private String procedureName;
    private String procedureAmount;

    public String getProcedureId() {
      return procedureId;
    }

    public String getProcedureCode() {
      return procedureCode;
    }

    public String getProcedureName() {
      return procedureName;
    }

    public String getProcedureAmount() {
      return procedureAmount;
    }
  }

  /**
   * The only nested type with setters, so a note can be built or edited in place. Its id, infoType
   * and requestId are ints that read 0 when unset, while requestCode and the text fields read
   * null.
   */
  public static class MaceRequestNotes {
    private int id;
    private int infoType;
    private String infoTypeDesc;
    private String remarks;
    private String addedOn;
    private String addedBy;
    private String otherNotes;
    private int requestId;
    private String requestCode;

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public int getInfoType() {
      return infoType;
    }

    public void setInfoType(int infoType) {
      this.infoType = infoType;
    }

    public String getInfoTypeDesc() {
      return infoTypeDesc;
    }

    public void setInfoTypeDesc(String infoTypeDesc) {
      this.infoTypeDesc = infoTypeDesc;
    }

    public String getRemarks() {
      return remarks;
    }

    public void setRemarks(String remarks) {
      this.remarks = remarks;
    }

    public String getAddedOn() {
      return addedOn;
    }

    public void setAddedOn(String addedOn) {
      this.addedOn = addedOn;
    }

    public String getAddedBy() {
      return addedBy;
    }

    public void setAddedBy(String addedBy) {
      this.addedBy = addedBy;
    }

    public String getOtherNotes() {
      return otherNotes;
    }

    public void setOtherNotes(String otherNotes) {
      this.otherNotes = otherNotes;
    }

    public int getRequestId() {
      return requestId;
    }

    public void setRequestId(int requestId) {
      this.requestId = requestId;
    }

    public String getRequestCode() {
      return requestCode;
    }

    public void setRequestCode(String requestCode) {
      this.requestCode = requestCode;
    }
  }

  /**
   * An attachment held as a file name plus its content in one String; this class does not fix the
   * encoding of that string.
   */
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
