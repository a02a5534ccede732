package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class LoaList {
  private int requestId;
  private int serviceTypeId;
  private String requestCode;
  private String requestType;
  private String requestDatetime;
  private String status;
  private String approvalNo;
  private String validFrom;
  private String validTo;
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
  private boolean awaitingInfo;
  private VerifyMember.MemberInfo memberInfo;
  private ArrayList<MaceRequestNotesModel> maceRequestNotes;
  private ArrayList<MappedTest> mappedTest;
  private ArrayList<GroupedByCostCenter> groupedByCostCenters;

  public int getRequestId() {
    return requestId;
  }

  public void setRequestId(int requestId) {
    this.requestId = requestId;
  }

  public int getServiceTypeId() {
    return serviceTypeId;
  }

  public void setServiceTypeId(int serviceTypeId) {
    this.serviceTypeId = serviceTypeId;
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

  public void setValidFrom(String validFrom) {
    this.validFrom = validFrom;
  }

  public String getValidTo() {
    return validTo;
  }

  public void setValidTo(String validTo) {
    this.validTo = validTo;
  }

  public String getTotalAmount() {
    return totalAmount;
  }

  public void setTotalAmount(String totalAmount) {
    this.totalAmount = totalAmount;
  }

  public String getApprovedTotalAmount() {
    return approvedTotalAmount;
  }

  public void setApprovedTotalAmount(String approvedTotalAmount) {
    this.approvedTotalAmount = approvedTotalAmount;
  }

  public String getReasonForConsult() {
    return reasonForConsult;
  }

  public void setReasonForConsult(String reasonForConsult) {
    this.reasonForConsult = reasonForConsult;
  }

  public String getClaimsStatus() {
    return claimsStatus;
  }

  public void setClaimsStatus(String claimsStatus) {
    this.claimsStatus = claimsStatus;
  }

  public String getMemCode() {
    return memCode;
  }

  public void setMemCode(String memCode) {
    this.memCode = memCode;
  }

  public String getMemFname() {
    return memFname;
  }

  public void setMemFname(String memFname) {
    this.memFname = memFname;
  }

  public String getMemLname() {
    return memLname;
  }

  public void setMemLname(String memLname) {
    this.memLname = memLname;
  }

  public String getMemAge() {
    return memAge;
  }

  public void setMemAge(String memAge) {
    this.memAge = memAge;
  }

  public String getMemGender() {
    return memGender;
  }

  public void setMemGender(String memGender) {
    this.memGender = memGender;
  }

  public String getMemCompany() {
    return memCompany;
  }

  public void setMemCompany(String memCompany) {
    this.memCompany = memCompany;
  }

  public String getHospitalCode() {
    return hospitalCode;
  }

  public void setHospitalCode(String hospitalCode) {
    this.hospitalCode = hospitalCode;
  }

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

  public String getHospContact() {
    return hospContact;
  }

  public void setHospContact(String hospContact) {
    this.hospContact = hospContact;
  }

  public String getHospEmail() {
    return hospEmail;
  }

  public void setHospEmail(String hospEmail) {
    this.hospEmail = hospEmail;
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

  public String getDiagnosis() {
    return diagnosis;
  }

  public void setDiagnosis(String diagnosis) {
    this.diagnosis = diagnosis;
  }

  public String getPrimaryDiag() {
    return primaryDiag;
  }

  public void setPrimaryDiag(String primaryDiag) {
    this.primaryDiag = primaryDiag;
  }

  public String getRequestTypeDetail01() {
    return requestTypeDetail01;
  }

  public void setRequestTypeDetail01(String requestTypeDetail01) {
    this.requestTypeDetail01 = requestTypeDetail01;
  }

  public String getRequestTypeDetail03() {
    return requestTypeDetail03;
  }

  public void setRequestTypeDetail03(String requestTypeDetail03) {
    this.requestTypeDetail03 = requestTypeDetail03;
  }

  public boolean isAwaitingInfo() {
    return awaitingInfo;
  }

  public void setAwaitingInfo(boolean awaitingInfo) {
    this.awaitingInfo = awaitingInfo;
  }

  public VerifyMember.MemberInfo getMemberInfo() {
    return memberInfo;
  }

  public void setMemberInfo(VerifyMember.MemberInfo memberInfo) {
    this.memberInfo = memberInfo;
  }

  public ArrayList<MaceRequestNotesModel> getMaceRequestNotes() {
    return maceRequestNotes;
  }

  public void setMaceRequestNotes(ArrayList<MaceRequestNotesModel> maceRequestNotes) {
    this.maceRequestNotes = maceRequestNotes;
  }

  public ArrayList<MappedTest> getMappedTest() {
    return mappedTest;
  }

  public void setMappedTest(ArrayList<MappedTest> mappedTest) {
    this.mappedTest = mappedTest;
  }

  public ArrayList<GroupedByCostCenter> getGroupedByCostCenters() {
    return groupedByCostCenters;
  }

  public void setGroupedByCostCenters(ArrayList<GroupedByCostCenter> groupedByCostCenters) {
    this.groupedByCostCenters = groupedByCostCenters;
  }

  public static class MappedTest {
    private String procDesc;
    private String amount;
    private String notes;
    private boolean noProcedure;

    public String getProcDesc() {
      return procDesc;
    }

    public void setProcDesc(String procDesc) {
      this.procDesc = procDesc;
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

    public void setNotes(String notes) {
      this.notes = notes;
    }

    public boolean getNoProcedure() {
      return noProcedure;
    }

    public void setNoProcedure(boolean noProcedure) {
      this.noProcedure = noProcedure;
    }
  }

  public static class MaceRequestApproval {
    private String resultReasonMessage;

    public String getResultReasonMessage() {
      return resultReasonMessage;
    }

    public void setResultReasonMessage(String resultReasonMessage) {
      this.resultReasonMessage = resultReasonMessage;
    }
  }

  public static class GroupedByCostCenter {
    private String costCenter;
    private String subTotal;
    private String approvalRemarks;
    private String disapprovalRemarks;
    private ArrayList<MaceRequestApproval> maceRequestApprovalList;
    private ArrayList<GroupedByDiag> groupedByDiag;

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

    public String getApprovalRemarks() {
      return approvalRemarks;
    }

    public void setApprovalRemarks(String approvalRemarks) {
      this.approvalRemarks = approvalRemarks;
    }

    public String getDisapprovalRemarks() {
      return disapprovalRemarks;
    }

    public void setDisapprovalRemarks(String disapprovalRemarks) {
      this.disapprovalRemarks = disapprovalRemarks;
    }

    public ArrayList<MaceRequestApproval> getMaceRequestApprovalList() {
      return maceRequestApprovalList;
    }

    public void setMaceRequestApprovalList(ArrayList<MaceRequestApproval> maceRequestApprovalList) {
      this.maceRequestApprovalList = maceRequestApprovalList;
    }

    public ArrayList<GroupedByDiag> getGroupedByDiag() {
      return groupedByDiag;
    }

    public void setGroupedByDiag(ArrayList<GroupedByDiag> groupedByDiag) {
      this.groupedByDiag = groupedByDiag;
    }

    public static class GroupedByDiag {
      private Integer diagType;
      private String diagDesc;
      private String status;
      private String approvalNo;
      private String costCenter;
      private String subTotal;
      private String approvalRemarks;
      private String disapprovalRemarks;
      private ArrayList<MaceRequestApproval> maceRequestApprovalList;
      private ArrayList<MappedTest> mappedTests;
      private boolean firstInstance;
      private boolean lastInstance;
      private boolean basicTestFlag;

      public Integer getDiagType() {
        return diagType;
      }

      public void setDiagType(Integer diagType) {
        this.diagType = diagType;
      }

      public String getDiagDesc() {
        return diagDesc;
      }

      public void setDiagDesc(String diagDesc) {
        this.diagDesc = diagDesc;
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

      public String getApprovalRemarks() {
        return approvalRemarks;
      }

      public void setApprovalRemarks(String approvalRemarks) {
        this.approvalRemarks = approvalRemarks;
      }

      public String getDisapprovalRemarks() {
        return disapprovalRemarks;
      }

      public void setDisapprovalRemarks(String disapprovalRemarks) {
        this.disapprovalRemarks = disapprovalRemarks;
      }

      public ArrayList<MaceRequestApproval> getMaceRequestApprovalList() {
        return maceRequestApprovalList;
      }

      public void setMaceRequestApprovalList(ArrayList<MaceRequestApproval> maceRequestApprovalList) {
        this.maceRequestApprovalList = maceRequestApprovalList;
      }

      public ArrayList<MappedTest> getMappedTests() {
        return mappedTests;
      }

      public void setMappedTests(ArrayList<MappedTest> mappedTests) {
        this.mappedTests = mappedTests;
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

      public boolean isBasicTestFlag() {
        return basicTestFlag;
      }

      public void setBasicTestFlag(boolean basicTestFlag) {
        this.basicTestFlag = basicTestFlag;
      }
    }
  }
}
