/*
 * Builds an emergency-room request screen: it prefills hospital and coordinator details, collects
 * reason, contacts, amount and remarks, and keeps lists of selected physicians, diagnoses,
 * procedures and image attachments. Selections arrive as EventBus MessageEvent posts to
 * onMessageEvent and are merged into the three model lists. Attachments return through
 * onActivityResult from the gallery or the camera and are kept both in the attachments list and in
 * AttachmentSession. Any edit or selection change unchecks the informed checkbox, which stays
 * checked only while the required fields are filled, and Proceed acts only while it is checked.
 * Submission runs through implementV2, which answers through the callback methods here.
 */
package com.dalveza.coordinator.v2.EmergencyRoom;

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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.itextpdf.text.pdf.codec.Base64;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.ErAttachmentAdapter_A;
import com.dalveza.coordinator.adapter.ErProcSelectAdapter_A;
import com.dalveza.coordinator.adapter.IpAttachmentAdapter_A;
import com.dalveza.coordinator.model.DiagnosisList;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.DoctorModelInsertion;
import com.dalveza.coordinator.model.GetErReturnV2;
import com.dalveza.coordinator.model.IpRequestDetails;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.SendErRequestV2;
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
import com.dalveza.coordinator.utilities.ErCallBackAvailV2;
import com.dalveza.coordinator.utilities.ErImplementV2;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.FileUtils;
import com.dalveza.coordinator.utilities.ImageConverters;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.PermissionCheck;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.TimepickerSet;
import com.dalveza.coordinator.utilities.pdfUtil.PermissionUtilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment fills three roles at once: attachment click listener, ER callback and checkbox
 * listener. init stores this in clickListener and callBackAvailV2 and registers it on cb_informed,
 * so every callback below runs on this same instance and shares its lists and views.
 */
public class ErAvailService extends Fragment implements IpAttachmentAdapter_A.OnAttachmentClickListener, ErCallBackAvailV2, CompoundButton.OnCheckedChangeListener{

    /**
     * Set from getContext() in init, so it is null until onCreateView has run; every method that
     * builds dialogs, loaders or reads SharedPref relies on it.
     */
    Context context;
    /**
     * Created in init with dbHandler, load and this fragment as callback; the watcher, the select
     * handlers and Proceed all call it, so it must exist before any text is set on a watched
     * field.
     */
    ErImplementV2 implementV2;
    DataBaseHandler dbHandler;
    LoadCreator load;
    /**
     * Holds this fragment; it is passed to ErImplementV2 so the validation and submission results
     * come back to the override methods below.
     */
    ErCallBackAvailV2 callBackAvailV2;
    AlertDialogCustom dialogCustom;

    @BindView(R.id.tv_hospital)TextView tv_hospital;
    @BindView(R.id.tv_timeSubmitted)TextView tv_timeSubmitted;
    @BindView(R.id.tv_dateSubmitted)TextView tv_dateSubmitted;
    @BindView(R.id.et_reasonForAdmit) EditText et_reasonForAdmit;
    @BindView(R.id.et_memberContact) EditText et_memberContact;

    @BindView(R.id.rv_physicians)RecyclerView rv_physicians;
    @BindView(R.id.tv_physicians)TextView tv_physicians;
    @BindView(R.id.btn_physicians)Button btn_physicians;
    /**
     * Built in init from arrayListDoctor; setDoctorSelected changes that list and then calls
     * notifyDataSetChanged on this adapter.
     */
    ErDoctorSelectAdapter_A DoctorAdapter;

    @BindView(R.id.rv_diagnosis)RecyclerView rv_diagnosis;
    @BindView(R.id.tv_diagnosis)TextView tv_diagnosis;
    @BindView(R.id.btn_diagnosis)Button btn_diagnosis;
    ErDiagSelectAdapter_A DiagnosisAdapter;

    @BindView(R.id.ll_procedure)LinearLayout ll_procedure;
    @BindView(R.id.rv_procedure)RecyclerView rv_procedure;
    @BindView(R.id.tv_procedure)TextView tv_procedure;
    @BindView(R.id.btn_procedure)Button btn_procedure;
    /**
     * Receives ll_procedure rather than rv_procedure as its container view, unlike the doctor and
     * diagnosis adapters.
     */
    ErProcSelectAdapter_A ProcedureAdapter;

    @BindView(R.id.rv_attachments)RecyclerView rv_attachments;
    @BindView(R.id.tv_attachments)TextView tv_attachments;
    @BindView(R.id.btn_tv_attachments)TextView btn_tv_attachments;
    ErAttachmentAdapter_A AttachmentAdapter;

    @BindView(R.id.btn_proceed)Button btn_proceed;

    IpAttachmentAdapter_A.OnAttachmentClickListener clickListener;

    @BindView(R.id.et_estimatedAmount)EditText et_estimatedAmount;
    @BindView(R.id.et_remarks)EditText et_remarks;
    @BindView(R.id.et_cooordContact)EditText et_cooordContact;
    @BindView(R.id.et_cooordEmail)EditText et_cooordEmail;
    @BindView(R.id.cb_informed)CheckBox cb_informed;

    /**
     * Request code for camera results, kept apart from SELECT_PICTURE (100) so onActivityResult
     * can tell the two sources apart.
     */
    final int CAMERA_RQ = 290;

    public static final int MEDIA_TYPE_IMAGE = 1;

    private Uri fileUri;

    @BindView(R.id.btn_cancel)Button btn_cancel;

    /**
     * Holds the last time string delivered by a GETTIME event; the submitted time in sendER is
     * read from tv_timeSubmitted instead.
     */
    String rawTimeInPatient = "";

