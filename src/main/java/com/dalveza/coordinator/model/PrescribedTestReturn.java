/*
 * Read-only tree: a request sub-type string, nested MaceRequest, MaceReqConsult, Doctor and
 * Hospital objects, and a list of GroupedByCostCenter entries, each holding its own MappedTest
 * list. No type here has setters, so every field keeps its default, null or 0 for ints, unless
 * filled by reflection.
 */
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

  public MaceRequest getMaceRequest() {
    return maceRequest;
  }

  public MaceReqConsult getMaceReqConsult() {
    return maceReqConsult;
  }

  public Doctor getDoctor() {
    return doctor;
  }

  public Hospital getHospital() {
    return hospital;
  }

  public List<GroupedByCostCenter> getGroupedByCostCenter() {
    return groupedByCostCenter;
  }

  /**
   * Request header: type, timestamp, status and approval number, all held as strings with no
   * parsing.
   */
  public static class MaceRequest {
    private String requestType;
    /**
     * Kept as raw text; callers must parse it themselves, and no format is enforced here.
     */
    private String requestDatetime;
    private String status;
    private String approvalNo;

    public String getRequestType() {
      return requestType;
    }

    public String getRequestDatetime() {
      return requestDatetime;
    }

    public String getStatus() {
      return status;
    }

    public String getApprovalNo() {
      return approvalNo;
    }
  }

  public static class MaceReqConsult {
    private String referenceNo;
    private String consultReason;
    private String recordSubmittedOn;

    public String getReferenceNo() {
      return referenceNo;
    }

    public String getConsultReason() {
      return consultReason;
    }

    public String getRecordSubmittedOn() {
      return recordSubmittedOn;
    }
  }

  /**
   * Same core fields as PhysicianModel but a separate type, so values must be copied across field
   * by field rather than cast.
   */
  public static class Doctor {
    private String doctorCode;
    private String docLname;
    private String docFname;
    private String docMname;
    private String specDesc;

    public String getDoctorCode() {
      return doctorCode;
    }

    public String getDocLname() {
      return docLname;
    }

    public String getDocFname() {
      return docFname;
    }

    public String getDocMname() {
      return docMname;
    }

    public String getSpecDesc() {
      return specDesc;
    }
  }

  /**
   * Smaller than SignInDetails.Hospital: only code, name and street address.
   */
  public static class Hospital {
    private String hospitalCode;
    private String hospitalName;
    private String streetAddress;

    public String getHospitalCode() {
      return hospitalCode;
    }

    public String getHospitalName() {
      return hospitalName;
    }

    public String getStreetAddress() {
      return streetAddress;
    }
  }

  /**
   * Each entry carries one diagnosis (type, id, diagDesc, icd10Desc) and the tests mapped to it;
   * costCenter lives on each MappedTest, not here.
   */
  public static class GroupedByCostCenter {
    private int diagType;
    private int diagnosisId;
    private String diagDesc;
    private String icd10Desc;
    /**
     * May be null or empty; null-check before iterating.
     */
    private List<MappedTest> mappedTest;

    public int getDiagType() {
      return diagType;
    }

    public int getDiagnosisId() {
      return diagnosisId;
    }

    public String getDiagDesc() {
      return diagDesc;
    }

    public String getIcd10Desc() {
      return icd10Desc;
    }

    public List<MappedTest> getMappedTest() {
      return mappedTest;
    }

    /**
     * One test or procedure under a diagnosis; procedureId is an int here, while
     * TestProcedureModel holds its id as a String.
     */
    public static class MappedTest {
      private int procedureId;
      private String procedureName;
      private String procedureDesc;
      private String costCenter;
      private String serviceType;
      /**
       * Amount is a string, so sums need parsing, and a blank or non-numeric value would make that
       * parse fail.
       */
      private String amount;

      public int getProcedureId() {
        return procedureId;
      }

      public String getProcedureName() {
        return procedureName;
      }

      public String getProcedureDesc() {
        return procedureDesc;
      }

      public String getCostCenter() {
        return costCenter;
      }

      public String getServiceType() {
        return serviceType;
      }

      public String getAmount() {
        return amount;
      }
    }
  }
}
