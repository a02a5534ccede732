/*
 * Runs the in-patient admission form: the user picks physicians, diagnoses and procedures through
 * EventBus round trips, fills in room and coordinator fields, attaches images and ticks a
 * confirmation box before Proceed. onCreateView binds the views, then init wires the adapters and
 * either prepares a blank admission or, when the stored ISINPATIENT flag is set, fetches the
 * existing record through IpImplementV2. refreshData then wipes the local selection lists, the
 * static SharedPref temp lists and AttachmentSession. IpImplementV2 reports back through the
 * IpCallBackAvailV2 methods implemented here, covering validation alerts, sending, record loading
 * and admission success, which uploads the attachments and then opens IpEndScreenActivity. Nearly
 * every edit calls checkCb, so any change forces the user to confirm again.
 */
package com.dalveza.coordinator.v2.InPatient;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.itextpdf.text.pdf.codec.Base64;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.IpAttachmentAdapter_A;
import com.dalveza.coordinator.adapter.IpDiagSelectAdapter_A;
import com.dalveza.coordinator.adapter.IpDoctorSelectAdapter_A;
import com.dalveza.coordinator.adapter.IpProcSelectAdapter_A;
import com.dalveza.coordinator.adapter.IpRemarksAdapter_A;
import com.dalveza.coordinator.model.DiagnosisList;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.DoctorModelInsertion;
import com.dalveza.coordinator.model.GetInPatientReturn;
import com.dalveza.coordinator.model.IPRecordReturn;
import com.dalveza.coordinator.model.ImageAttachment;
import com.dalveza.coordinator.model.IpRecordDetails;
import com.dalveza.coordinator.model.IpRequestDetails;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.SendInPatientRequestV2;
import com.dalveza.coordinator.model.Test.Attachment_uploadRequest;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.model.TestsAndProcedures;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.AttachmentSession;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.CustomInputFilter;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DateAdmitted;
import com.dalveza.coordinator.utilities.DateConverter;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.FileUtils;
import com.dalveza.coordinator.utilities.ImageConverters;
import com.dalveza.coordinator.utilities.IpCallBackAvailV2;
import com.dalveza.coordinator.utilities.IpImplementV2;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.PermissionCheck;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.TimepickerSet;
import com.dalveza.coordinator.utilities.pdfUtil.PermissionUtilities;
import com.dalveza.coordinator.utilities.services.NetworkTest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One class serves as the attachment-removal listener, the IpImplementV2 callback target, the
 * admission-type spinner listener and the confirmation checkbox listener, so all of these events
 * land on the same instance and share its fields.
 */
