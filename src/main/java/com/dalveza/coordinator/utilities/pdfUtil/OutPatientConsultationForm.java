package com.dalveza.coordinator.utilities.pdfUtil;

public class OutPatientConsultationForm {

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
    private String validityDate;
    private String chiefComplaint;
    private String historyOfPresentIllness;
    private String pastOrFamilyHistory;
    private String prescribedTestForPrimaryDiagnosis;
    private String icd10Code;
    private String primaryDianosisWorkingImpression;
    private String diagnosis;
    private String procedure;
    private String procedureDoneInClinicApprovalNo;
    private String batchCode;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public String getDateOfConsult() {
        return dateOfConsult;
    }

    public void setDateOfConsult(String dateOfConsult) {
        this.dateOfConsult = dateOfConsult;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDateEffectivity() {
        return dateEffectivity;
    }

    public void setDateEffectivity(String dateEffectivity) {
        this.dateEffectivity = dateEffectivity;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    public String getHistoryOfPresentIllness() {
        return historyOfPresentIllness;
    }

    public void setHistoryOfPresentIllness(String historyOfPresentIllness) {
        this.historyOfPresentIllness = historyOfPresentIllness;
    }

    public String getPastOrFamilyHistory() {
        return pastOrFamilyHistory;
    }

    public void setPastOrFamilyHistory(String pastOrFamilyHistory) {
        this.pastOrFamilyHistory = pastOrFamilyHistory;
    }

    public String getPrescribedTestForPrimaryDiagnosis() {
        return prescribedTestForPrimaryDiagnosis;
    }

    public void setPrescribedTestForPrimaryDiagnosis(String prescribedTestForPrimaryDiagnosis) {
        this.prescribedTestForPrimaryDiagnosis = prescribedTestForPrimaryDiagnosis;
    }

    public String getIcd10Code() {
        return icd10Code;
    }

    public void setIcd10Code(String icd10Code) {
        this.icd10Code = icd10Code;
    }

    public String getPrimaryDianosisWorkingImpression() {
        return primaryDianosisWorkingImpression;
    }

    public void setPrimaryDianosisWorkingImpression(String primaryDianosisWorkingImpression) {
        this.primaryDianosisWorkingImpression = primaryDianosisWorkingImpression;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getProcedure() {
        return procedure;
    }

    public void setProcedure(String procedure) {
        this.procedure = procedure;
    }

    public String getProcedureDoneInClinicApprovalNo() {
        return procedureDoneInClinicApprovalNo;
    }

    public void setProcedureDoneInClinicApprovalNo(String procedureDoneInClinicApprovalNo) {
        this.procedureDoneInClinicApprovalNo = procedureDoneInClinicApprovalNo;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }
}
