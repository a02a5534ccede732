/*
 * Runs one outpatient service request form, switching between consultation, maternity
 * consultation, basic test, other test, procedure and upload-form modes. A set*UI callback picks
 * the mode and shows the matching cards. Pickers are opened by posting tags on the EventBus, and
 * their results come in through the OpCallBackAvailV2 methods, which update the selected models
 * and the test lists mirrored into static SharedPref lists. Every edit or selection unchecks the
 * informed box, and onCheckedChanged only lets it stay ticked once the mode's fields are filled.
 * Proceed then hands off to OpImplementV2, and the send, duplicate and success callbacks build
 * params, confirm duplicates or open the LOA display.
 */
package com.dalveza.coordinator.v2.OutPatient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.OpPrimaryTestSelectAdapter_A;
import com.dalveza.coordinator.adapter.OpSecondaryTestSelectAdapter_A;
import com.dalveza.coordinator.model.BasicTestOrOtherTestReturn;
import com.dalveza.coordinator.model.Confirm;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.HospitalModel;
import com.dalveza.coordinator.model.LOABasicOrOtherTestOrProcParams;
import com.dalveza.coordinator.model.LOAReturn;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.PrescribedTestReturn;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.navigation.MACE_II.OpRequestSelectionFragment;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.navigation.implement.OpImplementV2;
import com.dalveza.coordinator.navigation.loaDisplay.LoaDisplayActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.CustomInputFilter;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DatepickerSet;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.OpCallBackAvailV2;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.NetworkTest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own OpCallBackAvailV2 and checkbox listener. The same instance is handed to
 * OpImplementV2 and to the four adapters, so their results land back in the methods of this class.
 */
public class OpAvailService extends Fragment implements OpCallBackAvailV2, CompoundButton.OnCheckedChangeListener {

    /**
     * Mode flags. Each set*UI method sets exactly one of these to true and the rest to false, and
     * setupUI, the proceed button and the checkbox validation branch on whichever is true. Before
     * any set*UI call all six are false, so setupUI changes nothing and proceed sends nothing.
     */
    boolean isConsultation = false;
    boolean isMaternity = false;
    boolean isBasicTest = false;
    boolean isOtherTest = false;
    boolean isProcedure = false;
    boolean isUploadForm = false;

    /**
     * Filled from SharedPref in setupData and empty strings until then. The name labels the
     * hospital row; name, code and address together build the default hospital for other-test
     * mode.
     */
    String hospitalCode = "", hospitalName = "", hospitalAddress = "";
    /**
     * Default contact details written back into the coordinator email and number fields each time
     * setupUI runs for a mode.
     */
    String coordEmail = "", coordNumber = "";

    /**
     * These start as empty models rather than null, so request building can call getters such as
     * getDoctorCode before the user has picked anything. Each selection callback replaces the
     * matching field.
     */
    HospitalModel selectedHospital = new HospitalModel();
    PhysicianModel selectedDoctor = new PhysicianModel();
    DiagnosisModel selectedPrimaryDiagnosis = new DiagnosisModel();
    DiagnosisModel selectedOtherDiagnosis = new DiagnosisModel();
    DiagnosisModel selectedProcedure = new DiagnosisModel();

    /**
     * Backing lists for the four adapters. The adapters are built over these list objects in init,
     * so the code changes them in place and then calls notifyDataSetChanged. The primary,
     * secondary and procedure lists are copied into the static SharedPref lists after each
     * selection.
     */
    ArrayList<TestProcedureModel> arrayListBasicTest = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListPrimaryTest = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListSecondaryTest = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListProcedureTest = new ArrayList<>();

    OpPrimaryTestSelectAdapter_A PrimaryTestAdapter;
    OpSecondaryTestSelectAdapter_A SecondaryTestAdapter;
    OpProcedureTestSelectAdapter_A ProcedureTestAdapter;
    OpBasicTestSelectAdapter_A BasicTestAdapter;
    List<Integer> procedureIdList = new ArrayList<>();
    List<Integer> diagnosisIdList = new ArrayList<>();


    LoadCreator load;
    AlertDialogCustom dialogCustom;
    OpImplementV2 implementV2;
    Context context;
    DataBaseHandler dbHandler;
    /**
     * Shared with every adapter. The pattern groups thousands and forces two decimals, so 1234.5
     * formats as 1,234.50 and 0 as 0.00.
     */
    DecimalFormat formatter = new DecimalFormat("#,##0.00");

    /**
     * Only the cancel button uses these, to swap in the request selection screen.
     */
    Fragment fragment;
    FragmentTransaction fragmentTransaction;

    @BindView(R.id.tv_serviceTitle)
    TextView tv_serviceTitle;

    @BindView(R.id.cv_hosp_Doc_Reason)
    CardView cv_hosp_Doc_Reason;

    @BindView(R.id.tv_hospNameTag)
    TextView tv_hospNameTag;
    @BindView(R.id.ll_hospName)
    LinearLayout ll_hospName;
    @BindView(R.id.tv_hospName)
    TextView tv_hospName;

    @BindView(R.id.tv_physicianNameTag)
    TextView tv_physicianNameTag;
    @BindView(R.id.ll_physicianName)
    LinearLayout ll_physicianName;
    @BindView(R.id.tv_physicianName)
    TextView tv_physicianName;

    @BindView(R.id.tv_reasonForConsultTag)
    TextView tv_reasonForConsultTag;
    @BindView(R.id.ll_reasonForConsult)
    LinearLayout ll_reasonForConsult;
    @BindView(R.id.et_reasonForConsult)
    EditText et_reasonForConsult;

    @BindView(R.id.cv_basicTest)
    CardView cv_basicTest;
    @BindView(R.id.rv_basicTest)
    RecyclerView rv_basicTest;
    @BindView(R.id.btn_basicTest)
    Button btn_basicTest;

    @BindView(R.id.ll_otherTest)
    LinearLayout ll_otherTest;

    @BindView(R.id.tv_otherTestPrimaryTag)
    TextView tv_otherTestPrimaryTag;
    @BindView(R.id.tv_otherTestPrimary)
    TextView tv_otherTestPrimary;

    @BindView(R.id.btn_otherTestPrimaryTest)
    Button btn_otherTestPrimaryTest;
    @BindView(R.id.tv_otherTestPrimaryTest)
    TextView tv_otherTestPrimaryTest;
    @BindView(R.id.rv_otherTestPrimaryTest)
    RecyclerView rv_otherTestPrimaryTest;

    @BindView(R.id.cv_otherTestSecondary)
    CardView cv_otherTestSecondary;
    @BindView(R.id.tv_otherTestSecondaryTag)
    TextView tv_otherTestSecondaryTag;
    @BindView(R.id.tv_otherTestSecondary)
    TextView tv_otherTestSecondary;
    @BindView(R.id.ib_otherTestSecondary)
    ImageButton ib_otherTestSecondary;

    @BindView(R.id.btn_addOtherDiagnosis)
    Button btn_addOtherDiagnosis;

    @BindView(R.id.btn_otherTestSecondaryTest)
    Button btn_otherTestSecondaryTest;
    @BindView(R.id.tv_otherTestSecondaryTest)
    TextView tv_otherTestSecondaryTest;
    @BindView(R.id.rv_otherTestSecondaryTest)
    RecyclerView rv_otherTestSecondaryTest;

    @BindView(R.id.cv_procedure)
    CardView cv_procedure;

    @BindView(R.id.tv_procedureTag)
    TextView tv_procedureTag;
    @BindView(R.id.tv_procedure)
    TextView tv_procedure;
    @BindView(R.id.tv_procedurePrimary)
    TextView tv_procedurePrimary;
    @BindView(R.id.rv_procedure)
    RecyclerView rv_procedure;
    @BindView(R.id.btn_procedure)
    Button btn_procedure;

    @BindView(R.id.cv_requestNotes)
    CardView cv_requestNotes;
    @BindView(R.id.tv_requestNotesTag)
    TextView tv_requestNotesTag;
    @BindView(R.id.et_requestNotes)
    EditText et_requestNotes;

    @BindView(R.id.cv_coordDetails)
    CardView cv_coordDetails;
    @BindView(R.id.ed_coordEmail)
    EditText ed_coordEmail;
    @BindView(R.id.ed_coordNumber)
    EditText ed_coordNumber;

    @BindView(R.id.cb_informed)
    CheckBox cb_informed;

    @BindView(R.id.pb_basicTest)
    ProgressBar pb_basicTest;

    @BindView(R.id.btn_proceed)
    Button btn_proceed;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    @BindView(R.id.tv_validFrom)
    TextView tv_validFrom;
    @BindView(R.id.tv_validTo)
    TextView tv_validTo;


    /**
     * Set to this in onCreateView, then passed to OpImplementV2 and to the adapters as their
     * callback.
     */
    OpCallBackAvailV2 callBackAvailV2;