public class IpAvailService extends Fragment
        implements
        IpAttachmentAdapter_A.OnAttachmentClickListener,
        IpCallBackAvailV2,
        AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener
{

    Fragment fragment;
    FragmentTransaction fragmentTransaction;
    Context context;
    /**
     * Request code for the camera intent; onActivityResult tells it apart from SELECT_PICTURE, so
     * the two values must stay different.
     */
    final int CAMERA_RQ = 290;
    @BindView(R.id.tv_hospital) TextView tv_hospital;
    @BindView(R.id.tv_dateAdmitted) TextView tv_dateAdmitted;
    @BindView(R.id.tv_timeAdmitted) TextView tv_timeAdmitted;
    @BindView(R.id.tv_physicians) TextView tv_physicians;
    @BindView(R.id.tv_diagnosis) TextView tv_diagnosis;
    @BindView(R.id.tv_procedure) TextView tv_procedure;
    @BindView(R.id.tv_remarks) TextView tv_remarks;
    @BindView(R.id.tv_diagnosisLabel) TextView tv_diagnosisLabel;
    @BindView(R.id.tv_admissionTypeLabel) TextView tv_admissionTypeLabel;
    @BindView(R.id.tv_dateAdmittedLabel) TextView tv_dateAdmittedLabel;
    @BindView(R.id.tv_timeAdmittedLabel) TextView tv_timeAdmittedLabel;
    @BindView(R.id.tv_reasonForAdmitLabel) TextView tv_reasonForAdmitLabel;
    @BindView(R.id.tv_cooordContactLabel) TextView tv_cooordContactLabel;
    @BindView(R.id.tv_physiciansLabel) TextView tv_physiciansLabel;
    @BindView(R.id.tv_roomNumber) TextView tv_roomNumber;
    @BindView(R.id.tv_roomCategory) TextView tv_roomCategory;
    @BindView(R.id.tv_roomPrice) TextView tv_roomPrice;
    @BindView(R.id.tv_roomCategory_) TextView tv_roomCategory_;
    @BindView(R.id.tv_roomDateFrom) TextView tv_roomDateFrom;
    @BindView(R.id.tv_attachments) TextView tv_attachments;

    @BindView(R.id.cv_diagnosis) CardView cv_diagnosis;
    @BindView(R.id.cv_procedure) CardView cv_procedure;
    @BindView(R.id.cv_physicians) CardView cv_physicians;
    @BindView(R.id.cv_attachments) CardView cv_attachments;
    /**
     * Shown by onRetrieveRecordSuccess and hidden by onRetrieveRecordWithDateSuccess, so it is
     * visible only in the editable update mode.
     */
    @BindView(R.id.cv_validation) CardView cv_validation;

    /**
     * Position 0 of this spinner is a placeholder: the adapter in init disables it in the
     * dropdown, and onItemSelected treats it as no choice.
     */
    @BindView(R.id.spin_admissionType) Spinner spin_admissionType;

    @BindView(R.id.btn_physicians) Button btn_physicians;
    @BindView(R.id.btn_procedure) Button btn_procedure;
    @BindView(R.id.btn_diagnosis) Button btn_diagnosis;
    /**
     * A TextView used as a second "add attachment" control; onClick treats it exactly like
     * tv_attachments.
     */
    @BindView(R.id.btn_tv_attachments) TextView btn_tv_attachments;
    @BindView(R.id.btn_proceed) Button btn_proceed;
    @BindView(R.id.btn_cancel) Button btn_cancel;

    /**
     * Gates btn_proceed: onClick only submits while it is checked, and onCheckedChanged unchecks
     * it again when required fields are missing.
     */
    @BindView(R.id.cb_informed) CheckBox cb_informed;
    @BindView(R.id.rv_physicians) RecyclerView rv_physicians;
    @BindView(R.id.rv_diagnosis) RecyclerView rv_diagnosis;
    @BindView(R.id.rv_procedure) RecyclerView rv_procedure;
    @BindView(R.id.rv_attachments) RecyclerView rv_attachments;
    @BindView(R.id.rv_remarks) RecyclerView rv_remarks;

    /**
     * The procedure adapter is handed this layout rather than rv_procedure, and the procedure
     * visibility toggles show and hide this layout.
     */
    @BindView(R.id.ll_procedure) LinearLayout ll_procedure;
    @BindView(R.id.ll_validate) LinearLayout ll_validate;

    @BindView(R.id.et_reasonForAdmit) EditText et_reasonForAdmit;
    @BindView(R.id.et_roomNumber) EditText et_roomNumber;
    @BindView(R.id.et_roomPrice) EditText et_roomPrice;
    @BindView(R.id.et_remarks) EditText et_remarks;
    @BindView(R.id.et_cooordContact) EditText et_cooordContact;
    @BindView(R.id.et_cooordEmail) EditText et_cooordEmail;
    @BindView(R.id.et_memberContact) EditText et_memberContact;

    AlertDialogCustom dialogCustom;
    AttachmentSession attachmentSession;

    /**
     * Loading indicator started before each network call; the callbacks end it with
     * checkIfLoading, and the gallery path stops it directly.
     */
    LoadCreator load;
    /**
     * Shared between showUploadOption and setDetails: setDetails dismisses alert after the user
     * picks Camera, Gallery or Cancel.
     */
    AlertDialog.Builder builder;
    AlertDialog alert;

    /**
     * Each selection adapter holds a reference to one of the array lists below, so those lists are
     * only cleared and refilled in place; assigning a new list to a field would leave its adapter
     * showing stale rows.
     */
    IpDoctorSelectAdapter_A DoctorAdapter;
    IpDiagSelectAdapter_A DiagnosisAdapter;
    IpProcSelectAdapter_A ProcedureAdapter;
    IpAttachmentAdapter_A attachmentAdapter;
    IpRemarksAdapter_A  remarksAdapter;
    ArrayAdapter<String> spinnerArrayAdapter;

    //CameraSupport
    public final static int MEDIA_TYPE_IMAGE = 1;
    /**
     * Set to the Base64 form of the latest camera JPEG in onActivityResult; the upload itself uses
     * the file written there.
     */
    private String encodedString;
    /**
     * The file most recently written from a camera result; it keeps its last value between photos
     * and is read again after the write block.
     */
    public File f;
    private Uri fileUri;

    Bitmap photo;

    /**
     * SELECT_PICTURE also serves as the permission request code checked in
     * onRequestPermissionsResult.
     */
    public final static int SELECT_PICTURE_FROM_CAMERA = 101;
    public final static int SELECT_PICTURE = 100;


    /**
     * These labels are both the dialog items and the values setDetails compares against, so
     * changing one string changes the display and the matching together.
     */
    public String GALLERY = "Gallery", CAMERA = "Camera", CANCEL = "Cancel";
    DataBaseHandler dbHandler;
    private Uri mCapturedImageURI = null;

    public int o = 0;
    /**
     * Incremented by takePhoto before each camera launch and used to name the saved file; the
     * first photo of a fragment instance is IMG_1.jpg, the second IMG_2.jpg.
     */
    public int count = 0;

    /**
     * The current selections that the adapters display and sendInPatient submits; the
     * setInPatient*Selected methods keep them in step with the picker results.
     */
    ArrayList<PhysicianModel> arrayListDoctor = new ArrayList<>();
    ArrayList<DiagnosisModel> arrayListDiagnosis = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListProcedure = new ArrayList<>();
    List<String> admission_array;
    String[] admission_arrayString;

    /**
     * Server notes shown read-only through remarksAdapter; both record callbacks refill it with
     * copies of each note.
     */
    List<IpRecordDetails.MaceRequestNotes> listRemarks = new ArrayList<>();

    /**
     * Set to this fragment in init and passed to IpImplementV2, which is how validation and
     * network results come back here.
     */
    IpCallBackAvailV2 callBackV2;
    IpImplementV2 implementV2;

    /**
     * Read once in init from ISINPATIENT; it chooses the collect and send methods in sendInPatient
     * and whether request and transaction ids are stored after a successful admission.
     */
    boolean isAdmitted;
    int counter = 0;
    /**
     * Holds the raw time string delivered by a GETTIME event; sendInPatient reads the displayed
     * time text instead.
     */
    String rawTimeInPatient = "";

    /**
     * Progress state for the upload message: with three files the first two uploads show
     * "Uploading File(s) 1/3" and "2/3", and the last goes through submitFinalAttachment without a
     * new message.
     */
    int totalSize = 0;
    private int tempCounter = 1;
    boolean isInPatient = false;

    /**
     * Builds a timestamped JPEG path under the public Pictures directory in an "Android File
     * Upload" folder, creating that folder first; only the path is made, not the file. It returns
     * null when the folder cannot be created or the type is not MEDIA_TYPE_IMAGE.
     */
    private static File getOutputMediaFile(int type) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Android File Upload");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // The timestamp has one-second resolution, so two calls within the same second yield the
        // same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }
        return mediaFile;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated and bound before init, because init reads the bound views to build
        // the adapters and set listeners.
        View view = inflater.inflate(R.layout.ip_availservice,container,false);
        ButterKnife.bind(this,view);
        init();
        // refreshData runs after init because it calls implementV2 and dbHandler, which init
        // creates; calling it first would hit null fields.
        refreshData();

        return view;

    }

    /**
     * Resets all selection state at the start of the screen: database flags through implementV2,
     * the static SharedPref temp lists that outlive a single screen, the attachment session and
     * the local lists. Without this, choices from an earlier visit would reappear here.
     */
    private void refreshData() {

        //SET ALL TO FALSE
        implementV2.setAllDoctorDataInpatientToFalse(dbHandler);
        implementV2.setAllDiagnosisDataInpatientToFalse(dbHandler);
        implementV2.setAllProcedureDataInpatientToFalse(dbHandler);

        //CLEARING TEMPORARY INPATIENT NAV HOLDER
        SharedPref.tempDocList.clear();
        // These static lists are shared with other screens; clearing them here is what stops one
        // screen's picks from carrying into the next visit.
        SharedPref.tempDiagList.clear();
        SharedPref.tempProcList.clear();

        SharedPref.tempPaginatedDocList.clear();
        SharedPref.tempPaginatedDiagList.clear();
        SharedPref.tempPaginatedTestAndProcList.clear();

        //RELEASE ATTACHMENT SESSION
        AttachmentSession.releaseContent();

        //CLEAR INPATIENT ARRAY
        arrayListDoctor.clear();
        arrayListDiagnosis.clear();
        arrayListProcedure.clear();

        // Only the lists are cleared; the adapters are not notified here, which does not matter
        // while the view has not been shown yet.
        attachments.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen's collaborators in dependency order: context, loader and database handler
     * first because the IpImplementV2 constructor takes them, then adapters, spinner, filters and
     * watchers, and finally the branch between a new admission and an update.
     */
    public void init() {

        context = getContext();

        callBackV2 = this;

        clickListener = this;

        load = new LoadCreator(context);
        load.setProperties();

        dbHandler = new DataBaseHandler(context);

        // The callback passed in is this fragment, so every IpCallBackAvailV2 method below can be
        // triggered from inside implementV2.
        implementV2 = new IpImplementV2(context, dbHandler, load, callBackV2);

        dialogCustom = new AlertDialogCustom();

        isAdmitted = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.ISINPATIENT, context);

        // Each adapter receives its list together with the views it works with; the fragment keeps
        // the lists and the adapters in step through notifyDataSetChanged or update.
        DoctorAdapter = new IpDoctorSelectAdapter_A(context, arrayListDoctor, rv_physicians, btn_physicians, tv_physicians);
        DiagnosisAdapter = new IpDiagSelectAdapter_A(context, arrayListDiagnosis, rv_diagnosis, btn_diagnosis, tv_diagnosis);
        ProcedureAdapter = new IpProcSelectAdapter_A(context, arrayListProcedure, ll_procedure, btn_procedure, tv_procedure);
        attachmentAdapter = new IpAttachmentAdapter_A(attachments, clickListener, context);
        remarksAdapter = new IpRemarksAdapter_A(listRemarks, context);

        rv_physicians.setLayoutManager(new LinearLayoutManager(context));
        rv_diagnosis.setLayoutManager(new LinearLayoutManager(context));
        rv_procedure.setLayoutManager(new LinearLayoutManager(context));
        rv_attachments.setLayoutManager(new LinearLayoutManager(context));
        rv_remarks.setLayoutManager(new LinearLayoutManager(context));

        rv_physicians.setAdapter(DoctorAdapter);
        rv_physicians.setNestedScrollingEnabled(false);

        rv_diagnosis.setAdapter(DiagnosisAdapter);
        rv_diagnosis.setNestedScrollingEnabled(false);

        rv_procedure.setAdapter(ProcedureAdapter);
        rv_procedure.setNestedScrollingEnabled(false);

        rv_attachments.setAdapter(attachmentAdapter);
        rv_attachments.setNestedScrollingEnabled(false);

        rv_remarks.setAdapter(remarksAdapter);
        rv_remarks.setNestedScrollingEnabled(false);

        admission_arrayString = getResources().getStringArray(R.array.admission_array);
        // Copied into an ArrayList so the adapter works on a list built from the string-array
        // resource.
        admission_array = new ArrayList<>(Arrays.asList(admission_arrayString));

        // The anonymous adapter makes position 0 a non-selectable header coloured with colorAccent
        // in the dropdown, with other rows on WHITE_.
        spinnerArrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, admission_array){

            @Override
            public boolean isEnabled(int position) {

                // Returning false disables the placeholder row in the dropdown list only; the
                // spinner can still start on position 0 or be set to it in code.
                if(position == 0) return false;
                else return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent){
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if(position == 0){

                    // Set the disabled item background color
                    tv.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                }
                else{

                    tv.setBackgroundColor(ContextCompat.getColor(context, R.color.WHITE_));
                }

                    // Runs for every dropdown row that is drawn, so just opening the list unticks
                    // the confirmation box.
                    checkCb();

                return view;
            }
        };

        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);

        spin_admissionType.setAdapter(spinnerArrayAdapter);

        spin_admissionType.setOnItemSelectedListener(this);

        cb_informed.setOnCheckedChangeListener(this);

        //OTHER FIELDS
        et_reasonForAdmit.setFilters(new InputFilter[]{ CustomInputFilter.filter });
        et_roomNumber.setFilters(new InputFilter[]{ CustomInputFilter.filter });
        et_roomPrice.setFilters(new InputFilter[]{ CustomInputFilter.filter });
        et_remarks.setFilters(new InputFilter[]{ CustomInputFilter.filter });

        //cooordinator details
        et_cooordContact.setFilters(new InputFilter[]{ CustomInputFilter.filter });

        et_cooordEmail.setFilters(new InputFilter[]{ CustomInputFilter.filterForEmail });

        et_memberContact.setFilters(new InputFilter[]{ CustomInputFilter.filter });

        // TEXT WATCHERS
        et_reasonForAdmit.addTextChangedListener(watcher);
        et_roomNumber.addTextChangedListener(watcher);
        et_roomPrice.addTextChangedListener(watcher);
        et_remarks.addTextChangedListener(watcher);

        //CONTACT AND EMAIL
        et_cooordContact.addTextChangedListener(watcher);

        et_cooordEmail.addTextChangedListener(watcher);

        et_memberContact.addTextChangedListener(watcher);

        // The same stored flag that set isAdmitted: false starts a blank admission, true loads the
        // current record for update.
        if(!SharedPref.getBooleanValue(SharedPref.USER, SharedPref.ISINPATIENT, context)) {

            setupForAdmission();

        } else {

            setupForUpdate();

        }

    }

    /**
     * Online, it starts the loader and requests the record by the stored request and transaction
     * ids with an empty key, with the result arriving in onRetrieveRecordSuccess or
     * onRetrieveRecordError. Offline, it shows a dialog whose Reconnect button calls this method
     * again, so it keeps asking until the device is online.
     */
    private void setupForUpdate() {

        if(NetworkTest.isOnline(context)) {

            load.startLoad();
            implementV2.getIPRecord(SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_REQUEST_ID, context), SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_TRANSACTION_ID, context), "");
        } else {
            AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, "Reconnect", new AlertDialogCustom.SingleCallback() {
                @Override
                public void onPrimaryClick() {

                    setupForUpdate();
                }
            });
        }

    }

    /**
     * Prefills hospital, coordinator contact and email from stored user values, then shows the
     * empty placeholders and hides the lists and their edit buttons, because nothing has been
     * picked yet.
     */
    private void setupForAdmission() {

        tv_hospital.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALNAME, context));

        et_cooordContact.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.CONTACT_NO, context));

        et_cooordEmail.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.EMAIL, context));

        tv_physicians.setVisibility(View.VISIBLE);
        rv_physicians.setVisibility(View.GONE);
        btn_physicians.setVisibility(View.GONE);
        tv_diagnosis.setVisibility(View.VISIBLE);
        rv_diagnosis.setVisibility(View.GONE);
        btn_diagnosis.setVisibility(View.GONE);
        tv_procedure.setVisibility(View.VISIBLE);
        ll_procedure.setVisibility(View.GONE);
        btn_procedure.setVisibility(View.GONE);
        tv_attachments.setVisibility(View.VISIBLE);
        rv_attachments.setVisibility(View.GONE);
        btn_tv_attachments.setVisibility(View.GONE);

    }

    /*
     * ON CLICK EVENTS
     * */
    @OnClick({
            R.id.tv_dateAdmitted,
            R.id.tv_physicians,
            R.id.btn_physicians,
            R.id.tv_timeAdmitted,
            R.id.btn_diagnosis,
            R.id.tv_diagnosis,
            R.id.btn_procedure,
            R.id.btn_proceed,
            R.id.tv_roomCategory,
            R.id.tv_roomDateFrom,
            R.id.btn_cancel,
            R.id.tv_procedure,
            R.id.tv_attachments,
            R.id.btn_tv_attachments
    })
    public void onClick(View v) {
        // The tv_* targets open an empty picker, while the btn_* targets send the current list
        // along so it can be edited.
        switch (v.getId()) {

            case R.id.btn_cancel:

                // Starts the menu activity without finishing this screen or clearing any of its
                // state.
                startActivity(new Intent(getActivity(), CoordinatorMenuActivity.class));

                break;

            case R.id.tv_physicians:

                // Posts the IpNavActivity event type, not this class's MessageEvent, so
                // onMessageEvent here does not receive it.
                EventBus.getDefault().post(new IpNavActivity.MessageEvent(Constant.ADAPTER_INPATIENT_DOCTOR));

                break;

            case R.id.btn_physicians:

                // The event carries arrayListDoctor itself, not a copy, so whatever receives it
                // sees the live selection list.
                EventBus.getDefault().post(new IpNavActivity.MessageEvent(Constant.ADAPTER_INPATIENT_DOCTOR, arrayListDoctor));

                break;

            case R.id.tv_diagnosis:

                EventBus.getDefault().post(new IpNavActivity.MessageEvent(Constant.ADAPTER_INPATIENT_DIAGNOSIS));

                break;

            case R.id.btn_diagnosis:

                // The extra empty strings pick separate constructor overloads for the diagnosis
                // and procedure lists.
                EventBus.getDefault().post(new IpNavActivity.MessageEvent(Constant.ADAPTER_INPATIENT_DIAGNOSIS, arrayListDiagnosis, ""));

                break;

            case R.id.tv_procedure:

                EventBus.getDefault().post(new IpNavActivity.MessageEvent(Constant.ADAPTER_INPATIENT_PROCEDURE));

                break;

            case R.id.btn_procedure:

                EventBus.getDefault().post(new IpNavActivity.MessageEvent(Constant.ADAPTER_INPATIENT_PROCEDURE, arrayListProcedure,"", ""));

                break;

            case R.id.tv_dateAdmitted:
                // Calendar.MONTH is zero-based, so in March the array holds 2 in its middle slot;
                // DateAdmitted.getIpErDate receives today's year, month and day as its starting
                // values.
                int[] getCurrentDate = new int[3];
                Calendar calendar = Calendar.getInstance();
                getCurrentDate[0] = calendar.get(Calendar.YEAR);
                getCurrentDate[1] = calendar.get(Calendar.MONTH);
                getCurrentDate[2] = calendar.get(Calendar.DATE);

                DateAdmitted.getIpErDate(getContext(), tv_dateAdmitted, getCurrentDate);

                // Unticks the confirmation box right after the picker is opened, without waiting
                // for a date to be chosen.
                checkCb();

                break;

            case R.id.tv_timeAdmitted:

                // The constant tells TimepickerSet which screen is asking; a GETTIME event
                // carrying the raw time can later reach getTime.
                TimepickerSet.getTime(context, tv_timeAdmitted, Constant.FROM_INPATIENT_AVAIL_V2);

                checkCb();

                break;

            case R.id.btn_proceed:

                // Submission is blocked until the box is ticked; testInPatient then receives the
                // required fields, and its outcome comes back through this fragment's callback
                // methods.
                if(cb_informed.isChecked()) {

                    // The selected spinner text is passed as it is, so the placeholder text is
                    // sent too when position 0 is still selected.
                    implementV2.testInPatient(arrayListDoctor, arrayListDiagnosis, spin_admissionType.getSelectedItem().toString(), et_cooordContact.getText().toString(), tv_timeAdmitted.getText().toString());

                }

                break;

            case R.id.tv_attachments:

                // A camera is required even to reach the gallery option, and adding stops once the
                // list holds five entries.
                if (!isDeviceSupportCamera()) {
                    Toast.makeText(context,getString(R.string.deviceNotSupported),Toast.LENGTH_LONG).show();

                } else {
                    if(attachments.size() == 5) {
                        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_HOLD_ON, dialogCustom.exceeded_file_number, 1);
                    } else {
                        // The option dialog opens only when PermissionUtilities reports storage
                        // access; otherwise nothing else happens in this method.
                        if (PermissionUtilities.hasPermissionToReadAndWriteStorage(getActivity())) {
                            showUploadOption(context);
                        }
                    }

                }

                break;

            case R.id.btn_tv_attachments:

                // Same flow as tv_attachments, for the secondary add control shown once
                // attachments exist.
                if (!isDeviceSupportCamera()) {
                    Toast.makeText(context,getString(R.string.deviceNotSupported),Toast.LENGTH_LONG).show();

                } else {
                    if(attachments.size() == 5) {
                        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_HOLD_ON, dialogCustom.exceeded_file_number, 1);
                    } else {
                        if (PermissionUtilities.hasPermissionToReadAndWriteStorage(getActivity())) {
                            showUploadOption(context);
                        }
                    }

                }

                break;

            case R.id.tv_roomCategory:

                EventBus.getDefault().post(new IpNavActivity.MessageEvent(Constant.ADAPTER_ROOM_CATEGORY));

                break;

            case R.id.tv_roomDateFrom:

                // Same date-picker flow as the admission date, writing into the room start-date
                // field instead.
                int[] getDate = new int[3];
                Calendar calendars = Calendar.getInstance();
                getDate[0] = calendars.get(Calendar.YEAR);
                getDate[1] = calendars.get(Calendar.MONTH);
                getDate[2] = calendars.get(Calendar.DATE);

                DateAdmitted.getIpErDate(getContext(), tv_roomDateFrom, getDate);

                checkCb();

                break;

        }
    }

    /**
     * Runs on the main thread, so it can update views directly, and it acts on the message string.
     * EventBus matches subscribers by event class, so only events posted as this class's
     * MessageEvent (or a subclass) reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.getMessage().equals(Constant.SET_PHYSICIANS)) {

            // The incoming list is treated as the complete new selection: missing entries are
            // added and entries not in it are dropped.
            setInPatientDoctorSelected(event.getPaginatedPhysicianLists());

        } else if(event.getMessage().equals(Constant.SET_DIAGNOSIS)) {

            setInPatientDiagnosisSelected(event.getPaginatedDiagnosisLists());

        } else if(event.getMessage().equals(Constant.SET_PROCEDURE)) {

            setInPatientProcedureSelected(event.getPaginatedTestAndProcedureLists());

        } else if(event.getMessage().equals(Constant.ADAPTER_ROOM_CATEGORY)) {

            // message1 carries the chosen room category text.
            tv_roomCategory.setText(event.getMessage1());

            checkCb();

        } else if(event.getMessage().equals(Constant.GETTIME)) {

                getTime(event.getMessage1());

        } else if(event.getMessage().equals("TEMP_DOCTOR")) {

            // A free-text physician uses the same text as code, hospital id and last name; typing
            // "X" gives code "X", id "X", name "X". Because the merged list passed below also
            // contains arrayListDoctor, this path can add but never remove a physician.
            PhysicianModel model = new PhysicianModel();
            model.setDoctorCode(event.getMessage1());
            model.setDocHospId(event.getMessage1());
            model.setDocLname(event.getMessage1());
            model.setSelected(true);
            SharedPref.tempPaginatedDocList.add(model);

            // A second entry with the same text matches by code, so it is not added twice to
            // arrayListDoctor, though tempPaginatedDocList still gets another copy.
            setInPatientDoctorSelected(retrieveSelectedDoctor(arrayListDoctor, SharedPref.tempPaginatedDocList));

        } else if(event.getMessage().equals("TEMP_DIAGNOSIS")) {

            DiagnosisModel model = new DiagnosisModel();
            model.setDiagCode(event.getMessage1());
            model.setDiagnosisId(event.getMessage1());
            model.setDiagDesc(event.getMessage1());
            model.setSelected(true);
            SharedPref.tempPaginatedDiagList.add(model);

            setInPatientDiagnosisSelected(retrieveSelectedInpatientDiagnosis(arrayListDiagnosis, SharedPref.tempPaginatedDiagList));

        } else if(event.getMessage().equals("TEMP_PROCEDURE")) {

            TestProcedureModel model = new TestProcedureModel();
            model.setProcCode(event.getMessage1());
            model.setProcedureId(event.getMessage1());
            model.setProcName(event.getMessage1());
            // Free-text procedures have no price, so the amount starts at "0.00".
            model.setAmount("0.00");
            model.setSelected(true);
            SharedPref.tempPaginatedTestAndProcList.add(model);

            setInPatientProcedureSelected(retrieveSelectedInpatientProcedure(arrayListProcedure, SharedPref.tempPaginatedTestAndProcList));

        } else if(event.getMessage().equals("RECORD_RETURN")) {

            // Fills the form from the carried request details and leaves it read-only.
            setCurrentIpReturn(event.getRequestDetails());

        } else if(event.getMessage().equals("IP_REQUEST_NEW")) {

            // Reloads the current record the same way init does for an existing admission.
            setupForUpdate();

        } else if(event.getMessage().equals(Constant.SET_SELECTED_AUDIT)) {

            // message1 is the key passed to getIPRecordWithDate alongside the stored request and
            // transaction ids.
            retrieveSelectedAudit(SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_REQUEST_ID, context), SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_TRANSACTION_ID, context), event.getMessage1());
        }
    }

    /**
     * Online, it starts the loader and asks for the dated record, which arrives in
     * onRetrieveRecordWithDateSuccess. Offline, it shows a single alert and, unlike
     * setupForUpdate, does not retry.
     */
    private void retrieveSelectedAudit(String requestId, String transactionId, String key) {

        if(NetworkTest.isOnline(context)) {

            load.setMessage("Loading...");
            load.startLoad();

            implementV2.getIPRecordWithDate(requestId, transactionId, key);

        } else {
            dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
        }

    }

    /**
     * Makes arrayListProcedure match the given list in two passes: first it appends incoming items
     * not yet present, then it collects present items absent from the input and removes them after
     * the loop, since removing inside a for-each would throw ConcurrentModificationException.
     * Example: current [A,B] with input [B,C] gives [A,B,C], then [B,C].
     */
    private void setInPatientProcedureSelected(ArrayList<TestProcedureModel> procedureModels) {

        // Any change to the selection unticks the confirmation box first.
        cb_informed.setChecked(false);

        implementV2.setCheckBox(cb_informed, btn_proceed);

        for (TestProcedureModel m: procedureModels) {

            boolean isExists = false;

            for (TestProcedureModel i: arrayListProcedure) {

                // Items match on code or id; checkBooleanIfNull makes a null on either side count
                // as no match instead of throwing.
                if(checkBooleanIfNull(m.getProcCode(), i.getProcCode()) || checkBooleanIfNull(m.getProcedureId(), i.getProcedureId())) {
                    isExists = true;
                    break;
                } else {
                    isExists = false;
                }

            }

            if(!isExists) {
                arrayListProcedure.add(m);
            }

        }

        List<TestProcedureModel> removeList = new ArrayList<>();
        removeList.clear();

        for (TestProcedureModel m: arrayListProcedure) {

            boolean isSelected = false;

            for (TestProcedureModel i: procedureModels) {

                if(checkBooleanIfNull(m.getProcCode(), i.getProcCode()) || checkBooleanIfNull(m.getProcedureId(), i.getProcedureId())) {
                    isSelected = true;
                    break;
                } else {
                    isSelected = false;
                }

            }

            if(!isSelected) {
                removeList.add(m);
                // Removed items are also taken out of both static temp lists, using the model's
                // equals, so a later merge cannot bring them back.
                if(SharedPref.tempProcList.contains(m)) {
                    SharedPref.tempProcList.remove(m);
                }
                if(SharedPref.tempPaginatedTestAndProcList.contains(m)) {
                    SharedPref.tempPaginatedTestAndProcList.remove(m);
                }

            }

        }

        for (TestProcedureModel r: removeList) {
            arrayListProcedure.remove(r);
        }

        ProcedureAdapter.notifyDataSetChanged();

        // With no procedures the placeholder shows and the list and edit button hide; otherwise
        // the reverse.
        if(arrayListProcedure.size() == 0) {
            btn_procedure.setVisibility(View.GONE);
            tv_procedure.setVisibility(View.VISIBLE);
            ll_procedure.setVisibility(View.GONE);
        } else {
            tv_procedure.setVisibility(View.GONE);
            ll_procedure.setVisibility(View.VISIBLE);
            btn_procedure.setVisibility(View.VISIBLE);
        }

    }

    /**
     * True only when both strings are non-null and equal: ("P1","P1") gives true, ("P1",null) and
     * (null,null) give false.
     */
    private boolean checkBooleanIfNull(String v, String v1) {

        Boolean isExists = false;

        if(v != null) {

            if(v1 != null) {

                if (v.equals(v1)) {
                    isExists = true;
                }

            }

        }

        return isExists;
    }

    /**
     * Same two-pass sync as procedures, except that matching calls equals directly on the incoming
     * model's code and id, so those must be non-null; only tempPaginatedDiagList is pruned of
     * removed items.
     */
    private void setInPatientDiagnosisSelected(ArrayList<DiagnosisModel> diagnosisModels) {

        cb_informed.setChecked(false);

        implementV2.setCheckBox(cb_informed, btn_proceed);

        for (DiagnosisModel m: diagnosisModels) {

            boolean isExists = false;

            for (DiagnosisModel i: arrayListDiagnosis) {

                if(m.getDiagCode().equals(i.getDiagCode()) || m.getDiagnosisId().equals(i.getDiagnosisId())) {
                    isExists = true;
                    break;
                } else {
                    isExists = false;
                }

            }

            if(!isExists) {
                arrayListDiagnosis.add(m);
            }

        }

        List<DiagnosisModel> removeList = new ArrayList<>();
        removeList.clear();

        for (DiagnosisModel m: arrayListDiagnosis) {

            boolean isSelected = false;

            for (DiagnosisModel i: diagnosisModels) {

                if(m.getDiagCode().equals(i.getDiagCode()) || m.getDiagnosisId().equals(i.getDiagnosisId())) {
                    isSelected = true;
                    break;
                } else {
                    isSelected = false;
                }

            }

            if(!isSelected) {
                removeList.add(m);
                if(SharedPref.tempPaginatedDiagList.contains(m)) {
                    SharedPref.tempPaginatedDiagList.remove(m);
                }

            }

        }

        for (DiagnosisModel r: removeList) {
            arrayListDiagnosis.remove(r);
        }

        DiagnosisAdapter.notifyDataSetChanged();

        if(arrayListDiagnosis.size() == 0) {
            btn_diagnosis.setVisibility(View.GONE);
            tv_diagnosis.setVisibility(View.VISIBLE);
            rv_diagnosis.setVisibility(View.GONE);
        } else {
            tv_diagnosis.setVisibility(View.GONE);
            rv_diagnosis.setVisibility(View.VISIBLE);
            btn_diagnosis.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same two-pass sync for physicians; the incoming model's doctor code and hospital id must be
     * non-null because equals is called on them, and removed doctors are pruned from
     * tempPaginatedDocList.
     */
    private void setInPatientDoctorSelected(ArrayList<PhysicianModel> physicianModels) {

        cb_informed.setChecked(false);

        implementV2.setCheckBox(cb_informed, btn_proceed);

        for (PhysicianModel m: physicianModels) {

            boolean isExists = false;

            for (PhysicianModel i: arrayListDoctor) {
                // Doctors match on doctor code or hospital id; the first match ends the inner
                // loop.
                if(m.getDoctorCode().equals(i.getDoctorCode()) || m.getDocHospId().equals(i.getDocHospId())) {
                    isExists = true;
                    break;
                } else {
                    isExists = false;
                }
            }

            if(!isExists) {
                arrayListDoctor.add(m);
            }

        }

        List<PhysicianModel> removeList = new ArrayList<>();
        removeList.clear();

        for (PhysicianModel m: arrayListDoctor) {

            boolean isSelected = false;

            for (PhysicianModel i: physicianModels) {

                if(m.getDoctorCode().equals(i.getDoctorCode()) || m.getDocHospId().equals(i.getDocHospId())) {
                    isSelected = true;
                    break;
                } else {
                    isSelected = false;
                }

            }

            if(!isSelected) {
                removeList.add(m);
                if(SharedPref.tempPaginatedDocList.contains(m)) {
                    SharedPref.tempPaginatedDocList.remove(m);
                }

            }

        }

        for (PhysicianModel r: removeList) {
            arrayListDoctor.remove(r);
        }

        DoctorAdapter.notifyDataSetChanged();

        if(arrayListDoctor.size() == 0) {
            tv_physicians.setVisibility(View.VISIBLE);
            rv_physicians.setVisibility(View.GONE);
            btn_physicians.setVisibility(View.GONE);
        } else {
            tv_physicians.setVisibility(View.GONE);
            rv_physicians.setVisibility(View.VISIBLE);
            btn_physicians.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Entries shown in the attachment list; new picks also have a File in AttachmentSession,
     * linked to the entry only by file name.
     */
    private List<Attachment_uploadRequest> attachments = new ArrayList<Attachment_uploadRequest>();
    private List<ImageAttachment> imageAttachments = new ArrayList<>();
    IpAttachmentAdapter_A.OnAttachmentClickListener clickListener;

    /**
     * Removes the session files whose names equal the entry's file name, ignoring case, then the
     * entry itself. Files are collected first so the session is not changed while its list is
     * being walked. Entries loaded from a record have no session file, so only the list entry
     * goes.
     */
    @Override
    public void onRemoveAttachment(int position) {
        List<File> removeList = new ArrayList<>();
        for (File file : AttachmentSession.getAllAttachments()) {
            if(file.getName().equalsIgnoreCase(attachments.get(position).getFileName())) {
                removeList.add(file);
            }
        }

        for (File i : removeList) {
            AttachmentSession.removeAttachment(i);
        }

        attachments.remove(position);
        attachmentAdapter.update(attachments);

        // Swaps the attachment list for its placeholder when the last entry is removed.
        if(attachments.size() == 0) {
            btn_tv_attachments.setVisibility(View.GONE);
            tv_attachments.setVisibility(View.VISIBLE);
            rv_attachments.setVisibility(View.GONE);
        } else {
            tv_attachments.setVisibility(View.GONE);
            rv_attachments.setVisibility(View.VISIBLE);
            btn_tv_attachments.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the placeholder row reacts: Proceed is greyed and confirmation cleared; picking a
        // real type leaves both as they are until the box is ticked.
        if(position == 0) {
            btn_proceed.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
            cb_informed.setChecked(false);
            implementV2.setCheckBox(cb_informed, btn_proceed);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Returns a fresh list holding both inputs, so callers can pass arrayListDoctor and then have
     * it changed inside the sync without breaking the iteration; duplicates are kept and the sync
     * skips them by code or id.
     */
    private ArrayList<PhysicianModel> retrieveSelectedDoctor(ArrayList<PhysicianModel> tempDocList, ArrayList<PhysicianModel> temPaginatedDocList) {

        ArrayList<PhysicianModel> model = new ArrayList<>();
        model.clear();
        model.addAll(tempDocList);
        model.addAll(temPaginatedDocList);

        return model;
    }

    /**
     * Same merge for procedures; a fresh list keeps the sync free to change arrayListProcedure
     * while iterating the merged copy.
     */
    private ArrayList<TestProcedureModel> retrieveSelectedInpatientProcedure(ArrayList<TestProcedureModel> tempProcList, ArrayList<TestProcedureModel> temPaginatedProcList) {

        ArrayList<TestProcedureModel> model = new ArrayList<>();
        model.clear();
        model.addAll(tempProcList);
        model.addAll(temPaginatedProcList);

        return model;
    }

    /**
     * Same merge for diagnoses; the record loader puts each diagnosis in both inputs, so each
     * appears twice here until the sync skips the repeat.
     */
    private ArrayList<DiagnosisModel> retrieveSelectedInpatientDiagnosis(ArrayList<DiagnosisModel> tempDiagList, ArrayList<DiagnosisModel> temPaginatedDiagList) {

        ArrayList<DiagnosisModel> model = new ArrayList<>();
        model.clear();
        model.addAll(tempDiagList);
        model.addAll(temPaginatedDiagList);

        return model;
    }

    /**
     * Offers Camera, Gallery and Cancel, and sends the tapped label to setDetails.
     */
    private void showUploadOption(final Context context) {
        CharSequence items[] = new CharSequence[] {CAMERA, GALLERY, CANCEL};

        builder = new AlertDialog.Builder(context);
        alert = builder.create();
        alert.show();
        builder.setTitle("Choose Option:");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setDetails(items[which]);
            }
        }).show();

    }

    /**
     * Acts on the tapped label. Gallery opens the picker at once; Camera runs only when both the
     * camera and storage permission checks pass, and alert is dismissed only when the camera check
     * passes.
     */
    private void setDetails(CharSequence items) {
        if (items.equals(GALLERY)) {
            uploadAttachment();
            alert.dismiss();
        }
        if (items.equals(CAMERA)) {
            if (PermissionCheck.checkPermissionCamera(context)) {

                if (PermissionCheck.checkPermissionStorage(context)) {
                    takePhoto();
                }

                alert.dismiss();
            }
        }
        if (items.equals(CANCEL)) {
            alert.dismiss();
        }
    }

    /**
     * count goes up before launch so the saved file name matches this capture. No output URI is
     * passed, which is why the result handler reads the bitmap extra.
     */
    private void takePhoto() {
        count++;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_RQ);
    }

    /**
     * Requests any image through ACTION_GET_CONTENT wrapped in a chooser, with read and write URI
     * grant flags, and the result comes back under SELECT_PICTURE.
     */
    private void uploadAttachment() {
        Intent intentGallery = new Intent();
        intentGallery.setType("image/*");
        intentGallery.setAction(Intent.ACTION_GET_CONTENT);
        intentGallery.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(intentGallery, "Select Picture"), SELECT_PICTURE);
    }

    /**
     * Checks only for the camera system feature; the result gates both the camera and gallery
     * options in onClick.
     */
    private boolean isDeviceSupportCamera() {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * Wraps the path from getOutputMediaFile, which can be null when the folder cannot be made.
     */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Gallery picks are re-saved through FileUtils.getImageUri so that a real File exists to
     * upload. Camera results arrive as
     * the thumbnail bitmap in the "data" extra and are written to the app's external Pictures folder as JPEG at
     * quality 100. Each file is recorded both in attachments and in AttachmentSession.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Gallery results are taken only with RESULT_OK, camera results with any code other than
        // RESULT_CANCELED. Whatever happens, the attachment visibility and checkCb at the end
        // still run, unless the camera write fails.
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (resultCode == Activity.RESULT_OK && requestCode == SELECT_PICTURE) {
                Uri selectedImageUri = data.getData();

                Log.d("uri : %s",selectedImageUri.toString());

                if (null != selectedImageUri) {
                    // Get the path from the Uri
                    Bitmap galleryBitmap = null;
                    try {
                        galleryBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImageUri);
                        // The decoded bitmap is saved again through FileUtils and turned into a
                        // path, and that file's name becomes the entry name used later by
                        // onRemoveAttachment.
                        File selectedFile = new File(FileUtils.getPathFromURI(context, FileUtils.getImageUri(context, galleryBitmap)));
                        System.out.println("File to save from gallery"+selectedFile);
                        Log.d("counter %s", String.valueOf(++counter));
                        try {
                            load.setMessage("Loading...");
                            load.startLoad();

                            // The entry keeps the original content URI, while the session keeps
                            // the re-saved file.
                            attachments.add(new Attachment_uploadRequest.Builder()
                                    .fileName(selectedFile.getName())
                                    .uri(selectedImageUri.toString())
                                    .build());

                            AttachmentSession.addAttachemnt(selectedFile);

                            attachmentAdapter.update(attachments);

                            load.stopLoad();

                        } catch (Exception ex) {
                            Log.e("error message %s", ex.toString());
                        }
                    } catch (IOException e) {
                        Log.e("error message %s", e.toString());
                    }
                }
            } else if (requestCode == CAMERA_RQ) {
                if (resultCode != Activity.RESULT_CANCELED) {

                    if (data != null) {
                        ImageConverters converters = new ImageConverters();

                        // When the output path cannot be created, Uri.fromFile throws, and the
                        // outer catch skips the rest of the camera handling.
                        fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);

                        photo = (Bitmap) data.getExtras().get("data");

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The thumbnail is stored as JPEG at quality 100; the same bytes feed both
                        // the Base64 string and the file.
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byte_arr = stream.toByteArray();

                        try {
                            encodedString = Base64.encodeBytes(byte_arr, 0);
                        } catch (Exception e) {

                        }

                        // The file is written only when external storage is mounted; otherwise f
                        // keeps its earlier value, and if no photo was saved before, the
                        // f.getName() call below throws and no entry is added.
                        if (Environment.getExternalStorageState()
                                .equals(Environment.MEDIA_MOUNTED)) {
                            // With count at 2 the file becomes IMG_2.jpg in the app's external
                            // Pictures directory.
                            String fileName = count + ".jpg";
                            f = new File(
                                    context
                                            .getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                    "/" + "IMG_" + fileName);
                            FileOutputStream io;
                            try {
                                f.createNewFile();
                                io = new FileOutputStream(f);
                                io.write(byte_arr);
                                io.close();
                            } catch (IOException e1) {
                                Log.e("error message %s", e1.toString());
                                // Returning here skips the visibility update and checkCb below, so
                                // a failed write leaves the screen as it was.
                                return;
                            }
                        }

                        counter++;

                        try {

                            // Camera entries carry only a file name, without a URI.
                            attachments.add(new Attachment_uploadRequest.Builder()
                                    .fileName(f.getName())
                                    .build());

                            AttachmentSession.addAttachemnt(f);

                            attachmentAdapter.update(attachments);

                            } catch (Exception ex) {
                            Log.e("error message %s", ex.toString());

                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if(attachments.size() == 0) {
            btn_tv_attachments.setVisibility(View.GONE);
            tv_attachments.setVisibility(View.VISIBLE);
            rv_attachments.setVisibility(View.GONE);
        } else {
            tv_attachments.setVisibility(View.GONE);
            rv_attachments.setVisibility(View.VISIBLE);
            btn_tv_attachments.setVisibility(View.VISIBLE);
        }

        // A new or failed pick still unticks the confirmation box.
        checkCb();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the SELECT_PICTURE code is handled: two granted results open the gallery picker,
        // anything else is just logged.
        switch (requestCode) {

            case SELECT_PICTURE:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1]==PackageManager.PERMISSION_GRANTED) {
                    // both permissions granted, open the gallery picker
                    uploadAttachment();
                } else {
                    Log.e("permission denied", "permission denied");
                }
                return;
        }
    }

    @Override
    public void onStart() {
        // Registration lasts from onStart to onStop, so events posted while the fragment is
        // stopped do not reach onMessageEvent.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /*
    * IpCallBackAvail Callbacks
    * */
    @Override
    public void onDoctorNotAvailable() {

        // Each not-available callback shows a one-button HOLD_ON alert naming the missing field;
        // nothing is sent.
        dialogCustom.showAlert(getContext(), AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.ip_noDoc), 1);

    }

    @Override
    public void onDiagnosisNotAvailable() {

        dialogCustom.showAlert(getContext(), AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.ip_noDiag), 1);
    }

    @Override
    public void onAdmissionTypeNotAvailable() {

        dialogCustom.showAlert(getContext(), AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.no_admissionType), 1);
    }

    @Override
    public void onCoordContactNotAvailable() {

        dialogCustom.showAlert(getContext(), AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.no_coordContact), 1);

    }

    @Override
    public void sendInPatient() {
        load.setMessage("Requesting...");
        load.startLoad();

        String username = SharedPref.getStringValue(SharedPref.USER, SharedPref.masterUSERNAME, context);
        String userId = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
        String hospitalCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context);

        String reasonForAdmit = et_reasonForAdmit.getText().toString().trim();
        String roomPrice = et_roomPrice.getText().toString().trim();
        String roomNumber = et_roomNumber.getText().toString().trim();
        // Date and time are joined with one space; if both fields are empty the result is a single
        // space, not an empty string.
        String dateTimeAdmitted = tv_dateAdmitted.getText().toString().trim()+" "+ tv_timeAdmitted.getText().toString().trim();
        // The room start value reuses the admission time: room date D with admission time T gives
        // "D T".
        String roomCategoryDueDate = tv_roomDateFrom.getText().toString().trim()+" "+ tv_timeAdmitted.getText().toString().trim();
        String roomCategory = tv_roomCategory.getText().toString().trim();
        String remarks = et_remarks.getText().toString().trim();
        String admissionType = spin_admissionType.getSelectedItem().toString().trim();
        String coordContact = et_cooordContact.getText().toString().trim();
        String coordEmail = et_cooordEmail.getText().toString().trim();
        String memberContact = et_memberContact.getText().toString().trim();

        String searchType = "";
        // A stored value of "" or the literal text "null" both count as absent and are sent as "".
        if(!SharedPref.getStringValue(SharedPref.USER, SharedPref.SEARCHTYPE, context).equals("") && !SharedPref.getStringValue(SharedPref.USER, SharedPref.SEARCHTYPE, context).equals("null")) {
            searchType = SharedPref.getStringValue(SharedPref.USER, SharedPref.SEARCHTYPE, context);
        };
        String phone_id = "";
        if(!SharedPref.getStringValue(SharedPref.USER, SharedPref.PHONE_ID, context).equals("") && !SharedPref.getStringValue(SharedPref.USER, SharedPref.PHONE_ID, context).equals("null")) {
            phone_id = SharedPref.getStringValue(SharedPref.USER, SharedPref.PHONE_ID, context);
        };

        String user = "Coordinator";

        // These flags must be set before sending, because onIpAdmissionSuccess reads them back for
        // every attachment upload.
        SharedPref.setStringValue(SharedPref.USER, SharedPref.IP_UPLOAD_TYPE, "IP", context);
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.IP_UPLOAD_ATTACHMENT, true, context);

        SendInPatientRequestV2 ipRequest;

        // The not-admitted collector runs for a first request, the admitted one for a follow-up;
        // both get the session files and the attachment entries.
        if(!isAdmitted) {
            ipRequest = implementV2.collectNotAdmittedData(username, userId, hospitalCode, reasonForAdmit, arrayListDoctor, arrayListDiagnosis, arrayListProcedure, roomPrice, roomNumber, dateTimeAdmitted, coordContact, coordEmail, memberContact, searchType, roomCategory, "", phone_id, user, remarks, admissionType, roomCategoryDueDate, "", "", AttachmentSession.getAllAttachments(), attachments);
        } else {
            ipRequest = implementV2.collectIfAdmittedData(username, userId, hospitalCode, reasonForAdmit, arrayListDoctor, arrayListDiagnosis, arrayListProcedure, roomPrice, roomNumber, dateTimeAdmitted, coordContact, coordEmail, memberContact, searchType, roomCategory, "", phone_id, user, remarks, admissionType, roomCategoryDueDate, "", "", AttachmentSession.getAllAttachments(), attachments);
        }

        if(isAdmitted) {
            implementV2.sendConsecutiveIPAdmission(ipRequest, AttachmentSession.getAllAttachments());
        } else {
            implementV2.sendFirstIPAdmission(ipRequest, AttachmentSession.getAllAttachments());
        }

    }

    public void getTime(String selectTime) {
        Log.d("GET_TIME", selectTime);
        this.rawTimeInPatient = selectTime;
    }

    @Override
    public void onIpAdmissionSuccess(GetInPatientReturn inPatientReturn, SendInPatientRequestV2 ipRequest, ArrayList<File> attachment) {
        // The submit date is keyed by the constant plus hospital code plus user id, so each
        // hospital and user pair keeps its own date.
        SharedPref.setStringValue(SharedPref.USER, SharedPref.MACE_I_IP_SUBMIT_DATE + SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context) + SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context), DateConverter.GetCurrentDate(), context);

        totalSize = attachment.size();

        // Only a first admission stores the returned request and transaction ids; follow-ups keep
        // the ids already stored, and the uploads below read the transaction id from there.
        if(!isAdmitted) {
            SharedPref.setStringValue(SharedPref.USER, SharedPref.IP_REQUEST_ID, inPatientReturn.getRequestId(), context);
            SharedPref.setStringValue(SharedPref.USER, SharedPref.IP_TRANSACTION_ID, inPatientReturn.getTransactionId(), context);
        }

        try {

            // Logs several path forms of each attachment before uploading.
            for(File loop1 : attachment){
                System.out.println("loop1.getParentFile()"+loop1.getParentFile());
                System.out.println("loop1.getParent()"+loop1.getParent());
                System.out.println("loop1.getPath()"+loop1.getPath());
                System.out.println("loop1.getAbsolutePath()"+loop1.getAbsolutePath());
                System.out.println("loop1.getName()"+loop1.getName());
                System.out.println("loop1.getAbsoluteFile()"+loop1.getAbsoluteFile());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Every file but the last goes through submitAttachments; the last goes through
        // submitFinalAttachment with the admission result. With no files the success step runs at
        // once.
        if(totalSize != 0) {
            for(int i = 0; i < attachment.size(); i++) {
                if(i < attachment.size() - 1) {
                    load.setMessage("Uploading File(s) "+tempCounter+"/"+totalSize);
                    implementV2.submitAttachments(attachment.get(i), inPatientReturn.getRequestCode(), SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_TRANSACTION_ID, context), SharedPref.getBooleanValue(SharedPref.USER, SharedPref.IP_UPLOAD_ATTACHMENT, context), SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_UPLOAD_TYPE, context));
                    tempCounter++;
                } else {
                    implementV2.submitFinalAttachment(attachment.get(i), inPatientReturn.getRequestCode(), SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_TRANSACTION_ID, context), SharedPref.getBooleanValue(SharedPref.USER, SharedPref.IP_UPLOAD_ATTACHMENT, context), SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_UPLOAD_TYPE, context), inPatientReturn);
                }
            }
        } else {
            onSuccessAttachmentResponse(inPatientReturn);
        }

    }

    @Override
    public void onDateAdmittedNotAvailable() {

        dialogCustom.showAlert(getContext(), AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.no_admitted), 1);

    }

    @Override
    public void onIpAdmissionError(String error) {
        // Ends the loader before showing the error; every admission error uses the no-internet
        // title with a message from ErrorMessage.
        load.checkIfLoading();
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, ErrorMessage.setErrorMessage(error), 1);
    }


    @Override
    public void onSuccessAttachmentResponse(GetInPatientReturn inPatientReturned) {
        load.checkIfLoading();

        startActivity(new Intent(context, IpEndScreenActivity.class));

    }

    /**
     * Loads the current record into an editable update form. Hospital, reason and admission type
     * are locked, while physicians, diagnoses, procedures, remarks, attachments and contacts stay
     * editable, and room fields are locked or opened by how complete they are. Each list section
     * sits in its own try, so a failure in one still lets the later sections fill in.
     */
    @Override
    public void onRetrieveRecordSuccess(IPRecordReturn ipRecordReturn) {
        // Enables everything first, so the locks applied further down decide the final state.
        isEditableAll(true);

        load.checkIfLoading();

        IpRecordDetails body = ipRecordReturn.getRequestDetails();
        // The record is also kept in the static SharedPref field, where other screens can read it.
        SharedPref.ipRecordDetails = ipRecordReturn.getRequestDetails();

        // Labels switch to their *_not_req string resources in update mode.
        tv_reasonForAdmitLabel.setText(context.getString(R.string.ip_reason_for_admission_not_req));
        tv_admissionTypeLabel.setText(context.getString(R.string.ip_admission_type_not_req));
        tv_physiciansLabel.setText(context.getString(R.string.ip_attending_physician_not_req));
        tv_diagnosisLabel.setText(context.getString(R.string.ip_admitting_diagnosis_not_req));
        tv_cooordContactLabel.setText(context.getString(R.string.ip_contactNumNotReq));

        tv_hospital.setText(body.getHospitalName());
        tv_hospital.setEnabled(false);
        tv_hospital.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));

        et_reasonForAdmit.setText(body.getReasonForAdmission());
        et_reasonForAdmit.setEnabled(false);
        et_reasonForAdmit.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));

        //ATTENDING PHYSICIANS
        arrayListDoctor.clear();
        SharedPref.tempPaginatedDocList.clear();

        try {

            for(IpRecordDetails.AttendingPhysician m: body.getPhysicianList()) {

                PhysicianModel physicianModel = new PhysicianModel();
                // Missing values fall back: doctor code empty or null uses the name, and a null or
                // "0" id uses that code. A doctor named "N" with no code and id "0" gets code "N"
                // and id "N".
                physicianModel.setDoctorCode(m.getDoctorCode() == null || m.getDoctorCode().isEmpty() ? m.getDoctorName() : m.getDoctorCode());
                physicianModel.setDocLname(m.getDoctorName());
                physicianModel.setDocHospId(m.getDoctorId() == null || m.getDoctorId().equalsIgnoreCase("0") ? physicianModel.getDoctorCode() : m.getDoctorId());
                physicianModel.setSpecDesc(m.getDoctorSpec());
                physicianModel.setFromLastRequest(true);

                // Doctors without a specialty go into tempPaginatedDocList, and the others into
                // arrayListDoctor; the merge below brings both groups into the selection.
                if(m.getDoctorSpec() == null) {
                    SharedPref.tempPaginatedDocList.add(physicianModel);
                } else {
                    arrayListDoctor.add(physicianModel);
                }
            }

            setInPatientDoctorSelected(retrieveSelectedDoctor(arrayListDoctor, SharedPref.tempPaginatedDocList));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        tv_physicians.setEnabled(true);
        tv_physicians.setHint(getString(R.string.attending_physician));
        tv_physicians.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));

        //ADMITTING DIAGNOSIS
        arrayListDiagnosis.clear();
        SharedPref.tempPaginatedDiagList.clear();

        try {

            // Each diagnosis goes into both lists with its code also used as id; the sync skips
            // the second copy by code.
            for(IpRecordDetails.DiagnosisList d: body.getDiagnosisList()) {

                DiagnosisModel diagnosisList = new DiagnosisModel();
                diagnosisList.setDiagnosisId(d.getDiagCode());
                diagnosisList.setDiagCode(d.getDiagCode());
                diagnosisList.setDiagDesc(d.getDiagDesc());
                diagnosisList.setFromLastRequest(true);

                arrayListDiagnosis.add(diagnosisList);

                SharedPref.tempPaginatedDiagList.add(diagnosisList);
            }

            setInPatientDiagnosisSelected(retrieveSelectedInpatientDiagnosis(arrayListDiagnosis, SharedPref.tempPaginatedDiagList));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        tv_diagnosis.setEnabled(true);
        tv_diagnosis.setHint(getString(R.string.admitting_diagnosis));
        tv_diagnosis.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));

        //PROCEDURE
        arrayListProcedure.clear();
        SharedPref.tempPaginatedTestAndProcList.clear();

        try {

            for(IpRecordDetails.ProcedureList p: body.getProcedureList()) {

                TestProcedureModel procedureModel = new TestProcedureModel();
                procedureModel.setProcedureId(p.getProcedureId());
                // A missing procedure code falls back to the name, and a missing amount to "0".
                procedureModel.setProcCode(p.getProcedureCode() == null ? p.getProcedureName() : p.getProcedureCode());
                procedureModel.setProcName(p.getProcedureName());
                procedureModel.setAmount(p.getProcedureAmount() == null ? "0" : p.getProcedureAmount());
                procedureModel.setFromLastRequest(true);

                arrayListProcedure.add(procedureModel);
            }

            // The temp procedure list was just cleared and is never filled here, so the merge is
            // simply a copy of arrayListProcedure.
            setInPatientProcedureSelected(retrieveSelectedInpatientProcedure(arrayListProcedure, SharedPref.tempPaginatedTestAndProcList));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        tv_procedure.setEnabled(true);
        tv_procedure.setHint(getString(R.string.add_procedure));
        tv_procedure.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));

        rv_physicians.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
        rv_diagnosis.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
        rv_procedure.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));


        // Nulls become "" so the isEmpty checks below do not throw.
        body.setRoomNo(body.getRoomNo() == null ? "" : body.getRoomNo());
        body.setRoomPrice(body.getRoomPrice() == null ? "" : body.getRoomPrice());
        body.setRoomCategory(body.getRoomCategory() == null ? "" : body.getRoomCategory());
        body.setDateFrom(body.getDateFrom() == null || body.getDateFrom().isEmpty() ? "" : body.getDateFrom());
        body.setDateAdmitted(body.getDateAdmitted() == null ? "" : body.getDateAdmitted());

        // All five room and date values present locks the room and admission fields; all four room
        // values empty opens the room fields; any other mix locks them.
        if(!body.getRoomNo().isEmpty() && !body.getRoomPrice().isEmpty() && !body.getRoomCategory().isEmpty() && !body.getDateFrom().isEmpty() && !body.getDateAdmitted().isEmpty()) {
            et_roomNumber.setEnabled(false);
            et_roomNumber.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            et_roomPrice.setEnabled(false);
            et_roomPrice.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            tv_roomCategory.setEnabled(false);
            tv_roomCategory.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            tv_roomDateFrom.setEnabled(false);
            tv_roomDateFrom.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            tv_dateAdmitted.setEnabled(false);
            tv_dateAdmitted.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            tv_timeAdmitted.setEnabled(false);
            tv_timeAdmitted.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
        } else if(body.getRoomNo().isEmpty() && body.getRoomPrice().isEmpty() && body.getRoomCategory().isEmpty() && body.getDateFrom().isEmpty()) {
            et_roomNumber.setEnabled(true);
            et_roomNumber.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
            et_roomPrice.setEnabled(true);
            et_roomPrice.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
            tv_roomCategory.setEnabled(true);
            tv_roomCategory.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
            tv_roomDateFrom.setEnabled(true);
            tv_roomDateFrom.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            tv_dateAdmitted.setEnabled(true);
            tv_dateAdmitted.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            tv_timeAdmitted.setEnabled(true);
            tv_timeAdmitted.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
        } else {

            et_roomNumber.setEnabled(false);
            et_roomNumber.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            et_roomPrice.setEnabled(false);
            et_roomPrice.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            tv_roomCategory.setEnabled(false);
            tv_roomCategory.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            tv_roomDateFrom.setEnabled(false);
            tv_roomDateFrom.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            tv_dateAdmitted.setEnabled(false);
            tv_dateAdmitted.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            tv_timeAdmitted.setEnabled(false);
            tv_timeAdmitted.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
        }

        et_roomNumber.setText(body.getRoomNo());

        et_roomPrice.setText(body.getRoomPrice());

        tv_roomCategory.setText(body.getRoomCategory());

        try {
            // A date that the converter cannot parse is shown as the raw server string.
            tv_roomDateFrom.setText(body.getDateFrom() == null ? body.getDateFrom() : DateConverter.setIPReturnDate(body.getDateFrom()));
        } catch (Exception e) {
            tv_roomDateFrom.setText(body.getDateFrom());
        }

        listRemarks.clear();

        try {

            // Each note is copied into a new object before it goes into listRemarks.
            for(IpRecordDetails.MaceRequestNotes notes : body.getMaceRequestNotes()) {

                IpRecordDetails.MaceRequestNotes requestNotes = new IpRecordDetails.MaceRequestNotes();

                requestNotes.setId(notes.getId());
                requestNotes.setInfoType(notes.getInfoType());
                requestNotes.setInfoTypeDesc(notes.getInfoTypeDesc());
                requestNotes.setRemarks(notes.getRemarks());
                requestNotes.setAddedOn(notes.getAddedOn());
                requestNotes.setAddedBy(notes.getAddedBy());
                requestNotes.setOtherNotes(notes.getOtherNotes());
                requestNotes.setRequestId(notes.getRequestId());
                requestNotes.setRequestCode(notes.getRequestCode());

                listRemarks.add(requestNotes);

            }

            // A missing notes list throws inside this try and leaves the remarks empty.
            remarksAdapter.notifyDataSetChanged();

        } catch (Exception e) {
        }

        //REMARKS VISIBILITY
        if(!listRemarks.isEmpty()) {
            rv_remarks.setVisibility(View.VISIBLE);
        } else {
            rv_remarks.setVisibility(View.GONE);
        }

        // The remarks field stays open in update mode so a new note can be added beside the ones
        // listed.
        et_remarks.setEnabled(true);
        et_remarks.setVisibility(View.VISIBLE);
        et_remarks.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));

        try {
            // The spinner moves to the item whose text equals the stored admission type; with no
            // match the selection stays as it is. It is locked either way.
            for (int n = 0; n < spin_admissionType.getCount(); n++) {
                if (spin_admissionType.getItemAtPosition(n).equals(body.getAdmissionType())) {
                    spin_admissionType.setSelection(n);
                    break;
                }
            }

            spin_admissionType.setEnabled(false);
            spin_admissionType.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        //Attachments
        attachments.clear();

        try {

            // Server attachments keep their original name and content as the URI and are marked
            // fromLastRequest; none are added to AttachmentSession.
            for(IpRecordDetails.AttachmentList a : body.getAttachmentsList()) {

                Attachment_uploadRequest uploadRequest = new Attachment_uploadRequest();
                uploadRequest.setFileName(a.getOriginalFileName());
                uploadRequest.setUri(a.getContent());
                uploadRequest.setFromLastRequest(true);

                attachments.add(uploadRequest);

            }

            attachmentAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_attachments.setEnabled(true);
        tv_attachments.setHint(getString(R.string.add_attachments));
        tv_attachments.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));

        if(attachments.size() == 0) {
            btn_tv_attachments.setVisibility(View.GONE);
            tv_attachments.setVisibility(View.VISIBLE);
            rv_attachments.setVisibility(View.GONE);
        } else {
            tv_attachments.setVisibility(View.GONE);
            rv_attachments.setVisibility(View.VISIBLE);
            btn_tv_attachments.setVisibility(View.VISIBLE);
        }

        try {
            // Date and time both come from the one admission value, each falling back to the raw
            // string if conversion fails.
            tv_dateAdmitted.setText(body.getDateAdmitted() == null ? body.getDateAdmitted() : DateConverter.setIPReturnDate(body.getDateAdmitted()));
        } catch (Exception e) {
            tv_dateAdmitted.setText(body.getDateAdmitted());
        }

        try {
            tv_timeAdmitted.setText(body.getDateAdmitted() == null ? body.getDateAdmitted() : DateConverter.setIPReturnTime(body.getDateAdmitted()));
        } catch (Exception e) {
            tv_timeAdmitted.setText(body.getDateAdmitted());
        }

        //COORDINATOR DETAILS

        et_cooordContact.setText(body.getCoorNumber());
        et_cooordContact.setEnabled(true);
        et_cooordContact.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));

        et_cooordEmail.setText(body.getCoorEmail());
        et_cooordEmail.setEnabled(true);
        et_cooordEmail.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));

        et_memberContact.setText(body.getMemberContact());
        et_memberContact.setEnabled(true);
        et_memberContact.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));

        cv_validation.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a dated record fully read-only: every field is disabled and gets a green-bordered
     * background when it has a value, or a grey one when empty. Unlike onRetrieveRecordSuccess it
     * does not fill the static temp lists or run the selection sync.
     */
    @Override
    public void onRetrieveRecordWithDateSuccess(IPRecordReturn ipRecordReturn) {
        load.checkIfLoading();

        IpRecordDetails body = ipRecordReturn.getRequestDetails();

        tv_reasonForAdmitLabel.setText(context.getString(R.string.ip_reason_for_admission_not_req));
        tv_admissionTypeLabel.setText(context.getString(R.string.ip_admission_type_not_req));
        tv_physiciansLabel.setText(context.getString(R.string.ip_attending_physician_not_req));
        tv_diagnosisLabel.setText(context.getString(R.string.ip_admitting_diagnosis_not_req));
        tv_cooordContactLabel.setText(context.getString(R.string.ip_contactNumNotReq));

        // Nulls are replaced with "" before isEmpty picks the background.
        body.setHospitalName(body.getHospitalName() == null ? "" : body.getHospitalName());
        tv_hospital.setText(body.getHospitalName());
        tv_hospital.setEnabled(false);
        tv_hospital.setBackground(ContextCompat.getDrawable(context, body.getHospitalName().isEmpty() ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        body.setReasonForAdmission(body.getReasonForAdmission() == null ? "" : body.getReasonForAdmission());
        et_reasonForAdmit.setText(body.getReasonForAdmission());
        et_reasonForAdmit.setEnabled(false);
        et_reasonForAdmit.setBackground(ContextCompat.getDrawable(context, body.getReasonForAdmission().isEmpty() ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        //ATTENDING PHYSICIANS
        arrayListDoctor.clear();

        try {

            for(IpRecordDetails.AttendingPhysician m: body.getPhysicianList()) {

                PhysicianModel physicianModel = new PhysicianModel();
                // No fallbacks here: a doctor's code may stay null and no hospital id is set.
                physicianModel.setDoctorCode(m.getDoctorCode());
                physicianModel.setDocLname(m.getDoctorName());
                physicianModel.setSpecDesc(m.getDoctorSpec());
                physicianModel.setFromLastRequest(true);

                arrayListDoctor.add(physicianModel);
            }

            // The list is shown as received, without the merge and sync used in edit mode.
            DoctorAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
        }

        if(arrayListDoctor.size() == 0) {
            tv_physicians.setVisibility(View.VISIBLE);
            rv_physicians.setVisibility(View.GONE);
        } else {
            tv_physicians.setVisibility(View.GONE);
            rv_physicians.setVisibility(View.VISIBLE);
        }

        rv_physicians.setBackground(ContextCompat.getDrawable(context, arrayListDoctor.size() == 0 ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        tv_physicians.setEnabled(false);
        tv_physicians.setHint("");
        tv_physicians.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));

        // Edit buttons stay hidden so the lists cannot be reopened from this view.
        btn_physicians.setVisibility(View.GONE);


        //ADMITTING DIAGNOSIS
        arrayListDiagnosis.clear();

        try {

            for(IpRecordDetails.DiagnosisList d: body.getDiagnosisList()) {

                DiagnosisModel diagnosisList = new DiagnosisModel();
                diagnosisList.setDiagnosisId(d.getDiagCode());
                diagnosisList.setDiagCode(d.getDiagCode());
                diagnosisList.setDiagDesc(d.getDiagDesc());
                diagnosisList.setFromLastRequest(true);

                arrayListDiagnosis.add(diagnosisList);
            }

            DiagnosisAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
        }


        if(arrayListDiagnosis.size() == 0) {
            tv_diagnosis.setVisibility(View.VISIBLE);
            rv_diagnosis.setVisibility(View.GONE);
        } else {
            tv_diagnosis.setVisibility(View.GONE);
            rv_diagnosis.setVisibility(View.VISIBLE);
        }

        rv_diagnosis.setBackground(ContextCompat.getDrawable(context, arrayListDiagnosis.size() == 0 ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        tv_diagnosis.setEnabled(false);
        tv_diagnosis.setHint("");
        tv_diagnosis.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));

        btn_diagnosis.setVisibility(View.GONE);

        //PROCEDURE
        arrayListProcedure.clear();

        try {

            for(IpRecordDetails.ProcedureList p: body.getProcedureList()) {

                TestProcedureModel procedureModel = new TestProcedureModel();
                procedureModel.setProcedureId(p.getProcedureId());
                procedureModel.setProcCode(p.getProcedureCode());
                procedureModel.setProcName(p.getProcedureName());
                procedureModel.setAmount(p.getProcedureAmount() == null ? "0" : p.getProcedureAmount());
                procedureModel.setFromLastRequest(true);

                arrayListProcedure.add(procedureModel);
            }

            ProcedureAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
        }

        if(arrayListProcedure.size() == 0) {
            tv_procedure.setVisibility(View.VISIBLE);
            ll_procedure.setVisibility(View.GONE);
        } else {
            tv_procedure.setVisibility(View.GONE);
            ll_procedure.setVisibility(View.VISIBLE);
        }

        ll_procedure.setBackground(ContextCompat.getDrawable(context, arrayListProcedure.size() == 0 ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        tv_procedure.setEnabled(false);
        tv_procedure.setHint("");
        tv_procedure.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));

        btn_procedure.setVisibility(View.GONE);

        body.setRoomNo(body.getRoomNo() == null ? "" : body.getRoomNo());
        et_roomNumber.setText(body.getRoomNo());
        et_roomNumber.setEnabled(false);
        et_roomNumber.setBackground(ContextCompat.getDrawable(context, body.getRoomNo().isEmpty() ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        body.setRoomPrice(body.getRoomPrice() == null ? "" : body.getRoomPrice());
        et_roomPrice.setText(body.getRoomPrice());
        et_roomPrice.setEnabled(false);
        et_roomPrice.setBackground(ContextCompat.getDrawable(context, body.getRoomPrice().isEmpty() ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        body.setRoomCategory(body.getRoomCategory() == null ? "" : body.getRoomCategory());
        tv_roomCategory.setText(body.getRoomCategory());
        tv_roomCategory.setEnabled(false);
        tv_roomCategory.setBackground(ContextCompat.getDrawable(context, body.getRoomCategory().isEmpty() ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        // As in the path above, a dateFrom that cannot be converted is shown as the raw server
        // string, and the fields after it are still filled in.
        try {
            body.setDateFrom(body.getDateFrom() == null ? "" : DateConverter.setIPReturnDate(body.getDateFrom()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_roomDateFrom.setText(body.getDateFrom());
        tv_roomDateFrom.setEnabled(false);
        tv_roomDateFrom.setBackground(ContextCompat.getDrawable(context, body.getDateFrom().isEmpty() ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        //REMARKS
        listRemarks.clear();

        try {

            for(IpRecordDetails.MaceRequestNotes notes : body.getMaceRequestNotes()) {

                IpRecordDetails.MaceRequestNotes requestNotes = new IpRecordDetails.MaceRequestNotes();
                requestNotes.setId(notes.getId());
                requestNotes.setInfoType(notes.getInfoType());
                requestNotes.setInfoTypeDesc(notes.getInfoTypeDesc());
                requestNotes.setRemarks(notes.getRemarks());
                requestNotes.setAddedOn(notes.getAddedOn());
                requestNotes.setAddedBy(notes.getAddedBy());
                requestNotes.setOtherNotes(notes.getOtherNotes());
                requestNotes.setRequestId(notes.getRequestId());
                requestNotes.setRequestCode(notes.getRequestCode());

                listRemarks.add(requestNotes);

            }

            remarksAdapter.notifyDataSetChanged();

        } catch (Exception e) {
        }

        // When notes exist they are listed and the input is hidden; otherwise the empty input is
        // shown, disabled.
        if(!listRemarks.isEmpty()) {
            rv_remarks.setVisibility(View.VISIBLE);
            et_remarks.setVisibility(View.GONE);
        } else {
            rv_remarks.setVisibility(View.GONE);
            et_remarks.setVisibility(View.VISIBLE);
        }

        et_remarks.setEnabled(false);
        et_remarks.setBackground(ContextCompat.getDrawable(context, listRemarks.isEmpty() ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        //ADMISSION TYPE

        try {
            for (int n = 0; n < spin_admissionType.getCount(); n++) {
                if (spin_admissionType.getItemAtPosition(n).equals(body.getAdmissionType())) {
                    spin_admissionType.setSelection(n);
                    break;
                }
            }
        } catch(Exception ex) {
        }

        spin_admissionType.setEnabled(false);
        // A selection equal to the array_1 string gets the grey background; any other gets green.
        spin_admissionType.setBackground(ContextCompat.getDrawable(context, spin_admissionType.getSelectedItem().equals(getString(R.string.array_1)) ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        //Attachments
        AttachmentSession.releaseContent();
        attachments.clear();

        try {

            for(IpRecordDetails.AttachmentList a : body.getAttachmentsList()) {

                Attachment_uploadRequest uploadRequest = new Attachment_uploadRequest();
                uploadRequest.setFileName(a.getOriginalFileName());
                uploadRequest.setFromLastRequest(true);

                attachments.add(uploadRequest);

            }

            attachmentAdapter.notifyDataSetChanged();

        } catch (Exception e) {
        }

        btn_tv_attachments.setVisibility(View.GONE);
        if(attachments.size() == 0) {
            tv_attachments.setVisibility(View.VISIBLE);
            rv_attachments.setVisibility(View.GONE);
        } else {
            tv_attachments.setVisibility(View.GONE);
            rv_attachments.setVisibility(View.VISIBLE);
        }
        tv_attachments.setEnabled(false);
        tv_attachments.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
        tv_attachments.setBackground(ContextCompat.getDrawable(context, attachments.size() == 0 ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        try {
            // The time is read before the date field below is overwritten with its date-only form;
            // in the other order the converter would get the formatted date.
            tv_timeAdmitted.setText(DateConverter.setIPReturnTime(body.getDateAdmitted()));
        } catch (Exception e) {
            tv_timeAdmitted.setText("");
        }

        //ADMISSION DATE
        try {
            // Null becomes ""; if conversion throws, both the body value and the date text keep
            // their earlier contents.
            body.setDateAdmitted(body.getDateAdmitted() == null ? "" : DateConverter.setIPReturnDate(body.getDateAdmitted()));

            tv_dateAdmitted.setText(body.getDateAdmitted());
        } catch (Exception e) {
        }

        tv_dateAdmitted.setEnabled(false);
        tv_dateAdmitted.setBackground(ContextCompat.getDrawable(context, body.getDateAdmitted().isEmpty() ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        tv_timeAdmitted.setEnabled(false);
        tv_timeAdmitted.setBackground(ContextCompat.getDrawable(context, tv_timeAdmitted.getText().toString().isEmpty() ? R.drawable.button_with_border_gray_color :R.drawable.button_with_green_border_gray_bg));

        //COORDINATOR DETAILS

        body.setCoorNumber(body.getCoorNumber() == null ? "" : body.getCoorNumber());
        et_cooordContact.setText(body.getCoorNumber());
        et_cooordContact.setEnabled(false);
        et_cooordContact.setBackground(ContextCompat.getDrawable(context, body.getCoorNumber().isEmpty() ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        body.setCoorEmail(body.getCoorEmail() == null ? "" : body.getCoorEmail());
        et_cooordEmail.setText(body.getCoorEmail());
        et_cooordEmail.setEnabled(false);
        et_cooordEmail.setBackground(ContextCompat.getDrawable(context,  body.getCoorEmail().isEmpty() ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        body.setMemberContact(body.getMemberContact() == null ? "" : body.getMemberContact());
        et_memberContact.setText(body.getMemberContact());
        et_memberContact.setEnabled(false);
        et_memberContact.setBackground(ContextCompat.getDrawable(context, body.getMemberContact().isEmpty() ? R.drawable.button_with_border_gray_color : R.drawable.button_with_green_border_gray_bg));

        cv_validation.setVisibility(View.GONE);
    }

    @Override
    public void onRetrieveRecordError(String error) {

        load.checkIfLoading();
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, ErrorMessage.setErrorMessage(error), 1);

    }

    @Override
    public void sendToEndScreen() {

        startActivity(new Intent(context, IpEndScreenActivity.class));
    }

    /**
     * Unticks and lets implementV2 restyle the controls. Setting false when the box is already
     * unchecked does not call onCheckedChanged again.
     */
    @Override
    public void checkCb() {
        cb_informed.setChecked(false);
        implementV2.setCheckBox(cb_informed, btn_proceed);
    }

    /**
     * Validates when the box changes state. Core required fields are checked only for a new
     * admission; if any room field has text, all four room fields and the admission date become
     * required, and that check's result replaces isEmpty.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        Boolean isRoomEmpty = false;
        Boolean isEmpty = false;

        if(!SharedPref.getBooleanValue(SharedPref.USER, SharedPref.ISINPATIENT, context)) {

            // Missing physicians, diagnoses, coordinator contact or email, or a selected admission
            // type equal to the array_1 string, counts as empty.
            isEmpty =  arrayListDoctor.isEmpty() || arrayListDiagnosis.isEmpty() || (spin_admissionType.getSelectedItem().equals(getString(R.string.array_1)) || et_cooordContact.getText().toString().trim().isEmpty()) || et_cooordEmail.getText().toString().trim().isEmpty();

        }

        //ROOM DETAILS
        if(!et_roomNumber.getText().toString().trim().isEmpty() || !et_roomPrice.getText().toString().trim().isEmpty() || !tv_roomCategory.getText().toString().trim().isEmpty() || !tv_roomDateFrom.getText().toString().trim().isEmpty()) {
            isRoomEmpty = et_roomNumber.getText().toString().trim().isEmpty() || et_roomPrice.getText().toString().trim().isEmpty() || tv_roomCategory.getText().toString().trim().isEmpty() || tv_roomDateFrom.getText().toString().trim().isEmpty() || tv_dateAdmitted.getText().toString().isEmpty();
            isEmpty = isRoomEmpty;
        }

        if(!cb_informed.isChecked()) {

            cb_informed.setChecked(false);
            implementV2.setCheckBox(cb_informed, btn_proceed);

        } else {

            if (isEmpty) {
                // Unticking here calls this listener again with the box unchecked, which takes the
                // first branch, then control comes back and the alert below is shown.
                cb_informed.setChecked(false);

                implementV2.setCheckBox(cb_informed, btn_proceed);
            } else {
                // The box is already ticked here, so setChecked(true) does not call the listener
                // again.
                cb_informed.setChecked(true);

                implementV2.setCheckBox(cb_informed, btn_proceed);
            }

            if(!cb_informed.isChecked()) {
                // A partly filled room block gets the room-specific message; any other gap gets
                // the general required-fields message.
                if(isRoomEmpty) {
                    dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET,dialogCustom.fill_up_room_fields, 1);
                } else {
                    dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_FILL_REQUIRED_FIELDS, 1);
                }

            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*
    * SINGLE IP MODELS
    * */
    private ArrayList<DoctorModelInsertion> collectRetrievedDoctor(List<IpRequestDetails.PhysicianList> physicianList) {
        ArrayList<DoctorModelInsertion> list = new ArrayList<>();
        arrayListDoctor.clear();
        list.clear();

        if(physicianList != null && physicianList.size() != 0) {

            for (IpRequestDetails.PhysicianList i: physicianList) {

                DoctorModelInsertion model = new DoctorModelInsertion();
                model.setDoctorCode(i.getDoctorCode());
                model.setDocLname(i.getDoctorName());
                model.setSpecDesc(i.getDoctorSpec());

                list.add(model);
            }

        }

        return list;

    }

    private ArrayList<DiagnosisList> collectRetrievedDiagnosis(List<IpRequestDetails.DiagnosisList> diagnosisList) {
        ArrayList<DiagnosisList> list = new ArrayList<>();
        arrayListDiagnosis.clear();
        list.clear();

        if(diagnosisList != null && diagnosisList.size() != 0) {

            for (IpRequestDetails.DiagnosisList i: diagnosisList) {

                DiagnosisList diagnosis = new DiagnosisList();
                diagnosis.setDiagCode(i.getDiagCode());
                diagnosis.setDiagDesc(i.getDiagDesc());
                // The ICD-10 description comes from the local database, looked up by diagnosis
                // code.
                diagnosis.setIcd10Desc(dbHandler.getDiagIcd10Desc(i.getDiagCode()));

                list.add(diagnosis);
            }

        }

        return list;

    }

    /**
     * Builds procedure entries from the request list and clears arrayListProcedure as a side
     * effect; null or empty input gives an empty list.
     */
    private ArrayList<TestsAndProcedures> collectRetrievedProcedure(List<IpRequestDetails.ProcedureList> procedureList) {
        ArrayList<TestsAndProcedures> list = new ArrayList<>();
        arrayListProcedure.clear();
        list.clear();

        if(procedureList != null && procedureList.size() != 0) {

            for (IpRequestDetails.ProcedureList i: procedureList) {

                TestsAndProcedures procedures = new TestsAndProcedures();
                procedures.setProcedureCode(i.getProcCode());
                procedures.setProcedureDesc(i.getProcedureName());
                procedures.setProcedureAmount(i.getProcedureAmount());

                list.add(procedures);

            }

        }

        return list;
    }

    /**
     * Replaces the entries with the request's attachments, with name and content as the URI. The
     * input list must be non-null, since the for-each would throw on null.
     */
    private void collectRetrievedAttachments(List<IpRequestDetails.AttachmentList> attachmentList) {

        attachments.clear();

        for(IpRequestDetails.AttachmentList a : attachmentList) {

            Attachment_uploadRequest uploadRequest = new Attachment_uploadRequest.Builder()
                    .fileName(a.getOriginalFileName())
                    .uri(a.getContent())
                    .build();

            attachments.add(uploadRequest);

        }

        attachmentAdapter.update(attachments);


        if(attachments.size() == 0) {
            btn_tv_attachments.setVisibility(View.GONE);
            tv_attachments.setVisibility(View.VISIBLE);
            rv_attachments.setVisibility(View.GONE);
        } else {
            tv_attachments.setVisibility(View.GONE);
            rv_attachments.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Enables or disables the form's inputs as one group. Enabling shows Proceed, Cancel and the
     * secondary attachment control but leaves the three list buttons to their own visibility
     * rules; disabling hides all six buttons.
     */
    private void isEditableAll(boolean isEditable) {
        tv_hospital.setEnabled(isEditable);
        et_reasonForAdmit.setEnabled(isEditable);
        tv_physicians.setEnabled(isEditable);
        tv_diagnosis.setEnabled(isEditable);
        tv_procedure.setEnabled(isEditable);
        et_roomNumber.setEnabled(isEditable);
        et_roomPrice.setEnabled(isEditable);
        tv_roomCategory.setEnabled(isEditable);
        tv_roomDateFrom.setEnabled(isEditable);
        et_remarks.setEnabled(isEditable);
        spin_admissionType.setEnabled(isEditable);
        tv_dateAdmitted.setEnabled(isEditable);
        tv_timeAdmitted.setEnabled(isEditable);
        et_cooordContact.setEnabled(isEditable);
        et_cooordEmail.setEnabled(isEditable);
        et_memberContact.setEnabled(isEditable);
        tv_attachments.setEnabled(isEditable);

        if(isEditable) {

            ll_validate.setVisibility(View.VISIBLE);

            btn_proceed.setVisibility(View.VISIBLE);
            btn_tv_attachments.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
        } else {

            ll_validate.setVisibility(View.GONE);

            btn_proceed.setVisibility(View.GONE);
            btn_physicians.setVisibility(View.GONE);
            btn_diagnosis.setVisibility(View.GONE);
            btn_procedure.setVisibility(View.GONE);
            btn_tv_attachments.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the form from a request's details and leaves it view-only. isRequestNew(true) runs
     * before isEditableAll(false), so the five mandatory fields end up disabled while keeping the
     * editable border drawable.
     */
    private void setCurrentIpReturn(IpRequestDetails model) {
        tv_hospital.setText(model.getHospitalName());

        et_reasonForAdmit.setText(model.getReasonForAdmission());
        et_roomNumber.setText(model.getRoomNo());
        et_roomPrice.setText(model.getRoomPrice());
        tv_roomCategory.setText(model.getRoomCategory());
        tv_roomDateFrom.setText(model.getDateFrom());
        et_remarks.setText(model.getRemarks());

        // getPosition finds the index of the matching spinner item for the stored type.
        spin_admissionType.setSelection(spinnerArrayAdapter.getPosition(model.getAdmissionType()));
        tv_dateAdmitted.setText(DateConverter.setIPReturnDate(model.getDateAdmitted()));
        tv_timeAdmitted.setText(DateConverter.setIPReturnTime(model.getDateAdmitted()));

        et_cooordContact.setText(model.getCoorNumber());
        et_cooordEmail.setText(model.getCoorEmail());
        et_memberContact.setText(model.getMemberContact());

        collectRetrievedAttachments(model.getAttachments());

        load.checkIfLoading();
        // Posts CHECK_LOAD as an IpNavActivity event after the loader here is ended.
        EventBus.getDefault().post(new IpNavActivity.MessageEvent("CHECK_LOAD", "", ""));

        isRequestNew(true);
        isEditableAll(false);
    }

    /**
     * Switches the five mandatory fields between enabled with the editable border and disabled
     * with the grey border.
     */
    private void isRequestNew(boolean isRequestNew) {

        if(isRequestNew) {
            //MANDATORIES ENABLE
            tv_hospital.setEnabled(isRequestNew);
            et_reasonForAdmit.setEnabled(isRequestNew);
            spin_admissionType.setEnabled(isRequestNew);
            tv_dateAdmitted.setEnabled(isRequestNew);
            tv_timeAdmitted.setEnabled(isRequestNew);

            tv_hospital.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
            et_reasonForAdmit.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
            spin_admissionType.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
            tv_dateAdmitted.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));
            tv_timeAdmitted.setBackground(ContextCompat.getDrawable(context, R.drawable.border_editable));

        } else {

            //MANDATORY DISABLE
            tv_hospital.setEnabled(isRequestNew);
            et_reasonForAdmit.setEnabled(isRequestNew);
            spin_admissionType.setEnabled(isRequestNew);
            tv_dateAdmitted.setEnabled(isRequestNew);
            tv_timeAdmitted.setEnabled(isRequestNew);

            tv_hospital.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            et_reasonForAdmit.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            spin_admissionType.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            tv_dateAdmitted.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));
            tv_timeAdmitted.setBackground(ContextCompat.getDrawable(context, R.drawable.button_with_border_gray_color));

        }

    }

    /**
     * Keeps the header fields, clears every selection list, the attachments and the room fields,
     * and notifies each adapter. The lists were just cleared, so every size check below takes its
     * empty branch.
     */
    private void dataIfAdmitted(IpRequestDetails model) {

        tv_hospital.setText(model.getHospitalName());
        et_reasonForAdmit.setText(model.getReasonForAdmission());

        spin_admissionType.setSelection(spinnerArrayAdapter.getPosition(model.getAdmissionType()));
        tv_dateAdmitted.setText(model.getDateAdmitted() == null ? "" : DateConverter.setIPReturnDate(model.getDateAdmitted()));
        tv_timeAdmitted.setText(model.getDateAdmitted() == null ? "" : DateConverter.setIPReturnTime(model.getDateAdmitted()));

        arrayListDoctor.clear();
        DoctorAdapter.notifyDataSetChanged();

        arrayListDiagnosis.clear();
        DiagnosisAdapter.notifyDataSetChanged();

        arrayListProcedure.clear();
        ProcedureAdapter.notifyDataSetChanged();

        attachments.clear();
        attachmentAdapter.update(attachments);

        et_roomNumber.setText("");
        et_roomPrice.setText("");
        tv_roomCategory.setText("");
        tv_roomDateFrom.setText("");


        if(arrayListDoctor.size() == 0) {
            tv_physicians.setVisibility(View.VISIBLE);
            rv_physicians.setVisibility(View.GONE);
            btn_physicians.setVisibility(View.GONE);
        } else {
            tv_physicians.setVisibility(View.GONE);
            rv_physicians.setVisibility(View.VISIBLE);
            btn_physicians.setVisibility(View.VISIBLE);
        }

        if(arrayListDiagnosis.size() == 0) {
            btn_diagnosis.setVisibility(View.GONE);
            tv_diagnosis.setVisibility(View.VISIBLE);
            rv_diagnosis.setVisibility(View.GONE);
        } else {
            tv_diagnosis.setVisibility(View.GONE);
            rv_diagnosis.setVisibility(View.VISIBLE);
            btn_diagnosis.setVisibility(View.VISIBLE);
        }

        if(arrayListProcedure.size() == 0) {
            btn_procedure.setVisibility(View.GONE);
            tv_procedure.setVisibility(View.VISIBLE);
            ll_procedure.setVisibility(View.GONE);
        } else {
            tv_procedure.setVisibility(View.GONE);
            ll_procedure.setVisibility(View.VISIBLE);
            btn_procedure.setVisibility(View.VISIBLE);
        }

        if(attachments.size() == 0) {
            btn_tv_attachments.setVisibility(View.GONE);
            tv_attachments.setVisibility(View.VISIBLE);
            rv_attachments.setVisibility(View.GONE);
        } else {
            tv_attachments.setVisibility(View.GONE);
            rv_attachments.setVisibility(View.VISIBLE);
        }

        load.checkIfLoading();
        EventBus.getDefault().post(new IpNavActivity.MessageEvent("CHECK_LOAD", "", ""));
    }

    // Resets the confirmation checkbox whenever a watched field changes
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Also fires for setText calls made by the record callbacks, so loading a record
            // unticks the box as well.
            checkCb();
        }

    };

    /**
     * Event carrier delivered to onMessageEvent: message chooses the action, message1 carries a
     * text value or key, and the lists or request details carry picker results or a record.
     * message4 is set only through its setter.
     */
    public static class MessageEvent {

        String Message;
        String Message1;
        String Message2;
        String Message3;
        String Message4;

        ArrayList<PhysicianModel> physicianModels;
        ArrayList<DiagnosisModel> diagnosisModels;
        ArrayList<TestProcedureModel> testProcedureModels;

        IpRequestDetails requestDetails;

        public MessageEvent(String message) {
            Message = message;
        }

        public MessageEvent(String message, String message1) {
            Message = message;
            Message1 = message1;
        }

        /**
         * Constructors taking different ArrayList element types must differ in arity, because
         * generic erasure makes same-arity list overloads clash; that is why the diagnosis and
         * procedure versions add string parameters.
         */
        public MessageEvent(String message, ArrayList<PhysicianModel> physicianModels) {
            Message = message;
            this.physicianModels = physicianModels;
        }

        /**
         * Carries request details together with three strings; onMessageEvent here reads only the
         * details for RECORD_RETURN.
         */
        public MessageEvent(String message, IpRequestDetails requestDetails, String message1, String message2, String message3) {
            Message = message;
            this.requestDetails = requestDetails;
            Message1 = message1;
            Message2 = message2;
            Message3 = message3;
        }

        public MessageEvent(String message, IpRequestDetails requestDetails) {
            Message = message;
            this.requestDetails = requestDetails;
        }

        public MessageEvent(String message, ArrayList<DiagnosisModel> diagnosisModels, String message1) {
            Message = message;
            Message1 = message1;
            this.diagnosisModels = diagnosisModels;
        }

        public MessageEvent(String message, ArrayList<TestProcedureModel> testProcedureModels, String message1, String message2) {
            Message = message;
            this.testProcedureModels = testProcedureModels;
            Message1 = message1;
            Message2 = message2;
        }

        public ArrayList<TestProcedureModel> getPaginatedTestAndProcedureLists() {
            return testProcedureModels;
        }

        public void setPaginatedTestAndProcedureLists(ArrayList<TestProcedureModel> testProcedureModels) {
            this.testProcedureModels = testProcedureModels;
        }

        public ArrayList<DiagnosisModel> getPaginatedDiagnosisLists() {
            return diagnosisModels;
        }

        public void setPaginatedDiagnosisLists(ArrayList<DiagnosisModel> diagnosisModels) {
            this.diagnosisModels = diagnosisModels;
        }

        public String getMessage4() {
            return Message4;
        }

        public void setMessage4(String message4) {
            Message4 = message4;
        }

        public ArrayList<PhysicianModel> getPaginatedPhysicianLists() {
            return physicianModels;
        }

        public void setPaginatedPhysicianLists(ArrayList<PhysicianModel> physicianModels) {
            this.physicianModels = physicianModels;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getMessage1() {
            return Message1;
        }

        public void setMessage1(String message1) {
            Message1 = message1;
        }

        public String getMessage2() {
            return Message2;
        }

        public void setMessage2(String message2) {
            Message2 = message2;
        }

        public String getMessage3() {
            return Message3;
        }

        public void setMessage3(String message3) {
            Message3 = message3;
        }

        public IpRequestDetails getRequestDetails() {
            return requestDetails;
        }

        public void setRequestDetails(IpRequestDetails requestDetails) {
            this.requestDetails = requestDetails;
        }
    }
}
