/*
 * Fills PDF form templates for two request forms with iText and writes each result to a named
 * file. Each generator derives its file name through StatusType and opens a PdfStamper that reads
 * the caller's template stream and writes to the new file. It sets text fields by name, then
 * flattens and closes the stamper, which is when the output is written. Errors while setting
 * fields are caught inside, so the file is still produced with whatever fields were set before the
 * failure; IO and document errors are only logged. The consultation path also stamps a QR code of
 * the reference number and cleans the remarks text.
 */
package com.dalveza.coordinator.utilities.pdfUtil;

import android.os.Environment;
import android.util.Log;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.BarcodeQRCode;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PushbuttonField;
import com.itextpdf.text.pdf.qrcode.EncodeHintType;
import com.itextpdf.text.pdf.qrcode.ErrorCorrectionLevel;
import com.dalveza.coordinator.utilities.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills AcroForm PDF templates from form objects and saves the flattened result under
 * Documents/DalveZa.
 */
public class PdfGenerator {

    /**
     * Log tag for the failure messages written by both generators.
     */
    public static final String TAG = "xyz";

    /**
     * The template stream is read whole by PdfReader; failures to open or stamp are logged, but
     * the caller never learns whether the file was written.
     */
    public static final void generatePdfLoaConsultationForm(OutPatientConsultationForm oForm, InputStream formInputStream) {
        try {
            // Example: service type CONSULTATION with reference R1 gives CONSULT_R1.pdf. A null
            // service type throws a NullPointerException, which the IOException/DocumentException
            // catch does not handle, so it reaches the caller.
            String newString = StatusType.genFileName(oForm.getServiceType(), oForm.getReferenceNumber());

            // Uses public shared Documents storage, unlike JasperPdfGeneration's app-specific
            // folder; mkdir makes only the final level.
            File pdfFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DalveZa");
            if (!pdfFolder.exists()) {
                pdfFolder.mkdir();
            }

            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            dateFormat.format(date);

            File myPdf = new File(pdfFolder, newString + ".pdf");
            // Opening the stream truncates any earlier file of the same name, so regenerating a
            // form replaces it.
            FileOutputStream outputStream = new FileOutputStream(myPdf);
            PdfReader pdfReader = new PdfReader(formInputStream);
            PdfStamper pdfStamper = new PdfStamper(pdfReader, outputStream);
            AcroFields acroFields = pdfStamper.getAcroFields();
            // Any exception from here on skips the remaining fields and the QR code, but not the
            // flatten-and-close that follows.
            try {
                System.out.println("reqeest no. " + oForm.getReferenceNumber() + "date " + oForm.getDateOfConsult() + "hospital no. " + oForm.getHospital());
                acroFields.setField("validFrom", oForm.getValidFrom());
                acroFields.setField("validUntil", oForm.getValidUntil());
                acroFields.setField("date", oForm.getDateOfConsult());
                // Guarded on its own so a failure on this field does not skip the fields after it.
                try {
                    acroFields.setField("referenceNumber", oForm.getReferenceNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                acroFields.setField("doctor", oForm.getDoctor());
                acroFields.setField("hospital", oForm.getHospital());
                acroFields.setField("memberName", oForm.getMemberName());
                acroFields.setField("age", oForm.getAge());
                acroFields.setField("gender", oForm.getGender());
                acroFields.setField("memberId", oForm.getMemberId());
                acroFields.setField("company", oForm.getCompany());
                // Newlines are turned into commas before the leftover empty separators are
                // removed; null remarks leave the field empty.
                acroFields.setField("remarks", oForm.getRemarks() != null ? testRemarks(trimRemarks(oForm.getRemarks())) : "");
                acroFields.setField("dateEffectivity", oForm.getDateEffectivity());
                acroFields.setField("validityDate", oForm.getValidityDate());
                acroFields.setField("chiefComplaint", oForm.getChiefComplaint());
                acroFields.setField("historyOfPresentIllness", oForm.getHistoryOfPresentIllness());
                acroFields.setField("pastOrFamilyHistory", oForm.getPastOrFamilyHistory());
                // A null instance array applies the 30-point text size to every widget of the
                // field, and it is set before the value is written.
                acroFields.setFieldProperty("prescribedTestForPrimaryDiagnosis", "textSize", 30f, null);
                acroFields.setField("prescribedTestForPrimaryDiagnosis", oForm.getPrescribedTestForPrimaryDiagnosis());
                acroFields.setFieldProperty("ICDCODE", "textSize", 30f, null);
                acroFields.setField("ICDCODE", oForm.getIcd10Code());
                acroFields.setFieldProperty("primaryDianosisWorkingImpression", "textSize", 30f, null);
                acroFields.setField("primaryDianosisWorkingImpression", oForm.getPrimaryDianosisWorkingImpression());
                acroFields.setField("diagnosis", oForm.getDiagnosis());
                acroFields.setField("procedure", oForm.getProcedure());
                acroFields.setFieldProperty("procedureDoneInClinicApprovalNo", "textSize", 30f, null);
                acroFields.setField("procedureDoneInClinicApprovalNo", oForm.getProcedureDoneInClinicApprovalNo());
                acroFields.setField("batchCode", oForm.getBatchCode());

                // Builds a new button that copies the position and look of the template's
                // imgApproval field. If the template has no such button, the calls that follow
                // fail and the enclosing catch skips the QR code.
                PushbuttonField pushbuttonField = acroFields.getNewPushbuttonFromField("imgApproval");
                Map<EncodeHintType, Object> hints = new HashMap<>();
                // Selects the lowest error-correction level, L, and ISO-8859-1 text encoding for
                // the reference number.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");

                // The QR code encodes only the reference number; scaling to the box is left to the
                // button settings below.
                BarcodeQRCode barcodeqrcode = new BarcodeQRCode(oForm.getReferenceNumber(), 0, 0, hints);

                // Icon-only layout, proportional scaling and no border make the QR image fill the
                // button box without stretching.
                pushbuttonField.setLayout(PushbuttonField.LAYOUT_ICON_ONLY);
                pushbuttonField.setProportionalIcon(true);
                pushbuttonField.setBorderWidth(0);
                pushbuttonField.setVisibility(PushbuttonField.VISIBLE);
                pushbuttonField.setImage(barcodeqrcode.getImage());

                // The template's button is swapped for the new one, which carries the QR image.
                acroFields.replacePushbuttonField("imgApproval", pushbuttonField.getField());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("SENTENCE", oForm.getBatchCode() != null ? oForm.getBatchCode() : "");
            // Flattening turns the filled fields into fixed page content, so the output can no
            // longer be edited as a form. It must be requested before close, which writes the
            // file.
            pdfStamper.setFormFlattening(true);
            pdfStamper.close();
        } catch (final IOException | DocumentException ioe) {
            Log.e(TAG, "Consultation form PDF was not generated", ioe);
        }

    }

    /**
     * Example: a\r\nb becomes a\r, b after the newline step, then a, b once carriage returns are
     * dropped. Because newlines are replaced first, a CRLF pair leaves a single separator.
     */
    public static final String trimRemarks(String remarks) {
        String newRemarks = remarks.replace("\n", ", ");
        return newRemarks.replace("\r", "");
    }

    /**
     * Removes doubled commas, paired single quotes and empty ", , " separators, in that order.
     * Example: the text a followed by two newlines becomes "a, , " after trimRemarks and then just
     * a here.
     */
    private static String testRemarks(String r1){
        String r2 = r1.replace(",,", "");
        String r3 = r2.replace("''", "");
        return r3.replace(", , ", "");
    }

    public static void generatePdfDiagRequestForm(DiagnosticRequestForm diagnosticRequestForm, InputStream inputStream){
        try {
            // The file name is the diagnostic form constant followed by the approval number, with
            // no service-type prefix as in the consultation path.
            String newString = StatusType.getFileName(Constant.DIAG_REQ_FORM, diagnosticRequestForm.getApprovalNo());

            // Uses the same public Documents subfolder as the consultation form, so both kinds of
            // file land together.
            File pdfFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DalveZa");
            if (!pdfFolder.exists()) pdfFolder.mkdir();

            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            dateFormat.format(date);

            File myPdf = new File(pdfFolder, newString + ".pdf");
            FileOutputStream outputStream = new FileOutputStream(myPdf);
            PdfReader pdfReader = new PdfReader(inputStream);
            PdfStamper pdfStamper = new PdfStamper(pdfReader, outputStream);
            AcroFields acroFields = pdfStamper.getAcroFields();
            // Each field name is the DiagnosticRequestFormInterface constant whose value matches
            // the form's property name.
            try {
                acroFields.setField(DiagnosticRequestFormInterface.DATE, diagnosticRequestForm.getDate());
                acroFields.setField(DiagnosticRequestFormInterface.VALID_FROM, diagnosticRequestForm.getValidFrom());
                acroFields.setField(DiagnosticRequestFormInterface.VALID_TO, diagnosticRequestForm.getValidTo());
                acroFields.setField(DiagnosticRequestFormInterface.REFERENCE_NO, diagnosticRequestForm.getReferenceNo());
                acroFields.setField(DiagnosticRequestFormInterface.APPROVAL_NO, diagnosticRequestForm.getApprovalNo());
                acroFields.setField(DiagnosticRequestFormInterface.LIMIT, diagnosticRequestForm.getLimit());
                acroFields.setField(DiagnosticRequestFormInterface.NAME, diagnosticRequestForm.getName());
                acroFields.setField(DiagnosticRequestFormInterface.AGE, diagnosticRequestForm.getAge());
                acroFields.setField(DiagnosticRequestFormInterface.SEX, diagnosticRequestForm.getSex());
                acroFields.setField(DiagnosticRequestFormInterface.COMPANY, diagnosticRequestForm.getCompany());
                acroFields.setField(DiagnosticRequestFormInterface.MEMBER_CODE, diagnosticRequestForm.getMemberCode());
                acroFields.setField(DiagnosticRequestFormInterface.EFFECTIVITY_DATE, diagnosticRequestForm.getEffectivityDate());
                acroFields.setField(DiagnosticRequestFormInterface.VALIDITY_DATE, diagnosticRequestForm.getValidityDate());
                acroFields.setField(DiagnosticRequestFormInterface.REQUESTING_PHYSICIAN, diagnosticRequestForm.getRequestingPhysician());
                acroFields.setField(DiagnosticRequestFormInterface.DIAGNOSIS, diagnosticRequestForm.getDiagnosis());
                acroFields.setField(DiagnosticRequestFormInterface.EXAMINATION_REQUESTED, diagnosticRequestForm.getExaminationRequested());
                acroFields.setField(DiagnosticRequestFormInterface.EXAMINATION_TO_BE_DONE_AT, diagnosticRequestForm.getExaminationToBeDoneAt());
                // The signature is set as plain text, like the other fields.
                acroFields.setField(DiagnosticRequestFormInterface.SIGNATURE, diagnosticRequestForm.getSignature());


                } catch (Exception e) {
                e.printStackTrace();
            }

            pdfStamper.setFormFlattening(true);
            pdfStamper.close();
        } catch (final IOException | DocumentException ioe) {
            Log.e(TAG, "Diagnostic request form PDF was not generated", ioe);
        }

    }
}
