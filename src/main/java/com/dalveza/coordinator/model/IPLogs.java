/*
 * Describes one log entry with a request id, a transaction id, a request time, the updater and a
 * selection flag, all read and written through plain accessors.
 */
package com.dalveza.coordinator.model;

public class IPLogs {
    /**
     * A String here, while CoordinatorStatusListModel stores maceRequestId as an int.
     */
    private String maceRequestId;
    private String transactionId;
    private String requestDateTime;
    private String updatedBy;
    /**
     * A Boolean wrapper that is null until set; getSelected can return null, so comparing with
     * Boolean.TRUE avoids a NullPointerException from unboxing.
     */
    private Boolean isSelected;


    public String getMaceRequestId() {
        return maceRequestId;
    }

    public void setMaceRequestId(String maceRequestId) {
        this.maceRequestId = maceRequestId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getRequestDateTime() {
        return requestDateTime;
    }

    public void setRequestDateTime(String requestDateTime) {
        this.requestDateTime = requestDateTime;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
