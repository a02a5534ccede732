/*
 * Holds the text fields of an out-patient consultation form as Strings, each returned by a getter
 * with no copy, formatting or default. The class declares no constructor, setters or other
 * assignments, so an instance made with new returns null from every getter. Values can only arrive
 * through code outside the class that writes its private fields directly.
 */
package com.dalveza.coordinator.utilities.pdfUtil;

public class OutPatientConsultationForm {

    /**
     * Every field is a String, including the dates, age and numbers, so no parsing or date
     * checking happens here.
     */
    private String serviceType;
    private String referenceNumber;
    private String validFrom;
    private String validUntil;
    private String dateOfConsult;
    private String doctor;
    private String hospital;
    private String memberName;
    private String age;
    private String gender;
    private String memberId;
    private String company;
    private String remarks;
    private String dateEffectivity;
    /**
     * validityDate is a separate field from validFrom and validUntil, and nothing here relates
     * them.
     */
    private String validityDate;
    private String chiefComplaint;
    private String historyOfPresentIllness;
    private String pastOrFamilyHistory;
    private String prescribedTestForPrimaryDiagnosis;
    /**
     * icd10Code, primaryDianosisWorkingImpression and diagnosis are independent strings, so
     * nothing in this class keeps them consistent.
     */
    private String icd10Code;
    private String primaryDianosisWorkingImpression;
    private String diagnosis;
    private String procedure;
    private String procedureDoneInClinicApprovalNo;
    /**
     * batchCode, like the other fields, is only read, never set, inside this class.
     */
    private String batchCode;

    public String getServiceType() {
        return serviceType;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public String getDateOfConsult() {
        return dateOfConsult;
    }

    public String getDoctor() {
        return doctor;
    }

    public String getHospital() {
        return hospital;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getCompany() {
        return company;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDateEffectivity() {
        return dateEffectivity;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public String getHistoryOfPresentIllness() {
        return historyOfPresentIllness;
    }

    public String getPastOrFamilyHistory() {
        return pastOrFamilyHistory;
    }

    public String getPrescribedTestForPrimaryDiagnosis() {
        return prescribedTestForPrimaryDiagnosis;
    }

    public String getIcd10Code() {
        return icd10Code;
    }

    public String getPrimaryDianosisWorkingImpression() {
        return primaryDianosisWorkingImpression;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getProcedure() {
        return procedure;
    }

    public String getProcedureDoneInClinicApprovalNo() {
        return procedureDoneInClinicApprovalNo;
    }

    public String getBatchCode() {
        return batchCode;
    }
}