    /**
     * Attached to the reason, notes, email and number fields. Any change, including the setText
     * calls made by setupUI, unchecks the informed box and calls setCheckBox, so the user has to
     * confirm again after editing.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            cb_informed.setChecked(false);
            implementV2.setCheckBox(cb_informed,btn_proceed);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Order matters here. ButterKnife.bind must run before init touches the bound views, and
     * callBackAvailV2, load and dbHandler must exist before OpImplementV2 and the adapters are
     * built with them. No mode is chosen here, so the layout stays as inflated until a set*UI
     * callback arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.op_availservice, container, false);
        ButterKnife.bind(this, view);

        context = getContext();
        callBackAvailV2 = this;
        load = new LoadCreator(context);
        load.setProperties();
        dbHandler = new DataBaseHandler(context);
        dialogCustom = new AlertDialogCustom();
        implementV2 = new OpImplementV2(context,dbHandler,load,callBackAvailV2);
        init();
        setupData();


        return view;
    }


    /**
     * Builds the four adapters over the fragment's lists and bound views, sets the input filters
     * and attaches the shared watcher. The primary, secondary and procedure adapters also get
     * their RecyclerView, their add button and their empty-state label.
     */
    private void init(){


        cb_informed.setOnCheckedChangeListener(this);

        BasicTestAdapter = new OpBasicTestSelectAdapter_A(context,dbHandler,arrayListBasicTest,callBackAvailV2, formatter);
        PrimaryTestAdapter = new OpPrimaryTestSelectAdapter_A(context,dbHandler,arrayListPrimaryTest,rv_otherTestPrimaryTest,btn_otherTestPrimaryTest,tv_otherTestPrimaryTest,callBackAvailV2, formatter);
        SecondaryTestAdapter = new OpSecondaryTestSelectAdapter_A(context,dbHandler,arrayListSecondaryTest,rv_otherTestSecondaryTest,btn_otherTestSecondaryTest,tv_otherTestSecondaryTest,callBackAvailV2, formatter);
        ProcedureTestAdapter = new OpProcedureTestSelectAdapter_A(context,dbHandler,arrayListProcedureTest,rv_procedure,btn_procedure,tv_procedure,callBackAvailV2, formatter);

        // The free-text fields and the contact number share CustomInputFilter.filter, while the
        // email field gets filterForEmail. Each setFilters call replaces any filters the view
        // already had.
        et_reasonForConsult.setFilters(new InputFilter[]{CustomInputFilter.filter});
        et_requestNotes.setFilters(new InputFilter[]{CustomInputFilter.filter});
        ed_coordNumber.setFilters(new InputFilter[]{CustomInputFilter.filter});
        ed_coordEmail.setFilters(new InputFilter[]{CustomInputFilter.filterForEmail});

        et_reasonForConsult.addTextChangedListener(watcher);
        et_requestNotes.addTextChangedListener(watcher);
        ed_coordNumber.addTextChangedListener(watcher);
        ed_coordEmail.addTextChangedListener(watcher);
    }

