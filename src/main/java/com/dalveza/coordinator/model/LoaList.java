/*
 * One request entry with identity, status, validity dates, amounts, and member, hospital and
 * doctor details, plus nested lists of notes, mapped tests and cost-center groups. Most fields are
 * read-only. Only requestCode, requestType, requestDatetime, status, approvalNo and doctorSpec
 * have setters, so those are the fields callers can rewrite. The ids are ints that read 0 when
 * unset, while strings and lists read null.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class LoaList {
  /**
   * requestId and serviceTypeId are primitive ints, so an entry that lacks them reports 0 rather
   * than null.
   */
  private int requestId;
  private int serviceTypeId;
  private String requestCode;
  private String requestType;
  private String requestDatetime;
  private String status;
  private String approvalNo;
  /**
   * validFrom, validTo and both amount fields are strings; nothing here parses them or checks that
   * validFrom comes before validTo.
   */
  private String validFrom;
  private String validTo;
  /**
   * totalAmount and approvedTotalAmount are held separately; neither is compared with or derived
   * from the other here.
   */
  private String totalAmount;
  private String approvedTotalAmount;
  private String reasonForConsult;
  private String claimsStatus;
  private String memCode;
  private String memFname;
  private String memLname;
  private String memAge;
  private String memGender;
  private String memCompany;
  private String hospitalCode;
  private String hospitalName;
  private String hospitalAddress;
  private String hospContact;
  private String hospEmail;
  private String doctorName;
  private String doctorSpec;
  private String diagnosis;
  private String primaryDiag;
  private String requestTypeDetail01;
  private String requestTypeDetail03;
  /**
   * A primitive boolean, so it reads false when unset; its getter is isAwaitingInfo.
   */
  private boolean awaitingInfo;
  /**
   * Typed as the nested VerifyMember.MemberInfo, so this class depends on the shape of that class.
   */
  private VerifyMember.MemberInfo memberInfo;
  /**
   * Notes use MaceRequestNotesModel, unlike IpRecordDetails, which uses its own nested
   * MaceRequestNotes.
   */
  private ArrayList<MaceRequestNotesModel> maceRequestNotes;
  private ArrayList<MappedTest> mappedTest;
  /**
   * Each cost-center group holds its own GroupedByDiag list, giving nesting of cost center, then
   * diagnosis, then mapped tests.
   */
  private ArrayList<GroupedByCostCenter> groupedByCostCenters;

  public int getRequestId() {
    return requestId;
  }

  public int getServiceTypeId() {
    return serviceTypeId;
  }

  public String getRequestCode() {
    return requestCode;
  }

  public void setRequestCode(String requestCode) {
    this.requestCode = requestCode;
  }

  public String getRequestType() {
    return requestType;
  }

  public void setRequestType(String requestType) {
    this.requestType = requestType;
  }

  public String getRequestDatetime() {
    return requestDatetime;
  }

  public void setRequestDatetime(String requestDatetime) {
    this.requestDatetime = requestDatetime;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getApprovalNo() {
    return approvalNo;
  }

  public void setApprovalNo(String approvalNo) {
    this.approvalNo = approvalNo;
  }

  public String getValidFrom() {
    return validFrom;
  }

  public String getValidTo() {
    return validTo;
  }

  public String getTotalAmount() {
    return totalAmount;
  }

  public String getApprovedTotalAmount() {
    return approvedTotalAmount;
  }

  public String getReasonForConsult() {
    return reasonForConsult;
  }

  public String getClaimsStatus() {
    return claimsStatus;
  }

  public String getMemCode() {
    return memCode;
  }

  public String getMemFname() {
    return memFname;
  }

  public String getMemLname() {
    return memLname;
  }

  public String getMemAge() {
    return memAge;
  }

  public String getMemGender() {
    return memGender;
  }

  public String getMemCompany() {
    return memCompany;
  }

  public String getHospitalCode() {
    return hospitalCode;
  }

  public String getHospitalName() {
    return hospitalName;
  }

  public String getHospitalAddress() {
    return hospitalAddress;
  }

  public String getHospContact() {
    return hospContact;
  }

  public String getHospEmail() {
    return hospEmail;
  }

  public String getDoctorName() {
    return doctorName;
  }

  public String getDoctorSpec() {
    return doctorSpec;
  }

  public void setDoctorSpec(String doctorSpec) {
    this.doctorSpec = doctorSpec;
  }

  public String getDiagnosis() {
    return diagnosis;
  }

  public String getPrimaryDiag() {
    return primaryDiag;
  }

  public String getRequestTypeDetail01() {
    return requestTypeDetail01;
  }

  public String getRequestTypeDetail03() {
    return requestTypeDetail03;
  }

  public boolean isAwaitingInfo() {
    return awaitingInfo;
  }

  public VerifyMember.MemberInfo getMemberInfo() {
    return memberInfo;
  }

  public ArrayList<MaceRequestNotesModel> getMaceRequestNotes() {
    return maceRequestNotes;
  }

  public ArrayList<MappedTest> getMappedTest() {
    return mappedTest;
  }

  public ArrayList<GroupedByCostCenter> getGroupedByCostCenters() {
    return groupedByCostCenters;
  }

  /**
   * One mapped test line with a description, a string amount, notes and a noProcedure flag; amount
   * and noProcedure can be rewritten in place.
   */
  public static class MappedTest {
    private String procDesc;
    private String amount;
    private String notes;
    private boolean noProcedure;

    public String getProcDesc() {
      return procDesc;
    }

    public String getAmount() {
      return amount;
    }

    public void setAmount(String amount) {
      this.amount = amount;
    }

    public String getNotes() {
      return notes;
    }

    /**
     * A boolean getter named getNoProcedure rather than isNoProcedure; it reads false when unset.
     */
    public boolean getNoProcedure() {
      return noProcedure;
    }

    public void setNoProcedure(boolean noProcedure) {
      this.noProcedure = noProcedure;
    }
  }

  /**
   * Wraps one result reason message string and has no setter.
   */
  public static class MaceRequestApproval {
    private String resultReasonMessage;

    public String getResultReasonMessage() {
      return resultReasonMessage;
    }
  }

  /**
   * A group of diagnoses under one cost center, with its subtotal and remarks, all read-only at
   * this level.
   */
  public static class GroupedByCostCenter {
    private String costCenter;
    private String subTotal;
    private String approvalRemarks;
    private String disapprovalRemarks;
    /**
     * This group-level approval list and the same-named list inside each GroupedByDiag are
     * separate fields, and nothing here links them.
     */
    private ArrayList<MaceRequestApproval> maceRequestApprovalList;
    private ArrayList<GroupedByDiag> groupedByDiag;

    public String getCostCenter() {
      return costCenter;
    }

    public String getSubTotal() {
      return subTotal;
    }

    public String getApprovalRemarks() {
      return approvalRemarks;
    }

    public String getDisapprovalRemarks() {
      return disapprovalRemarks;
    }

    public ArrayList<MaceRequestApproval> getMaceRequestApprovalList() {
      return maceRequestApprovalList;
    }

    public ArrayList<GroupedByDiag> getGroupedByDiag() {
      return groupedByDiag;
    }

    /**
     * One diagnosis within a cost-center group. It repeats costCenter, subTotal and the remark
     * fields of its parent, and those can be overwritten here without touching the parent. The
     * remark fields, the approval list and basicTestFlag have setters but no getters, so this
     * class never reads them back.
     */
    public static class GroupedByDiag {
      /**
       * A boxed Integer, so diagType may be null, and unboxing a null value into an int throws
       * NullPointerException.
       */
      private Integer diagType;
      private String diagDesc;
      private String status;
      private String approvalNo;
      private String costCenter;
      private String subTotal;
      private String approvalRemarks;
      private String disapprovalRemarks;
      private ArrayList<MaceRequestApproval> maceRequestApprovalList;
      /**
       * Named mappedTests here but mappedTest in LoaList; both hold MappedTest entries.
       */
      private ArrayList<MappedTest> mappedTests;
      /**
       * firstInstance and lastInstance are plain flags set from outside; this class does not
       * compute them from the entry's position in any list.
       */
      private boolean firstInstance;
      private boolean lastInstance;
      private boolean basicTestFlag;

      public Integer getDiagType() {
        return diagType;
      }

      public String getDiagDesc() {
        return diagDesc;
      }

      public String getStatus() {
        return status;
      }

      public void setStatus(String status) {
        this.status = status;
      }

      public String getApprovalNo() {
        return approvalNo;
      }

      public String getCostCenter() {
        return costCenter;
      }

      public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
      }

      public String getSubTotal() {
        return subTotal;
      }

      public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
      }

      public void setApprovalRemarks(String approvalRemarks) {
        this.approvalRemarks = approvalRemarks;
      }

      public void setDisapprovalRemarks(String disapprovalRemarks) {
        this.disapprovalRemarks = disapprovalRemarks;
      }

      public void setMaceRequestApprovalList(ArrayList<MaceRequestApproval> maceRequestApprovalList) {
        this.maceRequestApprovalList = maceRequestApprovalList;
      }

      public ArrayList<MappedTest> getMappedTests() {
        return mappedTests;
      }

      public boolean isFirstInstance() {
        return firstInstance;
      }

      public void setFirstInstance(boolean firstInstance) {
        this.firstInstance = firstInstance;
      }

      public boolean isLastInstance() {
        return lastInstance;
      }

      public void setLastInstance(boolean lastInstance) {
        this.lastInstance = lastInstance;
      }

      public void setBasicTestFlag(boolean basicTestFlag) {
        this.basicTestFlag = basicTestFlag;
      }
    }
  }
}
