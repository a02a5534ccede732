/*
 * Fills a read-only detail screen for one LOA record, taken from SharedPref.LOALIST, and offers
 * reply, cancel and form-download actions on it. onCreate writes member, hospital, doctor and
 * diagnosis fields into ButterKnife-bound views. It then picks a setUp method by request type, and
 * that method sets which cards, labels and instruction notes show for the record's status.
 * Procedures go into one RecyclerView; cost-center and diagnosis rows go into another, reordered
 * by processGrouping. Every network action goes through LoaDisplayRetieve and returns through the
 * LoaDisplayCallBack methods this activity implements. A successful cancel refetches the record
 * and restarts the screen with it.
 */
package com.dalveza.coordinator.navigation.loaDisplay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.BasicTestLoaAdapter;
import com.dalveza.coordinator.adapter.MaceNotesAdapter;
import com.dalveza.coordinator.adapter.OtherTestLoaAdapter;
import com.dalveza.coordinator.adapter.ProcedureLoaAdapter;
import com.dalveza.coordinator.model.CreateNewNoteReturn;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.model.LoaListReturn;
import com.dalveza.coordinator.model.MaceRequestNotesModel;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.navigation.memberSearch.MemberSearchActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DateConverter;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.LoaDisplayCallBack;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.RemarksFilter;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.StatusSetter;
import com.dalveza.coordinator.utilities.pdfUtil.JasperPdfGeneration;
import com.dalveza.coordinator.utilities.pdfUtil.PermissionUtilities;
import com.dalveza.coordinator.utilities.pdfUtil.StatusType;
import com.dalveza.coordinator.utilities.services.NetworkTest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Acts as its own LoaDisplayCallBack, so results of the calls made through implement come back to
 * onJasperPdfSuccess, onCancelRequestMemberSuccess, onSuccessLoaList, onSendNewRemarksSuccess or
 * onErrorService on this same instance.
 */
public class LoaDisplayActivity extends AppCompatActivity implements LoaDisplayCallBack {

