/*
 * Read-only summary of a request: hospital, admission and discharge details as strings, plus seven
 * lists of contacts, physicians, diagnoses, procedures, rooms, remarks and attachments. Every
 * nested entry type except AttachmentList carries a dateTimeAdded string, and AttachmentList has
 * addedOn instead. No field has a setter, and the lists are null until assigned.
 */
package com.dalveza.coordinator.model;

import java.util.List;

public class IpRequestSummary {
  private String hospitalName;
  private String hospitalAddress;
  /**
   * dateTimeSubmitted and dateTimeDischarged are strings; nothing here parses them or checks their
   * order.
   */
  private String dateTimeSubmitted;
  private String reasonForAdmission;
  private String admissionType;
  private String dateAdmitted;
  private String dateTimeDischarged;
  /**
   * Contacts are held in a list, so one summary can carry several contact entries, each with its
   * own dateTimeAdded.
   */
  private List<ContactList> contactList;
  /**
   * Getter names follow the field names, so physicians come from getDocList and remarks from
   * getRemarksLists, not from getPhysicianList or getRemarksList.
   */
  private List<PhysicianList> docList;
  private List<DiagnosisList> diagnoses;
  private List<ProcList> procList;
  private List<RoomList> roomList;
  private List<RemarksList> remarksLists;
  private List<AttachmentList> attachments;

  public String getHospitalName() {
    return hospitalName;
  }

  public String getHospitalAddress() {
    return hospitalAddress;
  }

  public String getDateTimeSubmitted() {
    return dateTimeSubmitted;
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

  public String getDateTimeDischarged() {
    return dateTimeDischarged;
  }

  public List<ContactList> getContactList() {
    return contactList;
  }

  public List<PhysicianList> getDocList() {
    return docList;
  }

  public List<DiagnosisList> getDiagnoses() {
    return diagnoses;
  }

  public List<ProcList> getProcList() {
    return procList;
  }

  public List<RoomList> getRoomList() {
    return roomList;
  }

  public List<RemarksList> getRemarksLists() {
    return remarksLists;
  }

  public List<AttachmentList> getAttachments() {
    return attachments;
  }

  /**
   * Holds coorContact, coorEmail and memberContact together, with a dateTimeAdded stamp.
   */
  public static class ContactList {
    private String coorContact;
    private String coorEmail;
    private String memberContact;
    private String dateTimeAdded;

    public String getCoorContact() {
      return coorContact;
    }

    public String getCoorEmail() {
      return coorEmail;
    }

    public String getMemberContact() {
      return memberContact;
    }

    public String getDateTimeAdded() {
      return dateTimeAdded;
    }
  }

  public static class PhysicianList {
    private String doctorName;
    private String doctorSpec;
    private String dateTimeAdded;

    public String getDoctorName() {
      return doctorName;
    }

    public String getDoctorSpec() {
      return doctorSpec;
    }

    public String getDateTimeAdded() {
      return dateTimeAdded;
    }
  }

  /**
   * A diagnosis here is a single admittingDiagnosis string with no code, unlike the other
   * DiagnosisList types.
   */
  public static class DiagnosisList {
    private String admittingDiagnosis;
    private String dateTimeAdded;

    public String getAdmittingDiagnosis() {
      return admittingDiagnosis;
    }

    public String getDateTimeAdded() {
      return dateTimeAdded;
    }
  }

  /**
   * procAmount is text, so it must be converted before any arithmetic.
   */
  public static class ProcList {
    private String procDesc;
    private String procAmount;
    private String dateTimeAdded;

    public String getProcDesc() {
      return procDesc;
    }

    public String getProcAmount() {
      return procAmount;
    }

    public String getDateTimeAdded() {
      return dateTimeAdded;
    }
  }

  /**
   * A room stay whose dateFrom, dateTo and lengthOfStay are all strings. This class does not
   * derive the length from the two dates, so the three values can disagree.
   */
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

    public String getRoomRate() {
      return roomRate;
    }

    public String getRoomCategory() {
      return roomCategory;
    }

    public String getDateFrom() {
      return dateFrom;
    }

    public String getDateTo() {
      return dateTo;
    }

    public String getLengthOfStay() {
      return lengthOfStay;
    }

    public String getDateTimeAdded() {
      return dateTimeAdded;
    }
  }

  public static class RemarksList {
    private String remarks;
    private String dateTimeAdded;

    public String getRemarks() {
      return remarks;
    }

    public String getDateTimeAdded() {
      return dateTimeAdded;
    }
  }

  /**
   * Holds only the file name and addedOn; unlike the other AttachmentList types, it carries no
   * content.
   */
  public static class AttachmentList {
    private String originalFileName;
    private String addedOn;

    public String getOriginalFileName() {
      return originalFileName;
    }

    public String getAddedOn() {
      return addedOn;
    }
  }
}
