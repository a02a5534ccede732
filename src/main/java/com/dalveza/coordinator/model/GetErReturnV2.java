/*
 * Holds one response: a code and description plus member, hospital and ER detail objects and lists
 * of diagnoses, physicians and procedures. It has only getters and setters. Every field stays null
 * until set, and nothing ties the response code to which parts are filled.
 */
package com.dalveza.coordinator.model;

import java.util.List;

public class GetErReturnV2
{
    /**
     * Typed as the List interface, so any implementation is accepted, and the getter returns the
     * same list that was set.
     */
    private List<DiagnosisDetails> diagList;

    private List<PhysicianDetails> doctorList;

    private MemberDetails memberDetails;

    private ResponseErDetails responseEr;

    /**
     * Kept as text; the setter stores whatever value it is given without checking it.
     */
    private String responseCode;

    private String responseDesc;

    private HospitalDetails hospitalDetails;

    /**
     * Like the other lists, null unless set, so callers check before iterating.
     */
    private List<ProcedureDetails> procList;

    public HospitalDetails getHospitalDetails() {
        return hospitalDetails;
    }

    public void setHospitalDetails(HospitalDetails hospitalDetails) {
        this.hospitalDetails = hospitalDetails;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public List<DiagnosisDetails> getDiagList() {
        return diagList;
    }

    public void setDiagList(List<DiagnosisDetails> diagList) {
        this.diagList = diagList;
    }


    public List<PhysicianDetails> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<PhysicianDetails> doctorList) {
        this.doctorList = doctorList;
    }

    public MemberDetails getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(MemberDetails memberDetails) {
        this.memberDetails = memberDetails;
    }

    public ResponseErDetails getResponseEr() {
        return responseEr;
    }

    public void setResponseEr(ResponseErDetails responseEr) {
        this.responseEr = responseEr;
    }

    public List<ProcedureDetails> getProcList() {
        return procList;
    }

    public void setProcList(List<ProcedureDetails> procList) {
        this.procList = procList;
    }

}