    /**
     * Visible while a request awaits approval; the setUp methods hide it again for cancelled or
     * disapproved statuses.
     */
    @BindView(R.id.tv_instructions_pending)
    TextView tv_instructions_pending;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.btn_download)
    Button btn_download;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    /**
     * Tap target for the reply dialog; onCreate shows it only when the status is exactly PENDING.
     */
    @BindView(R.id.ll_reply)
    LinearLayout ll_reply;
    @BindView(R.id.tv_planType)
    TextView tv_planType;
    @BindView(R.id.tv_memberType)
    TextView tv_memberType;
    @BindView(R.id.tv_memberStatus)
    TextView tv_memberStatus;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_validity_date)
    TextView tv_validity_date;
    @BindView(R.id.tv_validTo)
    TextView tv_validTo;
    @BindView(R.id.cv_requestNotes)
    CardView cv_requestNotes;
    @BindView(R.id.tv_otherRemarks)
    TextView tv_otherRemarks;
    @BindView(R.id.rv_requestNotes)
    RecyclerView rv_requestNotes;
    @BindView(R.id.tv_isAwaiting)
    TextView tv_isAwaiting;
    @BindView(R.id.tv_member_code)
    TextView tv_member_code;
    /**
     * Header line naming the request type; onCreate writes it after the type-specific setup has
     * run.
     */
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_bithdate)
    TextView tv_bithdate;
    @BindView(R.id.tv_memberCivil)
    TextView tv_memberCivil;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_dateRequested)
    TextView tv_dateRequested;
    @BindView(R.id.tv_hospital_address)
    TextView tv_hospital_address;
    @BindView(R.id.tv_hospname)
    TextView tv_hospname;
    @BindView(R.id.tv_doc_name)
    TextView tv_doc_name;
    @BindView(R.id.tv_doc_spec)
    TextView tv_doc_spec;
    @BindView(R.id.tv_procedures)
    TextView tv_procedures;
    @BindView(R.id.tv_cost_center)
    TextView tv_cost_center;
    /**
     * Label above the diagnosis value: hidden for pending tests, relabelled "Other Diagnosis"
     * otherwise.
     */
    @BindView(R.id.tv_diagnosis)
    TextView tv_diagnosis;
    /**
     * Holds the primary diagnosis text itself, as opposed to tv_diagnosis, which is its label.
     */
    @BindView(R.id.tv_diangosis)
    TextView tv_diangosis;
    @BindView(R.id.tv_primary_diagnosis)
    TextView tv_primary_diagnosis;
    @BindView(R.id.tv_clinicLabel)
    TextView tv_clinicLabel;
    @BindView(R.id.cv_diagnosis)
    CardView cv_diagnosis;
    @BindView(R.id.tv_validityDate)
    TextView tv_validityDate;
    @BindView(R.id.tv_effectiveDate)
    TextView tv_effectiveDate;
    @BindView(R.id.tv_approval_code)
    TextView tv_approval_code;
    @BindView(R.id.tv_validity_date_tag)
    TextView tv_validity_date_tag;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;
    /**
     * Receives the formatted total held in amount, which is empty text when the total could not be
     * parsed.
     */
    @BindView(R.id.tv_priceGrandTotal)
    TextView tv_priceGrandTotal;
    @BindView(R.id.tv_priceApprovedTotal)
    TextView tv_priceApprovedTotal;
    @BindView(R.id.tv_bottom_note)
    TextView tv_bottom_note;
    @BindView(R.id.rv_procedure)
    RecyclerView rv_procedure;
    @BindView(R.id.cv_doc)
    CardView cv_doc;
    @BindView(R.id.txt_procedure)
    TextView txt_procedure;
    @BindView(R.id.txt_Price)
    TextView txt_Price;
    @BindView(R.id.cv_proc)
    CardView cv_proc;
    @BindView(R.id.cv_procedures)
    CardView cv_procedures;
    @BindView(R.id.cv_reasonForConsult)
    CardView cv_reasonForConsult;
    /**
     * Shared by the cost-center and diagnosis rows of both test types; filled by
     * otherTestLoaDisplay or basictestLoaDisplay.
     */
    @BindView(R.id.rv_otherTestAndBasicTest)
    RecyclerView rv_otherTestAndBasicTest;
    @BindView(R.id.rl_clinic_procedure)
    LinearLayout rl_clinic_procedure;
    @BindView(R.id.tv_hosp)
    CardView cv_hosp;

    @BindView(R.id.tv_doctor_label)
    TextView tv_doctor_label;

    @BindView(R.id.tv_procedure_label)
    TextView tv_procedure_label;

    /**
     * Row holding the reference or approval tag; every status branch of the setUp methods ends
     * with it hidden.
     */
    @BindView(R.id.tv_ref_tag_ll)
    LinearLayout tv_ref_tag_ll;
    @BindView(R.id.tv_ref_tag)
    TextView tv_ref_tag;

    @BindView(R.id.cv_primary)
    CardView cv_primary;

    @BindView(R.id.cv_coor_contact)
    CardView cv_coor_contact;
    @BindView(R.id.tv_coor_contact_email)
    TextView tv_coor_contact_email;

    @BindView(R.id.tv_coor_contact_no)
    TextView tv_coor_contact_no;

    @BindView(R.id.tv_reasonForConsult)
    TextView tv_reasonForConsult;

    /**
     * Row for the approved total; shown only when the record carries an approved total amount.
     */
    @BindView(R.id.ll_for_approveTotal)
    RelativeLayout ll_for_approveTotal;

    /**
     * Local store that keeps each request note seen on this screen, keyed by note id.
     */
    DataBaseHandler database;
    private JasperPdfGeneration jasperPdfGeneration;

    OtherTestLoaAdapter otherTestAdapter;
    BasicTestLoaAdapter adapter;
    ProcedureLoaAdapter procedureLoaAdapter;
    MaceNotesAdapter notesAdapter;

    /**
     * Rows for the tests RecyclerView. The display methods append to this list rather than replace
     * it, so the list keeps whatever was already in it.
     */
    ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> ARRAYLIST_GroupedByDiag = new ArrayList<>();
    /**
     * Replaced by the record's own mapped-test list in procedureLoaDisplay, so the adapter and the
     * record share one list.
     */
    ArrayList<LoaList.MappedTest> ARRAYLIST_MappedTestClinicProc = new ArrayList<>();

    Context context;
    private LoaDisplayCallBack loaDisplayCallBack;
    LoaDisplayRetieve implement;
    LoadCreator loadCreator;
    AlertDialogCustom dialogCustom;

    /**
     * Distinct procedure notes in first-seen order, used to build notesProc.
     */
    List<String> notesProcList = new ArrayList<>();
    String notesProc = "";

    /**
     * The record on screen. It is read once in onCreate, so SharedPref.LOALIST must be set before
     * this activity starts.
     */
    LoaList loa;
    /**
     * Two decimals with thousands grouping, e.g. 1234.5 becomes "1,234.50".
     */
    DecimalFormat formatter = new DecimalFormat("#,##0.00");
    /**
     * Formatted totals with a currency sign prefix; each stays null when its source value is
     * missing or not numeric.
     */
    String amount, approvedAmount;

    String overrideNotes = "";
    private String approvalNo = "";
    String convertedRequestDatetime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView; the annotated views can only be found once
        // the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loa_display);
        ButterKnife.bind(this);
        database = new DataBaseHandler(this);
        // The callback reference must be set before LoaDisplayRetieve is built, because that
        // object is handed this callback to report results.
        loaDisplayCallBack = this;
        jasperPdfGeneration = new JasperPdfGeneration();
        context = LoaDisplayActivity.this;
        dialogCustom = new AlertDialogCustom();
        implement = new LoaDisplayRetieve(context, loaDisplayCallBack);
        // Taken from a static holder rather than the intent; a null value here would fail at the
        // first getter call below.
        loa = SharedPref.LOALIST;
        loadCreator = new LoadCreator(context);
        // Prepares the shared loading indicator that the download, cancel and reply actions later
        // start.
        loadCreator.setProperties();

        try {
            // Double.valueOf fails on null or non-numeric text, and the empty catch leaves amount
            // null; e.g. "1500" gives the currency sign followed by "1,500.00".
            amount = "\u20B1 " + formatter.format(Double.valueOf(loa.getTotalAmount()));
        } catch (Exception e) {
        }
        try {
            // Same parsing as the total; a failure leaves approvedAmount null, so the
            // approved-total view would show empty text.
            approvedAmount = "\u20B1 " + formatter.format(Double.valueOf(loa.getApprovedTotalAmount()));
        } catch (Exception e) {
        }

        // The reason card is hidden when there is no reason, but setUpConsultation and
        // setUpMaConsultation run later and show it again for consultations.
        if (loa.getReasonForConsult() == null || loa.getReasonForConsult().isEmpty()) {
            cv_reasonForConsult.setVisibility(View.GONE);
        } else {
            cv_reasonForConsult.setVisibility(View.VISIBLE);
            setData(tv_reasonForConsult, loa.getReasonForConsult());
        }

        // Type matching ignores case; BASIC TEST and OTHER TEST share setUpOtherTest, and any
        // other type gets no type-specific layout at all.
        if ("CONSULTATION".equalsIgnoreCase(loa.getRequestType())) {
            setUpConsultation();
        } else if ("MATERNITY CONSULTATION".equalsIgnoreCase(loa.getRequestType())) {
            setUpMaConsultation();
        } else if ("BASIC TEST".equalsIgnoreCase(loa.getRequestType()) || "OTHER TEST".equalsIgnoreCase(loa.getRequestType())) {
            setUpOtherTest();
        } else if ("PROCEDURE".equalsIgnoreCase(loa.getRequestType())) {
            setUpProcedure();
        }

        // The contact card hides only when both values are null; if just one exists, the other
        // prints as a blank line after its label.
        if (loa.getHospContact() == null && loa.getHospEmail() == null) {
            cv_coor_contact.setVisibility(View.GONE);
        } else {
            cv_coor_contact.setVisibility(View.VISIBLE);
            tv_coor_contact_no.setText("Coordinator Number:\n" + (loa.getHospContact() != null ? loa.getHospContact() : ""));
            tv_coor_contact_email.setText("Email:\n" + (loa.getHospEmail() != null ? loa.getHospEmail() : ""));
        }


        approvalNo = loa.getApprovalNo();
        // The dated branch builds a status header from type, status and request time; with no
        // request time, the raw status is shown instead.
        if (loa.getRequestDatetime() != null) {
            convertedRequestDatetime = DateConverter.convertDatetoyyyyMMdd_(loa.getRequestDatetime());


            // Produces a range such as "<from> to <to>" from the record's validFrom and validTo
            // dates.
            setData(tv_validity_date, DateConverter.convertDateToMMddyyyyV2(loa.getValidFrom()) + " to " + DateConverter.convertDateToMMddyyyyV2(loa.getValidTo()));

            setData(tv_status, implement.setStatusHeader(loa.getRequestType(), loa.getStatus(), loa.getRequestDatetime()));

            setDataFromEmpty(tv_approval_code, (loa.getRequestDatetime() != null ? loa.getRequestDatetime() : "") + " ", tv_ref_tag_ll);

        } else {
            setData(tv_status, loa.getStatus());
        }

        // Runs after every earlier write to tv_approval_code, so the approval number is the text
        // it ends with; its visibility stays as the setup left it.
        setData(tv_approval_code, loa.getApprovalNo());


        // Runs after the type-specific setup, so for PROCEDURE this text replaces the "Clinic
        // Procedure" set in setUpProcedure.
        setData(remark, (loa.getRequestType().equalsIgnoreCase("PROCEDURE") ? "PROCEDURE DONE IN DOCTOR'S CLINIC" : loa.getRequestType()));
        setData(tv_member_code, loa.getMemCode());
        setData(tv_member_name, loa.getMemFname() + " " + loa.getMemLname());
        setData(tv_age, loa.getMemAge());
        setData(tv_gender, loa.getMemGender());
        // This line and the following member fields read getMemberInfo() without a null check, so
        // the record must carry member info.
        setData(tv_bithdate, loa.getMemberInfo().getBDAY());
        setData(tv_company, loa.getMemCompany());
        setData(tv_dateRequested, DateConverter.setDateTimeFormat2(loa.getRequestDatetime()));
        setData(tv_memberType, loa.getMemberInfo().getMEM_TYPE());
        setData(tv_planType, loa.getMemberInfo().getPlan_Desc());

        // Member status comes from the saved user preferences, not from the LOA record.
        String userType = SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_STATUS, context);

        StatusSetter.setStatus(userType, tv_memberStatus);
        setData(tv_memberCivil, loa.getMemberInfo().getCIVIL_STATUS());
        setData(tv_validityDate, loa.getMemberInfo().getVAL_DATE());
        setData(tv_effectiveDate, loa.getMemberInfo().getEFF_DATE());
        // RemarksFilter merges the seven ID remark fields into one string; trim removes outer
        // whitespace before display.
        setData(tv_otherRemarks, RemarksFilter.filterRemarks(loa.getMemberInfo().getID_REM(),
                loa.getMemberInfo().getID_REM2(),
                loa.getMemberInfo().getID_REM3(),
                loa.getMemberInfo().getID_REM4(),
                loa.getMemberInfo().getID_REM5(),
                loa.getMemberInfo().getID_REM6(),
                loa.getMemberInfo().getID_REM7()).trim());
        setData(tv_hospital_address, loa.getHospitalAddress());
        setData(tv_hospname, loa.getHospitalName());
        setData(tv_doc_name, loa.getDoctorName());
        setData(tv_doc_spec, loa.getDoctorSpec());
        setData(tv_procedures, loa.getRequestTypeDetail03());
        setData(tv_cost_center, loa.getRequestTypeDetail01());
        setData(tv_primary_diagnosis, loa.getDiagnosis());
        setData(tv_diangosis, loa.getPrimaryDiag());

        // Each note is written to the local database only when its id is not already stored, so
        // reopening the same LOA adds no duplicate rows.
        if (loa.getMaceRequestNotes() != null && !loa.getMaceRequestNotes().isEmpty()) {
            cv_requestNotes.setVisibility(View.VISIBLE);
            for (MaceRequestNotesModel notes : loa.getMaceRequestNotes()) {
                //INSERT TO LOCAL DB
                if (!database.checkMaceReqNotesIfExists(notes.getId())) {
                    database.createMaceReqNotes(notes);
                }
            }
            // The adapter wraps the record's own notes list; onSendNewRemarksSuccess inserts into
            // that same list and only needs to notify the adapter.
            notesAdapter = new MaceNotesAdapter(context, loa.getMaceRequestNotes());
            rv_requestNotes.setLayoutManager(new LinearLayoutManager(this));
            rv_requestNotes.setAdapter(notesAdapter);
        } else {
            cv_requestNotes.setVisibility(View.GONE);
        }

        // For consultation and procedure types, download shows unless the status exactly matches
        // one of four values, ignoring case; any other status string shows it.
        if ("CONSULTATION".equalsIgnoreCase(loa.getRequestType())
                || "MATERNITY CONSULTATION".equalsIgnoreCase(loa.getRequestType())
                || "PROCEDURE".equalsIgnoreCase(loa.getRequestType())) {


            if (!loa.getStatus().equalsIgnoreCase("DISAPPROVED") &&
                    !loa.getStatus().equalsIgnoreCase("CANCELLED") &&
                    !loa.getStatus().equalsIgnoreCase("PENDING") &&
                    !loa.getStatus().equalsIgnoreCase("OVERRIDE/DISAPPROVED")) {
                btn_download.setVisibility(View.VISIBLE);
            } else {
                btn_download.setVisibility(View.GONE);
            }


        } else if ("BASIC TEST".equalsIgnoreCase(loa.getRequestType()) || "OTHER TEST".equalsIgnoreCase(loa.getRequestType())) {
            // For test types, download stays hidden for disapproved or cancelled requests; a
            // PENDING request may still show it when approved groups exist.
            if (!loa.getStatus().equalsIgnoreCase("DISAPPROVED")
                    && !loa.getStatus().equalsIgnoreCase("CANCELLED")
                    && !loa.getStatus().equalsIgnoreCase("OVERRIDE/DISAPPROVED")) {

                if (loa.getStatus().equalsIgnoreCase("PENDING")) {

                    boolean showButtonDownload = true;

                    // Collects the noProcedure flag of every test under a diagnosis group marked
                    // APPROVED or OVERRIDE/APPROVED, across all cost centers.
                    List<Boolean> noProcedererf = new ArrayList<>();

                    for (LoaList.GroupedByCostCenter costCenter : loa.getGroupedByCostCenters()) {
                        for (int i = 0; i < costCenter.getGroupedByDiag().size(); i++) {
                            LoaList.GroupedByCostCenter.GroupedByDiag diagDetail = costCenter.getGroupedByDiag().get(i);

                            if (diagDetail.getStatus().equalsIgnoreCase("APPROVED") || diagDetail.getStatus().equalsIgnoreCase("OVERRIDE/APPROVED")) {
                                for (LoaList.MappedTest MappedTest : diagDetail.getMappedTests()) {
                                    noProcedererf.add(MappedTest.getNoProcedure());
                                }
                            }
                        }

                    }

                    // Download hides only when exactly one flag was collected and it is true; e.g.
                    // [true] hides it, [true, false] shows it, and an empty list shows it.
                    showButtonDownload = !((noProcedererf.size() == 1 && (noProcedererf.size() == 1 && noProcedererf.get(0))));

                    btn_download.setVisibility(showButtonDownload ? View.VISIBLE : View.GONE);

                } else if (loa.getStatus().equalsIgnoreCase("APPROVED") || loa.getStatus().equalsIgnoreCase("OVERRIDE/APPROVED")) {

                    // A fully approved test request always offers the download; any other status
                    // not matched above hides it.
                    btn_download.setVisibility(View.VISIBLE);
                } else {
                    btn_download.setVisibility(View.GONE);
                }


            } else {
                btn_download.setVisibility(View.GONE);
            }

        }


        // The cancel button hides only for an exact CANCELLED status, and the reply row appears
        // only for an exact PENDING status.
        btn_cancel.setVisibility(loa.getStatus().equalsIgnoreCase("CANCELLED") ? View.GONE : View.VISIBLE);
        tv_isAwaiting.setVisibility(loa.isAwaitingInfo() ? View.VISIBLE : View.GONE);
        ll_reply.setVisibility(loa.getStatus().equalsIgnoreCase("PENDING") ? View.VISIBLE : View.GONE);
    }


    /**
     * Lists the clinic procedures, joins their distinct notes, then sets labels and visibility by
     * status. Status checks here use contains, so a status that only includes PENDING or CANCELLED
     * also matches.
     */
    private void setUpProcedure() {
        procedureLoaDisplay();


        // Deduplicates notes and keeps first-seen order, skipping nulls; e.g. notes "A", null,
        // "B", "A" give notesProc "A, B".
        if (loa.getMappedTest() != null) {
            for (LoaList.MappedTest m : loa.getMappedTest()) {
                if (m.getNotes() != null) {
                    if (!notesProcList.contains(m.getNotes())) {
                        notesProcList.add(m.getNotes());
                    }
                }

            }
            for (int i = 0; i < notesProcList.size(); i++) {
                if (i == 0) {
                    notesProc += notesProcList.get(i);
                } else {
                    notesProc += ", " + notesProcList.get(i);
                }
            }

        }


        // Because contains is used, any status with PENDING or CANCELLED inside it takes this
        // branch ahead of the disapproved check below.
        if (loa.getStatus().contains("PENDING") || loa.getStatus().contains("CANCELLED") || loa.getStatus().contains("OVERRID/PENDING") || loa.getStatus().contains("OVERRIDE/CANCELLED")) {
            System.out.println("PENDING PROCEDURE :");

            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            remark.setText("Clinic Procedure");

            tv_approval_code.setVisibility(View.GONE);
            tv_instructions.setText("Note: This request is subject for Approval.");
            // The pending note is shown here, then removed again just below when the request is
            // actually cancelled.
            tv_instructions_pending.setVisibility(View.VISIBLE);
            cv_doc.setVisibility(View.VISIBLE);
            cv_primary.setVisibility(View.VISIBLE);
            cv_procedures.setVisibility(View.VISIBLE);
            tv_procedure_label.setText("Clinic Procedure");
            tv_bottom_note.setVisibility(View.GONE);
            tv_validity_date.setVisibility(View.GONE);
            tv_validity_date_tag.setVisibility(View.GONE);
            tv_cost_center.setVisibility(View.GONE);
            tv_priceGrandTotal.setText(amount);

            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            tv_approval_code.setVisibility(View.GONE);


            // A cancelled request gets no instruction text or validity dates at all, leaving only
            // the request details.
            if (loa.getStatus().contains("CANCELLED") || loa.getStatus().contains("OVERRIDE/CANCELLED")) {
                tv_instructions.setVisibility(View.GONE);
                tv_validity_date.setVisibility(View.GONE);
                tv_bottom_note.setVisibility(View.GONE);
                tv_validity_date_tag.setVisibility(View.GONE);
                tv_instructions_pending.setVisibility(View.GONE);
            }

        } else if (loa.getStatus().contains("DISAPPROVED") || loa.getStatus().contains("OVERRIDE/DISAPPROVED")) {
            // Disapproved requests keep the doctor, diagnosis and procedure cards but drop
            // validity dates and the approval-code row.
            remark.setText("Clinic Procedure");
            tv_instructions.setText("Note: This request has been disapproved from MACE Approval Portal.");

            tv_ref_tag.setText("Approval Code");
            cv_doc.setVisibility(View.VISIBLE);
            cv_primary.setVisibility(View.VISIBLE);
            cv_procedures.setVisibility(View.VISIBLE);
            tv_procedure_label.setText("Clinic Procedure");
            tv_cost_center.setVisibility(View.GONE);
            tv_priceGrandTotal.setText(amount);

            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            tv_approval_code.setVisibility(View.GONE);

            tv_validity_date.setVisibility(View.GONE);
            tv_bottom_note.setVisibility(View.GONE);
            tv_validity_date_tag.setVisibility(View.GONE);

        } else {
            // Remaining statuses, such as approved, get the write-the-code instruction; the
            // approval-code row is still hidden here.
            remark.setText("Clinic Procedure");
            tv_ref_tag.setText("Approval Code");
            tv_instructions.setText("Note: Please write the Approval Code and Doctor’s Clinic Procedure on the Consultation Form");
            cv_doc.setVisibility(View.VISIBLE);
            cv_primary.setVisibility(View.VISIBLE);
            cv_procedures.setVisibility(View.VISIBLE);
            tv_procedure_label.setText("Clinic Procedure");
            tv_cost_center.setVisibility(View.GONE);
            tv_priceGrandTotal.setText(amount);

            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            tv_approval_code.setVisibility(View.GONE);

        }


    }

    /**
     * Serves both BASIC TEST and OTHER TEST. It first fills the tests list through
     * otherTestLoaDisplay, then sets labels and visibility by status with the same contains
     * matching as setUpProcedure. Labels and instruction text are chosen by request type.
     */
    private void setUpOtherTest() {
        otherTestLoaDisplay();
        if (loa.getStatus().contains("PENDING") || loa.getStatus().contains("CANCELLED") || loa.getStatus().contains("OVERRID/PENDING") || loa.getStatus().contains("OVERRIDE/CANCELLED")) {
            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            tv_approval_code.setVisibility(View.GONE);
            tv_instructions.setText("Note: This request is subject for Approval.");
            tv_instructions_pending.setVisibility(View.VISIBLE);
            cv_doc.setVisibility(View.VISIBLE);
            cv_primary.setVisibility(View.GONE);
            cv_procedures.setVisibility(View.VISIBLE);
            tv_procedure_label.setText("BASIC TEST".equalsIgnoreCase(loa.getRequestType()) ? "Basic Test" : "Other Test");
            // For pending or cancelled tests, the diagnosis label and the cost-center line are
            // hidden.
            tv_diagnosis.setVisibility(View.GONE);
            tv_cost_center.setVisibility(View.GONE);
            tv_bottom_note.setVisibility(View.GONE);
            tv_validity_date.setVisibility(View.GONE);
            tv_validity_date_tag.setVisibility(View.GONE);
            tv_priceGrandTotal.setText(amount);

            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            tv_approval_code.setVisibility(View.GONE);

            // Cancelled tests lose every instruction and validity element, as with procedures.
            if (loa.getStatus().contains("CANCELLED") || loa.getStatus().contains("OVERRIDE/CANCELLED")) {
                tv_instructions.setVisibility(View.GONE);
                tv_validity_date.setVisibility(View.GONE);
                tv_bottom_note.setVisibility(View.GONE);
                tv_validity_date_tag.setVisibility(View.GONE);
                tv_instructions_pending.setVisibility(View.GONE);
            }



            // Pending, disapproved and approved branches all relabel the hospital card with the
            // same string resource.
            tv_clinicLabel.setText(getString(R.string.other_test_hospital_label));

        } else if (loa.getStatus().contains("DISAPPROVED") || loa.getStatus().contains("OVERRIDE/DISAPPROVED")) {
            // Disapproved tests relabel the diagnosis heading as "Other Diagnosis" and keep the
            // doctor and tests cards visible.
            tv_ref_tag.setText("Approval Code");
            tv_instructions.setText("Note: This request has been disapproved from MACE Approval Portal.");
            cv_doc.setVisibility(View.VISIBLE);
            cv_primary.setVisibility(View.GONE);
            cv_procedures.setVisibility(View.VISIBLE);
            tv_procedure_label.setText("BASIC TEST".equalsIgnoreCase(loa.getRequestType()) ? "Basic Test" : "Other Test");
            tv_diagnosis.setText("Other Diagnosis");
            tv_priceGrandTotal.setText(amount);

            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            tv_approval_code.setVisibility(View.GONE);

            tv_validity_date.setVisibility(View.GONE);
            tv_bottom_note.setVisibility(View.GONE);
            tv_validity_date_tag.setVisibility(View.GONE);
            tv_clinicLabel.setText(getString(R.string.other_test_hospital_label));

        } else {

            tv_ref_tag.setText("Approval Code");
            // Approved requests get a type-specific instruction naming either the basic test or
            // the diagnostic test.
            tv_instructions.setText("BASIC TEST".equalsIgnoreCase(loa.getRequestType()) ?
                    "Note: Please write the Approval Code and Type of Basic Test on the Request Form." :
                    "Note: Please write the Approval Code and Type of Diagnostic Test on the Request Form.");
            cv_doc.setVisibility(View.VISIBLE);
            cv_primary.setVisibility(View.GONE);
            cv_procedures.setVisibility(View.VISIBLE);
            tv_procedure_label.setText("BASIC TEST".equalsIgnoreCase(loa.getRequestType()) ? "Basic Test" : "Other Test");
            tv_diagnosis.setText("Other Diagnosis");
            tv_priceGrandTotal.setText(amount);

            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            tv_approval_code.setVisibility(View.GONE);
            tv_clinicLabel.setText(getString(R.string.other_test_hospital_label));

        }

        // Checks the raw approved amount rather than approvedAmount, so an unparsable value shows
        // the row with empty text.
        if (loa.getApprovedTotalAmount() != null) {
            ll_for_approveTotal.setVisibility(View.VISIBLE);
            tv_priceApprovedTotal.setText(approvedAmount);
        } else {
            ll_for_approveTotal.setVisibility(View.GONE);
        }
    }

    /**
     * Variant of setUpOtherTest for basic tests that hides the doctor card in every branch and
     * uses a fixed "Basic Test" label. In the pending branch it also replaces the status header
     * with the trimmed raw status.
     */
    private void setUpBasicTest() {
        otherTestLoaDisplay();
        String statusTag = loa.getStatus().trim();
        if (loa.getStatus().contains("PENDING") || loa.getStatus().contains("CANCELLED") || loa.getStatus().contains("OVERRID/PENDING") || loa.getStatus().contains("OVERRIDE/CANCELLED")) {
            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            // Overwrites the header with the trimmed raw status.
            setData(tv_status, statusTag);
            tv_approval_code.setVisibility(View.GONE);
            tv_instructions.setText("Note: This request is subject for Approval.");
            tv_instructions_pending.setVisibility(View.VISIBLE);
            cv_doc.setVisibility(View.GONE);
            cv_primary.setVisibility(View.GONE);
            tv_procedure_label.setText("Basic Test");
            tv_cost_center.setVisibility(View.GONE);
            cv_procedures.setVisibility(View.VISIBLE);
            tv_bottom_note.setVisibility(View.GONE);
            tv_validity_date.setVisibility(View.GONE);
            tv_validity_date_tag.setVisibility(View.GONE);
            tv_priceGrandTotal.setText(amount);

            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            tv_approval_code.setVisibility(View.GONE);

            if (loa.getStatus().contains("CANCELLED") || loa.getStatus().contains("OVERRIDE/CANCELLED")) {
                tv_instructions.setVisibility(View.GONE);
                tv_validity_date.setVisibility(View.GONE);
                tv_bottom_note.setVisibility(View.GONE);
                tv_validity_date_tag.setVisibility(View.GONE);
                tv_instructions_pending.setVisibility(View.GONE);
            }


        } else if (loa.getStatus().contains("DISAPPROVED") || loa.getStatus().contains("OVERRIDE/DISAPPROVED")) {
            // Disapproved basic tests keep only the tests card and the total among the main cards.
            tv_ref_tag.setText("Approval Code");
            tv_instructions.setText("Note: This request has been disapproved from MACE Approval Portal.");
            cv_doc.setVisibility(View.GONE);
            cv_primary.setVisibility(View.GONE);
            tv_procedure_label.setText("Basic Test");
            tv_cost_center.setVisibility(View.GONE);
            cv_procedures.setVisibility(View.VISIBLE);
            tv_priceGrandTotal.setText(amount);

            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            tv_approval_code.setVisibility(View.GONE);

            tv_validity_date.setVisibility(View.GONE);
            tv_bottom_note.setVisibility(View.GONE);
            tv_validity_date_tag.setVisibility(View.GONE);

        } else {
            // Approved basic tests get the basic-test instruction; the doctor and
            // primary-diagnosis cards stay hidden.
            tv_ref_tag.setText("Approval Code");
            tv_instructions.setText("Note: Please write the Approval Code and Type of Basic Test on the Request Form.");
            cv_doc.setVisibility(View.GONE);
            cv_primary.setVisibility(View.GONE);
            tv_procedure_label.setText("Basic Test");
            tv_cost_center.setVisibility(View.GONE);
            cv_procedures.setVisibility(View.VISIBLE);
            tv_priceGrandTotal.setText(amount);

            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            tv_approval_code.setVisibility(View.GONE);

        }

        // The approved-total row follows the same null rule as in setUpOtherTest.
        if (loa.getApprovedTotalAmount() != null) {
            ll_for_approveTotal.setVisibility(View.VISIBLE);
            tv_priceApprovedTotal.setText(approvedAmount);
        } else {
            ll_for_approveTotal.setVisibility(View.GONE);
        }
    }

    /**
     * Lays out a maternity consultation. Every non-approved status shares one branch, and
     * cancelled or disapproved requests then lose all instruction text, so only pending keeps
     * "subject for Approval". The procedure list is built last.
     */
    private void setUpMaConsultation() {
        if (loa.getStatus().contains("PENDING") || loa.getStatus().contains("DISAPPROVED") ||
                loa.getStatus().contains("CANCELLED") || loa.getStatus().contains("OVERRID/PENDING") ||
                loa.getStatus().contains("OVERRIDE/DISAPPROVED") || loa.getStatus().contains("OVERRIDE/CANCELLED")) {
            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            tv_approval_code.setVisibility(View.GONE);
            tv_instructions.setText("Note: This request is subject for Approval.");
            tv_instructions_pending.setVisibility(View.VISIBLE);
            cv_doc.setVisibility(View.VISIBLE);
            cv_primary.setVisibility(View.GONE);
            tv_bottom_note.setVisibility(View.GONE);
            tv_validity_date.setVisibility(View.GONE);
            tv_validity_date_tag.setVisibility(View.GONE);
            cv_procedures.setVisibility(View.GONE);


            // Disapproved and cancelled statuses land here; for them every note and the validity
            // range are removed.
            if (loa.getStatus().contains("CANCELLED") || loa.getStatus().contains("DISAPPROVED")
                    || loa.getStatus().contains("OVERRIDE/CANCELLED") || loa.getStatus().contains("OVERRIDE/DISAPPROVED")) {
                tv_validity_date.setVisibility(View.GONE);
                tv_bottom_note.setVisibility(View.GONE);
                tv_validity_date_tag.setVisibility(View.GONE);
                tv_instructions_pending.setVisibility(View.GONE);
                tv_instructions.setVisibility(View.GONE);
            }


        } else {
            // Approved maternity consultations only change the instruction and card visibility;
            // the reference tag stays as the layout defines it.
            tv_instructions.setText("Note: Please write the Reference Code on the Maternity Consultation form.");
            cv_doc.setVisibility(View.VISIBLE);
            cv_primary.setVisibility(View.GONE);
            cv_procedures.setVisibility(View.GONE);
        }
        // Runs after onCreate's reason check, so the reason card is shown for every consultation,
        // even when the reason is empty.
        cv_reasonForConsult.setVisibility(View.VISIBLE);
        tv_doctor_label.setText(context.getString(R.string.op_consult_doctor_label));


        // Runs last, so when mapped tests exist the procedures card becomes visible again even
        // though it was hidden above.
        procedureLoaDisplay();
    }

    /**
     * Same layout flow as setUpMaConsultation, differing only in the approved-case instruction
     * text.
     */
    private void setUpConsultation() {

        if (loa.getStatus().contains("PENDING") || loa.getStatus().contains("DISAPPROVED") ||
                loa.getStatus().contains("CANCELLED") || loa.getStatus().contains("OVERRID/PENDING") ||
                loa.getStatus().contains("OVERRIDE/DISAPPROVED") || loa.getStatus().contains("OVERRIDE/CANCELLED")) {
            tv_ref_tag.setVisibility(View.GONE);
            tv_ref_tag_ll.setVisibility(View.GONE);
            tv_approval_code.setVisibility(View.GONE);
            tv_instructions.setText("Note: This request is subject for Approval.");
            tv_instructions_pending.setVisibility(View.VISIBLE);
            cv_doc.setVisibility(View.VISIBLE);
            cv_primary.setVisibility(View.GONE);
            tv_bottom_note.setVisibility(View.GONE);
            tv_validity_date.setVisibility(View.GONE);
            tv_validity_date_tag.setVisibility(View.GONE);
            cv_procedures.setVisibility(View.GONE);


            // Cancelled or disapproved consultations end with no instruction or validity text at
            // all.
            if (loa.getStatus().contains("CANCELLED") || loa.getStatus().contains("DISAPPROVED")
                    || loa.getStatus().contains("OVERRIDE/CANCELLED") || loa.getStatus().contains("OVERRIDE/DISAPPROVED")) {
                tv_validity_date.setVisibility(View.GONE);
                tv_bottom_note.setVisibility(View.GONE);
                tv_validity_date_tag.setVisibility(View.GONE);
                tv_instructions_pending.setVisibility(View.GONE);
                tv_instructions.setVisibility(View.GONE);
            }

        } else {
            // Approved consultations tell the user to write the reference code on the consultation
            // form.
            tv_instructions.setText("Note: Please write the Reference Code on the Consultation form.");
            cv_doc.setVisibility(View.VISIBLE);
            cv_primary.setVisibility(View.GONE);
            cv_procedures.setVisibility(View.GONE);
        }
        cv_reasonForConsult.setVisibility(View.VISIBLE);
        tv_doctor_label.setText(context.getString(R.string.op_consult_doctor_label));


        // Called last, so a consultation with mapped tests still shows the procedures card.
        procedureLoaDisplay();
    }


    /**
     * Builds the procedures RecyclerView only when the record has a non-null, non-empty
     * mapped-test list. Otherwise it changes nothing, so earlier visibility choices stand.
     */
    private void procedureLoaDisplay() {
        if (loa.getMappedTest() != null) {
            if (!loa.getMappedTest().isEmpty()) {
                cv_procedures.setVisibility(View.VISIBLE);
                tv_procedure_label.setText("Clinic Procedure");
                tv_priceGrandTotal.setText(amount);
                // Reuses the record's list instance; the adapter shows exactly the record's mapped
                // tests.
                ARRAYLIST_MappedTestClinicProc = loa.getMappedTest();
                System.out.println("ARRAYLIST_MappedTestClinicProc: " + ARRAYLIST_MappedTestClinicProc);
                procedureLoaAdapter = new ProcedureLoaAdapter(context, ARRAYLIST_MappedTestClinicProc);
                rv_procedure.setLayoutManager(new LinearLayoutManager(this));
                rv_procedure.setAdapter(procedureLoaAdapter);
            }
        }

    }


    /**
     * Flattens every cost center's diagnosis groups into ARRAYLIST_GroupedByDiag in source order
     * for BasicTestLoaAdapter. Each row receives its cost center name and subtotal, a basic-test
     * flag when the request type contains "BASIC TEST", and a first-instance mark on the first
     * group of each cost center.
     */
    private void basictestLoaDisplay() {
        if (!"PROCEDURE".equalsIgnoreCase(loa.getRequestType())) {
            txt_procedure.setVisibility(View.GONE);
            txt_Price.setVisibility(View.GONE);
        }

        try {
            // An exception anywhere, such as a null group list, is printed and leaves any rows
            // already appended in the list, with no adapter attached.
            for (LoaList.GroupedByCostCenter costCenter : loa.getGroupedByCostCenters()) {
                for (int i = 0; i < costCenter.getGroupedByDiag().size(); i++) {
                    LoaList.GroupedByCostCenter.GroupedByDiag diagDetail = costCenter.getGroupedByDiag().get(i);
                    // Marks index 0 within each cost center, e.g. groups g0, g1 in center A and h0
                    // in center B give true, false, true.
                    diagDetail.setFirstInstance(i == 0);
                    diagDetail.setBasicTestFlag(loa.getRequestType().contains("BASIC TEST"));
                    diagDetail.setCostCenter(costCenter.getCostCenter());
                    diagDetail.setStatus(diagDetail.getStatus());
                    diagDetail.setSubTotal(costCenter.getSubTotal());
                    ARRAYLIST_GroupedByDiag.add(diagDetail);
                }
            }

            adapter = new BasicTestLoaAdapter(context, ARRAYLIST_GroupedByDiag);
            rv_otherTestAndBasicTest.setLayoutManager(new LinearLayoutManager(this));
            rv_otherTestAndBasicTest.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Orders rows for the tests list: all diagType 1 rows in their input order, then diagType 2
     * rows sorted by description. Each block gets its own subtotals and last-row marks. Rows of
     * any other diagType are dropped.
     */
    private ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> processGrouping(
            ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> groupedByDiagList) {
        ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> temp = new ArrayList<>();

        ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> modifiedGroupedList;

        // Type 1 is extracted first because arrangeListByDiagType sorts the shared input list in
        // place for type 2; doing type 2 first would reorder the type 1 rows as well.
        modifiedGroupedList = arrangeListByDiagType(groupedByDiagList, 1);

        temp.addAll(setSubTotalAndIndices(modifiedGroupedList));

        modifiedGroupedList = arrangeListByDiagType(groupedByDiagList, 2);
        temp.addAll(setSubTotalAndIndices(modifiedGroupedList));

        return temp;
    }


    /**
     * Keeps the rows of one diagType and marks firstInstance wherever the description differs,
     * ignoring case, from the previous kept row. Consecutive rows of the same diagnosis therefore
     * share one heading; e.g. descriptions "Flu", "flu", "Cough" give true, false, true.
     */
    private ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> arrangeListByDiagType(
            ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> groupedByDiagList,
            int forDiagType) {
        if (forDiagType == 2) {
            // Sorting happens only for type 2 and reorders the caller's list itself; the
            // comparison uses compareTo, which is case-sensitive.
            Collections.sort(groupedByDiagList, (first, second) -> {
                return first.getDiagDesc().compareTo(second.getDiagDesc());
            });
        }
        ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> result = new ArrayList<>();
        String dc = "";
        for (LoaList.GroupedByCostCenter.GroupedByDiag groupedByDiag : groupedByDiagList) {
            if (groupedByDiag.getDiagType() == forDiagType) {
                groupedByDiag.setFirstInstance(!dc.equalsIgnoreCase(groupedByDiag.getDiagDesc()));
                dc = groupedByDiag.getDiagDesc();
                // lastInstance is cleared here and set afterwards by setSubTotalAndIndices; the
                // basic-test flag is always cleared on this path.
                groupedByDiag.setLastInstance(false);
                groupedByDiag.setBasicTestFlag(false);
                result.add(groupedByDiag);
            }
        }
        return result;
    }

    /**
     * Groups adjacent rows that share a cost center into runs. It puts each run's summed test
     * amounts on the run's last row as the subtotal and marks that row lastInstance, replacing the
     * subtotal copied from the cost center. An empty list is returned untouched. Because runs are
     * adjacency-based, a cost center split across two runs gets two subtotals.
     */
    private ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> setSubTotalAndIndices(ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> list) {

        Double subTotal = 0D;
        String currCost = "";

        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                currCost = list.get(i).getCostCenter();
            }
            // On a change of cost center, the finished run's total is written to the previous row
            // before the counter resets; e.g. rows X(100), X(50), Y(30) give X's second row
            // "150.0".
            if (!(list.get(i).getCostCenter().equals(currCost))) {
                currCost = list.get(i).getCostCenter();
                list.get(i - 1).setSubTotal(String.valueOf(subTotal));
                list.get(i - 1).setLastInstance(true);
                subTotal = 0D;
            }

            for (LoaList.MappedTest mappedTest : list.get(i).getMappedTests()) {
                // Double.valueOf throws on a null or non-numeric amount; the exception passes up
                // to the try in otherTestLoaDisplay.
                subTotal += Double.valueOf(mappedTest.getAmount());
            }

            // The final row closes the last run, so the example's Y row gets "30.0" and
            // lastInstance true.
            if (i == list.size() - 1) {
                list.get(i).setSubTotal(String.valueOf(subTotal));
                list.get(i).setLastInstance(true);
            }
        }
        return list;
    }


    /**
     * Flattens each cost center's diagnosis groups, copying the center's name, subtotal, approval
     * and disapproval remarks and approval list onto every row. The rows then go through
     * processGrouping, are appended to ARRAYLIST_GroupedByDiag, and feed OtherTestLoaAdapter. The
     * procedure and price column headers hide for every type other than PROCEDURE.
     */
    private void otherTestLoaDisplay() {
        if (!"PROCEDURE".equalsIgnoreCase(loa.getRequestType())) {
            txt_procedure.setVisibility(View.GONE);
            txt_Price.setVisibility(View.GONE);
        }

        try {

            ArrayList<LoaList.GroupedByCostCenter.GroupedByDiag> tempGroupedByDiagList = new ArrayList<>();

            for (LoaList.GroupedByCostCenter costCenter : loa.getGroupedByCostCenters()) {
                for (int i = 0; i < costCenter.getGroupedByDiag().size(); i++) {
                    LoaList.GroupedByCostCenter.GroupedByDiag diagDetail = costCenter.getGroupedByDiag().get(i);
                    diagDetail.setBasicTestFlag(false);
                    diagDetail.setCostCenter(costCenter.getCostCenter());
                    diagDetail.setApprovalRemarks(costCenter.getApprovalRemarks());
                    diagDetail.setDisapprovalRemarks(costCenter.getDisapprovalRemarks());
                    diagDetail.setMaceRequestApprovalList(costCenter.getMaceRequestApprovalList());
                    diagDetail.setStatus(diagDetail.getStatus());
                    diagDetail.setSubTotal(costCenter.getSubTotal());
                    tempGroupedByDiagList.add(diagDetail);
                }
            }

            // Rows are appended only after grouping succeeds, so an exception during flattening or
            // grouping leaves the list unchanged and no adapter attached.
            ARRAYLIST_GroupedByDiag.addAll(processGrouping(tempGroupedByDiagList));
            otherTestAdapter = new OtherTestLoaAdapter(context, ARRAYLIST_GroupedByDiag);
            rv_otherTestAndBasicTest.setLayoutManager(new LinearLayoutManager(this));
            rv_otherTestAndBasicTest.setAdapter(otherTestAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides the text view and its container only for a non-null empty string; null text is passed
     * to setText, which shows nothing but keeps both views visible.
     */
    private void setDataFromEmpty(TextView tv, String text, LinearLayout ll) {
        if (text != null && text.length() == 0) {
            tv.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
        } else {
            tv.setText(text);
        }
    }

    /**
     * Handles every ButterKnife-bound click. The reply dialog returns its text through
     * sendNewRemarks, the cancel confirmation calls the service, back and OK share onBackPressed,
     * and download needs a network connection.
     */
    @OnClick({R.id.btn_download, R.id.btn_ok, R.id.btn_back, R.id.btn_cancel, R.id.ll_reply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_reply:
                // The dialog receives the current notes list and this callback; the typed remark
                // comes back through sendNewRemarks.
                dialogCustom.showReply(context, loaDisplayCallBack, loa.getMaceRequestNotes());
                break;
            case R.id.btn_cancel:

                AlertDialogCustom.showDualButtonDialog(context, AlertDialogCustom.TITLE_REQUEST_CANCEL,
                        AlertDialogCustom.MESSAGE_REQUEST_CANCEL, "YES", "NO",
                        new AlertDialogCustom.DualCallback() {
                            @Override
                            public void onPrimaryClick() {
                                // The loader started here is stopped by onSuccessLoaList after the
                                // refetch, or by onErrorService on failure.
                                if (NetworkTest.isOnline(context)) {
                                    loadCreator.setLoadingMessage();
                                    loadCreator.startLoad();

                                    Integer serviceTypeDesc = loa.getServiceTypeId();
                                    Integer requestId = loa.getRequestId();
                                    String status = "CANCELLED";


                                    // Sends the service type id, request id and a fixed CANCELLED
                                    // status; success continues in onCancelRequestMemberSuccess.
                                    implement.cancelRequestMember(serviceTypeDesc, requestId, status);

                                } else {
                                    dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET,
                                            AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
                                }
                            }

                            @Override
                            public void onSecondaryClick() {
                            }
                        });


                break;

            case R.id.btn_back:
            case R.id.btn_ok:
                onBackPressed();
                break;

            case R.id.btn_download:
                // Offline taps only show the no-internet alert; nothing is queued for later.
                if (NetworkTest.isOnline(context)) {
                    generateJasperPdf();
                } else {
                    dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET,
                            AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
                }
                break;
        }
    }

    /**
     * Requests the form PDF only when storage read/write permission is already granted; without it
     * the method does nothing. The form type is derived from the jasper file name chosen for this
     * record, and the downloaded body arrives in onJasperPdfSuccess.
     */
    private void generateJasperPdf() {

        if (PermissionUtilities.hasPermissionToReadAndWriteStorage(this)) {

            loadCreator.setLoadingMessage();
            loadCreator.startLoad();
            // form type: 1 = consultation/procedure, 2 = diagnostic, 3 = maternity consultation
            int formType;
            String jasperfilename = StatusType.getJasperFileName(loa);

            // Checks run in order, so a name containing the consult or procedure marker gives 1
            // before the diagnostic marker is tested; any name matching neither gives 3.
            if (jasperfilename.contains(Constant.CONSULT_REQ_FORM) ||
                    jasperfilename.contains(Constant.PROCEDURE_REQ_FORM)) {
                formType = 1;
            } else if (jasperfilename.contains(Constant.DIAG_REQ_FORM)) {
                formType = 2;
            } else {
                formType = 3;
            }

            implement.getMobileAppForms(loa.getRequestId(), loa.getApprovalNo(), formType);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int granted = grantResults[1];
                }
                break;
        }
    }

    private void setData(TextView tv, String text) {
        tv.setText(text);
    }

    /**
     * Stops the loader, rebuilds the same file name from the record, and writes the response body
     * to disk under it. The file is shown only when the write reports success; any exception is
     * only printed, with no alert.
     */
    @Override
    public void onJasperPdfSuccess(ResponseBody body) {
        loadCreator.checkIfLoading();
        try {
            String jasperfilename = StatusType.getJasperFileName(loa);

            if (JasperPdfGeneration.writeResponseBodyToDisk(context, body, jasperfilename)) {
                dialogCustom.showPdfFile(context, jasperfilename);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the default back handling, which this method never calls. A non-empty
     * FROM_MEMBER_SEARCH extra opens MemberSearchActivity, and an empty one does nothing. A
     * missing extra makes getStringExtra return null, so isEmpty throws, and the catch opens
     * CoordinatorMenuActivity.
     */
    @Override
    public void onBackPressed() {
        try {
            String fromMemberSearch = getIntent().getStringExtra("FROM_MEMBER_SEARCH");
            if (!fromMemberSearch.isEmpty()) {
                Intent intent = new Intent(this, MemberSearchActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(this, CoordinatorMenuActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Waits Constant.DELAY milliseconds, then refetches this LOA by hospital code, member code and
     * request id so the screen can show the cancelled state. When offline, the Reconnect button
     * reruns this method, including the delay; the fresh record arrives in onSuccessLoaList.
     */
    @Override
    public void onCancelRequestMemberSuccess() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkTest.isOnline(context)) {
                    implement.getSingleLoa(loa.getHospitalCode(), loa.getMemCode(), loa.getRequestId());

                } else {
                    AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                            AlertDialogCustom.MESSAGE_NO_INTERNET, "Reconnect", new AlertDialogCustom.SingleCallback() {
                                @Override
                                public void onPrimaryClick() {
                                    onCancelRequestMemberSuccess();
                                }
                            });
                }
            }
        }, Constant.DELAY);
    }

    /**
     * Stops the loader and finishes this screen, then opens a new LoaDisplayActivity on the first
     * returned record.
     */
    @Override
    public void onSuccessLoaList(LoaListReturn loaListReturn) {
        loadCreator.checkIfLoading();
        try {
            finish();
            Intent intent = new Intent(context, LoaDisplayActivity.class);
            // The record must be stored before startActivity, because the new instance's onCreate
            // reads it from SharedPref.LOALIST; an empty result list throws here and leads to the
            // hold-on alert.
            SharedPref.LOALIST = loaListReturn.getLoaList().get(0);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            dialogCustom.showAlert(context, AlertDialogCustom.TITLE_HOLD_ON,
                    dialogCustom.refresh_approval_list, 1);
        }
    }

    /**
     * Called by the reply dialog with the typed remark. When online it posts the remark with the
     * request id and request code behind the loader; the result returns to onSendNewRemarksSuccess
     * or onErrorService.
     */
    @Override
    public void sendNewRemarks(String s) {
        if (NetworkTest.isOnline(context)) {
            loadCreator.setLoadingMessage();
            loadCreator.startLoad();
            implement.sendNewRemarks(s, loa.getRequestId(), loa.getRequestCode());

        } else {
            dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET,
                    AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
        }


    }

    @Override
    public void onSendNewRemarksSuccess(CreateNewNoteReturn createNewNoteReturn) {
        loadCreator.checkIfLoading();
        // New notes go to the top of the list. If the LOA had no notes when the screen opened,
        // the notes card and its adapter are set up on the first reply. The note is also not
        // stored in the local DB.
        loa.getMaceRequestNotes().add(0, createNewNoteReturn.getMaceRequestNotes());
        if (notesAdapter == null) {
            notesAdapter = new MaceNotesAdapter(context, loa.getMaceRequestNotes());
            rv_requestNotes.setLayoutManager(new LinearLayoutManager(this));
            rv_requestNotes.setAdapter(notesAdapter);
            cv_requestNotes.setVisibility(View.VISIBLE);
        }
        // The adapter shares the notes list, so notifying it is enough to show the inserted note
        // at the top.
        notesAdapter.notifyDataSetChanged();
    }

    /**
     * Every service failure ends here: the loader stops and an alert with the no-internet title
     * shows the message mapped by ErrorMessage.
     */
    @Override
    public void onErrorService(String message) {
        loadCreator.checkIfLoading();
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET,
                ErrorMessage.setErrorMessage(message), 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hide virtual keyboard in every touch on the screen
        if (getCurrentFocus() != null) {
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // The event is still passed on after the keyboard is hidden, so taps and scrolls behave as
        // usual.
        return super.dispatchTouchEvent(ev);
    }
}
