/*
 * Builds and submits one outpatient request of one of five kinds, held in REQ_TYPE 1 to 5
 * (consultation, maternity, basic test, other test, clinic procedure), and shows only the sections
 * that kind needs. Each setup callback stores REQ_TYPE and calls setupUIs, and every later branch
 * reads that shared int. Pickers for hospital, physician, diagnosis and procedure are opened by
 * posting EventBus messages. Their choices come back through the CallBack setters, which edit
 * selectedDiagTests and refresh its adapter. Submitting runs the input check, a confirmation, a
 * duplicate check, a remarks dialog and then the send, and ends by opening the LOA display screen.
 */
package com.dalveza.coordinator.navigation.MACE_II;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.MACEII_OpAvailBasicTestsAdapter;
import com.dalveza.coordinator.adapter.MACEII_OpAvailDiagTestsAdapter;
import com.dalveza.coordinator.model.DiagTestsModel;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.HospitalModel;
import com.dalveza.coordinator.model.LOABasicOrOtherTestOrProcParams;
import com.dalveza.coordinator.model.LOAConsultParams;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.ProcedureAmountModel;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.navigation.implement.MACEII_OpAvailServicesImplement;
import com.dalveza.coordinator.navigation.loaDisplay.LoaDisplayActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.CombineString;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.CustomInputFilter;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.NetworkTest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MACEII_OpAvailServices extends Fragment implements MACEII_OpAvailServicesImplement.CallBack, CompoundButton.OnCheckedChangeListener {

    /**
     * Request kinds stored in REQ_TYPE: 1 consultation, 2 maternity, 3 basic test, 4 other test, 5
     * clinic procedure, one for each setup callback below.
     */
    public static final int REQ_TYPE_1 = 1;
    public static final int REQ_TYPE_2 = 2;
    public static final int REQ_TYPE_3 = 3;
    public static final int REQ_TYPE_4 = 4;
    public static final int REQ_TYPE_5 = 5;
    final int REQ_TYPE_6 = 6;
    Context context;
    /**
     * Refers to this fragment and is handed to the diagnosis adapter, so its rows can call back
     * into the CallBack methods here.
     */
    MACEII_OpAvailServicesImplement.CallBack callBack;

    /**
     * Stays 0 until a setup callback runs. With 0, setupUIs matches none of its kind branches, and
     * the confirm dialog builds no parameters.
     */
    int REQ_TYPE = 0;
    @BindView(R.id.tv_serviceTitle)
    TextView tv_serviceTitle;
    @BindView(R.id.tv_hospNameTag)
    TextView tv_hospNameTag;
    @BindView(R.id.tv_hospName)
    TextView tv_hospName;
    @BindView(R.id.ll_hospName)
    LinearLayout ll_hospName;

    @BindView(R.id.tv_physicianNameTag)
    TextView tv_physicianNameTag;
    @BindView(R.id.tv_physicianName)
    TextView tv_physicianName;
    @BindView(R.id.ll_physicianName)
    LinearLayout ll_physicianName;
    @BindView(R.id.cv_hosp_Doc_Reason)
    CardView cv_hosp_Doc_Reason;
    @BindView(R.id.tv_reasonForConsultTag)
    TextView tv_reasonForConsultTag;
    @BindView(R.id.et_reasonForConsult)
    EditText et_reasonForConsult;
    @BindView(R.id.ll_reasonForConsult)
    LinearLayout ll_reasonForConsult;
    @BindView(R.id.rv_basicTest)
    RecyclerView rv_basicTest;
    @BindView(R.id.btn_reloadBasicTest)
    Button btn_reloadBasicTest;
    @BindView(R.id.cv_basicTest)
    CardView cv_basicTest;
    @BindView(R.id.rv_diagTests)
    RecyclerView rv_diagTests;
    @BindView(R.id.cv_requestNotes)
    CardView cv_requestNotes;
    @BindView(R.id.tv_requestNotesTag)
    TextView tv_requestNotesTag;
    @BindView(R.id.et_requestNotes)
    EditText et_requestNotes;
    @BindView(R.id.et_coordEmail)
    EditText et_coordEmail;
    @BindView(R.id.et_coordNumber)
    EditText et_coordNumber;
    @BindView(R.id.cb_informed)
    CheckBox cb_informed;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_request)
    Button btn_request;
    @BindView(R.id.nsv_scrollView)
    NestedScrollView nsv_scrollView;
    @BindView(R.id.pb_basicTest)
    ProgressBar pb_basicTest;
    MACEII_OpAvailBasicTestsAdapter adapterBasicTests;
    MACEII_OpAvailDiagTestsAdapter adapterDiagTests;
    Fragment fragment;
    FragmentTransaction fragmentTransaction;
    MACEII_OpAvailServicesImplement implement;

    /**
     * These start as empty models rather than null, so the submit dialog can read
     * selectedDoctor.getDoctorCode() even before a physician is picked.
     */
    private HospitalModel selectedHospital = new HospitalModel();
    private PhysicianModel selectedDoctor = new PhysicianModel();
    /**
     * Rows of the diagnosis list. The diagnosis adapter is built with this list, and each edit
     * below is followed by a notify call on adapterDiagTests for the matching position.
     */
    private ArrayList<DiagTestsModel> selectedDiagTests = new ArrayList<>();
    private ArrayList<TestProcedureModel> selectedBasicTests = new ArrayList<>();
    /**
     * Session values read once in initData. coordEmail and coordNumber only prefill the contact
     * fields; the values that are submitted are read from the EditTexts.
     */
    private String hospitalName, hospitalAddress, hospitalCode, coordEmail,
            coordNumber, memberCode, username, deviceId;
    /**
     * Passed as the reference number to both test parameter builders.
     */
    String referenceNo = "";

    DataBaseHandler dbHandler;

    /**
     * These are built in the confirm dialog and kept here, so the later duplicate-dialog callback
     * can send the same parameters. paramsConsult serves kinds 1 and 2, and paramsTests serves
     * kinds 3 to 5.
     */
    private LOAConsultParams paramsConsult;
    private LOABasicOrOtherTestOrProcParams paramsTests;
    LoadCreator loader;
    /**
     * Remembered from setSelectedMultipleDiagnosis when it is non-null. It is then stripped from a
     * row whenever the user toggles a procedure on that row.
     */
    private TestProcedureModel defaultProcedure;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before any @BindView field is touched, including the input
        // filters set below.
        View v = inflater.inflate(R.layout.maceii_op_availservice, container, false);
        ButterKnife.bind(this, v);
        context = getActivity();
        callBack = this;
        // implement gets this fragment as its CallBack, which is how the result overrides below
        // are reached.
        implement = new MACEII_OpAvailServicesImplement((FragmentActivity) getActivity(), this);
        dbHandler = new DataBaseHandler(context);
        loader = new LoadCreator(context);
        loader.setProperties();
        // Loads the session values first, so the fields that setupUIs and the submit builders read
        // are already filled.
        initData();
        // Free-text fields share one filter. The e-mail uses filterForEmail, which lets "@" through.
        et_reasonForConsult.setFilters(new InputFilter[]{CustomInputFilter.filter});
        et_requestNotes.setFilters(new InputFilter[]{CustomInputFilter.filter});
        et_coordEmail.setFilters(new InputFilter[]{CustomInputFilter.filterForEmail});
        et_coordNumber.setFilters(new InputFilter[]{CustomInputFilter.filter});


        return v;
    }


    private void initData() {
        memberCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
        username = SharedPref.getStringValue(SharedPref.USER, SharedPref.masterUSERNAME, context);
        deviceId = SharedPref.getStringValue(SharedPref.USER, SharedPref.PHONE_ID, context);
        hospitalName = SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALNAME, context);
        hospitalCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context);
        hospitalAddress = SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALADDRESS, context);
        coordEmail = SharedPref.getStringValue(SharedPref.USER, SharedPref.EMAIL, context);
        coordNumber = SharedPref.getStringValue(SharedPref.USER, SharedPref.CONTACT_NO, context);
    }

    @Override
    public void setupConsultation() {
        // Each setup callback only records the kind and redraws the form. setupUIs reads REQ_TYPE
        // throughout.
        REQ_TYPE = REQ_TYPE_1;
        setupUIs();
    }

    @Override
    public void setupMaternity() {
        REQ_TYPE = REQ_TYPE_2;
        setupUIs();
    }

    @Override
    public void setupBasicTest() {
        REQ_TYPE = REQ_TYPE_3;
        setupUIs();
    }

    @Override
    public void setupOtherTest() {
        REQ_TYPE = REQ_TYPE_4;
        setupUIs();
    }

    @Override
    public void setupProcedure() {
        REQ_TYPE = REQ_TYPE_5;
        setupUIs();
    }

    /**
     * Shows the sections a kind needs and hides the rest. Kinds 1 and 2 show the
     * reason-for-consult field and hide the diagnosis list. Kinds 3 and 4 preset the session
     * hospital and show the list and notes. Kind 5 hides the hospital row entirely. For every
     * kind, the contact fields are prefilled and the request button starts disabled.
     */
    private void setupUIs() {
        // Only kinds 3 and 4 get the editable border. This matches onClick, where tapping the
        // hospital name opens a picker only for those two kinds.
        tv_hospName.setBackground((REQ_TYPE == REQ_TYPE_3 || REQ_TYPE == REQ_TYPE_4)
                ? ContextCompat.getDrawable(context, R.drawable.border_editable)
                : ContextCompat.getDrawable(context, R.drawable.border_non_editable));

        if (REQ_TYPE == REQ_TYPE_1 || REQ_TYPE == REQ_TYPE_2) {
            tv_serviceTitle.setText((REQ_TYPE == REQ_TYPE_1)
                    ? getString(R.string.op_consultationLabel)
                    : getString(R.string.op_maternityLabel));

            ll_hospName.setVisibility(View.VISIBLE);
            tv_hospNameTag.setText(getString(R.string.hospital_clinic));
            // Consult kinds show the session hospital as plain text, while selectedHospital stays
            // the empty model.
            tv_hospName.setText(hospitalName);
            ll_physicianName.setVisibility(View.VISIBLE);
            ll_reasonForConsult.setVisibility(View.VISIBLE);
            cv_basicTest.setVisibility(View.GONE);
            rv_diagTests.setVisibility(View.GONE);
            cv_requestNotes.setVisibility(View.GONE);

        } else if (REQ_TYPE == REQ_TYPE_3 || REQ_TYPE == REQ_TYPE_4) {
            tv_serviceTitle.setText((REQ_TYPE == REQ_TYPE_3)
                    ? getString(R.string.op_basicTestLabel)
                    : getString(R.string.op_otherTestLabel));

            ll_hospName.setVisibility(View.VISIBLE);
            tv_hospNameTag.setText(getString(R.string.other_test_hospital_label));
            // Presets the session hospital as the selection, so a test request has a hospital
            // before the user picks another one.
            HospitalModel hospital = new HospitalModel();
            hospital.setHospitalCode(hospitalCode);
            hospital.setHospitalName(hospitalName);
            hospital.setStreetAddress(hospitalAddress);
            setSelectedHospital(hospital);
            ll_physicianName.setVisibility(View.VISIBLE);
            ll_reasonForConsult.setVisibility(View.GONE);
            cv_basicTest.setVisibility(View.GONE);
            rv_diagTests.setVisibility(View.VISIBLE);
            rv_diagTests.setLayoutManager(new LinearLayoutManager(context));
            // Seeds the list with one row that holds no diagnosis. Each run of setupUIs for kinds
            // 3 to 5 appends one more such row to the same list.
            selectedDiagTests.add(new DiagTestsModel(null));
            // The last argument is true only for kind 4, so basic tests and other tests share one
            // adapter class that differs by this flag.
            adapterDiagTests = new MACEII_OpAvailDiagTestsAdapter(context, callBack, selectedDiagTests, REQ_TYPE,
                    REQ_TYPE == REQ_TYPE_4);
            rv_diagTests.setAdapter(adapterDiagTests);
            rv_diagTests.setNestedScrollingEnabled(false);
            cv_requestNotes.setVisibility(View.VISIBLE);
            tv_requestNotesTag.setText(getString((REQ_TYPE == REQ_TYPE_3)
                    ? R.string.op_basicTestRemarks
                    : R.string.op_otherTEstRemarks));

        } else if (REQ_TYPE == REQ_TYPE_5) {
            tv_serviceTitle.setText(getString(R.string.op_procedureLabel));
            ll_hospName.setVisibility(View.GONE);
            // Procedures hide the hospital row and clear its tag. tv_hospName gets no text for
            // kind 5, and the physician tap skips the hospital check for this kind.
            tv_hospNameTag.setText("");
            ll_physicianName.setVisibility(View.VISIBLE);
            ll_reasonForConsult.setVisibility(View.GONE);
            cv_basicTest.setVisibility(View.GONE);
            rv_diagTests.setVisibility(View.VISIBLE);
            rv_diagTests.setLayoutManager(new LinearLayoutManager(context));
            selectedDiagTests.add(new DiagTestsModel(null));
            // Here REQ_TYPE is 5, so the final flag passed is false.
            adapterDiagTests = new MACEII_OpAvailDiagTestsAdapter(context, callBack, selectedDiagTests, REQ_TYPE,
                    REQ_TYPE == REQ_TYPE_4);
            rv_diagTests.setAdapter(adapterDiagTests);
            rv_diagTests.setNestedScrollingEnabled(false);
            cv_requestNotes.setVisibility(View.VISIBLE);
            tv_requestNotesTag.setText(context.getString(R.string.op_cliniProcedureRemarks));
        }

        et_coordEmail.setText(coordEmail);
        et_coordNumber.setText(coordNumber);
        // The button starts disabled. onCheckedChanged is the only place in this class that can
        // hand a true state to implement.setCheckBox.
        btn_request.setEnabled(false);
        btn_request.setBackground(ContextCompat.getDrawable(context, R.drawable.button_disabled));
        // Attached last. From then on, every tick or untick reruns the input check in
        // onCheckedChanged.
        cb_informed.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_reloadBasicTest, R.id.tv_physicianName,
            R.id.tv_hospName, R.id.btn_request,})
    public void onClick(View view) {
        // Cancel goes back to the kind selection screen. The picker taps need a network
        // connection, and submit needs the input check to pass.
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Replaces this fragment inside fl_services with OpRequestSelectionFragment, using
                // the left-to-right animations. Nothing built on this form is carried over.
                fragment = new OpRequestSelectionFragment();
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left);
                fragmentTransaction.replace(R.id.fl_services, fragment);
                fragmentTransaction.commit();
                break;

            case R.id.btn_reloadBasicTest:
                getBasicTestAndProcedures();
                break;

            case R.id.tv_physicianName:
                // Test kinds need a hospital before a physician can be chosen. The break leaves
                // the switch without posting anything.
                if (REQ_TYPE == REQ_TYPE_3 || REQ_TYPE == REQ_TYPE_4) {
                    if (tv_hospName.getText().toString().isEmpty()) {
                        AlertDialogCustom.showSingleButtonDialog(context, "",
                                AlertDialogCustom.MESSAGE_SELECT_HOSPITAL_FIRST, "", null);
                        break;
                    }
                }

                if (NetworkTest.isOnline(context)) {
                    // The event carries whether the kind is a test, whether it is maternity, and a
                    // collapsed kind number. For example, REQ_TYPE 2 gives (false, true, 1), 4
                    // gives (true, false, 2), and 5 gives (false, false, 3).
                    EventBus.getDefault().post(new MACEII_OpNavActivity.MessageEvent("ADAPTER_OP_PHYSICIAN",
                            (REQ_TYPE == REQ_TYPE_3 || REQ_TYPE == REQ_TYPE_4), (REQ_TYPE == REQ_TYPE_2),
                            ((REQ_TYPE == REQ_TYPE_1 || REQ_TYPE == REQ_TYPE_2) ? REQ_TYPE_1 :
                                    (REQ_TYPE == REQ_TYPE_3 || REQ_TYPE == REQ_TYPE_4) ? REQ_TYPE_2 :
                                            REQ_TYPE_3)));
                } else {
                    AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                            AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);
                }
                break;
            case R.id.tv_hospName:
                // Only test kinds may change the hospital; for every other kind this tap does
                // nothing.
                if (REQ_TYPE == REQ_TYPE_3 || REQ_TYPE == REQ_TYPE_4) {

                    if (NetworkTest.isOnline(context)) {
                        EventBus.getDefault().post(new MACEII_OpNavActivity.MessageEvent("ADAPTER_OP_HOSPITAL"));
                    } else {
                        AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                            AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);
                }
                }
                break;
            case R.id.btn_request:
                // A true result from testInputs means the inputs are not ready, and the checkbox
                // is reset. The confirm dialog opens only when it returns false.
                if (implement.testInputs(
                        REQ_TYPE,
                        tv_hospName,
                        tv_physicianName,
                        et_reasonForConsult,
                        selectedBasicTests,
                        selectedDiagTests,
                        et_coordEmail,
                        et_coordNumber)) {
                    implement.setCheckBox(false, cb_informed, btn_request);
                } else {
                    collectDataForSending();
                }
                break;

        }
    }


    /**
     * Hides the reload button and shows the spinner before asking implement for the tests.
     * onRetrieveTestsAndProcedureSuccess and onRetrieveListError are the methods here that hide
     * the spinner again. When offline, only the dialog shows and the reload button stays as it
     * was.
     */
    private void getBasicTestAndProcedures() {
        if (NetworkTest.isOnline(context)) {
            btn_reloadBasicTest.setVisibility(View.GONE);
            pb_basicTest.setVisibility(View.VISIBLE);
            pb_basicTest.setEnabled(true);
            implement.getPaginatedTestsAndProcedure(10, 0, "", REQ_TYPE_3);
        } else {
            AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                    AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);
        }
    }

    @Override
    public void setSelectedHospital(HospitalModel hospital) {
        this.selectedHospital = hospital;
        CombineString.setTextViewValue(tv_hospName, selectedHospital.getHospitalName());
    }

    @Override
    public void setSelectedPhysician(PhysicianModel physician) {
        PhysicianModel previousDoctor = this.selectedDoctor;
        this.selectedDoctor = physician;
        // Consultation and maternity accept any doctor. The name is shown last, first, middle.
        if (REQ_TYPE == REQ_TYPE_1 || REQ_TYPE == REQ_TYPE_2) {
            CombineString.setTextViewValue(tv_physicianName, CombineString.setFullNameLastFirstMiddle(
                    selectedDoctor.getDocLname(), selectedDoctor.getDocFname(), selectedDoctor.getDocMname()));
        } else {
            // For non-consult types a doctor whose trimmed specialty equals Constant.DERMATOLOGY
            // is rejected. The dialog shows, and both the field and selectedDoctor keep the
            // previous doctor.
            if (selectedDoctor.getSpecDesc() != null && selectedDoctor.getSpecDesc().trim().equals(Constant.DERMATOLOGY)) {
                this.selectedDoctor = previousDoctor;
                AlertDialogCustom.showSingleButtonDialog(context, "",
                        AlertDialogCustom.MESSAGE_INVALID_DOCTOR, "", null);
            } else {
                CombineString.setTextViewValue(tv_physicianName, CombineString.setFullNameLastFirstMiddle(
                        selectedDoctor.getDocLname(), selectedDoctor.getDocFname(), selectedDoctor.getDocMname()));
            }
        }
    }

    @Override
    public void addSingleDiagnosis(int position) {
        if (NetworkTest.isOnline(context)) {
            EventBus.getDefault().post(new MACEII_OpNavActivity.MessageEvent("ADAPTER_OP_SINGLE_DIAGNOSIS",
                    position, selectedDiagTests));
        } else {
            AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                    AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);
        }
    }

    @Override
    public void addMultipleDiagnosis() {
        if (NetworkTest.isOnline(context)) {
            EventBus.getDefault().post(new MACEII_OpNavActivity.MessageEvent("ADAPTER_OP_MULTIPLE_DIAGNOSIS",
                    selectedDiagTests));
        } else {
            AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                    AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);

        }
    }

    @Override
    public void setSelectedSingleDiagnosis(int position, DiagnosisModel diagnosis) {
        // position must still be a valid index into selectedDiagTests, or get throws. Only that
        // one row is redrawn.
        selectedDiagTests.get(position).setDiagnosisModel(diagnosis);
        adapterDiagTests.notifyItemChanged(position);
    }

    @Override
    public void addProcedures(int adapterPosition, ArrayList<TestProcedureModel> tag) {

        if (NetworkTest.isOnline(context)) {
            // The kind is narrowed to 3, 4 or 5, and any other REQ_TYPE, the consult kinds
            // included, falls through to 5. implement.collectProcToTag gathers what the row
            // already holds, and that is sent with the event.
            EventBus.getDefault().post(new MACEII_OpNavActivity.MessageEvent("ADAPTER_OP_PROCEDURE",
                    adapterPosition, (REQ_TYPE == REQ_TYPE_3) ? REQ_TYPE_3 :
                    (REQ_TYPE == REQ_TYPE_4) ? REQ_TYPE_4 : REQ_TYPE_5, implement.collectProcToTag(selectedDiagTests, adapterPosition)));
        } else {
            AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                    AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);
        }
    }

    @Override
    public void setSelectedProcedureByDiagTestPosition(int diagTestPosition,
                                                       TestProcedureModel selectedProcedure) {
        boolean flag = false;
        int index = 0;
        ArrayList<TestProcedureModel> arrayListProcedureModel = selectedDiagTests.get(diagTestPosition).getArrayListProcedureModel();
        if (arrayListProcedureModel != null && !arrayListProcedureModel.isEmpty()) {
            for (int i = 0; i < arrayListProcedureModel.size(); i++) {
                TestProcedureModel procedureModel = arrayListProcedureModel.get(i);
                // Matching is by procedure id, not object identity, so a new model for the same
                // procedure still toggles the stored one off.
                if (procedureModel.getProcedureId().equals(selectedProcedure.getProcedureId())) {
                    flag = true;
                    index = i;
                    break;
                }
            }
        }

        if (flag) {
            selectedDiagTests.get(diagTestPosition).getArrayListProcedureModel().remove(index);
        } else {
            selectedDiagTests.get(diagTestPosition).getArrayListProcedureModel().add(selectedProcedure);
        }

        //Handle remove Default Procedure
        if (defaultProcedure != null && !selectedDiagTests.isEmpty()) {
            selectedDiagTests.get(diagTestPosition).getArrayListProcedureModel().remove(defaultProcedure);
        }
        adapterDiagTests.notifyItemChanged(diagTestPosition);
    }

    @Override
    public void setSelectedMultipleDiagnosis(DiagnosisModel diagnosis, TestProcedureModel defaulProcedure) {


        boolean diagnosisExist = false;
        int index = 0;

        //Check if diagnosis is already existed
        for (DiagTestsModel diagnosisModel : selectedDiagTests) {
            // Matching is by diagnosis id, and index stops at the position of the first match.
            if (diagnosisModel.getDiagnosisModel().getDiagnosisId().equals(diagnosis.getDiagnosisId())) {
                diagnosisExist = true;

                break;
            }
            index++;
        }

        if (diagnosisExist) {
            // Removing from the list and notifying the same index keeps the adapter in step with
            // the list.
            selectedDiagTests.remove(index);
            adapterDiagTests.notifyItemRemoved(index);
        } else {
            // A null default keeps whatever default was remembered before, instead of clearing it.
            if (defaulProcedure != null)
                defaultProcedure = defaulProcedure;

            // For example, with 9 rows the new row is added as the tenth; with 10 rows the limit
            // dialog shows and nothing is added.
            if (selectedDiagTests.size() < 10) {
                selectedDiagTests.add(new DiagTestsModel(diagnosis, defaulProcedure));
                adapterDiagTests.notifyItemInserted(selectedDiagTests.size() - 1);
            } else {
                AlertDialogCustom.showSingleButtonDialog(context,
                        AlertDialogCustom.TITLE_HOLD_ON,
                        AlertDialogCustom.MESSAGE_DIAGNOSIS_MAX, "", null);
            }
        }
        // Scrolls to the top of the list after a removal, and to its bottom after an add or a
        // refused add.
        nsv_scrollView.smoothScrollTo(0,
                (diagnosisExist) ? rv_diagTests.getTop() : rv_diagTests.getBottom());

    }

    @Override
    public void removeDiagTestsByPosition(int position) {
        // Removing shifts every later row up one place, and notifyItemRemoved tells the adapter
        // the same.
        selectedDiagTests.remove(position);
        adapterDiagTests.notifyItemRemoved(position);
    }

    @Override
    public void removeProcedureByPosition(int diagTestTag, int procPosition) {
        // A stale position throws inside the try. The exception is only printed, and the list and
        // adapter stay as they were.
        try {
            selectedDiagTests.get(diagTestTag).getArrayListProcedureModel().remove(procPosition);
            adapterDiagTests.notifyItemChanged(diagTestTag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void updateTestProcedurePrice(int diagTestPosition, int procPosition, String amount) {
        // Updates the amount in memory and redraws the row first, then saves it locally. If the
        // save fails it is only printed, and the in-memory amount stays.
        selectedDiagTests.get(diagTestPosition).getArrayListProcedureModel().get(procPosition).setAmount(amount);
        adapterDiagTests.notifyItemChanged(diagTestPosition);

        try {
            // The saved record pairs the procedure model with its new amount through
            // ProcedureAmountModel.
            dbHandler.createOrUpdateProcedureAmount(new ProcedureAmountModel(selectedDiagTests.get(diagTestPosition).getArrayListProcedureModel().get(procPosition), amount));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRetrieveTestsAndProcedureSuccess(ArrayList<TestProcedureModel> data) {
        // Empty data keeps the old list and shows the reload button. Non-empty data replaces
        // selectedBasicTests with the list returned by dbHandler.checkForStoredProcedureAmount.
        if (data.isEmpty() == false) {
            ArrayList<TestProcedureModel> modelArrayList = dbHandler.checkForStoredProcedureAmount(data);
            // clear followed by addAll keeps the same list instance instead of assigning a new
            // one.
            selectedBasicTests.clear();
            selectedBasicTests.addAll(modelArrayList);
            adapterBasicTests.notifyDataSetChanged();
        }
        btn_reloadBasicTest.setVisibility((data.isEmpty()) ? View.VISIBLE : View.GONE);
        pb_basicTest.setVisibility(View.GONE);
        pb_basicTest.setEnabled(false);
    }

    @Override
    public void onRetrieveListError(String error) {
        // Brings back the reload button for a retry, then shows the text that ErrorMessage builds
        // from the error.
        btn_reloadBasicTest.setVisibility(View.VISIBLE);
        pb_basicTest.setVisibility(View.GONE);
        pb_basicTest.setEnabled(false);
        AlertDialogCustom.showSingleButtonDialog(context, "",
                ErrorMessage.setErrorMessage(error), "", null);

    }

    @Override
    public void setSelectedProcedureByTestsPosition(int position, boolean selected) {
        // Marks one basic test as selected or not; position must be a valid index.
        selectedBasicTests.get(position).setSelected(selected);
        adapterBasicTests.notifyItemChanged(position);
    }


    private void collectDataForSending() {
        // Asks for confirmation. On Yes, it builds parameters for the current kind and starts the
        // matching duplicate check. No does nothing and leaves the form as it was.
        AlertDialogCustom.showDualButtonDialog(context, "Submit Request for Out Patient",
                "Are you sure you want to submit?", "Yes", "No", new AlertDialogCustom.DualCallback() {
                    @Override
                    public void onPrimaryClick() {
                        if (REQ_TYPE == REQ_TYPE_1 || REQ_TYPE == REQ_TYPE_2) {


                            // Consult parameters take the session hospital code rather than
                            // selectedHospital, because consult kinds cannot change the hospital
                            // in onClick.
                            paramsConsult = implement.collectConsultParams((REQ_TYPE == REQ_TYPE_1) ? REQ_TYPE_1 : REQ_TYPE_2,
                                    et_reasonForConsult.getText().toString().trim(),
                                    selectedDoctor.getDoctorCode(),
                                    hospitalCode,
                                    memberCode,
                                    username,
                                    deviceId,
                                    et_coordEmail.getText().toString().trim(),
                                    et_coordNumber.getText().toString().trim());

                            checkForConsultDuplicate();
                        } else {
                            if (REQ_TYPE == REQ_TYPE_3 || REQ_TYPE == REQ_TYPE_4) {
                                // Test kinds pass both the selected hospital model and the session
                                // hospital code.
                                paramsTests = implement.collectOtherTestParams((REQ_TYPE == REQ_TYPE_3) ? REQ_TYPE_3 : REQ_TYPE_4,
                                        memberCode,
                                        username,
                                        deviceId,
                                        referenceNo,
                                        selectedHospital,
                                        hospitalCode,
                                        selectedDoctor.getDoctorCode(),
                                        selectedDiagTests,
                                        et_requestNotes.getText().toString().trim(),
                                        et_coordEmail.getText().toString().trim(),
                                        et_coordNumber.getText().toString().trim());

                                checkForTestsDuplicate();
                            } else if (REQ_TYPE == REQ_TYPE_5) {
                                // This branch is reached only when REQ_TYPE is 5, so the kind
                                // passed is 5. No hospital model is passed for procedures.
                                paramsTests = implement.collectClinicProcedureParams((REQ_TYPE == REQ_TYPE_5) ? REQ_TYPE_5 : REQ_TYPE_3,
                                        memberCode,
                                        username,
                                        deviceId,
                                        referenceNo,
                                        hospitalCode,
                                        selectedDoctor.getDoctorCode(),
                                        selectedDiagTests,
                                        et_requestNotes.getText().toString().trim(),
                                        et_coordEmail.getText().toString().trim(),
                                        et_coordNumber.getText().toString().trim());

                                checkForTestsDuplicate();
                            }
                        }
                    }

                    @Override
                    public void onSecondaryClick() {
                    }
                });

    }

    private void checkForConsultDuplicate() {
        // Starts the loader before the check. showDuplicateRequest and onServiceError are the
        // places here that call loader.checkIfLoading afterwards.
        if (NetworkTest.isOnline(context)) {
            loader.setSendingRequestMessage();
            loader.startLoad();
            implement.checkForConsultDuplicate(paramsConsult, (REQ_TYPE == REQ_TYPE_1) ? REQ_TYPE_1 : REQ_TYPE_2);
        } else
            AlertDialogCustom.showSingleButtonDialog(context,
                    AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);
    }

    private void checkForTestsDuplicate() {
        // Same flow as the consult check, for kinds 3 to 5, with the kind narrowed the same way as
        // in addProcedures.
        if (NetworkTest.isOnline(context)) {
            loader.setSendingRequestMessage();
            loader.startLoad();
            implement.checkForTestsDuplicate(paramsTests,
                    (REQ_TYPE == REQ_TYPE_3) ? REQ_TYPE_3 :
                            (REQ_TYPE == REQ_TYPE_4) ? REQ_TYPE_4 : REQ_TYPE_5);
        } else
            AlertDialogCustom.showSingleButtonDialog(context,
                    AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);
    }

    @Override
    public void showDuplicateRequest(String message) {
        loader.checkIfLoading();
        AlertDialogCustom.showDuplicateRequestDialog(context, message,
                new AlertDialogCustom.DuplicateRequestCallback() {
                    @Override
                    public void onPrimaryClick(String remarks) {
                        // Restarts the loader for the send, after checkIfLoading ran above.
                        loader.startLoad();
                        if (REQ_TYPE == REQ_TYPE_1 || REQ_TYPE == REQ_TYPE_2) {
                            implement.sendRequestForConsult((REQ_TYPE == REQ_TYPE_1) ? REQ_TYPE_1 : REQ_TYPE_2,
                                    paramsConsult,
                                    remarks);
                        } else if (REQ_TYPE == REQ_TYPE_3 || REQ_TYPE == REQ_TYPE_4 || REQ_TYPE == REQ_TYPE_5) {
                            implement.sendRequestForTests((REQ_TYPE == REQ_TYPE_3) ? REQ_TYPE_3 :
                                            (REQ_TYPE == REQ_TYPE_4) ? REQ_TYPE_4 : REQ_TYPE_5,
                                    paramsTests,
                                    remarks);
                        }
                    }
                });
    }

    @Override
    public void onRequestForLOASuccess(ArrayList<LoaList> data) {
        try {
            Intent loaIntent = new Intent(getContext(), LoaDisplayActivity.class);
            SharedPref.LOALIST = data.get(0);
            startActivity(loaIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent cIntent = new Intent(getContext(), CoordinatorMenuActivity.class);
            startActivity(cIntent);
        }
    }

    @Override
    public void onServiceError(String error) {
        // Calls loader.checkIfLoading before showing the error, as showDuplicateRequest does.
        loader.checkIfLoading();
        AlertDialogCustom.showSingleButtonDialog(context, "",
                ErrorMessage.setErrorMessage(error), "", null);
    }

    /**
     * Events of the nested MessageEvent type arrive on the main thread, and each one is handed
     * unchanged to implement.EventHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        implement.EventHandler(event);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister are paired across onStart and onStop, so events arrive only
        // while the fragment is started. EventBus rejects registering the same subscriber twice,
        // and this pairing avoids that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (implement.testInputs(
                REQ_TYPE,
                tv_hospName,
                tv_physicianName,
                et_reasonForConsult,
                selectedBasicTests,
                selectedDiagTests,
                et_coordEmail,
                et_coordNumber)) {
            implement.setCheckBox(false, cb_informed, btn_request);
            AlertDialogCustom.showSingleButtonDialog(context,
                    AlertDialogCustom.TITLE_HOLD_ON,
                    AlertDialogCustom.MESSAGE_FILL_REQUIRED_FIELDS, "", null);
        } else {
            implement.setCheckBox(cb_informed.isChecked(), cb_informed, btn_request);
        }
    }

    /**
     * Carries an id string plus whichever models the chosen constructor sets. Fields that
     * constructor does not set stay null, or 0 for the position.
     */
    public static class MessageEvent {
        private String id;
        private HospitalModel hospitalModel;
        private PhysicianModel physicianModel;
        private DiagnosisModel diagnosisModel;
        private int diagTestAdapterPosition;
        /**
         * defaultProcedure is set only by the diagnosis constructor or by its setter.
         */
        private TestProcedureModel testProcedureModel, defaultProcedure;


        public TestProcedureModel getDefaultProcedure() {
            return defaultProcedure;
        }

        public void setDefaultProcedure(TestProcedureModel defaultProcedure) {
            this.defaultProcedure = defaultProcedure;
        }

        /**
         * Position plus procedure, for events tied to one diagnosis row.
         */
        public MessageEvent(String id, int diagTestAdapterPosition, TestProcedureModel testProcedureModel) {
            this.id = id;
            this.diagTestAdapterPosition = diagTestAdapterPosition;
            this.testProcedureModel = testProcedureModel;
        }

        /**
         * Diagnosis plus the default procedure to attach to a newly added row.
         */
        public MessageEvent(String id, DiagnosisModel diagnosisModel, TestProcedureModel defaultProcedure) {
            this.id = id;
            this.diagnosisModel = diagnosisModel;
            this.defaultProcedure = defaultProcedure;
        }

        /**
         * Position plus diagnosis, for setting the diagnosis on one existing row.
         */
        public MessageEvent(String id, int diagTestAdapterPosition, DiagnosisModel diagnosisModel) {
            this.id = id;
            this.diagnosisModel = diagnosisModel;
            this.diagTestAdapterPosition = diagTestAdapterPosition;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public MessageEvent(String id) {
            this.id = id;
        }


        public PhysicianModel getPhysicianModel() {
            return physicianModel;
        }

        public void setPhysicianModel(PhysicianModel physicianModel) {
            this.physicianModel = physicianModel;
        }

        public HospitalModel getHospitalModel() {
            return hospitalModel;
        }

        public void setHospitalModel(HospitalModel hospitalModel) {
            this.hospitalModel = hospitalModel;
        }

        public MessageEvent(String id, HospitalModel hospitalModel) {
            this.id = id;
            this.hospitalModel = hospitalModel;
        }

        public MessageEvent(String id, PhysicianModel physicianModel) {
            this.id = id;
            this.physicianModel = physicianModel;
        }

        public DiagnosisModel getDiagnosisModel() {
            return diagnosisModel;
        }

        public void setDiagnosisModel(DiagnosisModel diagnosisModel) {
            this.diagnosisModel = diagnosisModel;
        }

        public int getDiagTestAdapterPosition() {
            return diagTestAdapterPosition;
        }

        public void setDiagTestAdapterPosition(int diagTestAdapterPosition) {
            this.diagTestAdapterPosition = diagTestAdapterPosition;
        }

        public TestProcedureModel getTestAndProcedureModel() {
            return testProcedureModel;
        }

        public void setTestAndProcedureModel(TestProcedureModel testAndProcedureModel) {
            this.testProcedureModel = testAndProcedureModel;
        }
    }
}