    /**
     * These labels are both the dialog items and the values setDetails compares against with
     * equals, so renaming one changes both sides at once.
     */
    public String GALLERY = "Gallery", CAMERA = "Camera", CANCEL ="Cancel";
    AlertDialog.Builder builder;
    AlertDialog alert;

    /**
     * Raised by one on each camera launch and used as the saved photo name, so the third launch
     * writes IMG_3.jpg.
     */
    public int count = 0;
    /**
     * Raised by one for each attachment added in onActivityResult; it is only logged.
     */
    int counter = 0;
    /**
     * Serves both as the gallery request code in uploadAttachment and as the permission request
     * code checked in onRequestPermissionsResult.
     */
    public static final int SELECT_PICTURE = 100;

    private String encodedString;
    Bitmap photo;

    public File file;

    /**
     * The three selection lists are cleared in place, never replaced, so the instances passed to
     * the adapters in init and to implementV2 in sendER stay the ones the fragment edits.
     */
    ArrayList<PhysicianModel> arrayListDoctor = new ArrayList<>();
    ArrayList<DiagnosisModel> arrayListDiagnosis = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListProcedure = new ArrayList<>();
    /**
     * One upload request per attachment, in the same order as the files added to
     * AttachmentSession; onRemoveAttachment and onErSubmissionSuccess index both by the same
     * position.
     */
    List<Attachment_uploadRequest> attachments = new ArrayList<>();

    /**
     * Returns a file under the public Pictures directory in an "Android File Upload" folder,
     * creating the folder first. It returns null when the folder can't be made or when type is not
     * MEDIA_TYPE_IMAGE. The name is IMG_ plus a yyyyMMdd_HHmmss timestamp plus .jpg.
     */
    private static File getOutputMediaFile(int type) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Android File Upload");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Two calls within the same second produce the same name, because the pattern has no finer
        // unit than seconds.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile;
        if(type == MEDIA_TYPE_IMAGE){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"+ timeStamp + ".jpg");
        } else {
            return null;
        }
        return mediaFile;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * setup is done in onCreateView instead.
     */
    public ErAvailService(){

    }
    /**
     * Shared by all six editable fields. Any change to them unchecks cb_informed, so the
     * coordinator has to confirm again after editing.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // setChecked(false) on a checked box fires onCheckedChanged, which runs its unchecked
            // branch; on an already unchecked box nothing fires, so setCheckBox is called here as
            // well.
            cb_informed.setChecked(false);
            implementV2.setCheckBox(cb_informed, btn_proceed);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before init runs, because init reads every @BindView field.
        View v = inflater.inflate(R.layout.er_availservice, container, false);
        ButterKnife.bind(this, v);
        init();
        return v;
    }

    /**
     * Order matters here: context comes first, because the loader, dbHandler and adapters need it.
     * implementV2 must exist before the watcher is attached and before SetUpDataUiForER sets field
     * text, since the watcher calls implementV2.setCheckBox.
     */
    private void init() {
        context = getContext();
        callBackAvailV2 = this;
        clickListener = this;

        load = new LoadCreator(context);
        // Applies the loader's own default setup before any setMessage or startLoad call uses it.
        load.setProperties();
        dbHandler = new DataBaseHandler(context);

        implementV2 = new ErImplementV2(context, dbHandler, load, callBackAvailV2);
        dialogCustom = new AlertDialogCustom();
        // Each selection adapter gets dbHandler, context, the fragment's list and the list, button
        // and placeholder views of its section.
        DoctorAdapter = new ErDoctorSelectAdapter_A(dbHandler, context, arrayListDoctor, rv_physicians, btn_physicians, tv_physicians);
        DiagnosisAdapter = new ErDiagSelectAdapter_A(dbHandler, context, arrayListDiagnosis, rv_diagnosis, btn_diagnosis, tv_diagnosis);
        ProcedureAdapter = new ErProcSelectAdapter_A(dbHandler, context, arrayListProcedure, ll_procedure, btn_procedure, tv_procedure);
        AttachmentAdapter = new ErAttachmentAdapter_A(attachments, clickListener, context);
        rv_physicians.setLayoutManager(new LinearLayoutManager(context));
        rv_diagnosis.setLayoutManager(new LinearLayoutManager(context));
        rv_procedure.setLayoutManager(new LinearLayoutManager(context));
        rv_attachments.setLayoutManager(new LinearLayoutManager(context));

        rv_physicians.setAdapter(DoctorAdapter);
        // With nested scrolling off, these lists scroll together with the surrounding layout
        // instead of on their own.
        rv_physicians.setNestedScrollingEnabled(false);
        rv_diagnosis.setAdapter(DiagnosisAdapter);
        rv_diagnosis.setNestedScrollingEnabled(false);
        rv_procedure.setAdapter(ProcedureAdapter);
        rv_procedure.setNestedScrollingEnabled(false);
        rv_attachments.setAdapter(AttachmentAdapter);
        rv_attachments.setNestedScrollingEnabled(false);

        // This fragment's onCheckedChanged checks the required fields each time the box changes.
        cb_informed.setOnCheckedChangeListener(this);

        // setFilters replaces any filters defined on the field, so these arrays are the only input
        // filters in effect; the email field alone uses filterForEmail.
        et_reasonForAdmit.setFilters(new InputFilter[] {CustomInputFilter.filter});
        et_estimatedAmount.setFilters(new InputFilter[]{CustomInputFilter.filter});
        et_remarks.setFilters(new InputFilter[]{CustomInputFilter.filter});
        et_cooordContact.setFilters(new InputFilter[]{CustomInputFilter.filter});
        et_cooordEmail.setFilters(new InputFilter[]{CustomInputFilter.filterForEmail});
        et_memberContact.setFilters(new InputFilter[]{CustomInputFilter.filter});

        // Watchers are added before SetUpDataUiForER, so the prefilled contact and email text also
        // fires the watcher and leaves the box unchecked.
        et_reasonForAdmit.addTextChangedListener(watcher);
        et_estimatedAmount.addTextChangedListener(watcher);
        et_remarks.addTextChangedListener(watcher);
        et_cooordContact.addTextChangedListener(watcher);
        et_cooordEmail.addTextChangedListener(watcher);
        et_memberContact.addTextChangedListener(watcher);

        // Resets the visible form and the shared selection state before the user starts, then
        // clears AttachmentSession once more.
        SetUpDataUiForER();
        AttachmentSession.releaseContent();
    }

