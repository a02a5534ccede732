/*
 * Carries the eighteen text values of a diagnostic request form from the caller to the PDF filler.
 * A nested Builder collects the values through chained setters. build() passes the builder to the
 * public constructor, which copies every field once. PdfGenerator.generatePdfDiagRequestForm then
 * reads each getter and writes the value into the template field named by the matching
 * DiagnosticRequestFormInterface constant. Every value, dates and age included, is a plain string
 * with no parsing or checking, and the public setters let any value change after building.
 */
package com.dalveza.coordinator.utilities.pdfUtil;

/**
 * The interface declares only constants, so implementing it adds no methods; it only gives
 * unqualified access to the field-name constants.
 */
public class DiagnosticRequestForm implements DiagnosticRequestFormInterface {

    /**
     * Every field stays null unless it is set through the builder or a setter; no defaults are
     * supplied.
     */
    private String date;
    private String validFrom;
    private String validTo;
    private String referenceNo;
    /**
     * Besides filling its own field, the approval number becomes the suffix of the output file
     * name through StatusType.getFileName.
     */
    private String approvalNo;
    private String limit;
    private String name;
    private String age;
    private String sex;
    private String company;
    private String memberCode;
    private String effectivityDate;
    private String validityDate;
    private String requestingPhysician;
    private String diagnosis;
    private String examinationRequested;
    private String examinationToBeDoneAt;
    /**
     * The PDF filler writes this as ordinary field text under the signature field name, not as an
     * image.
     */
    private String signature;

    /**
     * The signature accessors sit ahead of the others but behave the same way: they read or
     * replace the field without validation.
     */
    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getEffectivityDate() {
        return effectivityDate;
    }

    public void setEffectivityDate(String effectivityDate) {
        this.effectivityDate = effectivityDate;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public String getRequestingPhysician() {
        return requestingPhysician;
    }

    public void setRequestingPhysician(String requestingPhysician) {
        this.requestingPhysician = requestingPhysician;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getExaminationRequested() {
        return examinationRequested;
    }

    public void setExaminationRequested(String examinationRequested) {
        this.examinationRequested = examinationRequested;
    }

    public String getExaminationToBeDoneAt() {
        return examinationToBeDoneAt;
    }

    public void setExaminationToBeDoneAt(String examinationToBeDoneAt) {
        this.examinationToBeDoneAt = examinationToBeDoneAt;
    }

    /**
     * Copies each builder field into this form once, so later calls on the same builder never
     * alter a form already built. A builder with nothing set yields a form whose every value is
     * null.
     */
    public DiagnosticRequestForm(Builder builder) {
        this.date = builder.date;
        this.validFrom = builder.validFrom;
        this.validTo = builder.validTo;
        this.referenceNo = builder.referenceNo;
        this.approvalNo = builder.approvalNo;
        this.limit = builder.limit;
        this.name = builder.name;
        this.age = builder.age;
        this.sex = builder.sex;
        this.company = builder.company;
        this.memberCode = builder.memberCode;
        this.effectivityDate = builder.effectivityDate;
        this.validityDate = builder.validityDate;
        this.requestingPhysician = builder.requestingPhysician;
        this.diagnosis = builder.diagnosis;
        this.examinationRequested = builder.examinationRequested;
        this.examinationToBeDoneAt = builder.examinationToBeDoneAt;
        this.signature = builder.signature;
    }

    /**
     * Holds pending values until build(). Each setter overwrites its field and returns the same
     * builder so calls chain, and a repeated call keeps only the last value. One builder can
     * produce several forms, each reflecting the values present at its own build() call.
     */
    public static class Builder {

        private String date;
        private String validFrom;
        private String validTo;
        private String referenceNo;
        private String approvalNo;
        private String limit;
        private String name;
        private String age;
        private String sex;
        private String company;
        private String memberCode;
        private String effectivityDate;
        private String validityDate;
        private String requestingPhysician;
        private String diagnosis;
        private String examinationRequested;
        private String examinationToBeDoneAt;
        private String signature;

        /**
         * Example: new Builder().date(d).approvalNo(a).build() sets two values and leaves the
         * other sixteen null.
         */
        public DiagnosticRequestForm.Builder date(String date) {
            this.date = date;
            return this;
        }

        public DiagnosticRequestForm.Builder validFrom(String validFrom) {
            this.validFrom = validFrom;
            return this;
        }

        public DiagnosticRequestForm.Builder validTo(String validTo) {
            this.validTo = validTo;
            return this;
        }

        public DiagnosticRequestForm.Builder referenceNo(String referenceNo) {
            this.referenceNo = referenceNo;
            return this;
        }

        public DiagnosticRequestForm.Builder approvalNo(String approvalNo) {
            this.approvalNo = approvalNo;
            return this;
        }

        public DiagnosticRequestForm.Builder limit(String limit){
            this.limit = limit;
            return this;
        }

        public DiagnosticRequestForm.Builder name(String name){
            this.name = name;
            return this;
        }

        public DiagnosticRequestForm.Builder age(String age){
            this.age = age;
            return this;
        }

        public DiagnosticRequestForm.Builder sex(String sex){
           this.sex = sex;
           return this;
        }

        public DiagnosticRequestForm.Builder company(String company){
            this.company = company;
            return this;
        }

        public DiagnosticRequestForm.Builder memberCode(String memberCode){
            this.memberCode = memberCode;
            return this;
        }

        public DiagnosticRequestForm.Builder effectivityDate(String effectivityDate){
            this.effectivityDate = effectivityDate;
            return this;
        }

        public DiagnosticRequestForm.Builder validityDate(String validityDate){
            this.validityDate = validityDate;
            return this;
        }

        public DiagnosticRequestForm.Builder requestingPhysician(String requestingPhysician){
            this.requestingPhysician = requestingPhysician;
            return this;
        }

        public DiagnosticRequestForm.Builder diagnosis(String diagnosis){
            this.diagnosis = diagnosis;
            return this;
        }

        public DiagnosticRequestForm.Builder examinationRequested(String examinationRequested){
            this.examinationRequested = examinationRequested;
            return this;
        }

        public DiagnosticRequestForm.Builder examinationToBeDoneAt(String examinationToBeDoneAt){
            this.examinationToBeDoneAt = examinationToBeDoneAt;
            return this;
        }

        /**
         * Declared with the short Builder type, which is the same nested class as
         * DiagnosticRequestForm.Builder, so it chains like the other setters.
         */
        public Builder signature(String signature){
            this.signature = signature;
            return this;
        }

        /**
         * Builds without checking for missing values, so any field of the result may be null.
         */
        public DiagnosticRequestForm build() {
            return new DiagnosticRequestForm(this);
        }
    }
}