    /**
     * Resets per-request state. The static test lists from any earlier request are cleared and the
     * stored OP reference number is blanked, so a new form starts with no leftover selections.
     * Autofill later writes a reference number back.
     */
    private void setupData(){
        hospitalName = SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALNAME,context);
        hospitalCode = SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALCODE,context);
        hospitalAddress = SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALADDRESS,context);
        coordEmail = SharedPref.getStringValue(SharedPref.USER,SharedPref.EMAIL,context);
        coordNumber = SharedPref.getStringValue(SharedPref.USER,SharedPref.CONTACT_NO,context);


        SharedPref.primaryTestAndProcList.clear();
        SharedPref.secondaryTestAndProcList.clear();
        SharedPref.procedureTestAndProcList.clear();

        SharedPref.setStringValue(SharedPref.USER, SharedPref.OP_REFERENCE_NO,"",context);
    }


    /**
     * Consultation and maternity both store service type 1 and differ only in OP_IS_MATERNITY.
     * Basic and other test store 2, and procedure stores 3. OP_IS_OTHER_TEST is written from the
     * flag just set, so it is true only in other-test mode.
     */
    @Override
    public void setConsultationUI() {
        isConsultation = true;
        isMaternity = false;
        isBasicTest = false;
        isOtherTest = false;
        isProcedure = false;
        isUploadForm = false;

        SharedPref.setBooleanValue(SharedPref.USER,SharedPref.OP_IS_OTHER_TEST,isOtherTest,context);

        SharedPref.setIntegerValue(SharedPref.USER, SharedPref.OP_SERVICE_TYPE,1,context);
        SharedPref.setBooleanValue(SharedPref.USER,SharedPref.OP_IS_MATERNITY,false,context);

        setupUI();
    }

    @Override
    public void setMaternityConsultationUI() {
        isConsultation = false;
        isMaternity = true;
        isBasicTest = false;
        isOtherTest = false;
        isProcedure = false;
        isUploadForm = false;

        SharedPref.setBooleanValue(SharedPref.USER,SharedPref.OP_IS_OTHER_TEST,isOtherTest,context);

        SharedPref.setIntegerValue(SharedPref.USER, SharedPref.OP_SERVICE_TYPE,1,context);
        SharedPref.setBooleanValue(SharedPref.USER,SharedPref.OP_IS_MATERNITY,true,context);

        setupUI();
    }

    @Override
    public void setBasicTestUI() {
        isConsultation = false;
        isMaternity = false;
        isBasicTest = true;
        isOtherTest = false;
        isProcedure = false;
        isUploadForm = false;

        SharedPref.setBooleanValue(SharedPref.USER,SharedPref.OP_IS_OTHER_TEST,isOtherTest,context);

        SharedPref.setIntegerValue(SharedPref.USER, SharedPref.OP_SERVICE_TYPE,2,context);
        SharedPref.setBooleanValue(SharedPref.USER,SharedPref.OP_IS_MATERNITY,false,context);
        setupUI();

        // First page request: 20 rows from offset 0, with an empty search string and sub type 3.
        // These values are kept in fields so the retry button can resend the same request.
        count = "20";
        offset = "0";
        serviceSubType = "3";

        // The spinner stays visible until onRetrieveBasicTestSuccess or onRetrieveTestAndProcError
        // hides it. When offline it is hidden at once and the retry button is shown instead.
        pb_basicTest.setVisibility(View.VISIBLE);
        pb_basicTest.setEnabled(true);

        if (NetworkTest.isOnline(context)){
            implementV2.getBasicTestListPaginated(count, offset, searchString, serviceSubType);
        }else {
            pb_basicTest.setVisibility(View.GONE);
            pb_basicTest.setEnabled(false);
            btn_basicTest.setVisibility(View.VISIBLE);
            dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
        }
    }

    @Override
    public void setOtherTestUI() {
        isConsultation = false;
        isMaternity = false;
        isBasicTest = false;
        isOtherTest = true;
        isProcedure = false;
        isUploadForm = false;

        SharedPref.setBooleanValue(SharedPref.USER,SharedPref.OP_IS_OTHER_TEST,isOtherTest,context);

        SharedPref.setIntegerValue(SharedPref.USER, SharedPref.OP_SERVICE_TYPE,2,context);
        SharedPref.setBooleanValue(SharedPref.USER,SharedPref.OP_IS_MATERNITY,false,context);
        setupUI();
    }

    @Override
    public void setProcedureUI() {
        isConsultation = false;
        isMaternity = false;
        isBasicTest = false;
        isOtherTest = false;
        isProcedure = true;
        isUploadForm = false;

        SharedPref.setBooleanValue(SharedPref.USER,SharedPref.OP_IS_OTHER_TEST,isOtherTest,context);

        SharedPref.setIntegerValue(SharedPref.USER, SharedPref.OP_SERVICE_TYPE,3,context);
        SharedPref.setBooleanValue(SharedPref.USER,SharedPref.OP_IS_MATERNITY,false,context);
        setupUI();
    }

    /**
     * Unlike the other modes, this leaves OP_SERVICE_TYPE and OP_IS_MATERNITY untouched, so they
     * keep the values from the last mode that set them.
     */
    @Override
    public void setUploadFormUI() {
        isConsultation = false;
        isMaternity = false;
        isBasicTest = false;
        isOtherTest = false;
        isProcedure = false;
        isUploadForm = true;

        SharedPref.setBooleanValue(SharedPref.USER,SharedPref.OP_IS_OTHER_TEST,isOtherTest,context);
        setupUI();
    }


    /**
     * Shows the cards for the current mode and hides the rest. Consultation and maternity show
     * hospital, doctor and reason. Basic test shows hospital, test list and notes. Other test
     * shows hospital, doctor, diagnoses, tests and notes. Procedure shows doctor, procedure and
     * notes. Upload form shows only the coordinator details. Each branch refills the contact
     * fields, which fires the watcher.
     */
    private void setupUI(){

        if (isConsultation){
            tv_serviceTitle.setText(getString(R.string.op_consultationLabel));

            cv_hosp_Doc_Reason.setVisibility(View.VISIBLE);

            ll_hospName.setVisibility(View.VISIBLE);
            tv_hospNameTag.setText(getString(R.string.hospital_clinic));
            tv_hospName.setText(hospitalName);

            ll_physicianName.setVisibility(View.VISIBLE);
            tv_physicianNameTag.setText(getString(R.string.doctor));

            ll_reasonForConsult.setVisibility(View.VISIBLE);

            cv_basicTest.setVisibility(View.GONE);

            ll_otherTest.setVisibility(View.GONE);

            cv_procedure.setVisibility(View.GONE);

            cv_requestNotes.setVisibility(View.GONE);

            cv_coordDetails.setVisibility(View.VISIBLE);
            ed_coordEmail.setText(coordEmail);
            ed_coordNumber.setText(coordNumber);

        }else if (isMaternity){
            tv_serviceTitle.setText(getString(R.string.op_maternityLabel));
            cv_hosp_Doc_Reason.setVisibility(View.VISIBLE);

            ll_hospName.setVisibility(View.VISIBLE);
            tv_hospNameTag.setText(getString(R.string.hospital_clinic));
            tv_hospName.setText(hospitalName);

            ll_physicianName.setVisibility(View.VISIBLE);
            tv_physicianNameTag.setText(getString(R.string.doctor));

            ll_reasonForConsult.setVisibility(View.VISIBLE);

            cv_basicTest.setVisibility(View.GONE);

            ll_otherTest.setVisibility(View.GONE);

            cv_procedure.setVisibility(View.GONE);

            cv_requestNotes.setVisibility(View.GONE);

            cv_coordDetails.setVisibility(View.VISIBLE);
            ed_coordEmail.setText(coordEmail);
            ed_coordNumber.setText(coordNumber);

        }else if (isBasicTest){
            tv_serviceTitle.setText(getString(R.string.op_basicTestLabel));
            cv_hosp_Doc_Reason.setVisibility(View.VISIBLE);

            ll_hospName.setVisibility(View.VISIBLE);
            tv_hospNameTag.setText(getString(R.string.hospital_clinic));
            tv_hospName.setText(hospitalName);

            // Basic test has no doctor row, so the tag text is cleared as well as the row being
            // hidden.
            ll_physicianName.setVisibility(View.GONE);
            tv_physicianNameTag.setText("");

            ll_reasonForConsult.setVisibility(View.GONE);

            cv_basicTest.setVisibility(View.VISIBLE);
            // A new LinearLayoutManager and the adapter are set on every call, so coming back into
            // this mode rebinds the list. Nested scrolling is turned off so the list scrolls with
            // the enclosing view.
            rv_basicTest.setLayoutManager(new LinearLayoutManager(context));
            rv_basicTest.setAdapter(BasicTestAdapter);
            rv_basicTest.setNestedScrollingEnabled(false);
            btn_basicTest.setVisibility(View.GONE);

            ll_otherTest.setVisibility(View.GONE);

            cv_procedure.setVisibility(View.GONE);

            cv_requestNotes.setVisibility(View.VISIBLE);
            tv_requestNotesTag.setText(context.getString(R.string.op_basicTestRemarks));

            cv_coordDetails.setVisibility(View.VISIBLE);
            ed_coordEmail.setText(coordEmail);
            ed_coordNumber.setText(coordNumber);

        }else if (isOtherTest){
            tv_serviceTitle.setText(getString(R.string.op_otherTestLabel));
            cv_hosp_Doc_Reason.setVisibility(View.VISIBLE);

            ll_hospName.setVisibility(View.VISIBLE);
            // Other test starts with the coordinator's own hospital selected, built from the
            // stored code, name and address. The user can replace it through the hospital picker,
            // which is only reachable in this mode.
            tv_hospNameTag.setText(getString(R.string.other_test_hospital_label));

            HospitalModel hospitalModel = new HospitalModel();

            hospitalModel.setHospitalCode(hospitalCode);
            hospitalModel.setHospitalName(hospitalName);
            hospitalModel.setStreetAddress(hospitalAddress);

            // setHospitalSelected also unchecks the informed box.
            setHospitalSelected(hospitalModel);

            ll_physicianName.setVisibility(View.VISIBLE);
            tv_physicianNameTag.setText(getString(R.string.doctor));

            ll_reasonForConsult.setVisibility(View.GONE);
            cv_basicTest.setVisibility(View.GONE);
            ll_otherTest.setVisibility(View.VISIBLE);

            // The test lists and their add buttons start hidden, and the secondary diagnosis card
            // stays hidden until btn_addOtherDiagnosis is pressed. setPrimaryTestSelected and
            // setSecondaryTestSelected later decide whether the list or the empty label shows.
            rv_otherTestPrimaryTest.setVisibility(View.GONE);
            btn_otherTestPrimaryTest.setVisibility(View.GONE);

            cv_otherTestSecondary.setVisibility(View.GONE);
            rv_otherTestSecondaryTest.setVisibility(View.GONE);
            btn_otherTestSecondaryTest.setVisibility(View.GONE);
            btn_addOtherDiagnosis.setVisibility(View.VISIBLE);

            rv_otherTestPrimaryTest.setLayoutManager(new LinearLayoutManager(context));
            rv_otherTestPrimaryTest.setAdapter(PrimaryTestAdapter);
            rv_otherTestPrimaryTest.setNestedScrollingEnabled(false);

            rv_otherTestSecondaryTest.setLayoutManager(new LinearLayoutManager(context));
            rv_otherTestSecondaryTest.setAdapter(SecondaryTestAdapter);
            rv_otherTestSecondaryTest.setNestedScrollingEnabled(false);

            cv_procedure.setVisibility(View.GONE);

            cv_requestNotes.setVisibility(View.VISIBLE);
            tv_requestNotesTag.setText(context.getString(R.string.op_otherTEstRemarks));

            cv_coordDetails.setVisibility(View.VISIBLE);
            ed_coordEmail.setText(coordEmail);
            ed_coordNumber.setText(coordNumber);

        }else if (isProcedure){
            tv_serviceTitle.setText(getString(R.string.op_procedureLabel));
            cv_hosp_Doc_Reason.setVisibility(View.VISIBLE);

            ll_hospName.setVisibility(View.GONE);
            tv_hospNameTag.setText("");

            ll_physicianName.setVisibility(View.VISIBLE);
            tv_physicianNameTag.setText(getString(R.string.doctor));

            ll_reasonForConsult.setVisibility(View.GONE);
            cv_basicTest.setVisibility(View.GONE);
            ll_otherTest.setVisibility(View.GONE);

            cv_procedure.setVisibility(View.VISIBLE);
            // The procedure list and its add button start hidden. setProcedureTestSelected shows
            // them once at least one test is held.
            rv_procedure.setVisibility(View.GONE);
            btn_procedure.setVisibility(View.GONE);

            rv_procedure.setLayoutManager(new LinearLayoutManager(context));
            rv_procedure.setAdapter(ProcedureTestAdapter);
            rv_procedure.setNestedScrollingEnabled(false);

            cv_requestNotes.setVisibility(View.VISIBLE);
            tv_requestNotesTag.setText(context.getString(R.string.op_cliniProcedureRemarks));

            cv_coordDetails.setVisibility(View.VISIBLE);
            ed_coordEmail.setText(coordEmail);
            ed_coordNumber.setText(coordNumber);

        }else if (isUploadForm){
            tv_serviceTitle.setText(getString(R.string.op_uploadFormLabel));
            cv_hosp_Doc_Reason.setVisibility(View.GONE);

            ll_hospName.setVisibility(View.GONE);
            tv_hospNameTag.setText("");

            ll_physicianName.setVisibility(View.GONE);
            tv_physicianNameTag.setText("");

            ll_reasonForConsult.setVisibility(View.GONE);

            cv_basicTest.setVisibility(View.GONE);

            ll_otherTest.setVisibility(View.GONE);

            cv_procedure.setVisibility(View.GONE);

            cv_requestNotes.setVisibility(View.GONE);

            cv_coordDetails.setVisibility(View.VISIBLE);
            ed_coordEmail.setText(coordEmail);
            ed_coordNumber.setText(coordNumber);

        }
    }




    /**
     * The label reads last name, comma, first and middle name, then the specialty on a second
     * line; null parts appear as the text null through string concatenation. Consultation and
     * maternity accept any doctor. Other modes reject a doctor whose trimmed specialty equals
     * Constant.DERMATOLOGY: an alert shows and the previous selection and label stay. A null
     * specialty is accepted. The box is unchecked in every case.
     */
    @Override
    public void setDoctorSelected(PhysicianModel physicianModelResponse) {
        if (isConsultation || isMaternity){
            tv_physicianName.setText(physicianModelResponse.getDocLname()
                    + ", "
                    + physicianModelResponse.getDocFname()
                    + " "
                    + physicianModelResponse.getDocMname()
                    + "\n"
                    + physicianModelResponse.getSpecDesc());
            selectedDoctor = physicianModelResponse;
        }else {
            if (physicianModelResponse.getSpecDesc() != null && physicianModelResponse.getSpecDesc().trim().equals(Constant.DERMATOLOGY)){
                dialogCustom.showAlert(context,"",AlertDialogCustom.MESSAGE_INVALID_DOCTOR,1);

            }else {
                tv_physicianName.setText(physicianModelResponse.getDocLname()
                        + ", "
                        + physicianModelResponse.getDocFname()
                        + " "
                        + physicianModelResponse.getDocMname()
                        + "\n"
                        + physicianModelResponse.getSpecDesc());
                selectedDoctor = physicianModelResponse;
            }
        }

        checkCb();
    }

    /**
     * Shows the diagnosis description over its ICD-10 description, stores the model and unchecks
     * the box. The model is then posted on the EventBus tagged OP_SELECTED_PRIMARY_DIAGNOSIS.
     */
    @Override
    public void setPrimaryDiagnosisSelected(DiagnosisModel diagnosisModelResponse) {
        tv_otherTestPrimary.setText(diagnosisModelResponse.getDiagDesc() + "\n" + diagnosisModelResponse.getIcd10Desc());
        selectedPrimaryDiagnosis = diagnosisModelResponse;
        checkCb();

        EventBus.getDefault().post(new OpActivity.MessageEvent(Constant.OP_SELECTED_PRIMARY_DIAGNOSIS,selectedPrimaryDiagnosis,"","",""));

    }

    /**
     * When a default procedure comes with the diagnosis, it is marked selected and passed as a
     * one-item list to setSecondaryTestSelected. That makes it the whole secondary selection and
     * drops any earlier secondary tests. With null, the secondary tests already held stay as they
     * are.
     */
    @Override
    public void setOtherDiagnosisSelected(DiagnosisModel diagnosisModelResponse, TestProcedureModel defaultProcedure) {
        tv_otherTestSecondary.setText(diagnosisModelResponse.getDiagDesc() + "\n" + diagnosisModelResponse.getIcd10Desc());
        selectedOtherDiagnosis = diagnosisModelResponse;

        if(defaultProcedure != null){
            ArrayList<TestProcedureModel> list = new ArrayList<>();

            defaultProcedure.setSelected(true);

            list.add(defaultProcedure);
            setSecondaryTestSelected(list);
        }

        checkCb();
    }

    /**
     * Rows are appended to whatever the list already holds; the retry button clears the list
     * before it refetches. A null amount is stored as 0.00 so every row has a value to format. An
     * empty page hides the spinner and shows the retry button instead.
     */
    @Override
    public void onRetrieveBasicTestSuccess(ArrayList<TestProcedureModel> arrayList) {
        if (arrayList.size() > 0){
            for (TestProcedureModel testProcedureModel : arrayList){
                if (testProcedureModel.getAmount() == null){
                    testProcedureModel.setAmount("0.00");
                }
                arrayListBasicTest.add(testProcedureModel);
            }

            // checkForStoredProcedureAmount gets the full list after the append. Its return value
            // becomes the list that the send and validation code read.
            arrayListBasicTest = implementV2.checkForStoredProcedureAmount(arrayListBasicTest);

            btn_basicTest.setVisibility(View.GONE);
            pb_basicTest.setVisibility(View.GONE);
            pb_basicTest.setEnabled(false);

        }else {
            pb_basicTest.setVisibility(View.GONE);
            btn_basicTest.setVisibility(View.VISIBLE);
        }

        BasicTestAdapter.notifyDataSetChanged();
    }

    /**
     * Error path of the basic test fetch. It resets the spinner, shows the retry button again and
     * maps the message through ErrorMessage before showing it.
     */
    @Override
    public void onRetrieveTestAndProcError(String message) {
        pb_basicTest.setVisibility(View.GONE);
        pb_basicTest.setEnabled(false);
        btn_basicTest.setVisibility(View.VISIBLE);
        dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,ErrorMessage.setErrorMessage(message),1);
    }

    /**
     * Unlike onRetrieveTestAndProcError, this closes the shared loader rather than the basic test
     * spinner.
     */
    @Override
    public void onRetrieveError(String errorMsg) {
        load.checkIfLoading();
        dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,ErrorMessage.setErrorMessage(errorMsg),1);
    }

    @Override
    public void onRetrieveTestAndProcAutoFillSuccess(ArrayList<TestProcedureModel> arrayList) {
        load.checkIfLoading();
        if (isBasicTest){

        }else if (isOtherTest){

        }
    }


    /**
     * Makes the primary list match arrayList by procedure id, keeping the existing object for any
     * id already present. Example: the list holds A and B and the picker returns B and C. The
     * first pass adds C, giving A, B, C; the second pass collects A, and removing it leaves B, C
     * with the old B object. Ids are compared with Objects.equals, so two null ids count as equal.
     */
    @Override
    public void setPrimaryTestSelected(ArrayList<TestProcedureModel> arrayList) {
        // Any change to the tests forces the user to tick the informed box again.
        cb_informed.setChecked(false);
        implementV2.setCheckBox(cb_informed,btn_proceed);

        for (TestProcedureModel testProcedureModels : arrayList) {
                boolean hasSimilarPrimaryTest = false;
                for (TestProcedureModel testProcedureModels1 : arrayListPrimaryTest) {
                    if (Objects.equals(testProcedureModels.getProcedureId(), testProcedureModels1.getProcedureId())) {
                        hasSimilarPrimaryTest = true;
                    }
                }
                if (!hasSimilarPrimaryTest) {
                    arrayListPrimaryTest.add(testProcedureModels);
                }
        }

        // Removals are collected first and applied after the loop, because removing from
        // arrayListPrimaryTest while iterating it with for-each would throw
        // ConcurrentModificationException.
        List<TestProcedureModel> listToRemove = new ArrayList<>();

        listToRemove.clear();

        for (TestProcedureModel testPrimary : arrayListPrimaryTest) {
            boolean hasSimilarPrimaryTest = false;
            for (TestProcedureModel testSelected : arrayList) {
                if (Objects.equals(testPrimary.getProcedureId(), testSelected.getProcedureId())) {
                    hasSimilarPrimaryTest = true;
                }
            }
            if (!hasSimilarPrimaryTest) {
                listToRemove.add(testPrimary);
            }
        }

        for (TestProcedureModel testProcedureModel : listToRemove){
            arrayListPrimaryTest.remove(testProcedureModel);
            if (SharedPref.primaryTestAndProcList.contains(testProcedureModel)){
                SharedPref.primaryTestAndProcList.remove(testProcedureModel);
            }
        }

        // The static list is rebuilt from the local one, so afterwards it holds the same objects
        // in the same order whatever the removals above did.
        SharedPref.primaryTestAndProcList.clear();
        SharedPref.primaryTestAndProcList.addAll(arrayListPrimaryTest);

        // With no tests, the empty label shows as the tap target and the list and add button are
        // hidden. Otherwise the list and the add button show.
        if (arrayListPrimaryTest.size() == 0) {
            btn_otherTestPrimaryTest.setVisibility(View.GONE);
            tv_otherTestPrimaryTest.setVisibility(View.VISIBLE);
            rv_otherTestPrimaryTest.setVisibility(View.GONE);
        } else {
            tv_otherTestPrimaryTest.setVisibility(View.GONE);
            rv_otherTestPrimaryTest.setVisibility(View.VISIBLE);
            btn_otherTestPrimaryTest.setVisibility(View.VISIBLE);
        }

        PrimaryTestAdapter.notifyDataSetChanged();

        // Posts the updated list tagged OP_SELECTED_PRIMARY_TESTS. The secondary and procedure
        // versions post no such event.
        EventBus.getDefault().post(new OpActivity.MessageEvent(Constant.OP_SELECTED_PRIMARY_TESTS,arrayListPrimaryTest,"","","",""));
    }

    /**
     * Same merge and prune as setPrimaryTestSelected, applied to the secondary list and
     * SharedPref.secondaryTestAndProcList. String.equals is called on the incoming id in the first
     * pass and on the stored id in the second, so every id on both sides must be non-null.
     */
    @Override
    public void setSecondaryTestSelected(ArrayList<TestProcedureModel> arrayList) {
        cb_informed.setChecked(false);
        implementV2.setCheckBox(cb_informed,btn_proceed);

        for (TestProcedureModel testProcedureModels : arrayList) {
                boolean hasSimilarSecondaryTest = false;
                for (TestProcedureModel testProcedureModels1 : arrayListSecondaryTest) {
                    if (testProcedureModels.getProcedureId().equals(testProcedureModels1.getProcedureId())) {
                        hasSimilarSecondaryTest = true;
                    }
                }
                if (!hasSimilarSecondaryTest) {
                    arrayListSecondaryTest.add(testProcedureModels);
                }
        }

        List<TestProcedureModel> listToRemove = new ArrayList<>();

        listToRemove.clear();

        for (TestProcedureModel testSecond : arrayListSecondaryTest) {
            boolean hasSimilarSecondaryTest = false;
            for (TestProcedureModel testSelected : arrayList) {
                if (testSecond.getProcedureId().equals(testSelected.getProcedureId())) {
                    hasSimilarSecondaryTest = true;
                }
            }
            if (!hasSimilarSecondaryTest) {
                listToRemove.add(testSecond);
            }
        }

        for (TestProcedureModel testProcedureModel : listToRemove){
            arrayListSecondaryTest.remove(testProcedureModel);
            if (SharedPref.secondaryTestAndProcList.contains(testProcedureModel)){
                SharedPref.secondaryTestAndProcList.remove(testProcedureModel);
            }
        }

        SharedPref.secondaryTestAndProcList.clear();
        SharedPref.secondaryTestAndProcList.addAll(arrayListSecondaryTest);

        if (arrayListSecondaryTest.size() == 0) {
            btn_otherTestSecondaryTest.setVisibility(View.GONE);
            tv_otherTestSecondaryTest.setVisibility(View.VISIBLE);
            rv_otherTestSecondaryTest.setVisibility(View.GONE);
        } else {
            tv_otherTestSecondaryTest.setVisibility(View.GONE);
            rv_otherTestSecondaryTest.setVisibility(View.VISIBLE);
            btn_otherTestSecondaryTest.setVisibility(View.VISIBLE);
        }

        SecondaryTestAdapter.notifyDataSetChanged();
    }

    /**
     * Only the name is shown. The whole model, including code and address, is kept for
     * sendOtherTest.
     */
    @Override
    public void setHospitalSelected(HospitalModel hospitalModelResponse) {
        tv_hospName.setText(hospitalModelResponse.getHospitalName());
        selectedHospital = hospitalModelResponse;
        checkCb();
    }


    /**
     * The text of tv_procedurePrimary is what the procedure test taps and onCheckedChanged check
     * for emptiness, so a procedure must be chosen here before tests can be picked.
     */
    @Override
    public void setProcedureSelected(DiagnosisModel diagnosisModelResponse) {
        tv_procedurePrimary.setText(diagnosisModelResponse.getDiagDesc() + "\n" + diagnosisModelResponse.getIcd10Desc());
        selectedProcedure = diagnosisModelResponse;
        checkCb();
    }

    /**
     * Same merge and prune as setSecondaryTestSelected, applied to the procedure list and
     * SharedPref.procedureTestAndProcList, with the same rule that ids must be non-null.
     */
    @Override
    public void setProcedureTestSelected(ArrayList<TestProcedureModel> arrayList) {
        cb_informed.setChecked(false);
        implementV2.setCheckBox(cb_informed,btn_proceed);

        for (TestProcedureModel testProcedureModels : arrayList) {
                boolean hasSimilarProcedureTest = false;
                for (TestProcedureModel testProcedureModels1 : arrayListProcedureTest) {
                    if (testProcedureModels.getProcedureId().equals(testProcedureModels1.getProcedureId())) {
                        hasSimilarProcedureTest = true;
                    }
                }
                if (!hasSimilarProcedureTest) {
                    arrayListProcedureTest.add(testProcedureModels);
                }
        }

        List<TestProcedureModel> listToRemove = new ArrayList<>();

        listToRemove.clear();

        for (TestProcedureModel testProcedure : arrayListProcedureTest) {
            boolean hasSimilarProcedureTest = false;
            for (TestProcedureModel testSelected : arrayList) {
                if (testProcedure.getProcedureId().equals(testSelected.getProcedureId())) {
                    hasSimilarProcedureTest = true;
                }
            }
            if (!hasSimilarProcedureTest) {
                listToRemove.add(testProcedure);
            }
        }

        for (TestProcedureModel testProcedureModel : listToRemove){
            arrayListProcedureTest.remove(testProcedureModel);
            if (SharedPref.procedureTestAndProcList.contains(testProcedureModel)){
                SharedPref.procedureTestAndProcList.remove(testProcedureModel);
            }
        }

        SharedPref.procedureTestAndProcList.clear();
        SharedPref.procedureTestAndProcList.addAll(arrayListProcedureTest);

        if (arrayListProcedureTest.size() == 0) {
            btn_procedure.setVisibility(View.GONE);
            tv_procedure.setVisibility(View.VISIBLE);
            rv_procedure.setVisibility(View.GONE);
        } else {
            tv_procedure.setVisibility(View.GONE);
            rv_procedure.setVisibility(View.VISIBLE);
            btn_procedure.setVisibility(View.VISIBLE);
        }

        ProcedureTestAdapter.notifyDataSetChanged();
    }

    /**
     * The hospital code, user id, master username and phone id come from SharedPref rather than
     * from selectedHospital. The reason, contact fields and validity dates come from the form.
     * OpImplementV2 then checks for a duplicate CONSULTATION request. sendMaternity below differs
     * only in the type label.
     */
    @Override
    public void sendConsultation() {
        implementV2.checkForDuplicateConsultAndMaternity("CONSULTATION",
                et_reasonForConsult.getText().toString().trim(),
                selectedDoctor.getDoctorCode(),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALCODE,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.ID,context),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.PHONE_ID,getContext()),
                ed_coordEmail.getText().toString().trim(),
                ed_coordNumber.getText().toString().trim(),
                tv_validFrom.getText().toString().trim(),
                tv_validTo.getText().toString().trim());
    }

    @Override
    public void sendMaternity() {
        implementV2.checkForDuplicateConsultAndMaternity("MATERNITY CONSULTATION",
                et_reasonForConsult.getText().toString().trim(),
                selectedDoctor.getDoctorCode(),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALCODE,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.ID,context),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.PHONE_ID,getContext()),
                ed_coordEmail.getText().toString().trim(),
                ed_coordNumber.getText().toString().trim(),
                tv_validFrom.getText().toString().trim(),
                tv_validTo.getText().toString().trim());
    }

    /**
     * Only rows whose selected flag is set are sent. The params are stored in the static
     * SharedPref.TestOrOtherTest, logged as JSON through Gson, and then passed to the duplicate
     * check tagged BASIC TEST. The reference number read here is blank unless an autofill has set
     * it.
     */
    @Override
    public void sendBasicTest() {
        LOABasicOrOtherTestOrProcParams params = implementV2.collectBasicTestRequest("BASIC TEST",
                SharedPref.getStringValue(SharedPref.USER,SharedPref.PHONE_ID,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALCODE,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.ID,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,getContext()),
                collectSelectedBasicTest(arrayListBasicTest),
                selectedDoctor.getDoctorCode(),
                et_requestNotes.getText().toString().trim(),
                ed_coordEmail.getText().toString().trim(),
                ed_coordNumber.getText().toString().trim(),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.OP_REFERENCE_NO,getContext()),
                tv_validFrom.getText().toString().trim(),
                tv_validTo.getText().toString().trim());

        SharedPref.TestOrOtherTest = params;
        Log.d("BASIC_TEST", new Gson().toJson(params));
        implementV2.checkForDuplicateRequestBasic_Test_Proc("BASIC TEST", params);
    }

    /**
     * Keeps the order and returns the same objects, not copies. Rows A selected, B not and C
     * selected give a new list A, C. An empty input gives an empty list.
     */
    private ArrayList<TestProcedureModel> collectSelectedBasicTest(ArrayList<TestProcedureModel> arrayList){
        ArrayList<TestProcedureModel> selectedList = new ArrayList<>();
        for (TestProcedureModel testProcedureModel : arrayList){
            if (testProcedureModel.getSelected()){
                selectedList.add(testProcedureModel);
            }
        }
        return selectedList;
    }

    /**
     * Unlike the basic path, this passes whole models: both diagnoses, both test lists as held,
     * the doctor and selectedHospital, plus the stored search type. The master username is passed
     * in two parameter positions.
     */
    @Override
    public void sendOtherTest() {
        LOABasicOrOtherTestOrProcParams params = implementV2.collectOtherTestRequest("OTHER TEST",
                SharedPref.getStringValue(SharedPref.USER,SharedPref.PHONE_ID,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALCODE,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.ID,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.SEARCHTYPE,context),
                selectedPrimaryDiagnosis,
                selectedOtherDiagnosis,
                arrayListPrimaryTest,
                arrayListSecondaryTest,
                selectedDoctor,
                et_requestNotes.getText().toString().trim(),
                ed_coordEmail.getText().toString().trim(),
                ed_coordNumber.getText().toString().trim(),
                selectedHospital,
                SharedPref.getStringValue(SharedPref.USER,SharedPref.OP_REFERENCE_NO,context),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,getContext()),
                tv_validFrom.getText().toString().trim(),
                tv_validTo.getText().toString().trim());

        SharedPref.TestOrOtherTest = params;
        Log.d("OTHER_TEST_TO_SEND", new Gson().toJson(params));
        implementV2.checkForDuplicateRequestBasic_Test_Proc("OTHER TEST", params);
    }

    /**
     * Builds params from the procedure diagnosis, the procedure test list, the doctor and the form
     * fields. It stores them in SharedPref.TestOrOtherTest and runs the duplicate check tagged
     * PROCEDURE. It logs under the BASIC_TEST tag, so procedure payloads show up under that tag in
     * the log.
     */
    @Override
    public void sendProcedure() {
        LOABasicOrOtherTestOrProcParams params = implementV2.collectProcedure("PROCEDURE",
                SharedPref.getStringValue(SharedPref.USER,SharedPref.PHONE_ID,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.HOSPITALCODE,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.ID,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,getContext()),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.SEARCHTYPE,context),
                arrayListProcedureTest,
                selectedProcedure,
                selectedDoctor,
                et_requestNotes.getText().toString().trim(),
                ed_coordEmail.getText().toString().trim(),
                ed_coordNumber.getText().toString().trim().trim(),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.OP_REFERENCE_NO,context),
                SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,getContext()),
                tv_validFrom.getText().toString().trim(),
                tv_validTo.getText().toString().trim());

        SharedPref.TestOrOtherTest = params;
        Log.d("BASIC_TEST", new Gson().toJson(params));
        implementV2.checkForDuplicateRequestBasic_Test_Proc("PROCEDURE", params);
    }


    /**
     * Paging arguments for the basic test list. setBasicTestUI sets them and the retry button
     * reuses them; searchString stays empty.
     */
    private String count = "", offset = "", searchString = "", serviceSubType = "";

    /**
     * One handler for all bound taps. Picker taps first check connectivity, then post a tag on the
     * EventBus; the set*Selected callbacks above are where picked items are applied. Taps that
     * depend on an earlier choice check the shown label text, not the stored model.
     */
    @OnClick({R.id.tv_hospName,
            R.id.tv_validTo,
            R.id.tv_physicianName,
            R.id.tv_validFrom,
            R.id.tv_otherTestPrimary,
            R.id.tv_otherTestPrimaryTest,
            R.id.tv_otherTestSecondary,
            R.id.ib_otherTestSecondary,
            R.id.tv_otherTestSecondaryTest,
            R.id.tv_procedure,
            R.id.tv_procedurePrimary,
            R.id.btn_basicTest,
            R.id.btn_procedure,
            R.id.btn_addOtherDiagnosis,
            R.id.btn_otherTestPrimaryTest,
            R.id.btn_otherTestSecondaryTest,
            R.id.btn_proceed,
            R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()){


            // Passes today's date as year, zero-based month and day, following java.util.Calendar,
            // together with both date labels, to the validity picker.
            case R.id.tv_validTo:
                int year;int month;int day;
                int[] dateArray = new int[3];
                Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                dateArray[0] = year;
                month = c.get(Calendar.MONTH);
                dateArray[1] = month;
                day = c.get(Calendar.DAY_OF_MONTH);
                dateArray[2] = day;
                DatepickerSet.DatePickerValidityTo(getContext(),tv_validFrom,tv_validTo,dateArray,2,14);
                break;

            // The hospital can only be changed in other-test mode; in every other mode the tap
            // does nothing.
            case R.id.tv_hospName:
                if (isOtherTest){
                    if (NetworkTest.isOnline(context)){
                        EventBus.getDefault().post(new OpActivity.MessageEvent("ADAPTER_OP_HOSPITAL"));
                    }else {
                        dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                    }
                }

                break;
            case R.id.tv_physicianName:
                // In other-test mode a hospital name must be shown before a doctor can be picked.
                // Other modes open the doctor picker directly.
                if (isOtherTest && tv_hospName.getText().toString().isEmpty()){
                    dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_SELECT_HOSPITAL_FIRST,1);
                }else {
                    if (NetworkTest.isOnline(context)){
                        EventBus.getDefault().post(new OpActivity.MessageEvent("ADAPTER_OP_PHYSICIAN"));
                    }else {
                        dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                    }
                }
                break;
            // PRIMARY DIAGNOSIS FOR OTHER TEST
            case R.id.tv_otherTestPrimary:
                if (NetworkTest.isOnline(context)){
                    EventBus.getDefault().post(new OpActivity.MessageEvent("ADAPTER_OP_PRIMARY_DIAG"));
                }else {
                    dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                }
                break;

            //PRIMARY TEST OF THE PRIMARY DIAGNOSIS FOR OTHER TEST
            case R.id.tv_otherTestPrimaryTest:
                // Primary tests need a primary diagnosis first. The check uses the trimmed label
                // text.
                if (tv_otherTestPrimary.getText().toString().trim().isEmpty()){
                   dialogCustom.showAlert(context,"",dialogCustom.Select_diag_first,1);
                }else {
                    if (NetworkTest.isOnline(context)){
                        EventBus.getDefault().post(new OpActivity.MessageEvent("ADAPTER_OP_PRIMARY_TEST"));
                    }else {
                        dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                    }
                }
                break;

            case R.id.tv_otherTestSecondaryTest:
                if (tv_otherTestSecondary.getText().toString().trim().isEmpty()){
                    dialogCustom.showAlert(context,"",dialogCustom.Select_diag_second,1);
                }else {
                    if (NetworkTest.isOnline(context)){
                        EventBus.getDefault().post(new OpActivity.MessageEvent("ADAPTER_OP_SECONDARY_TEST"));
                    }else {
                        dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                    }
                }
                break;

            case R.id.tv_otherTestSecondary:
                if (NetworkTest.isOnline(context)){
                    EventBus.getDefault().post(new OpActivity.MessageEvent("ADAPTER_OP_OTHER_DIAG"));
                }else {
                    dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                }
                break;

            // Removing the secondary diagnosis resets its label, model, tests and the static
            // secondary list, and shows the add button again. After that, onCheckedChanged no
            // longer asks for secondary tests.
            case R.id.ib_otherTestSecondary:
                cv_otherTestSecondary.setVisibility(View.GONE);
                btn_addOtherDiagnosis.setVisibility(View.VISIBLE);
                tv_otherTestSecondary.setText("");
                selectedOtherDiagnosis = new DiagnosisModel();
                arrayListSecondaryTest.clear();
                SharedPref.secondaryTestAndProcList.clear();
                SecondaryTestAdapter.notifyDataSetChanged();
                break;

            // Reopening the card shows either the list or the empty label, depending on whether
            // secondary tests are still held.
            case R.id.btn_addOtherDiagnosis:
                cv_otherTestSecondary.setVisibility(View.VISIBLE);
                btn_addOtherDiagnosis.setVisibility(View.GONE);

                if (arrayListSecondaryTest.size() == 0) {
                    btn_otherTestSecondaryTest.setVisibility(View.GONE);
                    tv_otherTestSecondaryTest.setVisibility(View.VISIBLE);
                    rv_otherTestSecondaryTest.setVisibility(View.GONE);
                } else {
                    tv_otherTestSecondaryTest.setVisibility(View.GONE);
                    rv_otherTestSecondaryTest.setVisibility(View.VISIBLE);
                    btn_otherTestSecondaryTest.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.tv_procedurePrimary:
                if (NetworkTest.isOnline(context)){
                    EventBus.getDefault().post(new OpActivity.MessageEvent("ADAPTER_OP_PROCEDURE"));
                }else {
                    dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                }
                break;
            case R.id.tv_procedure:
                if (tv_procedurePrimary.getText().toString().trim().isEmpty()){
                    dialogCustom.showAlert(context,"",dialogCustom.Select_diag_first,1);
                }else {
                    if (NetworkTest.isOnline(context)){
                        EventBus.getDefault().post(new OpActivity.MessageEvent("ADAPTER_OP_PROCEDURE_TEST"));
                    }else {
                        dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                    }
                }
                break;
            // Retry. The list is cleared before the refetch because onRetrieveBasicTestSuccess
            // appends. The paging fields set by setBasicTestUI are reused.
            case R.id.btn_basicTest:
                arrayListBasicTest.clear();
                BasicTestAdapter.notifyDataSetChanged();

                pb_basicTest.setVisibility(View.VISIBLE);
                pb_basicTest.setEnabled(true);

                if (NetworkTest.isOnline(context)){
                    implementV2.getBasicTestListPaginated(count, offset, searchString, serviceSubType);
                }else {
                    dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                }

                break;
            // The add buttons post the current list along with the tag, unlike the label taps, so
            // the event carries the tests already chosen.
            case R.id.btn_otherTestPrimaryTest:
                if (NetworkTest.isOnline(context)){
                    EventBus.getDefault().post(new OpActivity.MessageEvent("ADAPTER_OP_PRIMARY_TEST",arrayListPrimaryTest));
                }else {
                    dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                }
                break;
            case R.id.btn_otherTestSecondaryTest:
                if (NetworkTest.isOnline(context)){
                    EventBus.getDefault().post(new OpActivity.MessageEvent("ADAPTER_OP_SECONDARY_TEST",arrayListSecondaryTest));
                }else {
                    dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                }
                break;
            // Uses Select_clinic_proc as the message, while the tv_procedure tap uses
            // Select_diag_first for the same empty-label check.
            case R.id.btn_procedure:
                if (tv_procedurePrimary.getText().toString().trim().isEmpty()){
                    dialogCustom.showAlert(context,"",dialogCustom.Select_clinic_proc,1);
                }else {
                    if (NetworkTest.isOnline(context)){
                        EventBus.getDefault().post(new OpActivity.MessageEvent("ADAPTER_OP_PROCEDURE_TEST",arrayListProcedureTest));
                    }else {
                        dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                    }
                }
                break;
            // Needs a connection and a ticked informed box, and the box only stays ticked once
            // onCheckedChanged finds the required fields filled. Upload-form mode matches none of
            // the branches, so proceed sends nothing from here.
            case R.id.btn_proceed:
                if (NetworkTest.isOnline(context)){
                    if (cb_informed.isChecked()){
                        if (isConsultation){
                            sendRequestData("OP_CONSULTATION");
                        }else if (isMaternity){
                            sendRequestData("OP_MATERNITY");
                        }else if (isBasicTest){
                            sendRequestData("OP_BASIC_TEST");
                        }else if (isOtherTest){
                            sendRequestData("OP_OTHER_TEST");
                        }else if (isProcedure){
                            sendRequestData("OP_PROCEDURE");
                        }
                    }
                }else {
                    dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,AlertDialogCustom.MESSAGE_NO_INTERNET,1);
                }

                break;
            // Replaces the content of fl_services with a new request selection fragment using
            // slide animations, then posts OP_CONSULT_LIST with an empty payload. The transaction
            // is not added to the back stack.
            case R.id.btn_cancel:
                fragment = new OpRequestSelectionFragment();
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left);
                fragmentTransaction.replace(R.id.fl_services, fragment);
                fragmentTransaction.commit();

                EventBus.getDefault().post(new OpActivity.MessageEvent(Constant.OP_CONSULT_LIST,""));
                break;

        }
    }

    /**
     * The loader is started before the hand-off and is closed by load.checkIfLoading in the
     * success and error callbacks. selectedRequest is one of the OP_ tags chosen in onClick.
     */
    private void sendRequestData(String selectedRequest){
        load.setMessage("Sending Request...");
        load.startLoad();
        implementV2.sendData(selectedRequest,load);
    }

    /**
     * Calling setChecked inside this listener fires it again only when the state actually changes.
     * Forcing false on a checked box therefore re-enters once through the unchecked branch and
     * stops there. In upload-form mode, and before any mode is set, isEmpty stays false.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The box may only stay checked when every required field of the current service is filled
        Boolean isEmpty = false;

        if (isConsultation || isMaternity){
            isEmpty = tv_physicianName.getText().toString().isEmpty() ||
                    et_reasonForConsult.getText().toString().trim().isEmpty() ||
                    ed_coordEmail.getText().toString().trim().isEmpty() ||
                    ed_coordNumber.getText().toString().trim().isEmpty();
        }else if (isBasicTest){
            // testBasic decides from the basic list whether the basic selection counts as missing;
            // a true result keeps the box unticked.
            isEmpty = implementV2.testBasic(arrayListBasicTest) ||
                    ed_coordEmail.getText().toString().trim().isEmpty() ||
                    ed_coordNumber.getText().toString().trim().isEmpty();
        }else if (isOtherTest){
            // Because && binds tighter than ||, the secondary part reads: a secondary diagnosis is
            // shown and no secondary tests are held. With no secondary diagnosis, an empty
            // secondary list is allowed.
            isEmpty = tv_hospName.getText().toString().isEmpty() ||
                    tv_physicianName.getText().toString().isEmpty() ||
                    tv_otherTestPrimary.getText().toString().isEmpty() ||
                    arrayListPrimaryTest.isEmpty() ||
                    !tv_otherTestSecondary.getText().toString().isEmpty() &&
                            arrayListSecondaryTest.isEmpty() ||
                    ed_coordEmail.getText().toString().trim().isEmpty() ||
                    ed_coordNumber.getText().toString().trim().isEmpty();
        }else if (isProcedure){
            isEmpty = tv_physicianName.getText().toString().isEmpty() ||
                    tv_procedurePrimary.getText().toString().isEmpty() ||
                    arrayListProcedureTest.isEmpty() ||
                    ed_coordEmail.getText().toString().trim().isEmpty() ||
                    ed_coordNumber.getText().toString().trim().isEmpty();
        }



        // setCheckBox is called on every path with the box and the proceed button, so the button
        // follows the final box state. The hold-on alert only appears when the user ticked the box
        // and it was forced back off.
        if (!cb_informed.isChecked()) {
            cb_informed.setChecked(false);
            implementV2.setCheckBox(cb_informed,btn_proceed);
        }else {
            if (isEmpty) {
                cb_informed.setChecked(false);
                implementV2.setCheckBox(cb_informed,btn_proceed);
            } else {
                cb_informed.setChecked(true);
                implementV2.setCheckBox(cb_informed,btn_proceed);
            }
            if (!cb_informed.isChecked()){
                dialogCustom.showAlert(context,AlertDialogCustom.TITLE_HOLD_ON,AlertDialogCustom.MESSAGE_FILL_REQUIRED_FIELDS,1);
            }
        }
    }

    /**
     * Closes the loader and shows the mapped message under the hold-on title.
     */
    @Override
    public void onSendRequestError(String message) {
        load.checkIfLoading();
        dialogCustom.showAlert(getContext(),AlertDialogCustom.TITLE_HOLD_ON,ErrorMessage.setErrorMessage(message),1);
    }

    /**
     * A non-null response code opens the LOA display; otherwise a no-response-code alert shows.
     * The loader is closed either way.
     */
    @Override
    public void sendConsultationSuccess(LOAReturn loaReturn, String requestType) {
        load.checkIfLoading();
        if(loaReturn.getResponseCode() != null) {
            sentConsultationAndMaternityToResult(loaReturn,requestType);
        }else {
            dialogCustom.showAlert(getContext(),AlertDialogCustom.TITLE_HOLD_ON,dialogCustom.no_response_code,1);
        }
    }

    /**
     * The consultation and maternity duplicate callbacks check the response code before showing
     * the confirmation dialog. The dialog receives implementV2, the request type and the loader.
     */
    @Override
    public void sendConsultationDuplicate(Confirm confirm, String requestType) {
        if(confirm.getResponseCode() != null) {
            dialogCustom.showValidateReqDialog(confirm.getResponseDesc(),context,implementV2,requestType,load);
        }else{
            dialogCustom.showAlert(getContext(),AlertDialogCustom.TITLE_HOLD_ON,dialogCustom.no_response_code,1);
        }
    }

    @Override
    public void sendMaternityDuplicate(Confirm confirm, String requestType) {
        if(confirm.getResponseCode() != null) {
            dialogCustom.showValidateReqDialog(confirm.getResponseDesc(),context,implementV2,requestType,load);
        }else{
            dialogCustom.showAlert(getContext(),AlertDialogCustom.TITLE_HOLD_ON,dialogCustom.no_response_code,1);
        }
    }

    @Override
    public void onBasicTestSuccess(BasicTestOrOtherTestReturn loaReturn, String requestType) {
        load.checkIfLoading();
            if(loaReturn.getResponseCode() != null) {
                sentBasic_Test_Proc_ToResult(loaReturn,requestType);
            }else{
                dialogCustom.showAlert(getContext(),AlertDialogCustom.TITLE_HOLD_ON,dialogCustom.no_response_code,1);
            }

    }

    /**
     * The test and procedure duplicate callbacks show the confirmation dialog without checking the
     * response code.
     */
    @Override
    public void onBasicTestDuplicate(Confirm confirm, String requestType) {
        dialogCustom.showValidateReqDialog(confirm.getResponseDesc(), context, implementV2,requestType,load);
    }

    @Override
    public void onOtherTestSuccess(BasicTestOrOtherTestReturn loaReturn, String requestType) {
        load.checkIfLoading();
            if(loaReturn.getResponseCode() != null) {
                sentBasic_Test_Proc_ToResult(loaReturn,requestType);
            }else{
                dialogCustom.showAlert(getContext(),AlertDialogCustom.TITLE_HOLD_ON,dialogCustom.no_response_code,1);
            }
    }

    @Override
    public void onOtherTestDuplicate(Confirm confirm, String requestType) {
        dialogCustom.showValidateReqDialog(confirm.getResponseDesc(), context, implementV2,requestType,load);
    }


    @Override
    public void onProcedureSuccess(BasicTestOrOtherTestReturn loaReturn, String requestType) {
        load.checkIfLoading();
            if(loaReturn.getResponseCode() != null) {
                sentBasic_Test_Proc_ToResult(loaReturn,requestType);
            }else{
                dialogCustom.showAlert(getContext(),AlertDialogCustom.TITLE_HOLD_ON,dialogCustom.no_response_code,1);
            }
    }

    @Override
    public void onProcedureDuplicate(Confirm confirm, String requestType) {
        dialogCustom.showValidateReqDialog(confirm.getResponseDesc(), context, implementV2, requestType, load);
    }


    /**
     * Called after every selection to force the informed box off, so each change needs a fresh
     * confirmation.
     */
    @Override
    public void checkCb() {
        cb_informed.setChecked(false);
        implementV2.setCheckBox(cb_informed,btn_proceed);
    }


    /**
     * Dispatches on the request sub type string: 3 fills basic test, 4 other test and 5 procedure.
     * Any other value fills nothing. The loader is closed and CHECK_LOAD is posted in every case.
     */
    @Override
    public void setAutoFillRequest(PrescribedTestReturn prescribedTestReturn) {

        if (prescribedTestReturn.getRequestSubType().equals("3")){
            setAutoFillToBasicTest(prescribedTestReturn);
        }else if (prescribedTestReturn.getRequestSubType().equals("4")){
            setAutoFillToOtherTest(prescribedTestReturn);
        }else if (prescribedTestReturn.getRequestSubType().equals("5")){
            setAutoFillToProcedure(prescribedTestReturn);
        }

        load.checkIfLoading();
        EventBus.getDefault().post(new OpActivity.MessageEvent("CHECK_LOAD","",""));

    }


    /**
     * Marks basic test rows whose procedure id matches a mapped test in any cost-center group,
     * comparing the mapped id as a string. Only rows already loaded into arrayListBasicTest can
     * match, so with the list empty nothing gets selected. A null mapped amount becomes 0. Each
     * row and mapped test is printed to standard output while matching.
     */
    private void setAutoFillToBasicTest(PrescribedTestReturn prescribedTestReturn){
        HospitalModel hospitalModel = new HospitalModel();

        hospitalModel.setHospitalCode(prescribedTestReturn.getHospital().getHospitalCode());
        hospitalModel.setHospitalName(prescribedTestReturn.getHospital().getHospitalName());
        hospitalModel.setStreetAddress(prescribedTestReturn.getHospital().getStreetAddress());

        setHospitalSelected(hospitalModel);

        for (TestProcedureModel ptpl : arrayListBasicTest){
            System.out.println("ptpl: " + ptpl.toString());
            for (PrescribedTestReturn.GroupedByCostCenter gbcc : prescribedTestReturn.getGroupedByCostCenter()) {
                for (PrescribedTestReturn.GroupedByCostCenter.MappedTest gbccmt : gbcc.getMappedTest()) {
                    System.out.println("gbccmt: " + gbccmt.toString());
                    if (String.valueOf(gbccmt.getProcedureId()).equals(ptpl.getProcedureId())) {
                       ptpl.setSelected(true);
                       ptpl.setAmount(gbccmt.getAmount() == null ? "0":gbccmt.getAmount());
                    }
                }
            }
        }

        BasicTestAdapter.notifyDataSetChanged();

        // Stores the prescription's reference number so sendBasicTest includes it.
        SharedPref.setStringValue(SharedPref.USER, SharedPref.OP_REFERENCE_NO,prescribedTestReturn.getMaceReqConsult().getReferenceNo(),context);
    }

    /**
     * Rebuilds hospital, doctor, both diagnoses and both test lists from the prescription. Each
     * goes through the normal selection callbacks, so labels, static lists and events update as
     * they would from the pickers. In other-test mode, setDoctorSelected may still reject a
     * dermatology doctor.
     */
    private void setAutoFillToOtherTest(PrescribedTestReturn prescribedTestReturn){
        HospitalModel hospitalModel = new HospitalModel();

        hospitalModel.setHospitalCode(prescribedTestReturn.getHospital().getHospitalCode());
        hospitalModel.setHospitalName(prescribedTestReturn.getHospital().getHospitalName());
        hospitalModel.setStreetAddress(prescribedTestReturn.getHospital().getStreetAddress());

        setHospitalSelected(hospitalModel);

        PhysicianModel physicianModel = new PhysicianModel();
        physicianModel.setDocLname(prescribedTestReturn.getDoctor().getDocLname());
        physicianModel.setDocMname(prescribedTestReturn.getDoctor().getDocMname());
        physicianModel.setDocFname(prescribedTestReturn.getDoctor().getDocFname());
        physicianModel.setSpecDesc(prescribedTestReturn.getDoctor().getSpecDesc());
        physicianModel.setDoctorCode(prescribedTestReturn.getDoctor().getDoctorCode());

        setDoctorSelected(physicianModel);

        DiagnosisModel diagnosisModelPrimary = new DiagnosisModel();
        ArrayList<TestProcedureModel> listPrimary = new ArrayList<>();
        DiagnosisModel diagnosisModelSecondary = new DiagnosisModel();
        ArrayList<TestProcedureModel> listSecondary = new ArrayList<>();


        // Every group of a diagnosis type overwrites that type's model, so with several groups the
        // last one's diagnosis wins while their tests accumulate. Only mapped tests whose service
        // type is TEST or BASIC TEST, ignoring case, are kept.
        for (PrescribedTestReturn.GroupedByCostCenter gbcc : prescribedTestReturn.getGroupedByCostCenter()){
            // diag type 1 is the primary diagnosis, 2 the secondary one
            if (gbcc.getDiagType() == 1){
                diagnosisModelPrimary.setDiagnosisId(String.valueOf(gbcc.getDiagnosisId()));
                diagnosisModelPrimary.setDiagDesc(gbcc.getDiagDesc());
                diagnosisModelPrimary.setIcd10Desc(gbcc.getIcd10Desc());

                for (PrescribedTestReturn.GroupedByCostCenter.MappedTest mappedTest : gbcc.getMappedTest()){
                    if (mappedTest.getServiceType().equalsIgnoreCase("TEST") || mappedTest.getServiceType().equalsIgnoreCase("BASIC TEST")){
                        TestProcedureModel testProcedureModel = new TestProcedureModel();

                        testProcedureModel.setProcedureId(String.valueOf(mappedTest.getProcedureId()));
                        testProcedureModel.setCostCenter(mappedTest.getCostCenter());
                        testProcedureModel.setProcName(mappedTest.getProcedureName());
                        testProcedureModel.setProcDesc(mappedTest.getProcedureDesc());
                        // A null amount becomes 0 here, whereas fetched basic rows get 0.00.
                        testProcedureModel.setAmount(mappedTest.getAmount() == null ? "0" : mappedTest.getAmount());

                        listPrimary.add(testProcedureModel);
                    }
                }
            }
            if (gbcc.getDiagType() == 2){
                diagnosisModelSecondary.setDiagnosisId(String.valueOf(gbcc.getDiagnosisId()));
                diagnosisModelSecondary.setDiagDesc(gbcc.getDiagDesc());
                diagnosisModelSecondary.setIcd10Desc(gbcc.getIcd10Desc());

                for (PrescribedTestReturn.GroupedByCostCenter.MappedTest mappedTest : gbcc.getMappedTest()){
                    if (mappedTest.getServiceType().equalsIgnoreCase("TEST") || mappedTest.getServiceType().equalsIgnoreCase("BASIC TEST")){
                        TestProcedureModel testProcedureModel = new TestProcedureModel();

                        testProcedureModel.setProcedureId(String.valueOf(mappedTest.getProcedureId()));
                        testProcedureModel.setCostCenter(mappedTest.getCostCenter());
                        testProcedureModel.setProcName(mappedTest.getProcedureName());
                        testProcedureModel.setProcDesc(mappedTest.getProcedureDesc());
                        testProcedureModel.setAmount(mappedTest.getAmount() == null ? "0" : mappedTest.getAmount());

                        listSecondary.add(testProcedureModel);
                    }
                }
            }
        }

        // Primary diagnosis and tests are applied before the secondary ones. Each call unchecks
        // the informed box, and the two primary calls also post their EventBus events.
        setPrimaryDiagnosisSelected(diagnosisModelPrimary);
        setPrimaryTestSelected(listPrimary);
        // No default procedure is added here. The next call then replaces the
        // secondary selection with listSecondary, which drops any id not in that list.
        setOtherDiagnosisSelected(diagnosisModelSecondary, null);
        setSecondaryTestSelected(listSecondary);

        // With no secondary tests, the secondary card is still opened with its empty label and the
        // add-diagnosis button hidden. With no type-2 group at all, the secondary model keeps the
        // values of a new DiagnosisModel, and those are what the label shows.
        if (arrayListSecondaryTest.size() == 0) {
            cv_otherTestSecondary.setVisibility(View.VISIBLE);
            btn_addOtherDiagnosis.setVisibility(View.GONE);
            btn_otherTestSecondaryTest.setVisibility(View.GONE);
            tv_otherTestSecondaryTest.setVisibility(View.VISIBLE);
            rv_otherTestSecondaryTest.setVisibility(View.GONE);
        } else {
            tv_otherTestSecondaryTest.setVisibility(View.GONE);
            rv_otherTestSecondaryTest.setVisibility(View.VISIBLE);
            btn_otherTestSecondaryTest.setVisibility(View.VISIBLE);
        }

        SharedPref.setStringValue(SharedPref.USER, SharedPref.OP_REFERENCE_NO,prescribedTestReturn.getMaceReqConsult().getReferenceNo(),context);
    }

    /**
     * The diagnosis loop overwrites one model, so the last cost-center group supplies the
     * procedure diagnosis. Mapped tests whose service type is PROCEDURE, ignoring case, from every
     * group become selected procedure tests. No hospital is set, which fits procedure mode hiding
     * the hospital row.
     */
    private void setAutoFillToProcedure(PrescribedTestReturn prescribedTestReturn){
        PhysicianModel physicianModel = new PhysicianModel();
        physicianModel.setDocLname(prescribedTestReturn.getDoctor().getDocLname());
        physicianModel.setDocMname(prescribedTestReturn.getDoctor().getDocMname());
        physicianModel.setDocFname(prescribedTestReturn.getDoctor().getDocFname());
        physicianModel.setSpecDesc(prescribedTestReturn.getDoctor().getSpecDesc());
        physicianModel.setDoctorCode(prescribedTestReturn.getDoctor().getDoctorCode());

        setDoctorSelected(physicianModel);

        DiagnosisModel diagnosisModel = new DiagnosisModel();

        for (PrescribedTestReturn.GroupedByCostCenter gbcc : prescribedTestReturn.getGroupedByCostCenter()){
            diagnosisModel.setDiagnosisId(String.valueOf(gbcc.getDiagnosisId()));
            diagnosisModel.setDiagDesc(gbcc.getDiagDesc());
            diagnosisModel.setIcd10Desc(gbcc.getIcd10Desc());
        }

        setProcedureSelected(diagnosisModel);

        ArrayList<TestProcedureModel> list = new ArrayList<>();

        for (PrescribedTestReturn.GroupedByCostCenter gbcc : prescribedTestReturn.getGroupedByCostCenter()){
            for (PrescribedTestReturn.GroupedByCostCenter.MappedTest mappedTest : gbcc.getMappedTest()){
                if (mappedTest.getServiceType().equalsIgnoreCase("PROCEDURE")){
                    TestProcedureModel testProcedureModel = new TestProcedureModel();
                    testProcedureModel.setProcedureId(String.valueOf(mappedTest.getProcedureId()));
                    testProcedureModel.setProcDesc(mappedTest.getProcedureDesc());
                    testProcedureModel.setProcName(mappedTest.getProcedureName());
                    testProcedureModel.setAmount(mappedTest.getAmount() == null ? "0":mappedTest.getAmount());
                    testProcedureModel.setSelected(true);

                    list.add(testProcedureModel);
                }
            }
        }

        setProcedureTestSelected(list);

        SharedPref.setStringValue(SharedPref.USER, SharedPref.OP_REFERENCE_NO,prescribedTestReturn.getMaceReqConsult().getReferenceNo(),context);

    }





    /**
     * Puts the first LOA of the result in the static SharedPref.LOALIST and opens
     * LoaDisplayActivity. Any exception, such as an empty or null list or a first element that is
     * not a LoaList, shows the refresh alert and opens CoordinatorMenuActivity instead.
     * requestType is not read.
     */
    private void sentBasic_Test_Proc_ToResult(BasicTestOrOtherTestReturn loaReturn, String requestType) {
        try {
            Intent intent = new Intent(getContext(), LoaDisplayActivity.class);
            SharedPref.LOALIST = (LoaList) loaReturn.getLoaList().get(0);
            startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
            dialogCustom.showAlert(context,AlertDialogCustom.TITLE_HOLD_ON,dialogCustom.refresh_approval_list,1);
            startActivity(new Intent(getContext(), CoordinatorMenuActivity.class));
        }

    }

    /**
     * Null parts become empty strings, so a name X with a null address gives X followed by a
     * newline.
     */
    private String concatHospital(String hospitalName, String hospitalAddress){
        return (hospitalName == null ? "" : hospitalName) + "\n" + (hospitalAddress == null ? "" : hospitalAddress);
    }

    /**
     * Puts the last name first, then a comma, the first name and the middle name. All three null
     * gives a comma followed by two spaces.
     */
    private String concatDoctor(String docFname, String docLname, String docMname){
        return (docLname == null ? "" : docLname) + ", " + (docFname == null ? "" : docFname) + " " + (docMname == null ? "" : docMname);
    }

    /**
     * Same hand-off as sentBasic_Test_Proc_ToResult, for the LOAReturn type used by consultation
     * and maternity results.
     */
    private void sentConsultationAndMaternityToResult(LOAReturn loaReturn, String requestType) {
        try {
            Intent intent = new Intent(getContext(), LoaDisplayActivity.class);
            SharedPref.LOALIST = (LoaList) loaReturn.getLoaList().get(0);
            startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
            dialogCustom.showAlert(context,AlertDialogCustom.TITLE_HOLD_ON,dialogCustom.refresh_approval_list,1);
            startActivity(new Intent(getContext(), CoordinatorMenuActivity.class));
        }

    }

    /**
     * Receives this class's own MessageEvent on the main thread and passes every event to
     * OpImplementV2 without filtering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        implementV2.setAvailEventTrigger(event);
    }
    /**
     * The fragment is registered only between onStart and onStop, so events posted while it is
     * stopped are not delivered here.
     */
    @Override public void onStart() {
        EventBus.getDefault().register(this);
        super.onStart();
    }
    @Override public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Event payload whose constructors fill different subsets of fields. Unset fields stay null,
     * so a receiver must read the getter that matches the constructor used. selectedRequest has no
     * constructor and is only set through its setter. getPaginatedHospitalList,
     * getPaginatedDiagnosisList and getPaginatedPhysicianList return the single model passed in.
     */
    public static class MessageEvent {
        String message,message1,message2,message3, selectedRequest;

        ArrayList<TestProcedureModel> testProcedureModels;
        DiagnosisModel diagnosisModel;
        HospitalModel hospitalModel;
        PhysicianModel physicianModel;
        TestProcedureModel defaultProcedure;
        PrescribedTestReturn prescribedTestReturn;

        public MessageEvent(String message){
            this.message = message;
        }

        public MessageEvent(String message,PhysicianModel physicianModel){
            this.message = message;
            this.physicianModel = physicianModel;
        }

        public MessageEvent(String message,DiagnosisModel diagnosisModel){
            this.message = message;
            this.diagnosisModel = diagnosisModel;
        }

        /**
         * Carries a test list with two extra strings; message3 stays null.
         */
        public MessageEvent(String message, ArrayList<TestProcedureModel> paginatedTestAndProcedureLists,String message1,String message2){
            this.message = message;
            this.testProcedureModels = paginatedTestAndProcedureLists;
            this.message1 = message1;
            this.message2 = message2;
        }

        public MessageEvent(String message, HospitalModel hospitalModel){
            this.message = message;
            this.hospitalModel = hospitalModel;
        }

        /**
         * Carries a prescription and three strings.
         */
        public MessageEvent(String message, PrescribedTestReturn prescribedTestReturn,String message1,String message2,String message3){
            this.message = message;
            this.prescribedTestReturn = prescribedTestReturn;
            this.message1 = message1;
            this.message2 = message2;
            this.message3 = message3;
        }

        /**
         * Pairs a diagnosis with a default procedure.
         */
        public MessageEvent(String message, DiagnosisModel diagnosisModel, TestProcedureModel defaultProcedure){
            this.message = message;
            this.diagnosisModel = diagnosisModel;
            this.defaultProcedure = defaultProcedure;
        }

        public TestProcedureModel getDefaultProcedure() {
            return defaultProcedure;
        }

        public void setDefaultProcedure(TestProcedureModel defaultProcedure) {
            this.defaultProcedure = defaultProcedure;
        }

        public String getMessage3() {
            return message3;
        }

        public void setMessage3(String message3) {
            this.message3 = message3;
        }

        public PrescribedTestReturn getPrescribedTestReturn() {
            return prescribedTestReturn;
        }

        public void setPrescribedTestReturn(PrescribedTestReturn prescribedTestReturn) {
            this.prescribedTestReturn = prescribedTestReturn;
        }

        public HospitalModel getPaginatedHospitalList() {
            return hospitalModel;
        }

        public void setPaginatedHospitalList(HospitalModel hospitalModel) {
            this.hospitalModel = hospitalModel;
        }

        public String getMessage1() {
            return message1;
        }

        public void setMessage1(String message1) {
            this.message1 = message1;
        }

        public String getMessage2() {
            return message2;
        }

        public void setMessage2(String message2) {
            this.message2 = message2;
        }

        public ArrayList<TestProcedureModel> getPaginatedTestAndProcedureLists() {
            return testProcedureModels;
        }

        public void setPaginatedTestAndProcedureLists(ArrayList<TestProcedureModel> paginatedTestAndProcedureLists) {
            this.testProcedureModels = paginatedTestAndProcedureLists;
        }

        public DiagnosisModel getPaginatedDiagnosisList() {
            return diagnosisModel;
        }

        public void setPaginatedDiagnosisList(DiagnosisModel diagnosisModel) {
            this.diagnosisModel = diagnosisModel;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public PhysicianModel getPaginatedPhysicianList() {
            return physicianModel;
        }

        public void setPaginatedPhysicianList(PhysicianModel physicianModel) {
            this.physicianModel = physicianModel;
        }

        public String getSelectedRequest() {
            return selectedRequest;
        }

        public void setSelectedRequest(String selectedRequest) {
            this.selectedRequest = selectedRequest;
        }
    }
}
