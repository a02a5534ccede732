/*
 * Groups a response code and description with seven lists: date strings and audit entries for
 * physicians, diagnoses, procedures, contacts, rooms and remarks. Each field has a getter and
 * setter only. Any list stays null until set, and getters return the stored list itself.
 */
package com.dalveza.coordinator.model;

import java.util.List;

public class IPLogsReturn {

    /**
     * Capitalised field names let the setters assign without "this", since the lower-case
     * parameters cannot shadow them.
     */
    private List<String> DateList;
    /**
     * The field is named for physicians but holds IpAuditLogsDoctor entries; its accessors follow
     * the field name.
     */
    private List<IpAuditLogsDoctor> PhysicianList;
    private List<IpAuditLogsDiagnosis> DiagnosisList;
    private List<IpAuditLogsProcedure> ProcedureList;
    private List<IpAuditLogsContact> ContactList;
    private List<IpAuditLogsRoom> RoomList;
    private List<IpAuditLogsRemarks> RemarksList;
    /**
     * Text fields, as in GetErReturnV2, stored without any check.
     */
    private String responseDesc;
    private String responseCode;

    public List<String> getDateList() {
        return DateList;
    }

    public void setDateList(List<String> dateList) {
        DateList = dateList;
    }

    public List<IpAuditLogsDoctor> getPhysicianList() {
        return PhysicianList;
    }

    public void setPhysicianList(List<IpAuditLogsDoctor> physicianList) {
        PhysicianList = physicianList;
    }

    public List<IpAuditLogsDiagnosis> getDiagnosisList() {
        return DiagnosisList;
    }

    public void setDiagnosisList(List<IpAuditLogsDiagnosis> diagnosisList) {
        DiagnosisList = diagnosisList;
    }

    public List<IpAuditLogsProcedure> getProcedureList() {
        return ProcedureList;
    }

    public void setProcedureList(List<IpAuditLogsProcedure> procedureList) {
        ProcedureList = procedureList;
    }

    public List<IpAuditLogsRoom> getRoomList() {
        return RoomList;
    }

    public void setRoomList(List<IpAuditLogsRoom> roomList) {
        RoomList = roomList;
    }

    public List<IpAuditLogsRemarks> getRemarksList() {
        return RemarksList;
    }

    public void setRemarksList(List<IpAuditLogsRemarks> remarksList) {
        RemarksList = remarksList;
    }

    public List<IpAuditLogsContact> getContactList() {
        return ContactList;
    }

    public void setContactList(List<IpAuditLogsContact> contactList) {
        ContactList = contactList;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
