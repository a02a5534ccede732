/*
 * Turns service and request type strings into output file names. genFileName prefixes a reference
 * number according to which type keyword the service type contains. getFileName just joins a form
 * name and an approval number. getJasperFileName picks a Constant form name by exact,
 * case-insensitive request type and appends either the approval number or the request code.
 */
package com.dalveza.coordinator.utilities.pdfUtil;

import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.utilities.Constant;

public class StatusType {

    /**
     * The first six values are type keywords matched against incoming strings; the FILE_NAME_
     * values are the prefixes placed in front of a reference number.
     */
    public static final String  CONSULTATION = "CONSULTATION",
                                MATERNITY_CONSULTATION = "MATERNITY",
                                BASIC_TEST = "BASIC TEST",
                                OTHER_TEST = "OTHER TEST",
                                PROCEDURE = "PROCEDURE",
                                PROCEDURES = "PROCEDURES",
                                FILE_NAME_OTHER_TEST = "OTHERTEST_",
                                FILE_NAME_PROCEDURE = "CLINICPROCEDURE_",
                                FILE_NAME_BASIC_TEST = "BASICTEST_",
                                FILE_NAME_CONSULTATION = "CONSULT_",
                                FILE_NAME_MATERNITY_CONSULTATION = "MATERNITY_";

    public static final String genFileName(String serviceType, String referenceNumber) {
        StringBuilder sb = new StringBuilder();
        // MATERNITY is tested before CONSULTATION because a value such as MATERNITY CONSULTATION
        // contains both; with reference 123 it yields MATERNITY_123. Matching is case-sensitive
        // substring search. An unmatched type leaves only the reference number, and a null
        // serviceType throws.
        if (serviceType.contains(MATERNITY_CONSULTATION)) {
            sb.append(FILE_NAME_MATERNITY_CONSULTATION);
        } else if (serviceType.contains(CONSULTATION)) {
            sb.append(FILE_NAME_CONSULTATION);
        } else if (serviceType.contains(OTHER_TEST)) {
            sb.append(FILE_NAME_OTHER_TEST);
        } else if (serviceType.contains(BASIC_TEST)) {
            sb.append(FILE_NAME_BASIC_TEST);
        } else if (serviceType.contains(PROCEDURES)) {
            sb.append(FILE_NAME_PROCEDURE);
        } else if (serviceType.contains(PROCEDURE)) {
            sb.append(FILE_NAME_PROCEDURE);
        }
        sb.append(referenceNumber);
        return sb.toString();
    }

    public static final String getFileName(String formName, String approvalNo){
        return formName + approvalNo;
    }

    public static String getJasperFileName(LoaList loaList) {
        String jasperName = "";
        boolean appr = false;
        // Unlike genFileName, these compare whole strings ignoring case, so PROCEDURES matches
        // nothing and the name becomes just the request code.
        if (CONSULTATION.equalsIgnoreCase(loaList.getRequestType()) || "MATERNITY CONSULTATION".equalsIgnoreCase(loaList.getRequestType())) {
            // The doctor specialty is trimmed before comparison, and a null specialty falls back
            // to the consultation form.
            if(loaList.getDoctorSpec() != null && loaList.getDoctorSpec().trim().equalsIgnoreCase(Constant.DERMATOLOGY)){
                jasperName = Constant.DERMATOLOGY_REQ_FORM;
            }else jasperName = Constant.CONSULT_REQ_FORM;
            appr = true;
        } else if (BASIC_TEST.equalsIgnoreCase(loaList.getRequestType()) || OTHER_TEST.equalsIgnoreCase(loaList.getRequestType())) {
                jasperName = Constant.DIAG_REQ_FORM;
        } else if (PROCEDURE.equalsIgnoreCase(loaList.getRequestType())) {
            jasperName = Constant.PROCEDURE_REQ_FORM;
            appr = true;
        }
        // Consultation and procedure names end with the approval number; test names end with the
        // request code.
        String reqCode = appr ? loaList.getApprovalNo() : loaList.getRequestCode();
        jasperName = jasperName + reqCode;
        return jasperName;
    }

}
