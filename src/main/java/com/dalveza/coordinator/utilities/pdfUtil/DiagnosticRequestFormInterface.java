/*
 * Names the AcroForm fields of the diagnostic request template. Each constant's value equals the
 * matching DiagnosticRequestForm property name, and PdfGenerator passes it to setField, so a
 * rename must match the template's field name.
 */
package com.dalveza.coordinator.utilities.pdfUtil;

public interface DiagnosticRequestFormInterface {

    String DATE = "date";
    String VALID_FROM ="validFrom";
    String VALID_TO = "validTo";
    String REFERENCE_NO = "referenceNo";
    String APPROVAL_NO = "approvalNo";
    String LIMIT = "limit";
    String NAME = "name";
    String AGE = "age";
    String SEX = "sex";
    String COMPANY = "company";
    String MEMBER_CODE = "memberCode";
    String EFFECTIVITY_DATE = "effectivityDate";
    String VALIDITY_DATE = "validityDate";
    String REQUESTING_PHYSICIAN = "requestingPhysician";
    String DIAGNOSIS = "diagnosis";
    String EXAMINATION_REQUESTED = "examinationRequested";
    String EXAMINATION_TO_BE_DONE_AT = "examinationToBeDoneAt";
    String SIGNATURE = "signature";
}