    /**
     * Prefills hospital, contact and email from SharedPref, shows only the placeholder text for
     * each of the four sections, and stamps the current date and time. It then resets the
     * dbHandler flags, the shared temp lists and the local lists, so a new visit starts with no
     * selections.
     */
    private void SetUpDataUiForER() {
        tv_hospital.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALNAME, context));
        et_cooordContact.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.CONTACT_NO, context));
        et_cooordEmail.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.EMAIL, context));

        // Empty sections show the tv_* placeholder and hide the list and its button; the
        // set*Selected methods and onRemoveAttachment switch back to this layout whenever a list
        // becomes empty.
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

        DateConverter.SetCurrentTimeAndDate(tv_timeSubmitted, tv_dateSubmitted);

        // Resets the doctor, diagnosis and procedure flags kept through dbHandler by way of
        // implementV2.
        implementV2.setAllDoctorDataInpatientToFalse(dbHandler);
        implementV2.setAllDiagnosisDataInpatientToFalse(dbHandler);
        implementV2.setAllProcedureDataInpatientToFalse(dbHandler);

        AttachmentSession.releaseContent();

        // These SharedPref lists are static and collect TEMP_* entries across events, so they are
        // emptied here, or entries from an earlier form would merge into this one.
        SharedPref.tempPaginatedDocList.clear();
        SharedPref.tempPaginatedDiagList.clear();
        SharedPref.tempPaginatedTestAndProcList.clear();
        AttachmentSession.releaseContent();

        // Cleared rather than reassigned, keeping the same instances that were handed to the
        // adapters in init.
        arrayListDoctor.clear();
        arrayListDiagnosis.clear();
        arrayListProcedure.clear();
        attachments.clear();
    }

    @OnClick({R.id.tv_timeSubmitted,
            R.id.tv_dateSubmitted,
            R.id.btn_physicians,
            R.id.tv_physicians,
            R.id.btn_diagnosis,
            R.id.tv_diagnosis,
            R.id.btn_procedure,
            R.id.btn_proceed,
            R.id.tv_procedure,
            R.id.tv_attachments,
            R.id.btn_cancel,
            R.id.btn_tv_attachments
    })
    public void onClick(View v){
        // The btn_* cases post the current list with their tag, so the picker can start from what
        // is already chosen. The tv_* placeholder cases post only the tag, for a first selection.
        switch(v.getId()){
            case R.id.tv_dateSubmitted:
                // Seeds the date picker with today; Calendar.MONTH is zero-based, so March arrives
                // as 2.
                int[] date = new int[3];
                Calendar calendar = Calendar.getInstance();
                date[0] = calendar.get(Calendar.YEAR);
                date[1] = calendar.get(Calendar.MONTH);
                date[2] = calendar.get(Calendar.DATE);

                DateAdmitted.getIpErDate(getContext(), tv_dateSubmitted, date);
                break;
            case R.id.tv_timeSubmitted:
                // The FROM_ER_AVAIL_V2 tag is passed along with the field to fill.
                TimepickerSet.getTime(context, tv_timeSubmitted, Constant.FROM_ER_AVAIL_V2);
                break;
            case R.id.btn_physicians:
                EventBus.getDefault().post(new ErNavActivity.MessageEvent(Constant.ADAPTER_ER_DOCTOR, arrayListDoctor));
                break;
            case R.id.tv_physicians:
                EventBus.getDefault().post(new ErNavActivity.MessageEvent(Constant.ADAPTER_ER_DOCTOR));
                break;
            case R.id.btn_diagnosis:
                // The trailing empty strings choose a different constructor overload. Java erases
                // ArrayList<PhysicianModel> and ArrayList<DiagnosisModel> to the same type, so
                // list constructors can only differ by how many parameters they take.
                EventBus.getDefault().post(new ErNavActivity.MessageEvent(Constant.ADAPTER_ER_DIAGNOSIS, arrayListDiagnosis, ""));
                break;
            case R.id.tv_diagnosis:
                EventBus.getDefault().post(new ErNavActivity.MessageEvent(Constant.ADAPTER_ER_DIAGNOSIS));
                break;
            case R.id.btn_procedure:
                EventBus.getDefault().post(new ErNavActivity.MessageEvent(Constant.ADAPTER_ER_PROCEDURE, arrayListProcedure, "", ""));
                break;
            case R.id.tv_procedure:
                EventBus.getDefault().post(new ErNavActivity.MessageEvent(Constant.ADAPTER_ER_PROCEDURE));
                break;
            case R.id.btn_proceed:
                // Proceed does nothing unless the box is checked. testErData receives the reason,
                // doctors, diagnoses, date and contact, and the ...NotAvailable callbacks below
                // show the matching alert for it.
                if (cb_informed.isChecked()){
                    implementV2.testErData(et_reasonForAdmit.getText().toString(), arrayListDoctor, arrayListDiagnosis, tv_dateSubmitted.getText().toString(), et_cooordContact.getText().toString());
                }
                break;
            case R.id.tv_attachments:
                // The limit is checked only here, before picking: at exactly five attachments an
                // alert is shown, otherwise the upload options open only if storage permission is
                // already held.
                if (attachments.size() == 5){
                    dialogCustom.showAlert(context, AlertDialogCustom.TITLE_HOLD_ON, dialogCustom.exceeded_file_number, 1);
                } else {
                    if (PermissionUtilities.hasPermissionToReadAndWriteStorage(getActivity())){
                        showUploadOption(context);
                    }
                    break;
                }
                break;
            case R.id.btn_cancel:
                // Opens the coordinator menu; this fragment's activity is not finished here.
                startActivity(new Intent(getActivity(), CoordinatorMenuActivity.class));
                break;
            case R.id.btn_tv_attachments:
                // Same rule as tv_attachments, reached from the button shown once at least one
                // attachment exists.
                if (attachments.size() == 5){
                    dialogCustom.showAlert(context, AlertDialogCustom.TITLE_HOLD_ON, dialogCustom.exceeded_file_number, 1);
                } else {
                    if (PermissionUtilities.hasPermissionToReadAndWriteStorage(getActivity())){
                        showUploadOption(context);
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Removes the same index from AttachmentSession and from attachments, which relies on both
     * lists having the same order. For example, with [a, b, c] and position 1, the second session
     * file and b are removed, leaving two entries. The placeholder returns when the list becomes
     * empty.
     */
    @Override
    public void onRemoveAttachment(int position) {
        AttachmentSession.removeAttachment(AttachmentSession.getAllAttachments().get(position));
        attachments.remove(position);
        AttachmentAdapter.update(attachments);
        if (attachments.size() == 0){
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
    public void onStart() {
        // Registered only between onStart and onStop, so events posted while the fragment is
        // stopped are not received here unless they were posted sticky.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs on the main thread, so it may update views directly. It dispatches on the Message tag:
     * SET_* tags replace a whole selection, GETTIME stores a time, and the TEMP_* tags add one
     * entry typed by the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ErAvailService.MessageEvent event) {
        if (event.getMessage().equals(Constant.SET_PHYSICIANS)){
            setDoctorSelected(event.getPaginatedPhysicianLists());
        } else if (event.getMessage().equals(Constant.SET_DIAGNOSIS)){
            setDiagnosisSelected(event.getPaginatedDiagnosisLists());
        } else if (event.getMessage().equals(Constant.SET_PROCEDURE)){
            setProcedureSelected(event.getPaginatedTestAndProcedureLists());
        } else if (event.getMessage().equals(Constant.GETTIME)){
            getTime(event.getMessage1());
        } else if (event.getMessage().equals("TEMP_DOCTOR")){
            // A typed doctor uses the same text for code, hospital id and last name. It is
            // appended to the static temp list, and that list plus the current list goes to
            // setDoctorSelected. Because every current entry is in the merge, none are removed:
            // with current [A1] and typed text T, the result is [A1, T].
            PhysicianModel physicianModel = new PhysicianModel();
            physicianModel.setDoctorCode(event.getMessage1());
            physicianModel.setDocHospId(event.getMessage1());
            physicianModel.setDocLname(event.getMessage1());
            physicianModel.setSelected(true);
            SharedPref.tempPaginatedDocList.add(physicianModel);
            setDoctorSelected(retrieveSelectedDoctor(arrayListDoctor, SharedPref.tempPaginatedDocList));
        } else if (event.getMessage().equals("TEMP_DIAGNOSIS")){
            // Built like the typed doctor, with the text used as code, description and id, so
            // matching in setDiagnosisSelected succeeds on either field.
            DiagnosisModel diagnosisModel = new DiagnosisModel();
            diagnosisModel.setDiagCode(event.getMessage1());
            diagnosisModel.setDiagDesc(event.getMessage1());
            diagnosisModel.setDiagnosisId(event.getMessage1());
            diagnosisModel.setSelected(true);
            SharedPref.tempPaginatedDiagList.add(diagnosisModel);
            setDiagnosisSelected(retrieveSelectedDiagnosis(arrayListDiagnosis, SharedPref.tempPaginatedDiagList));
        } else if (event.getMessage().equals("TEMP_PROCEDURE")){
            // Same pattern for procedures, with the amount fixed at "0.00".
            TestProcedureModel testProcedureModel = new TestProcedureModel();
            testProcedureModel.setProcCode(event.getMessage1());
            testProcedureModel.setProcedureId(event.getMessage1());
            testProcedureModel.setProcName(event.getMessage1());
            testProcedureModel.setAmount("0.00");
            testProcedureModel.setSelected(true);
            SharedPref.tempPaginatedTestAndProcList.add(testProcedureModel);
            setProcedureSelected(retrieveSelectedProcedure(arrayListProcedure, SharedPref.tempPaginatedTestAndProcList));
        }
    }

    /**
     * Joins the two lists without removing duplicates; setDoctorSelected skips entries whose code
     * or hospital id is already present.
     */
    private ArrayList<PhysicianModel> retrieveSelectedDoctor(ArrayList<PhysicianModel> currentDoc, ArrayList<PhysicianModel> tempDoc) {
        ArrayList<PhysicianModel> all = new ArrayList<>();
        all.clear();
        all.addAll(currentDoc);
        all.addAll(tempDoc);
        return all;
    }

    /**
     * Stores the time string from a GETTIME event.
     */
    private void getTime(String time) {
        rawTimeInPatient = time;
    }

    private ArrayList<TestProcedureModel> retrieveSelectedProcedure(ArrayList<TestProcedureModel> currentDoc, ArrayList<TestProcedureModel> newList) {
        ArrayList<TestProcedureModel> all = new ArrayList<>();
        all.clear();
        all.addAll(currentDoc);
        all.addAll(newList);
        return all;
    }

    /**
     * Treats the incoming list as the full new selection. First it adds each entry whose code or
     * id matches nothing already held. Then it drops each held entry that matches nothing
     * incoming. For example, held [P1, P2] and incoming [P2, P3] give [P1, P2, P3] after adding
     * and [P2, P3] at the end. Entries must have non-null code and id, since both are compared
     * with equals.
     */
    private void setProcedureSelected(ArrayList<TestProcedureModel> paginatedTestsAndProcedureLists) {
        // Any change to the selection requires the box to be checked again.
        cb_informed.setChecked(false);
        implementV2.setCheckBox(cb_informed, btn_proceed);

        for (TestProcedureModel newEntry : paginatedTestsAndProcedureLists){
            boolean if_exist = false;
            for (TestProcedureModel existing_data : arrayListProcedure){
                if (newEntry.getProcCode().equals(existing_data.getProcCode()) || newEntry.getProcedureId().equals(existing_data.getProcedureId())){
                    if_exist = true;
                    break;
                }
            }

            if (!if_exist){
                arrayListProcedure.add(newEntry);
            }
        }

        //remove the one an already unchecked
        List<TestProcedureModel> remove_already_unchecked = new ArrayList<>();
        // Removals are gathered first and applied afterwards, because removing from
        // arrayListProcedure while iterating it with for-each would throw
        // ConcurrentModificationException.
        remove_already_unchecked.clear();

        for (TestProcedureModel existing_data : arrayListProcedure){
            boolean if_no_longer_exist = false;

            for (TestProcedureModel newEntry : paginatedTestsAndProcedureLists) {
                if (existing_data.getProcCode().equals(newEntry.getProcCode()) || existing_data.getProcedureId().equals(newEntry.getProcedureId())) {
                    if_no_longer_exist = true;
                    break;
                }
            }

            if (!if_no_longer_exist){
                remove_already_unchecked.add(existing_data);
                if (SharedPref.tempProcList.contains(existing_data)){
                    SharedPref.tempProcList.remove(existing_data);
                }
            }
        }

        for (TestProcedureModel remove : remove_already_unchecked){
            arrayListProcedure.remove(remove);
        }

        // Called once, after both passes, so the adapter sees the final list.
        ProcedureAdapter.notifyDataSetChanged();

        // Shows the placeholder when nothing is selected; otherwise shows the container and the
        // edit button.
        if (arrayListProcedure.size() == 0){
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
     * Joins current and new entries without removing duplicates; setDiagnosisSelected filters them
     * by code or id.
     */
    private ArrayList<DiagnosisModel> retrieveSelectedDiagnosis(ArrayList<DiagnosisModel> currentDoc, ArrayList<DiagnosisModel> newList) {
        ArrayList<DiagnosisModel> all = new ArrayList<>();
        all.clear();
        all.addAll(currentDoc);
        all.addAll(newList);
        return all;
    }

    /**
     * Same add-then-drop merge as setProcedureSelected, matching by diagnosis code or diagnosis
     * id.
     */
    private void setDiagnosisSelected(ArrayList<DiagnosisModel> paginatedDiagnosisLists) {
        cb_informed.setChecked(false);
        implementV2.setCheckBox(cb_informed, btn_proceed);

        for (DiagnosisModel newEntry : paginatedDiagnosisLists){
            boolean if_exist = false;
            for (DiagnosisModel existing_data : arrayListDiagnosis){
                if (newEntry.getDiagCode().equals(existing_data.getDiagCode()) || newEntry.getDiagnosisId().equals(existing_data.getDiagnosisId())){
                    if_exist = true;
                    break;
                }
            }

            if (!if_exist){
                arrayListDiagnosis.add(newEntry);
            }
        }

        //remove the one an already unchecked
        List<DiagnosisModel> remove_already_unchecked = new ArrayList<>();
        remove_already_unchecked.clear();

        for (DiagnosisModel existing_data : arrayListDiagnosis){
            boolean if_no_longer_exist = false;

            for (DiagnosisModel newEntry : paginatedDiagnosisLists) {
                if (existing_data.getDiagCode().equals(newEntry.getDiagCode()) || existing_data.getDiagnosisId().equals(newEntry.getDiagnosisId())) {
                    if_no_longer_exist = true;
                    break;
                }
            }

            // A dropped diagnosis is also taken out of the static temp list, so the next
            // TEMP_DIAGNOSIS merge does not bring it back; contains and remove rely on
            // DiagnosisModel's equals.
            if (!if_no_longer_exist){
                remove_already_unchecked.add(existing_data);
                if (SharedPref.tempPaginatedDiagList.contains(existing_data)){
                    SharedPref.tempPaginatedDiagList.remove(existing_data);
                }
            }
        }

        for (DiagnosisModel remove : remove_already_unchecked){
            arrayListDiagnosis.remove(remove);
        }

        DiagnosisAdapter.notifyDataSetChanged();

        if (arrayListDiagnosis.size() == 0){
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
     * Same merge for physicians, matching by doctor code or hospital id. A dropped doctor is also
     * taken out of the static temp list, so the next TEMP_DOCTOR merge does not bring it back.
     */
    private void setDoctorSelected(ArrayList<PhysicianModel> paginatedPhysicianLists) {
        cb_informed.setChecked(false);
        implementV2.setCheckBox(cb_informed, btn_proceed);

        for (PhysicianModel newEntry : paginatedPhysicianLists){
            boolean if_exist = false;
            for (PhysicianModel existing_data : arrayListDoctor){
                if (newEntry.getDoctorCode().equals(existing_data.getDoctorCode()) || newEntry.getDocHospId().equals(existing_data.getDocHospId())){
                    if_exist = true;
                    break;
                }
            }

            if (!if_exist){
                arrayListDoctor.add(newEntry);
            }
        }

        //remove the one an already unchecked
        List<PhysicianModel> remove_already_unchecked = new ArrayList<>();
        remove_already_unchecked.clear();

        for (PhysicianModel existing_data : arrayListDoctor){
            boolean if_no_longer_exist = false;

            for (PhysicianModel newEntry : paginatedPhysicianLists) {
                if (existing_data.getDoctorCode().equals(newEntry.getDoctorCode()) || existing_data.getDocHospId().equals(newEntry.getDocHospId())) {
                    if_no_longer_exist = true;
                    break;
                }
            }

            if (!if_no_longer_exist){
                remove_already_unchecked.add(existing_data);
                if (SharedPref.tempPaginatedDocList.contains(existing_data)){
                    SharedPref.tempPaginatedDocList.remove(existing_data);
                }
            }
        }

        for (PhysicianModel remove : remove_already_unchecked){
            arrayListDoctor.remove(remove);
        }

        DoctorAdapter.notifyDataSetChanged();

        if (arrayListDoctor.size() == 0){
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
     * The builder yields two dialogs. alert is created and shown before the title and items are
     * set, and the item list is shown by the final show(). setDetails dismisses alert after a
     * choice.
     */
    private void showUploadOption(Context context){
        final CharSequence[] items = {CAMERA, GALLERY ,CANCEL};
        builder = new AlertDialog.Builder(context);
        alert = builder.create();

        alert.show();
        builder.setTitle("Choose Option:");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                setDetails(items[i]);
            }
        }).show();
    }

    /**
     * Gallery opens right away, since the click handler already required storage permission.
     * Camera also needs the camera and storage checks to pass. If the camera check fails, alert
     * stays open.
     */
    private void setDetails(CharSequence item) {
        if (item.equals(GALLERY)){
            uploadAttachment();
            alert.dismiss();
        }

        if (item.equals(CAMERA)){
            if (PermissionCheck.checkPermissionCamera(context)){
                if (PermissionCheck.checkPermissionStorage(context)){
                    takePhoto();
                }
                alert.dismiss();
            }
        }

        if (item.equals(CANCEL)){
            alert.dismiss();
        }
    }

    private void takePhoto() {
        // count is raised before launch, so the file name used in onActivityResult matches this
        // launch.
        count = count + 1;
        // No output Uri is given, so the camera app returns only a small bitmap in the result
        // extras under "data", which onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_RQ);
    }

    private void uploadAttachment(){
        Intent intent = new Intent();
        // Limits the picker to images and routes the result back under SELECT_PICTURE.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
    }

    private boolean isDeviceSupportCamera() {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wraps the file from getOutputMediaFile as a file Uri.
     */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * tempCounter is the 1-based number shown in "Uploading File(s) n/total"; totalSize is the
     * attachment count when submission succeeds.
     */
    private int tempCounter = 1;
    private int totalSize = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        try {
            // Gallery results need RESULT_OK. The picked bitmap is turned into a second Uri by
            // FileUtils and then into a File. That file's name and the original Uri go into the
            // upload request, and the File itself goes into AttachmentSession.
            if (resultCode == Activity.RESULT_OK && requestCode == SELECT_PICTURE){
                Uri selectedImage = imageReturnedIntent.getData();
                Log.d("uri : %s", selectedImage.toString());
                if (selectedImage != null) {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImage);
                        Uri tempUri = FileUtils.getImageUri(context, bitmap);
                        File finalFile = new File(FileUtils.getPathFromURI(context, tempUri));

                        System.out.println("File to save from gallery" + finalFile);

                        // Assigning the pre-incremented value back still raises counter by exactly
                        // one, for example 2 to 3.
                        counter = ++counter;
                        Log.d("counter %s",String.valueOf(counter));

                        try {
                            load.setMessage("Loading...");
                            load.startLoad();
                            attachments.add(new Attachment_uploadRequest.Builder().fileName(finalFile.getName()).uri(selectedImage.toString()).build());
                            AttachmentSession.addAttachemnt(finalFile);
                            AttachmentAdapter.update(attachments);
                            load.stopLoad();
                        } catch (Exception e){
                            Log.e("error message %s", e.toString());
                        }
                    } catch (IOException e) {
                        Log.e("error message %s", e.toString());
                    }
                }
            } else if (requestCode == CAMERA_RQ  && resultCode != Activity.RESULT_CANCELED) {
                if (imageReturnedIntent != null && resultCode != Activity.RESULT_CANCELED) {
                    ImageConverters converters = new ImageConverters();
                    fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                    // Compresses the returned bitmap to JPEG at quality 100, then writes those
                    // bytes to the app's own Pictures directory as IMG_<count>.jpg, for example
                    // IMG_3.jpg on the third launch.
                    photo = (Bitmap) imageReturnedIntent.getExtras().get("data");
                    ByteArrayOutputStream bytarray = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, bytarray);
                    byte[] byteArray = bytarray.toByteArray();

                    try {
                        encodedString = Base64.encodeBytes(byteArray, Base64.NO_OPTIONS);
                    } catch (Exception ignored) {

                    }
                    if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                        String fname = count+".jpg";
                        String pic_path = "/IMG_"+fname;
                        String path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+ pic_path;
                        file = new File(path);
                        try {
                            file.createNewFile();
                            FileOutputStream fos = new FileOutputStream(file);
                            fos.write(byteArray);
                            fos.close();
                        } catch (java.io.IOException e) {
                            Log.e("error message %s", e.toString());
                            // A failed write returns early, skipping both the attachment add and
                            // the visibility refresh below.
                            return;
                        }
                    }

                    // The session file is added before the request; the request carries only the
                    // file name, with no Uri, unlike the gallery path.
                    AttachmentSession.addAttachemnt(file);
                    counter = ++counter;
                    try {
                        attachments.add(new Attachment_uploadRequest.Builder().fileName(file.getName()).build());
                        AttachmentAdapter.update(attachments);
                    } catch (Exception e){
                        Log.e("error message %s", e.toString());
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // Runs after every result, including cancelled ones, so the attachment section always
        // matches the list size.
        if (attachments.size() == 0){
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case SELECT_PICTURE:
                // Opens the gallery only when the first two results are both granted; any other
                // request code is ignored.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    uploadAttachment();
                } else {
                    Log.e("permission denied", "permission denied");
                }
                break;
        }
    }

    /**
     * Each ...NotAvailable callback shows a Hold On alert naming the missing field, for the checks
     * made in testErData.
     */
    @Override
    public void onDoctorNotAvailable() {
        dialogCustom.showAlert(getContext(), AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.er_noDoc), 1);
    }

    @Override
    public void onDiagnosisNotAvailable() {
        dialogCustom.showAlert(getContext(), AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.er_noDiag), 1);
    }

    @Override
    public void onDateSubmittedNotAvailable() {
        dialogCustom.showAlert(getContext(), AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.er_noSubmittedDate), 1);
    }

    @Override
    public void onCoordContactNotAvailable() {
        dialogCustom.showAlert(getContext(), AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.er_noContact), 1);
    }

    @Override
    public void onReasonNotAvailable() {
        dialogCustom.showAlert(getContext(), AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.er_noChiefComplaint), 1);
    }

    //AttachmentsUpload Session
    @Override
    public void onSuccessAttachmentResponse(GetErReturnV2 response, List<Attachment_uploadRequest> AttachementRequests) {
        load.checkIfLoading();
        SharedPref.getErReturnV2 = response;
        startActivity(new Intent(context, ErEndScreenActivity.class));
    }

    @Override
    public void onErSubmissionSuccess(GetErReturnV2 response, SendErRequestV2 sendErRequestV2, ArrayList<File> fileAr, List<Attachment_uploadRequest> AttachementRequests) {
        // Saves today's date under a key built from MACE_I_ER_SUBMIT_DATE, the hospital code and
        // the user id, so each hospital and user pair keeps its own last submit date.
        SharedPref.setStringValue(SharedPref.USER, SharedPref.MACE_I_ER_SUBMIT_DATE + SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context) + SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context), DateConverter.GetCurrentDate(), context);
        totalSize = attachments.size();
        // Every file except the last goes through submitAttachments with a progress message; the
        // last goes through submitFinalAttachment with the response and requests. For three
        // attachments, indices 0 and 1 show 1/3 and 2/3, and index 2 is the final upload. fileAr
        // must hold at least as many files as attachments, in the same order.
        if (totalSize != 0){
            for (int a = 0; a < attachments.size(); a++){
                if (a < (attachments.size() - 1)){
                    load.setMessage("Uploading File(s) " + tempCounter + "/" + totalSize);
                    implementV2.submitAttachments(fileAr.get(a), response.getResponseEr().getRequestCode(), "");
                    tempCounter ++;
                } else {
                    implementV2.submitFinalAttachment(fileAr.get(a), response.getResponseEr().getRequestCode(), "", response, AttachementRequests);
                }
            }
        } else {
            // With no attachments the flow goes straight to the end screen.
            onSuccessAttachmentResponse(response, AttachementRequests);
        }
    }

    @Override
    public void onErSubmissionError(String message) {
        // Stops the loader started in sendER before showing the error text built by ErrorMessage.
        load.checkIfLoading();
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, ErrorMessage.setErrorMessage(message), 1);
    }

    //EventBus
    public static class MessageEvent {

        /**
         * Message is the tag that onMessageEvent compares against. Message1 to Message4 are
         * strings whose meaning depends on the constructor: the time for GETTIME, the typed text
         * for TEMP_*, and amounts or ids for the other overloads.
         */
        String Message;
        String Message1;
        String Message2;
        String Message3;
        String Message4;

        ArrayList<DoctorModelInsertion> doctorModelInsertions;
        ArrayList<DiagnosisList> diagnosisLists;
        ArrayList<TestsAndProcedures> testsAndProcedures;
        IpRequestDetails requestDetails;
        ArrayList<PhysicianModel> physicianModels;
        ArrayList<DiagnosisModel> diagnosisModels;
        ArrayList<TestProcedureModel> testProcedureModels;

        public MessageEvent(String message, IpRequestDetails requestDetails) {
            this.Message = message;
            this.requestDetails = requestDetails;
        }

        /**
         * The list constructors differ by parameter count because the ArrayList generic types
         * erase to one type. Two arguments mean physicians, three mean diagnoses plus a temp id,
         * and four mean procedures plus two amounts.
         */
        public MessageEvent(String message, ArrayList<PhysicianModel> physicianModels) {
            this.Message = message;
            this.physicianModels = physicianModels;
        }

        public MessageEvent(String message, ArrayList<DiagnosisModel> diagnosisModels, String myTempId) {
            this.Message = message;
            this.Message1 = myTempId;
            this.diagnosisModels = diagnosisModels;
        }

        public MessageEvent(String message, ArrayList<TestProcedureModel> testProcedureModels, String hospamount, String phiamount) {
            this.Message = message;
            this.testProcedureModels = testProcedureModels;
            this.Message1 = hospamount;
            this.Message2 = phiamount;
        }

        public MessageEvent(String message, IpRequestDetails requestDetails, String remarks, String expenses, String reqId) {
            this.Message = message;
            this.requestDetails = requestDetails;
            this.Message1 = remarks;
            this.Message2 = expenses;
            this.Message3 = reqId;
        }

        /**
         * Used for GETTIME and TEMP_* events, where Message1 carries the time or the typed text.
         */
        public MessageEvent(String s, String timeFormat) {
            this.Message = s;
            this.Message1 = timeFormat;
        }

        public MessageEvent(String error_timeout) {
            this.Message = error_timeout;
        }

        /**
         * The Paginated accessors read and write the same list fields that the constructors set;
         * onMessageEvent reads them for the SET_* tags.
         */
        public ArrayList<TestProcedureModel> getPaginatedTestAndProcedureLists() {
            return testProcedureModels;
        }

        public void setPaginatedTestAndProcedureLists(ArrayList<TestProcedureModel> paginatedTestAndProcedureList) {
            this.testProcedureModels = paginatedTestAndProcedureList;
        }

        public ArrayList<DiagnosisModel> getPaginatedDiagnosisLists() {
            return diagnosisModels;
        }

        public void setPaginatedDiagnosisLists(ArrayList<DiagnosisModel> paginatedDiagnosisList) {
            this.diagnosisModels = paginatedDiagnosisList;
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

        public void setPaginatedPhysicianLists(ArrayList<PhysicianModel> paginatedPhysicianList) {
            this.physicianModels = paginatedPhysicianList;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public ArrayList<DoctorModelInsertion> getDoctorModelInsertions() {
            return doctorModelInsertions;
        }

        public void setDoctorModelInsertions(ArrayList<DoctorModelInsertion> doctorModelInsertions) {
            this.doctorModelInsertions = doctorModelInsertions;
        }

        public String getMessage1() {
            return Message1;
        }

        public void setMessage1(String message1) {
            Message1 = message1;
        }

        public ArrayList<DiagnosisList> getDiagnosisLists() {
            return diagnosisLists;
        }

        public void setDiagnosisLists(ArrayList<DiagnosisList> diagnosisLists) {
            this.diagnosisLists = diagnosisLists;
        }

        public String getMessage2() {
            return Message2;
        }

        public void setMessage2(String message2) {
            Message2 = message2;
        }

        public ArrayList<TestsAndProcedures> getTestsAndProcedures() {
            return testsAndProcedures;
        }

        public void setTestsAndProcedures(ArrayList<TestsAndProcedures> testsAndProcedures) {
            this.testsAndProcedures = testsAndProcedures;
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

    @Override
    public void sendER() {
        // The loader started here is stopped by checkIfLoading in the error callback and in
        // onSuccessAttachmentResponse.
        load.setMessage("Requesting...");
        load.startLoad();

        String masterUsername = SharedPref.getStringValue(SharedPref.USER, SharedPref.masterUSERNAME, context);
        String userId = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
        String hospitalCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context);
        String reason = et_reasonForAdmit.getText().toString().trim();
        String amount = et_estimatedAmount.getText().toString().trim();
        String dateSubmitted = tv_dateSubmitted.getText().toString();
        String timeSubmitted = tv_timeSubmitted.getText().toString();
        // Combines the date and time text shown on screen into the single timestamp the request
        // carries.
        String time = DateConverter.setDateTimeFormatForSendingEr(dateSubmitted, timeSubmitted);
        String remarks = et_remarks.getText().toString().trim();
        String coordContact = et_cooordContact.getText().toString().trim();
        String coordEmail = et_cooordEmail.getText().toString().trim();
        String memberContact = et_memberContact.getText().toString().trim();
        // A search type or phone id stored as empty or as the literal text "null" is sent as "",
        // so a stored "null" never reaches the request.
        String searchCategory = (SharedPref.getStringValue(SharedPref.USER, SharedPref.SEARCHTYPE, context).equals("") || SharedPref.getStringValue(SharedPref.USER, SharedPref.SEARCHTYPE, context).equals("null")) ? "" : SharedPref.getStringValue(SharedPref.USER, SharedPref.SEARCHTYPE, context);
        String phoneId = (SharedPref.getStringValue(SharedPref.USER, SharedPref.PHONE_ID, context).equals("") || SharedPref.getStringValue(SharedPref.USER, SharedPref.PHONE_ID, context).equals("null")) ? "" : SharedPref.getStringValue(SharedPref.USER, SharedPref.PHONE_ID, context);

        // Passes both the session files and the upload requests, with "Coordinator" as the last
        // argument. Procedures, amount, remarks and member contact may be empty here.
        implementV2.collectER(masterUsername, userId, hospitalCode, reason, arrayListDoctor, arrayListDiagnosis, arrayListProcedure, amount, AttachmentSession.getAllAttachments(), attachments, time, coordContact, coordEmail, memberContact, searchCategory, phoneId, remarks, "Coordinator");
    }

    /**
     * Required fields are the reason, at least one doctor, at least one diagnosis, coordinator
     * contact, email and date. The method reads cb_informed directly instead of the isChecked
     * argument.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String reason = et_reasonForAdmit.getText().toString().trim();
        String dateSubmitted = tv_dateSubmitted.getText().toString();
        String coordContact = et_cooordContact.getText().toString().trim();
        String coordEmail = et_cooordEmail.getText().toString().trim();

        Boolean ifEmpty = reason.isEmpty()
                || arrayListDoctor.isEmpty() ||
                arrayListDiagnosis.isEmpty() ||
                coordContact.isEmpty() ||
                coordEmail.isEmpty() ||
                dateSubmitted.isEmpty();

        if (!cb_informed.isChecked()){
            cb_informed.setChecked(false);
            implementV2.setCheckBox(cb_informed, btn_proceed);
        } else {
            // If a required field is empty, setChecked(false) re-enters this method through its
            // unchecked branch. Back here the box is then unchecked, so the fill-required alert
            // below shows. Setting true on a box that is already checked fires nothing.
            if (ifEmpty){
                cb_informed.setChecked(false);
                implementV2.setCheckBox(cb_informed, btn_proceed);
            } else {
                cb_informed.setChecked(true);
                implementV2.setCheckBox(cb_informed, btn_proceed);
            }

            if (!cb_informed.isChecked()){
                dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_FILL_REQUIRED_FIELDS, 1);
            }
        }
    }
}
