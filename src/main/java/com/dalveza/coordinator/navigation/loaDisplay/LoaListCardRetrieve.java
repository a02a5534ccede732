/*
 * Plain data holder filled through setters and read through getters with no checks. Strings stay
 * null and loaListIndex stays 0 until they are set.
 */
package com.dalveza.coordinator.navigation.loaDisplay;

/**
 * One card of the LOA list. loaListIndex points back at the request the card was built from.
 */
public class LoaListCardRetrieve {
    /**
     * The text fields are stored exactly as given, with no trimming, formatting or null check.
     */
    private String serviceType;
    private String requestCode;
    private String requestDateTime;
    private String line1;
    private String line2;
    private String line3;
    private String line4;
    private String approvalNos;
    /**
     * Defaults to false, so a card counts as not awaiting information unless setAwaitingInfo(true)
     * is called.
     */
    private boolean awaitingInfo;
    /**
     * Defaults to 0, which is also a valid first position. An index that was never set therefore
     * cannot be told apart from the first request.
     */
    private int loaListIndex;
    private String claimsStatus;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public String getRequestDateTime() {
        return requestDateTime;
    }

    public void setRequestDateTime(String requestDateTime) {
        this.requestDateTime = requestDateTime;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public String getLine4() {
        return line4;
    }

    public void setLine4(String line4) {
        this.line4 = line4;
    }

    public String getApprovalNos() {
        return approvalNos;
    }

    public void setApprovalNos(String approvalNos) {
        this.approvalNos = approvalNos;
    }

    public boolean isAwaitingInfo() {
        return awaitingInfo;
    }

    public void setAwaitingInfo(boolean awaitingInfo) {
        this.awaitingInfo = awaitingInfo;
    }

    public int getLoaListIndex() {
        return loaListIndex;
    }

    public void setLoaListIndex(int loaListIndex) {
        this.loaListIndex = loaListIndex;
    }

    public String getClaimsStatus() {
        return claimsStatus;
    }

    public void setClaimsStatus(String claimsStatus) {
        this.claimsStatus = claimsStatus;
    }
}
