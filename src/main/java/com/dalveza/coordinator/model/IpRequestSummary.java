package com.dalveza.coordinator.model;

import java.util.List;

public class IpRequestSummary {
  private String hospitalName;
  private String hospitalAddress;
  private String dateTimeSubmitted;
  private String reasonForAdmission;
  private String admissionType;
  private String dateAdmitted;
  private String dateTimeDischarged;
  private List<ContactList> contactList;
  private List<PhysicianList> docList;
  private List<DiagnosisList> diagnoses;
  private List<ProcList> procList;
  private List<RoomList> roomList;
  private List<RemarksList> remarksLists;
  private List<AttachmentList> attachments;

  public String getHospitalName() {
    return hospitalName;
  }

  public void setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
  }

  public String getHospitalAddress() {
    return hospitalAddress;
  }

  public void setHospitalAddress(String hospitalAddress) {
    this.hospitalAddress = hospitalAddress;
  }

  public String getDateTimeSubmitted() {
    return dateTimeSubmitted;
  }

  public void setDateTimeSubmitted(String dateTimeSubmitted) {
    this.dateTimeSubmitted = dateTimeSubmitted;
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

  public String getDateTimeDischarged() {
    return dateTimeDischarged;
  }

  public void setDateTimeDischarged(String dateTimeDischarged) {
    this.dateTimeDischarged = dateTimeDischarged;
  }

  public List<ContactList> getContactList() {
    return contactList;
  }

  public void setContactList(List<ContactList> contactList) {
    this.contactList = contactList;
  }

  public List<PhysicianList> getDocList() {
    return docList;
  }

  public void setDocList(List<PhysicianList> docList) {
    this.docList = docList;
  }

  public List<DiagnosisList> getDiagnoses() {
    return diagnoses;
  }

  public void setDiagnoses(List<DiagnosisList> diagnoses) {
    this.diagnoses = diagnoses;
  }

  public List<ProcList> getProcList() {
    return procList;
  }

  public void setProcList(List<ProcList> procList) {
    this.procList = procList;
  }

  public List<RoomList> getRoomList() {
    return roomList;
  }

  public void setRoomList(List<RoomList> roomList) {
    this.roomList = roomList;
  }

  public List<RemarksList> getRemarksLists() {
    return remarksLists;
  }

  public void setRemarksLists(List<RemarksList> remarksLists) {
    this.remarksLists = remarksLists;
  }

  public List<AttachmentList> getAttachments() {
    return attachments;
  }

  public void setAttachments(List<AttachmentList> attachments) {
    this.attachments = attachments;
  }

  public static class ContactList {
    private String coorContact;
    private String coorEmail;
    private String memberContact;
    private String dateTimeAdded;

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

    public String getDateTimeAdded() {
      return dateTimeAdded;
    }

    public void setDateTimeAdded(String dateTimeAdded) {
      this.dateTimeAdded = dateTimeAdded;
    }
  }

  public static class PhysicianList {
    private String doctorName;
    private String doctorSpec;
    private String dateTimeAdded;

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

    public String getDateTimeAdded() {
      return dateTimeAdded;
    }

    public void setDateTimeAdded(String dateTimeAdded) {
      this.dateTimeAdded = dateTimeAdded;
    }
  }

  public static class DiagnosisList {
    private String admittingDiagnosis;
    private String dateTimeAdded;

    public String getAdmittingDiagnosis() {
      return admittingDiagnosis;
    }

    public void setAdmittingDiagnosis(String admittingDiagnosis) {
      this.admittingDiagnosis = admittingDiagnosis;
    }

    public String getDateTimeAdded() {
      return dateTimeAdded;
    }

    public void setDateTimeAdded(String dateTimeAdded) {
      this.dateTimeAdded = dateTimeAdded;
    }
  }

  public static class ProcList {
    private String procDesc;
    private String procAmount;
    private String dateTimeAdded;

    public String getProcDesc() {
      return procDesc;
    }

    public void setProcDesc(String procDesc) {
      this.procDesc = procDesc;
    }

    public String getProcAmount() {
      return procAmount;
    }

    public void setProcAmount(String procAmount) {
      this.procAmount = procAmount;
    }

    public String getDateTimeAdded() {
      return dateTimeAdded;
    }

    public void setDateTimeAdded(String dateTimeAdded) {
      this.dateTimeAdded = dateTimeAdded;
    }
  }

  public static class RoomList {
    private String roomNo;
    private String roomRate;
    private String roomCategory;
    private String dateFrom;
    private String dateTo;
    private String lengthOfStay;
    private String dateTimeAdded;

    public String getRoomNo() {
      return roomNo;
    }

    public void setRoomNo(String roomNo) {
      this.roomNo = roomNo;
    }

    public String getRoomRate() {
      return roomRate;
    }

    public void setRoomRate(String roomRate) {
      this.roomRate = roomRate;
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

    public String getDateTo() {
      return dateTo;
    }

    public void setDateTo(String dateTo) {
      this.dateTo = dateTo;
    }

    public String getLengthOfStay() {
      return lengthOfStay;
    }

    public void setLengthOfStay(String lengthOfStay) {
      this.lengthOfStay = lengthOfStay;
    }

    public String getDateTimeAdded() {
      return dateTimeAdded;
    }

    public void setDateTimeAdded(String dateTimeAdded) {
      this.dateTimeAdded = dateTimeAdded;
    }
  }

  public static class RemarksList {
    private String remarks;
    private String dateTimeAdded;

    public String getRemarks() {
      return remarks;
    }

    public void setRemarks(String remarks) {
      this.remarks = remarks;
    }

    public String getDateTimeAdded() {
      return dateTimeAdded;
    }

    public void setDateTimeAdded(String dateTimeAdded) {
      this.dateTimeAdded = dateTimeAdded;
    }
  }

  public static class AttachmentList {
    private String originalFileName;
    private String addedOn;

    public String getOriginalFileName() {
      return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
      this.originalFileName = originalFileName;
    }

    public String getAddedOn() {
      return addedOn;
    }

    public void setAddedOn(String addedOn) {
      this.addedOn = addedOn;
    }
  }
}
