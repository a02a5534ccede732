/*
 * Holds one entry of the coordinator status list: request id, member code and name, request time,
 * status, two flags, service type and subtype ids, diagnosis text, origin and a list of notes. It
 * has only getters and setters, with no validation or defaults beyond Java's own.
 * RequestListAdapter reads most of these fields to fill one row.
 */
package com.dalveza.coordinator.model;

import java.util.ArrayList;

public class CoordinatorStatusListModel {
    /**
     * Stored as an int here, while IPLogs keeps a request id of the same name as a String, so
     * matching the two needs a conversion.
     */
    private int maceRequestId;
    private String memberCode;
    private String memberName;
    /**
     * Kept as raw text; formatting for display happens at bind time, not here.
     */
    private String requestDatetime;
    private String status;
    /**
     * A nullable wrapper, unlike the primitive withRemarksUpdate; its accessors drop the "is"
     * prefix and are named getAwaitingInfo and setAwaitingInfo.
     */
    private Boolean isAwaitingInfo;
    /**
     * The getter hands out this same list, so changes made through it alter the model.
     */
    private ArrayList<MaceRequestNotesModel> maceRequestNotes;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean withRemarksUpdate;
    /**
     * Both ids read 0 when never set, and that pair maps to PROCEDURE in RequestListAdapter.
     */
    private int serviceTypeId;
    private int serviceSubTypeId;
    private String diagDesc;
    private String requestOrigin;

    public String getDiagDesc() {
        return diagDesc;
    }

    public void setDiagDesc(String diagDesc) {
        this.diagDesc = diagDesc;
    }

    public int getServiceSubTypeId() {
        return serviceSubTypeId;
    }

    public void setServiceSubTypeId(int serviceSubTypeId) {
        this.serviceSubTypeId = serviceSubTypeId;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getMaceRequestId() {
        return maceRequestId;
    }

    public void setMaceRequestId(int maceRequestId) {
        this.maceRequestId = maceRequestId;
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

    /**
     * May return null; unboxing it directly would throw a NullPointerException.
     */
    public Boolean getAwaitingInfo() {
        return isAwaitingInfo;
    }

    public void setAwaitingInfo(Boolean awaitingInfo) {
        isAwaitingInfo = awaitingInfo;
    }

    public ArrayList<MaceRequestNotesModel> getMaceRequestNotes() {
        return maceRequestNotes;
    }

    public void setMaceRequestNotes(ArrayList<MaceRequestNotesModel> maceRequestNotes) {
        this.maceRequestNotes = maceRequestNotes;
    }

    public boolean isWithRemarksUpdate() {
        return withRemarksUpdate;
    }

    public void setWithRemarksUpdate(boolean withRemarksUpdate) {
        this.withRemarksUpdate = withRemarksUpdate;
    }

    public String getRequestOrigin() {
        return requestOrigin;
    }

    public void setRequestOrigin(String requestOrigin) {
        this.requestOrigin = requestOrigin;
    }
}
