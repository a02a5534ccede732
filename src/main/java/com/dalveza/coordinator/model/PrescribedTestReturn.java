package com.dalveza.coordinator.model;

import java.util.List;

public class PrescribedTestReturn {
  private String requestSubType;
  private MaceRequest maceRequest;
  private MaceReqConsult maceReqConsult;
  private Doctor doctor;
  private Hospital hospital;
  private List<GroupedByCostCenter> groupedByCostCenter;

  public String getRequestSubType() {
    return requestSubType;
  }

  public void setRequestSubType(String requestSubType) {
    this.requestSubType = requestSubType;
  }

  public MaceRequest getMaceRequest() {
    return maceRequest;
  }

  public void setMaceRequest(MaceRequest maceRequest) {
    this.maceRequest = maceRequest;
  }

  public MaceReqConsult getMaceReqConsult() {
    return maceReqConsult;
  }

  public void setMaceReqConsult(MaceReqConsult maceReqConsult) {
    this.maceReqConsult = maceReqConsult;
  }

  public Doctor getDoctor() {
    return doctor;
  }

  public void setDoctor(Doctor doctor) {
    this.doctor = doctor;
  }

  public Hospital getHospital() {
    return hospital;
  }

  public void setHospital(Hospital hospital) {
    this.hospital = hospital;
  }

  public List<GroupedByCostCenter> getGroupedByCostCenter() {
    return groupedByCostCenter;
  }

  public void setGroupedByCostCenter(List<GroupedByCostCenter> groupedByCostCenter) {
    this.groupedByCostCenter = groupedByCostCenter;
  }

  public static class MaceRequest {
    private String requestType;
    private String requestDatetime;
    private String status;
    private String approvalNo;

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
  }

  public static class MaceReqConsult {
    private String referenceNo;
    private String consultReason;
    private String recordSubmittedOn;

    public String getReferenceNo() {
      return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
      this.referenceNo = referenceNo;
    }

    public String getConsultReason() {
      return consultReason;
    }

    public void setConsultReason(String consultReason) {
      this.consultReason = consultReason;
    }

    public String getRecordSubmittedOn() {
      return recordSubmittedOn;
    }

    public void setRecordSubmittedOn(String recordSubmittedOn) {
      this.recordSubmittedOn = recordSubmittedOn;
    }
  }

  public static class Doctor {
    private String doctorCode;
    private String docLname;
    private String docFname;
    private String docMname;
    private String specDesc;

    public String getDoctorCode() {
      return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
      this.doctorCode = doctorCode;
    }

    public String getDocLname() {
      return docLname;
    }

    public void setDocLname(String docLname) {
      this.docLname = docLname;
    }

    public String getDocFname() {
      return docFname;
    }

    public void setDocFname(String docFname) {
      this.docFname = docFname;
    }

    public String getDocMname() {
      return docMname;
    }

    public void setDocMname(String docMname) {
      this.docMname = docMname;
    }

    public String getSpecDesc() {
      return specDesc;
    }

    public void setSpecDesc(String specDesc) {
      this.specDesc = specDesc;
    }
  }

  public static class Hospital {
    private String hospitalCode;
    private String hospitalName;
    private String streetAddress;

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

    public String getStreetAddress() {
      return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
      this.streetAddress = streetAddress;
    }
  }

  public static class GroupedByCostCenter {
    private int diagType;
    private int diagnosisId;
    private String diagDesc;
    private String icd10Desc;
    private List<MappedTest> mappedTest;

    public int getDiagType() {
      return diagType;
    }

    public void setDiagType(int diagType) {
      this.diagType = diagType;
    }

    public int getDiagnosisId() {
      return diagnosisId;
    }

    public void setDiagnosisId(int diagnosisId) {
      this.diagnosisId = diagnosisId;
    }

    public String getDiagDesc() {
      return diagDesc;
    }

    public void setDiagDesc(String diagDesc) {
      this.diagDesc = diagDesc;
    }

    public String getIcd10Desc() {
      return icd10Desc;
    }

    public void setIcd10Desc(String icd10Desc) {
      this.icd10Desc = icd10Desc;
    }

    public List<MappedTest> getMappedTest() {
      return mappedTest;
    }

    public void setMappedTest(List<MappedTest> mappedTest) {
      this.mappedTest = mappedTest;
    }

    public static class MappedTest {
      private int procedureId;
      private String procedureName;
      private String procedureDesc;
      private String costCenter;
      private String serviceType;
      private String amount;

      public int getProcedureId() {
        return procedureId;
      }

      public void setProcedureId(int procedureId) {
        this.procedureId = procedureId;
      }

      public String getProcedureName() {
        return procedureName;
      }

      public void setProcedureName(String procedureName) {
        this.procedureName = procedureName;
      }

      public String getProcedureDesc() {
        return procedureDesc;
      }

      public void setProcedureDesc(String procedureDesc) {
        this.procedureDesc = procedureDesc;
      }

      public String getCostCenter() {
        return costCenter;
      }

      public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
      }

      public String getServiceType() {
        return serviceType;
      }

      public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
      }

      public String getAmount() {
        return amount;
      }

      public void setAmount(String amount) {
        this.amount = amount;
      }
    }
  }
}
