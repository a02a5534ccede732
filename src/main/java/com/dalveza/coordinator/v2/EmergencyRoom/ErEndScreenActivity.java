/*
 * Shows a read-only summary of a submitted emergency-room request and returns to the coordinator
 * menu when OK is tapped. onCreate binds the views, creates the database handler and dialog
 * helper, then passes the shared GetErReturnV2 held in SharedPref.getErReturnV2 to setData.
 * setData reads member fields from the USER shared preferences, hospital, admission, coordinator
 * and amount fields from the returned object, and files from AttachmentSession. It then calls one
 * helper per screen section, and each helper writes its values into text views or recycler
 * adapters. The amount in the header note depends on whether the hospital code appears in tmc.
 */
package com.dalveza.coordinator.v2.EmergencyRoom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.ErSummaryAttachmentAdapter;
import com.dalveza.coordinator.adapter.ErSummaryDiagnosisAdapter;
import com.dalveza.coordinator.adapter.ErSummaryPhysianAdapter;
import com.dalveza.coordinator.adapter.ErSummaryProcAdapter;
import com.dalveza.coordinator.model.DiagnosisDetails;
import com.dalveza.coordinator.model.GetErReturnV2;
import com.dalveza.coordinator.model.PhysicianDetails;
import com.dalveza.coordinator.model.ProcedureDetails;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.AttachmentSession;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DateConverter;
import com.dalveza.coordinator.utilities.SharedPref;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ErEndScreenActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_toolbar_titleHeader)
    TextView tv_toolbar_titleHeader;

    @BindView(R.id.tv_titleHeader)
    TextView tv_titleHeader;

    @BindView(R.id.tv_headerNote)
    TextView tv_headerNote;

    //-----------------------------------------------------------------------//

    @BindView(R.id.tv_memberCode)
    TextView tv_memberCode;

    @BindView(R.id.tv_memberName)
    TextView tv_memberName;

    @BindView(R.id.tv_memberAge)
    TextView tv_memberAge;

    @BindView(R.id.tv_memberGender)
    TextView tv_memberGender;

    @BindView(R.id.tv_memberBirthDate)
    TextView tv_memberBirthDate;

    @BindView(R.id.tv_memberCompany)
    TextView tv_memberCompany;

    @BindView(R.id.tv_memberValidFrom) // no input
            TextView tv_memberValidFrom;

    @BindView(R.id.tv_memberValidTo) // no input
            TextView tv_memberValidTo;

    @BindView(R.id.tv_memberType)
    TextView tv_memberType;

    @BindView(R.id.tv_memberPlanType)
    TextView tv_memberPlanType;

    @BindView(R.id.tv_memberStatus)
    TextView tv_memberStatus;

    @BindView(R.id.tv_memberCivil)
    TextView tv_memberCivil;

    @BindView(R.id.tv_memberValidityDate)
    TextView tv_memberValidityDate;

    @BindView(R.id.tv_memberEffectiveDate)
    TextView tv_memberEffectiveDate;

    @BindView(R.id.tv_memberOtherRemarks)
    TextView tv_memberOtherRemarks;

    //-----------------------------------------------------------------------//

    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;

    @BindView(R.id.tv_hospitalAddress)
    TextView tv_hospitalAddress;

    @BindView(R.id.tv_chiefComplaint)
    TextView tv_chiefComplaint;

    //-----------------------------------------------------------------------//

    @BindView(R.id.tv_coordNo)
    TextView tv_coordNo;

    @BindView(R.id.tv_coordEmail)
    TextView tv_coordEmail;

    @BindView(R.id.tv_memberContact)
    TextView tv_memberContact;

    //-----------------------------------------------------------------------//

    @BindView(R.id.rv_doctorDetails)
    RecyclerView rv_doctorDetails;
    /**
     * Each adapter field is assigned only when setData finds a non-null list for its section;
     * otherwise it stays null and that recycler has no adapter.
     */
    ErSummaryPhysianAdapter adapterPhysician;

    @BindView(R.id.rv_diagnosisDetails)
    RecyclerView rv_diagnosisDetails;
    ErSummaryDiagnosisAdapter adapterDiagnosis;

    @BindView(R.id.rv_procedureDetails)
    RecyclerView rv_procedureDetails;
    ErSummaryProcAdapter adapterProc;

    //-----------------------------------------------------------------------//

    @BindView(R.id.tv_estimatedAmount)
    TextView tv_estimatedAmount;

    //-----------------------------------------------------------------------//

    @BindView(R.id.rv_attachmentsDetails)
    RecyclerView rv_attachmentsDetails;
    ErSummaryAttachmentAdapter adapterAttachments;

    //-----------------------------------------------------------------------//

    @BindView(R.id.tv_remarks)
    TextView tv_remarks;

    //-------------------------------------------------------------------//

    @BindView(R.id.tv_dateTimeSubmitted)
    TextView tv_dateTimeSubmitted;

    @BindView(R.id.tv_footNote)
    TextView tv_footNote;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Hold the values setData reads from shared preferences before it hands them to UserDetails,
     * which turns each null into empty text.
     */
    private String memberCode, memberName, memberAge, memberGender, memberBirthday, memberCompany;

    String memberPlanType, memberCivil, memberOtherRemarks, memberType, memberStatus, memberValidityDate,
            memberEffectiveDate, memberValidFrom, memberValidTo;

    private String appUsername;

    private String hospitalCode, hospitalName, hospitalAddress, reasonForAdmission;

    /**
     * estimatedAmount holds finished display text with the currency prefix and grouping already
     * applied, not a number.
     */
    private String coorContact, coorEmail, memberContact, estimatedAmount;

    /*attachments*/
    private ArrayList<File> file = new ArrayList<>();
    AttachmentSession attachmentSession;

    private String searchType, deviceId, requestOrigin;
    private String dateTimeSubmitted, remarks;
    Context context;
    AlertDialogCustom dialogCustom;
    /**
     * Handed to the physician and procedure adapters, so it must exist before setData builds them.
     */
    DataBaseHandler db;

    /**
     * Hospital codes compared with List.contains, which is an exact, case-sensitive match, in
     * HeaderFooterFunc; a hit sets the header amount to " 2000 ". Entries mix plain, zero-padded
     * and HP-prefixed forms, so each must be spelled exactly as the hospital code arrives.
     */
    private String[] tmc = {
            "11047", "6817", "7462", "9886", "HP032012-0009",
            "12106", "HP032012-0007", "11617", "HP032012-0004", "HP122008-0001",
            "10577", "13587", "000037", "000043", "000168",
            "000210", "000650", "10877", "11475", "12390",
            "12743","HP062014-0005", "HP102011-0003","6948",  "HP032012-0005",
            "HP032012-0006", "HP032012-0008", "HP042014-0005", "HP062013-0002",
            "12691","HP012015-0001", "HP102013-0001","001301","12584",  "HP052015-0001",
            "HP072012-0002", "HP112014-0003", "HP012009-0015", "HP032012-0010",
            "HP102013-0003","5558", "000038",  "HP102013-0008",
            "000036", "2719", "HP102016-0004", "HP102013-0007"
    };

    /**
     * The three lists come straight from the returned object and may be null; each section helper
     * skips a null list.
     */
    private List<DiagnosisDetails> diagCodes;
    private List<ProcedureDetails> procCodes;
    private List<PhysicianDetails> doctorCodes;

    /**
     * Two fixed decimals with comma grouping, e.g. 12345.5 becomes "12,345.50" and 0.5 becomes
     * "0.50"; it is also given to the procedure adapter so its amounts use the same format.
     */
    DecimalFormat formatter = new DecimalFormat("###,##0.00");

    /**
     * Carries a space on each side so it reads as a separate word between the two header string
     * resources.
     */
    String headerAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the views exist to bind. context, db
        // and dialogCustom must be set before setData, which reads preferences through context and
        // passes all three to adapters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_endscreen);
        ButterKnife.bind(this);
        context = this;

        db = new DataBaseHandler(context);
        dialogCustom = new AlertDialogCustom();

        setData(SharedPref.getErReturnV2);

    }

    /**
     * Requires value, its hospital details and its ER response to be non-null, since their getters
     * are called without checks; everything shown on screen is gathered here before any view is
     * written.
     */
    private void setData(GetErReturnV2 value){

        memberCode          = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
        memberName          = SharedPref.getStringValue(SharedPref.USER, SharedPref.FULL_NAME, context);
        memberAge           = SharedPref.getStringValue(SharedPref.USER, SharedPref.AGE, context);
        memberGender        = SharedPref.getStringValue(SharedPref.USER, SharedPref.GENDER, context);
        memberBirthday      = SharedPref.getStringValue(SharedPref.USER, SharedPref.BIRTHDAY, context);
        memberCompany       = SharedPref.getStringValue(SharedPref.USER, SharedPref.COMPANY_NAME, context);
        memberType          = SharedPref.getStringValue(SharedPref.USER, SharedPref.TYPE, context);
        memberPlanType      = SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_PLAN, context);
        memberStatus        = SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_STATUS, context);
        memberCivil         = SharedPref.getStringValue(SharedPref.USER, SharedPref.CIVIL, context);
        memberValidityDate  = SharedPref.getStringValue(SharedPref.USER, SharedPref.VALID, context);
        memberEffectiveDate = SharedPref.getStringValue(SharedPref.USER, SharedPref.EFFECTIVE, context);
        // Trimmed so surrounding whitespace in the stored remark does not show on screen.
        memberOtherRemarks  = SharedPref.getStringValue(SharedPref.USER, SharedPref.REMARKS, context).trim();

        hospitalCode        = value.getHospitalDetails().getHospitalCode();
        hospitalName        = value.getHospitalDetails().getHospitalName();
        hospitalAddress     = value.getHospitalDetails().getStreetAddress();
        reasonForAdmission  = value.getResponseEr().getReasonOfER();
        doctorCodes         = value.getDoctorList();
        diagCodes           = value.getDiagList();
        procCodes           = value.getProcList();

        // A null amount shows the prefix with "0.00". Otherwise the string is parsed as a double
        // and formatted, e.g. "1500" gives the prefix plus "1,500.00".
        estimatedAmount    = (value.getResponseEr().getEstimatedAmount() != null) ?
                "\u20b1 " + formatter.format(Double.valueOf(value.getResponseEr().getEstimatedAmount())) :
                "\u20b1 0.00";

        // If the date conversion throws, the error is only printed and dateTimeSubmitted keeps its
        // earlier value, null on first use, which is then shown as is.
        try {
            dateTimeSubmitted      =  DateConverter.setErSummaryDate(value.getResponseEr().getDateAdmitted());
        } catch (Exception e) {
            e.printStackTrace();
        }
        coorContact            = value.getResponseEr().getCoordContact();
        coorEmail              = value.getResponseEr().getCoordEmail();
        memberContact          = value.getResponseEr().getMemberContact();

        searchType             = "";
        deviceId               = "";
        requestOrigin          = "";
        remarks                = value.getResponseEr().getRemarks();


        /*ATTACHMENTS*/
        file = AttachmentSession.getAllAttachments();

        // The section helpers only write to views bound in onCreate and do not depend on one
        // another, so their order here can change.
        UserDetails(memberCode, memberName, memberAge, memberGender, memberBirthday, memberCompany, memberType, memberPlanType,
                memberStatus, memberCivil, memberValidityDate, memberEffectiveDate, memberOtherRemarks);

        HospitalAndAdmissionDetails(hospitalName, hospitalAddress, reasonForAdmission);

        CoordDetails(coorContact, coorEmail, memberContact);

        DoctorDetails(doctorCodes);

        DiagnosisDetails(diagCodes);

        ProcedureDetails(procCodes);

        EstimatedAmount(estimatedAmount);

        AttachmentDetails(file);

        RemarkDetails(remarks);

        DateTimeAdmissionDetails(dateTimeSubmitted);

        // The header is chosen from the hospital code, not its name.
        HeaderFooterFunc(tmc, hospitalCode);

    }

    /**
     * Each null argument becomes empty text; the valid-from and valid-to views are not set here.
     */
    private void UserDetails(String memberCode, String memberName, String memberAge, String memberGender, String memberBirthday, String memberCompany, String memberType, String memberPlanType, String memberStatus, String memberCivil, String memberValidityDate, String memberEffectiveDate,String memberOtherRemarks){

        tv_memberCode.setText(memberCode == null ? "" : memberCode);
        tv_memberName.setText(memberName == null ? "" : memberName);
        tv_memberAge.setText(memberAge == null ? "" : memberAge);
        tv_memberGender.setText(memberGender == null ? "" : memberGender);
        tv_memberBirthDate.setText(memberBirthday == null ? "" : memberBirthday);
        tv_memberCompany.setText(memberCompany == null ? "" : memberCompany);
        tv_memberType.setText(memberType == null ? "" : memberType);
        tv_memberPlanType.setText(memberPlanType == null ? "" : memberPlanType);
        tv_memberStatus.setText(memberStatus == null ? "" : memberStatus);
        tv_memberCivil.setText(memberCivil == null ? "" : memberCivil);
        tv_memberValidityDate.setText(memberValidityDate == null ? "" : memberValidityDate);
        tv_memberEffectiveDate.setText(memberEffectiveDate == null ? "" : memberEffectiveDate);
        tv_memberOtherRemarks.setText(memberOtherRemarks == null ? "" : memberOtherRemarks);

    }

    private void HospitalAndAdmissionDetails(String hospitalName, String hospitalAddress, String reasonForAdmission){
        tv_hospitalName.setText(hospitalName == null ? "" : hospitalName);
        tv_hospitalAddress.setText(hospitalAddress == null ? "" : hospitalAddress);
        tv_chiefComplaint.setText(reasonForAdmission == null ? "" : reasonForAdmission);

    }

    /**
     * The coordinator contact goes to tv_coordNo and the email to tv_coordEmail.
     */
    private void CoordDetails(String coorContact,String coorEmail,String memberContact){
        tv_coordEmail.setText(coorEmail == null ? "" : coorEmail);
        tv_coordNo.setText(coorContact == null ? "" : coorContact);
        tv_memberContact.setText(memberContact == null ? "" : memberContact);
    }

    /**
     * With a null list the recycler gets no adapter and the section stays empty. The vertical
     * LinearLayoutManager stacks the rows, and turning off nested scrolling lets the list move
     * with the surrounding screen instead of scrolling by itself.
     */
    private void DoctorDetails(List<PhysicianDetails> doc){

        if(doc != null) {
            adapterPhysician = new ErSummaryPhysianAdapter(context, doc, db);
            rv_doctorDetails.setLayoutManager(new LinearLayoutManager(context));
            rv_doctorDetails.setAdapter(adapterPhysician);
            rv_doctorDetails.setNestedScrollingEnabled(false);
        }
    }

    private void DiagnosisDetails(List<DiagnosisDetails> diag){
        if(diag != null) {
            adapterDiagnosis = new ErSummaryDiagnosisAdapter(context, diag);
            rv_diagnosisDetails.setLayoutManager(new LinearLayoutManager(context));
            rv_diagnosisDetails.setAdapter(adapterDiagnosis);
            rv_diagnosisDetails.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Unlike the diagnosis adapter, this one also receives the shared formatter and db.
     */
    private void ProcedureDetails(List<ProcedureDetails> proc){
        if(proc != null) {
            adapterProc = new ErSummaryProcAdapter(context, proc, formatter, db);
            rv_procedureDetails.setLayoutManager(new LinearLayoutManager(context));
            rv_procedureDetails.setAdapter(adapterProc);
            rv_procedureDetails.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Shows the text exactly as setData built it, with no further formatting.
     */
    private void EstimatedAmount(String mainAmount){

        tv_estimatedAmount.setText(mainAmount);
    }

    /**
     * Each attachment row gets dialogCustom so the adapter can open dialogs from this screen.
     */
    private void AttachmentDetails(ArrayList<File> file){
        if(file != null) {
            adapterAttachments = new ErSummaryAttachmentAdapter(context, file, dialogCustom);
            rv_attachmentsDetails.setLayoutManager(new LinearLayoutManager(context));
            rv_attachmentsDetails.setAdapter(adapterAttachments);
            rv_attachmentsDetails.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Shows the response remarks as given, without the null check the text helpers use.
     */
    private void RemarkDetails(String remarks){
        tv_remarks.setText(remarks);
    }

    private void DateTimeAdmissionDetails(String dateTimeSubmitted){
        tv_dateTimeSubmitted.setText(dateTimeSubmitted);
    }

    /**
     * Checks tmc first, then the single code "000018", and otherwise falls back. For example,
     * "6817" gives " 2000 ", "000018" gives " 3000 ", and any other code, including null, gives "
     * 1000 ". Because tmc is checked first, adding "000018" to it would change that code's amount
     * to " 2000 ". The header is the first-line string, the amount, then the second-line string.
     */
    private void HeaderFooterFunc(String[]tmc, String hospital){
        if(Arrays.asList(tmc).contains(hospital)){
            headerAmount = " 2000 ";
        }else if("000018".equalsIgnoreCase(hospital)){
            headerAmount = " 3000 ";
        }else{
            headerAmount = " 1000 ";
        }
        tv_headerNote.setText(getString(R.string.er_headerFirstLine)+headerAmount+getString(R.string.er_headerSecondLine));
        tv_footNote.setText(getString(R.string.er_footNote));
    }


    @Override
    @OnClick(R.id.btn_ok)
    public void onClick(View view) {

        // Only btn_ok is handled; a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.btn_ok:
                startActivity(new Intent(this, CoordinatorMenuActivity.class));
                // finish() takes this summary off the back stack, so Back from the menu does not
                // return here.
                finish();
                break;
        }

    }
}
