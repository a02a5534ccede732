/*
 * Outpatient request screen that shows the member's profile from SharedPref, hosts
 * OpRequestSelectionFragment in fl_services, and drives a right-side drawer holding a search box
 * and a paginated RecyclerView. EventBus MessageEvents posted to this activity choose which of
 * eight lists (hospital, doctor, primary/other diagnosis, primary/secondary/procedure test,
 * procedure) the drawer shows; setAdapter sets one matching is* mode flag and clears the rest.
 * Searches, swipe refresh and "load more" read those flags to call the matching paginated fetch on
 * OpImplementV2, which answers through the OpCallBackNaviV2 callbacks that append rows and update
 * the drawer widgets. Picking a row posts the choice as an OpAvailService.MessageEvent, and events
 * are only received between onStart and onStop.
 */
package com.dalveza.coordinator.v2.OutPatient;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.ConsultationAdapter;
import com.dalveza.coordinator.adapter.OpDiagnosisSelectAdapter_N;
import com.dalveza.coordinator.adapter.OpDoctorSelectAdapter_N;
import com.dalveza.coordinator.adapter.OpPrimaryTestSelectAdapter_N;
import com.dalveza.coordinator.adapter.OpProcedureTestSelectAdapter_N;
import com.dalveza.coordinator.adapter.OpSecondaryTestSelectAdapter_N;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.HospitalModel;
import com.dalveza.coordinator.model.PaginatedDiagnosisListReturn;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.PrescribedTestReturn;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.navigation.MACE_II.OpRequestSelectionFragment;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.navigation.implement.OpImplementV2;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.CustomInputFilter;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.ItemOpClickListener;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.OpCallBackNaviV2;
import com.dalveza.coordinator.utilities.PermissionCheck;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.StatusSetter;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.NetworkTest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for nearly everything it wires up: OpImplementV2 results,
 * adapter row clicks, the IME action and text changes of ed_search, swipe-to-refresh, and
 * consultation list picks.
 */
public class OpActivity extends AppCompatActivity implements OpCallBackNaviV2, ItemOpClickListener, TextView.OnEditorActionListener,
        SwipeRefreshLayout.OnRefreshListener, TextWatcher, ConsultationAdapter.ConsultationListInterface {

    @BindView(R.id.tv_toolbarHeader)
    TextView tv_toolbarHeader;
    @BindView(R.id.btn_toolbarBack)
    ImageButton btn_toolbarBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Built in init; the drawer is locked closed there, so users cannot swipe it open and it only
     * opens through navArgs.
     */
    ActionBarDrawerToggle toggle;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.ll_functions)
    LinearLayout ll_functions;
    @BindView(R.id.ci_user)
    CircleImageView ci_user;
    @BindView(R.id.tv_memberType)
    TextView tv_memberType;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Bound to the tv_id view but holds the member ID read from SharedPref.ID in userDetailsUI.
     */
    @BindView(R.id.tv_id)
    TextView tv_memberCode;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_effectiveDate)
    TextView tv_effectiveDate;
    @BindView(R.id.tv_validityDate)
    TextView tv_validityDate;
    @BindView(R.id.tv_ddLimit)
    TextView tv_ddLimit;
    @BindView(R.id.tv_pec_non_dd)
    TextView tv_pec_non_dd;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_others)
    TextView tv_others;
    @BindView(R.id.pb_userPic)
    ProgressBar pb_userPic;
    @BindView(R.id.rv_services)
    RecyclerView rv_services;
    @BindView(R.id.fl_services)
    FrameLayout fl_services;
    /**
     * Request code handed to startActivityForResult when the camera is launched from
     * showUploadOption.
     */
    final int CAMERA_RQ = 200;
    /**
     * Serves both as the only item label in the upload dialog and as the string compared when an
     * item is picked.
     */
    public String CAMERA = "Camera";
    /**
     * Target file the camera intent writes to; it is recreated each time the camera option is
     * chosen.
     */
    File output = null;
    /**
     * Groups thousands and keeps two decimals, e.g. 150000 is shown as "150,000.00".
     */
    DecimalFormat formatter = new DecimalFormat("#,##0.00");
    /**
     * Self-references assigned in onCreate so adapters and OpImplementV2 receive this activity as
     * their listener.
     */
    ItemOpClickListener clickListener;
    ConsultationAdapter.ConsultationListInterface consultListCallback;
    /**
     * Mode flags; setAdapter sets one true and the others false, and getPaginatedList,
     * setPaginatedParameters, onClick and the result callbacks branch on the first true flag in a
     * fixed order.
     */
    boolean isHospital = false;
    boolean isDoctor = false;
    boolean isPrimaryDiag =false;
    boolean isPrimaryTest =false;
    boolean isOtherDiag =false;
    boolean isSecondaryTest =false;
    boolean isProcedure =false;
    boolean isProcedureTest =false;
    /**
     * Reloaded from SharedPref OP_IS_OTHER_TEST on every adapter switch; when true,
     * setPaginatedParameters gives the doctor search an empty hospital code.
     */
    boolean isHospFromOtherTest = false;
    /**
     * Each backing list is handed to its adapter in init, so in-place clear and addAll followed by
     * notifyDataSetChanged is how rows appear and vanish.
     */
    ArrayList<HospitalModel> arrayListHospital = new ArrayList<>();
    ArrayList<PhysicianModel> arrayListDoctor = new ArrayList<>();
    ArrayList<DiagnosisModel> arrayListPrimaryDiagnosis = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListPrimaryTestDiagnosis = new ArrayList<>();
    ArrayList<DiagnosisModel> arrayListOtherDiagnosis = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListSecondaryTestDiagnosis = new ArrayList<>();
    ArrayList<DiagnosisModel> arrayListProcedure = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListProcedureTest = new ArrayList<>();
    /**
     * Selections last reported with an ADAPTER_OP_*_TEST event; freshly fetched test rows copy
     * their selected flag from these by procedureId.
     */
    ArrayList<TestProcedureModel> arrayListOfSelectedPrimaryTestAndProc = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListOfSelectedSecondaryTestAndProc = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListOfSelectedProcedureTestAndProc = new ArrayList<>();

    /**
     * Set by an OP_SELECTED_PRIMARY_DIAGNOSIS event; other-diagnosis rows with the same diagnosis
     * id are disabled when a page arrives.
     */
    DiagnosisModel selectedPrimaryDiagnosis = new DiagnosisModel();
    /**
     * Set by an OP_SELECTED_PRIMARY_TESTS event; secondary-test rows sharing a procedureId with
     * any of these are disabled.
     */
    ArrayList<TestProcedureModel> selectedPrimaryTest = new ArrayList<>();
    /**
     * Taken from each non-empty other-diagnosis page and posted together with the picked other
     * diagnosis in onClick.
     */
    TestProcedureModel defaultProcedure = new TestProcedureModel();
    /**
     * Refilled on each consultation list result and then narrowed by CURRENT_SERVICE_TYPE before
     * being shown.
     */
    ArrayList<PrescribedTestReturn> consultationList = new ArrayList<>();

    OpHospitalSelectAdapter_N hospitalListAdapter;
    OpDoctorSelectAdapter_N doctorListAdapter;
    OpDiagnosisSelectAdapter_N primaryDiagListAdapter;
    OpPrimaryTestSelectAdapter_N primaryTestAndProcListAdapter;
    OpDiagnosisSelectAdapter_N otherDiagListAdapter;
    OpSecondaryTestSelectAdapter_N secondaryTestAndProcListAdapter;
    OpDiagnosisSelectAdapter_N procedureListAdapter;
    OpProcedureTestSelectAdapter_N procedureTestAndProcListAdapter;

    /**
     * Loader, database handler and alert helper are created in onCreate; load is shown before
     * network calls and dismissed through checkIfLoading.
     */
    LoadCreator load;
    DataBaseHandler dbHandler;
    Context context;
    OpCallBackNaviV2 callBackNavi;
    OpImplementV2 implementV2;
    AlertDialogCustom dialogCustom;

    @BindView(R.id.ed_search)
    EditText ed_search;

    @BindView(R.id.tv_dataNotif)
    TextView tv_dataNotif;
    @BindView(R.id.btn_loadMore)
    Button btn_loadMore;
    @BindView(R.id.sr_swipe)
    SwipeRefreshLayout sr_swipe;

    /**
     * Pagination state kept as strings because they are passed straight to OpImplementV2; count is
     * the page size from a resource and offset is a page index starting at "0".
     */
    private String memberCode = "";
    private String hospitalCode = "";
    private String count = "";
    private String offset = "";
    /**
     * Last search text handed to getPaginatedList.
     */
    private String searchString = "";
    /**
     * Written by setPaginatedParameters: "4" for primary and secondary test lists, "5" for the
     * procedure test list.
     */
    private String serviceSubType = "";
    /**
     * Text of the last search run by the IME Done action; repeating the same text does not fetch
     * again.
     */
    private String currentSearch = "";
    /**
     * Set to true before a doctor search and passed to getDoctorsToHospitalPaginated.
     */
    private boolean includeAccredited = false;
    /**
     * Reset to false before a hospital search and passed to getHospitalPaginated.
     */
    private boolean isDalveZaHosp = false;
    /**
     * Hospital code of the last hospital row picked in onClick.
     */
    private String HospFromOtherTest = "";
    /**
     * Request type from the last OP_CONSULT_LIST event that named OP_BASIC_TEST, OP_OTHER_TEST or
     * OP_PROCEDURE; it filters the consultation list by sub type.
     */
    private String CURRENT_SERVICE_TYPE = "";

    /**
     * Entry that fetches the consultation list; setConsultationList controls it through
     * OpImplementV2.hasConsultationList.
     */
    @BindView(R.id.ll_consultationList)
    LinearLayout ll_consultationList;
    @BindView(R.id.tv_consultationList)
    TextView tv_consultationList;

    /**
     * Transaction and fragment used once in setServiceSelectionFragment to fill fl_services.
     */
    FragmentTransaction fragmentTransactionServices;
    Fragment fragmentServices;

    /**
     * Order matters: views are bound first, the self-references are set before OpImplementV2 is
     * built because it is given callBackNavi, and init runs last since it uses both the views and
     * the helpers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_op);
        ButterKnife.bind(this);
        context = this;
        callBackNavi = this;
        clickListener = this;
        consultListCallback = this;
        load = new LoadCreator(this);
        dbHandler = new DataBaseHandler(context);
        // Because this activity is passed as the callback, every paginated result and error
        // returns to the onRetrieve* methods below.
        implementV2 = new OpImplementV2(context, dbHandler, load, callBackNavi);
        dialogCustom = new AlertDialogCustom();
        init();
    }

    /**
     * Sets up the drawer and toolbar, wires ed_search and the swipe layout, builds all eight
     * adapters over their backing lists, then loads the member header and the service fragment.
     */
    private void init()
    {
        toggle = new ActionBarDrawerToggle(this,drawer_layout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
        // LOCK_MODE_LOCKED_CLOSED blocks swiping open; openDrawer and closeDrawer from navArgs
        // still work since lock mode only limits user gestures.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The default home and up affordances are hidden; the toolbar's btn_toolbarBack handles
        // going back instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        load.setProperties();

        ed_search.setOnEditorActionListener(this);
        // CustomInputFilter.filter restricts what can be typed into the search box.
        ed_search.setFilters(new InputFilter[] {CustomInputFilter.filter});
        ed_search.addTextChangedListener(this);

        sr_swipe.setColorSchemeResources(R.color.colorPrimary);
        sr_swipe.setOnRefreshListener(this);
        rv_services.setLayoutManager(new LinearLayoutManager(context));

        // The primary and procedure test adapters get no click listener and onClick(View,int) has
        // no branch for the test modes; the secondary test adapter receives implementV2 instead.
        doctorListAdapter = new OpDoctorSelectAdapter_N(context, arrayListDoctor, clickListener);
        hospitalListAdapter = new OpHospitalSelectAdapter_N(context, arrayListHospital, clickListener);
        primaryDiagListAdapter = new OpDiagnosisSelectAdapter_N(context, arrayListPrimaryDiagnosis, clickListener);
        primaryTestAndProcListAdapter = new OpPrimaryTestSelectAdapter_N(context, arrayListPrimaryTestDiagnosis);
        otherDiagListAdapter = new OpDiagnosisSelectAdapter_N(context, arrayListOtherDiagnosis, clickListener);
        secondaryTestAndProcListAdapter = new OpSecondaryTestSelectAdapter_N(context, arrayListSecondaryTestDiagnosis, implementV2);
        procedureListAdapter = new OpDiagnosisSelectAdapter_N(context, arrayListProcedure, clickListener);
        procedureTestAndProcListAdapter = new OpProcedureTestSelectAdapter_N(context, arrayListProcedureTest);

        // dataSetting must precede userDetailsUI because the photo URL is built from memberCode.
        dataSetting();
        userDetailsUI();
        setServiceSelectionFragment();
    }

    /**
     * Replaces whatever is in fl_services with a new OpRequestSelectionFragment; commit is
     * asynchronous, so the fragment attaches after this method returns.
     */
    private void setServiceSelectionFragment(){
        fragmentServices = new OpRequestSelectionFragment();
        fragmentTransactionServices  = getSupportFragmentManager().beginTransaction();
        fragmentTransactionServices.replace(R.id.fl_services, fragmentServices);
        fragmentTransactionServices.commit();
    }

    /**
     * The member code comes from the stored USER/ID preference, the same value later used for the
     * photo link and hospital searches.
     */
    private void dataSetting(){
        memberCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
    }

    /**
     * Fills the header from stored USER preferences and starts the photo load for PHOTOLINK plus
     * memberCode.
     */
    private void userDetailsUI(){
        implementV2.getPhoto(ci_user, pb_userPic, AppInterface.PHOTOLINK + memberCode, context);
        tv_name.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.FULL_NAME, context));
        tv_memberCode.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context));
        tv_age.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.AGE, context));
        // A failure reading or setting the gender is printed and leaves the field unchanged, so
        // the rest of the header still fills.
        try {
            tv_gender.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.GENDER, context));
        } catch (Exception e) { e.printStackTrace(); }
        tv_company.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.COMPANY_NAME, context));
        StatusSetter.setStatus(SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_STATUS, context), tv_status);
        tv_memberType.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.TYPE, context));
        tv_effectiveDate.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.EFFECTIVE, context));
        tv_validityDate.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.VALID, context));
        try {
            // LIMITS is read as an integer, turned into text, then parsed as a double for the
            // formatter; e.g. 25000 becomes "25,000.00", and any exception leaves tv_ddLimit as it
            // was.
            double num2 = Double.parseDouble(String.valueOf(SharedPref.getIntegerValue(SharedPref.USER, SharedPref.LIMITS, context)));
            tv_ddLimit.setText(formatter.format(num2));
        }catch (Exception e) { e.printStackTrace(); }
        tv_pec_non_dd.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_PLAN, context));
        tv_others.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.REMARKS, context));
    }

    /**
     * Hides the soft keyboard on any touch while a view holds focus, then dispatches normally, so
     * taps and scrolls still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Handles header and drawer buttons; load more and the consultation list need a network,
     * otherwise a no-internet alert is shown.
     */
    @OnClick({R.id.ci_user, R.id.btn_toolbarBack, R.id.btn_loadMore, R.id.ll_consultationList})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ci_user:
                showUploadOption(context);
                break;
            case R.id.btn_toolbarBack:
                // Starts CoordinatorMenuActivity; this activity is not finished here.
                startActivity(new Intent(OpActivity.this, CoordinatorMenuActivity.class));
                break;
            case R.id.btn_loadMore:
                if (NetworkTest.isOnline(context))
                    loadMore();
                else
                    dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
                break;
            case R.id.ll_consultationList:
                if (NetworkTest.isOnline(context)){
                    load.setMessage("Loading...");
                    load.startLoad();
                    // Hospital code and member ID come from SharedPref; the answer lands in
                    // onRetrieveConsulListSuccess or onRetrieveConsulListError, both of which
                    // dismiss the loader.
                    implementV2.getConsultationList(SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context), SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context));
                } else
                    dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
                break;
        }
    }

    /**
     * Requests the next page for the current mode: count must hold integer text, as
     * setPaginatedParameters leaves it, because Integer.parseInt throws on the initial empty
     * strings; count is written back unchanged and offset grows by one, e.g. "0" becomes "1", then
     * "2". The list view and swipe indicator are updated through the helper before the fetch uses
     * the trimmed search text.
     */
    private void loadMore(){
        int add = Integer.parseInt(count);
        int add2 = Integer.parseInt(offset);
        add2 += 1;
        count = String.valueOf(add);
        offset = String.valueOf(add2);
        implementV2.enableBtn_Loading_Text("rv_services", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        getPaginatedList(ed_search.getText().toString().trim());
    }

    /**
     * Offers a single Camera option; the capture intent is only started when both camera and
     * storage permission checks pass, otherwise choosing it does nothing here.
     */
    private void showUploadOption(final Context context){
        final CharSequence[] items = {CAMERA};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select:");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (String.valueOf(items[item]).equals(CAMERA)) {
                    if (PermissionCheck.checkPermissionCamera(context) && PermissionCheck.checkPermissionStorage(context)) {
                        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOCUMENTS);
                        // The photo goes to a fixed file name in the public Documents directory,
                        // so each capture overwrites the previous one.
                        output = new File(file, "CameraDALVEZA.jpeg");
                        // FileProvider.getUriForFile throws IllegalArgumentException unless a
                        // provider with this authority is declared with a path covering that
                        // directory.
                        i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.dalveza.coordinator.provider", output));
                        startActivityForResult(i, CAMERA_RQ);
                    }
                }
            }
        }).show();
    }

    /**
     * Delivered on the main thread by EventBus, so it may touch views directly; it only runs while
     * registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The consultation entry is shown only for OP_BASIC_TEST, OP_OTHER_TEST and OP_PROCEDURE,
        // and only then is the request type remembered for filtering.
        if (event.getMessage().equals(Constant.OP_CONSULT_LIST)) {
            if (!event.getSelectedRequest().equals("OP_BASIC_TEST")
                    && !event.getSelectedRequest().equals("OP_OTHER_TEST")
                    && !event.getSelectedRequest().equals("OP_PROCEDURE")) {
                callBackNavi.setConsultationList(false);
            }
            else {
                CURRENT_SERVICE_TYPE = event.getSelectedRequest();
                callBackNavi.setConsultationList(true);
            }
        } else {
            if (event.getMessage().equals("ADAPTER_OP_HOSPITAL")) {
                setAdapter(event.getMessage());
            } else if (event.getMessage().equals("ADAPTER_OP_PHYSICIAN")) {
                setAdapter(event.getMessage());
            } else if (event.getMessage().equals("ADAPTER_OP_PRIMARY_DIAG")) {
                setAdapter(event.getMessage());
            } else if (event.getMessage().equals("ADAPTER_OP_PRIMARY_TEST")) {
                // setAdapter runs before setCurrentSelected because the latter reads the mode
                // flags the former has just set, so the selection lands in the list for the new
                // mode.
                setAdapter(event.getMessage());
                setCurrentSelected(event);
            } else if (event.getMessage().equals("ADAPTER_OP_OTHER_DIAG")) {
                setAdapter(event.getMessage());
            } else if (event.getMessage().equals("ADAPTER_OP_SECONDARY_TEST")) {
                setAdapter(event.getMessage());
                setCurrentSelected(event);
            } else if (event.getMessage().equals("ADAPTER_OP_PROCEDURE")) {
                setAdapter(event.getMessage());
            } else if (event.getMessage().equals("ADAPTER_OP_PROCEDURE_TEST")) {
                setAdapter(event.getMessage());
                setCurrentSelected(event);
            } else if (event.getMessage().equals("CHECK_LOAD")) {
                // Lets other screens dismiss the loader, including the one started by setAdapter's
                // neighbour setAutoFillRequest.
                load.checkIfLoading();
            } else if (event.getMessage().equals(Constant.OP_SELECTED_PRIMARY_DIAGNOSIS)) {
                // These fields have no getters and are read directly; they are set only by the
                // five- and six-argument MessageEvent constructors.
                selectedPrimaryDiagnosis = event.selectedPrimaryDiagnosis;
            } else if (event.getMessage().equals(Constant.OP_SELECTED_PRIMARY_TESTS)) {
                selectedPrimaryTest = event.selectedPrimaryTest;
            }
        }
    }

    /**
     * Stores the event's list by reference in the selection list matching the active test mode; a
     * null list is stored as null, which the result callbacks check before use.
     */
    private void setCurrentSelected(MessageEvent event) {
        if (isPrimaryTest) {
            arrayListOfSelectedPrimaryTestAndProc = event.getArrayListPrimaryTest();
        } else if (isSecondaryTest) {
            arrayListOfSelectedSecondaryTestAndProc = event.getArrayListPrimaryTest();
        } else if (isProcedureTest) {
            arrayListOfSelectedProcedureTestAndProc = event.getArrayListPrimaryTest();
        }
    }

    /**
     * Records the search text and starts the fetch for the first true mode flag; with no flag set,
     * nothing is requested.
     */
    private void getPaginatedList(String searchString){
        if (isHospital) {
            this.searchString = searchString;
            implementV2.getHospitalPaginated(count, offset, searchString, memberCode, isDalveZaHosp);
        } else if (isDoctor) {
            this.searchString = searchString;
            implementV2.getDoctorsToHospitalPaginated(hospitalCode, count, offset, searchString, includeAccredited);
        } else if (isPrimaryDiag) {
            this.searchString = searchString;
            // The last argument is isOtherDiag, which is false here, true in the other-diagnosis
            // branch and false in the procedure branch.
            implementV2.getDiagnosisListPaginated(count, offset, searchString, isOtherDiag);
        } else if (isPrimaryTest) {
            this.searchString = searchString;
            implementV2.getTestAndProcListPaginated(count, offset, searchString, serviceSubType);
        } else if (isOtherDiag) {
            this.searchString = searchString;
            implementV2.getDiagnosisListPaginated(count, offset, searchString, isOtherDiag);
        } else if (isSecondaryTest) {
            this.searchString = searchString;
            implementV2.getTestAndProcListPaginated(count, offset, searchString, serviceSubType);
        } else if (isProcedure) {
            this.searchString = searchString;
            implementV2.getDiagnosisListPaginated(count, offset, searchString, isOtherDiag);
        } else if (isProcedureTest) {
            this.searchString = searchString;
            implementV2.getTestAndProcListPaginated(count, offset, searchString, serviceSubType);
        }
    }

    /**
     * Switches the drawer to the list named by the event key: empties the search box, attaches the
     * adapter, installs a keyboard-hiding touch listener, sets the mode flags and the not-found
     * text, then toggles the drawer and resets the load-more state.
     */
    private void setAdapter(String getMessage){
        ed_search.setText("");
        if(getMessage.equals("ADAPTER_OP_HOSPITAL")) {
            rv_services.setAdapter(hospitalListAdapter);
            // The touch listener returns false so the RecyclerView still scrolls and rows still
            // receive clicks after the keyboard is hidden.
            rv_services.setOnTouchListener(new View.OnTouchListener(){
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return false;
                }
            });
            hospitalListAdapter.notifyDataSetChanged();
            isHospital = true;
            isHospFromOtherTest = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.OP_IS_OTHER_TEST, context);
            isDoctor = false;
            isPrimaryDiag = false;
            isPrimaryTest = false;
            isOtherDiag = false;
            isSecondaryTest = false;
            isProcedure = false;
            isProcedureTest = false;
            tv_dataNotif.setText(context.getString(R.string.hospital_not_found));
        }
        // The doctor list is emptied before attaching its adapter, so doctors from an earlier
        // search are not shown under a new selection.
        if(getMessage.equals("ADAPTER_OP_PHYSICIAN")) {
            arrayListDoctor.clear();
            doctorListAdapter.notifyDataSetChanged();
            rv_services.setAdapter(doctorListAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener(){
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return false;
                }
            });
            doctorListAdapter.notifyDataSetChanged();
            isHospital = false;
            isHospFromOtherTest = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.OP_IS_OTHER_TEST, context);
            isDoctor = true;
            isPrimaryDiag = false;
            isPrimaryTest = false;
            isOtherDiag = false;
            isSecondaryTest = false;
            isProcedure = false;
            isProcedureTest = false;
            tv_dataNotif.setText(context.getString(R.string.doctor_not_found));
        } else if(getMessage.equals("ADAPTER_OP_PRIMARY_DIAG")) {
            rv_services.setAdapter(primaryDiagListAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener(){
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return false;
                }
            });
            primaryDiagListAdapter.notifyDataSetChanged();
            isHospital = false;
            isHospFromOtherTest = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.OP_IS_OTHER_TEST, context);
            isDoctor = false;
            isPrimaryDiag = true;
            isPrimaryTest = false;
            isOtherDiag = false;
            isSecondaryTest = false;
            isProcedure = false;
            isProcedureTest = false;
            tv_dataNotif.setText(context.getString(R.string.diagnosis_not_found));
        } else if(getMessage.equals("ADAPTER_OP_PRIMARY_TEST")) {
            rv_services.setAdapter(primaryTestAndProcListAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener(){
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return false;
                }
            });
            sortDataTrueBeforeFalse();
            primaryTestAndProcListAdapter.notifyDataSetChanged();
            isHospital = false;
            isHospFromOtherTest = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.OP_IS_OTHER_TEST, context);
            isDoctor = false;
            isPrimaryDiag = false;
            isPrimaryTest = true;
            isOtherDiag = false;
            isSecondaryTest = false;
            isProcedure = false;
            isProcedureTest = false;
            tv_dataNotif.setText(context.getString(R.string.test_not_found));
        } else if(getMessage.equals("ADAPTER_OP_OTHER_DIAG")) {
            rv_services.setAdapter(otherDiagListAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener(){
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return false;
                }
            });
            otherDiagListAdapter.notifyDataSetChanged();
            isHospital = false;
            isHospFromOtherTest = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.OP_IS_OTHER_TEST, context);
            isDoctor = false;
            isPrimaryDiag = false;
            isPrimaryTest = false;
            isOtherDiag = true;
            isSecondaryTest = false;
            isProcedure = false;
            isProcedureTest = false;
            tv_dataNotif.setText(context.getString(R.string.diagnosis_not_found));
        } else if(getMessage.equals("ADAPTER_OP_SECONDARY_TEST")) {
            rv_services.setAdapter(secondaryTestAndProcListAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener(){
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return false;
                }
            });
            sortDataTrueBeforeFalse();
            // Secondary-test rows are dropped on every switch to this mode, so the list starts
            // empty until a search or refresh fetches it.
            arrayListSecondaryTestDiagnosis.clear();
            secondaryTestAndProcListAdapter.notifyDataSetChanged();
            isHospital = false;
            isHospFromOtherTest = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.OP_IS_OTHER_TEST, context);
            isDoctor = false;
            isPrimaryDiag = false;
            isPrimaryTest = false;
            isOtherDiag = false;
            isSecondaryTest = true;
            isProcedure = false;
            isProcedureTest = false;
            tv_dataNotif.setText(context.getString(R.string.test_not_found));
        } else if(getMessage.equals("ADAPTER_OP_PROCEDURE")) {
            rv_services.setAdapter(procedureListAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener(){
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return false;
                }
            });
            procedureListAdapter.notifyDataSetChanged();
            isHospital = false;
            isHospFromOtherTest = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.OP_IS_OTHER_TEST, context);
            isDoctor = false;
            isPrimaryDiag = false;
            isPrimaryTest = false;
            isOtherDiag = false;
            isSecondaryTest = false;
            isProcedure = true;
            isProcedureTest = false;
            tv_dataNotif.setText(context.getString(R.string.diagnosis_not_found));
        } else if(getMessage.equals("ADAPTER_OP_PROCEDURE_TEST")) {
            rv_services.setAdapter(procedureTestAndProcListAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener(){
                public boolean onTouch(View view, MotionEvent motionEvent)
                {
                    InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return false;
                }
            });
            sortDataTrueBeforeFalse();
            procedureTestAndProcListAdapter.notifyDataSetChanged();
            isHospital = false;
            isHospFromOtherTest = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.OP_IS_OTHER_TEST, context);
            isDoctor = false;
            isPrimaryDiag = false;
            isPrimaryTest = false;
            isOtherDiag = false;
            isSecondaryTest = false;
            isProcedure = false;
            isProcedureTest = true;
            tv_dataNotif.setText(context.getString(R.string.procedure_not_found));
        }
        // Toggles the drawer: it opens it when closed, focusing the search box and showing the
        // keyboard, and closes it when already open.
        navArgs(drawer_layout);
        btnLoadMore();
    }

    /**
     * Passes false for both the load-more button and the not-found text so neither lingers from
     * the previous list after a mode switch.
     */
    private void btnLoadMore() {
        implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("tv_dataNotif", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    /**
     * Prepares a fresh first page for the active mode: count from R.string.paginated_count, offset
     * "0" through the static SharedPref.OP_IP_ER_COUNT, and the mode's list cleared and redrawn.
     */
    private void setPaginatedParameters() {
        if (isHospital) {
            count = getString(R.string.paginated_count);
            SharedPref.OP_IP_ER_COUNT = "0";
            offset = SharedPref.OP_IP_ER_COUNT;
            memberCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
            isDalveZaHosp = false;
            arrayListHospital.clear();
            hospitalListAdapter.notifyDataSetChanged();
        } else if (isDoctor) {
            // When the hospital choice came from the other-test flow, the doctor search runs with
            // an empty hospital code; otherwise it uses the stored hospital code.
            hospitalCode = isHospFromOtherTest ? "" : SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context);
            count = getString(R.string.paginated_count);
            SharedPref.OP_IP_ER_COUNT = "0";
            offset = SharedPref.OP_IP_ER_COUNT;
            includeAccredited = true;
            arrayListDoctor.clear();
            doctorListAdapter.notifyDataSetChanged();
        } else if (isPrimaryDiag) {
            count = getString(R.string.paginated_count);
            SharedPref.OP_IP_ER_COUNT = "0";
            offset = SharedPref.OP_IP_ER_COUNT;
            arrayListPrimaryDiagnosis.clear();
            primaryDiagListAdapter.notifyDataSetChanged();
        } else if (isPrimaryTest) {
            count = getString(R.string.paginated_count);
            SharedPref.OP_IP_ER_COUNT = "0";
            offset = SharedPref.OP_IP_ER_COUNT;
            // The sub type passed to getTestAndProcListPaginated for this list; its values are set
            // here and in the two test branches below.
            serviceSubType = "4";
            arrayListPrimaryTestDiagnosis.clear();
            primaryTestAndProcListAdapter.notifyDataSetChanged();
        } else if (isOtherDiag) {
            count = getString(R.string.paginated_count);
            SharedPref.OP_IP_ER_COUNT = "0";
            offset = SharedPref.OP_IP_ER_COUNT;
            arrayListOtherDiagnosis.clear();
            otherDiagListAdapter.notifyDataSetChanged();
        } else if (isSecondaryTest) {
            count = getString(R.string.paginated_count);
            SharedPref.OP_IP_ER_COUNT = "0";
            offset = SharedPref.OP_IP_ER_COUNT;
            serviceSubType = "4";
            arrayListSecondaryTestDiagnosis.clear();
            secondaryTestAndProcListAdapter.notifyDataSetChanged();
        } else if (isProcedure) {
            count = getString(R.string.paginated_count);
            SharedPref.OP_IP_ER_COUNT = "0";
            offset = SharedPref.OP_IP_ER_COUNT;
            arrayListProcedure.clear();
            procedureListAdapter.notifyDataSetChanged();
        } else if (isProcedureTest) {
            count = getString(R.string.paginated_count);
            SharedPref.OP_IP_ER_COUNT = "0";
            offset = SharedPref.OP_IP_ER_COUNT;
            serviceSubType = "5";
            arrayListProcedureTest.clear();
            procedureTestAndProcListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registering before super.onStart lets events posted as the activity becomes visible reach
     * onMessageEvent; EventBus would throw if this object were registered twice.
     */
    @Override
    public void onStart()
    {
        EventBus.getDefault().register(this);
        super.onStart();
    }

    /**
     * After unregistering, non-sticky events posted while the activity is stopped are not
     * delivered to it.
     */
    @Override
    public void onStop()
    {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Delegates to OpImplementV2.hasConsultationList with the entry views and the show flag
     * decided in onMessageEvent.
     */
    @Override
    public void setConsultationList(boolean action) {
        implementV2.hasConsultationList(ll_consultationList, tv_consultationList, action);
    }

    /**
     * Appends a page of doctors; a non-empty page enables load more, an empty one shows the
     * not-found text and disables load more, then the list and swipe indicator are updated in
     * "check" mode.
     */
    @Override
    public void onRetrievePhysicianSuccess(ArrayList<PhysicianModel> arrayListToAdd) {
        if (arrayListToAdd.size() > 0){
            arrayListDoctor.addAll(arrayListToAdd);
            implementV2.enableBtn_Loading_Text("btn_loadMore", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        } else {
            implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        }
        doctorListAdapter.notifyDataSetChanged();
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("rv_services", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    /**
     * Routes a diagnosis page to the primary, other or procedure list by mode flag, then finishes
     * with the same "check" updates as the other result callbacks.
     */
    @Override
    public void onRetrieveDiagnosisSuccess(PaginatedDiagnosisListReturn model) {
        if (isPrimaryDiag) {
            if (model.getDiagnosisList().size() > 0){
                arrayListPrimaryDiagnosis.addAll(model.getDiagnosisList());
                implementV2.enableBtn_Loading_Text("btn_loadMore", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            } else {
                implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
                implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            }
            primaryDiagListAdapter.notifyDataSetChanged();
        } else if (isOtherDiag) {
            if (model.getDiagnosisList().size() > 0){
                arrayListOtherDiagnosis.addAll(model.getDiagnosisList());
                // Rechecks the whole accumulated list on every page: if the primary diagnosis has
                // id X, rows with id X are disabled and all others enabled, while rows with a null
                // id are left unchanged.
                if (selectedPrimaryDiagnosis != null) {
                    for (DiagnosisModel diagnosisModel : arrayListOtherDiagnosis) {
                        if (diagnosisModel.getDiagnosisId() != null && selectedPrimaryDiagnosis.getDiagnosisId() != null)
                            if (diagnosisModel.getDiagnosisId().equals(selectedPrimaryDiagnosis.getDiagnosisId()))
                                diagnosisModel.setIsDisabled(true);
                            else
                                diagnosisModel.setIsDisabled(false);
                    }
                }
                defaultProcedure = model.getDefaultProcedure();
                implementV2.enableBtn_Loading_Text("btn_loadMore", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            } else {
                implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
                implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            }
            otherDiagListAdapter.notifyDataSetChanged();
        } else if (isProcedure) {
            if (model.getDiagnosisList().size() > 0){
                arrayListProcedure.addAll(model.getDiagnosisList());
                implementV2.enableBtn_Loading_Text("btn_loadMore", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            } else {
                implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
                implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            }
            procedureListAdapter.notifyDataSetChanged();
        }
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("rv_services", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    /**
     * Normalises each fetched row, appends it, copies selected flags from the stored selections by
     * procedureId, runs checkForStoredProcedureAmount and reassigns the list field to its return
     * value.
     */
    @Override
    public void onRetrieveTestAndProcSuccess(ArrayList<TestProcedureModel> arrayListServices) {
        if (isPrimaryTest) {
            if (arrayListServices.size() > 0) {
                for (TestProcedureModel model : arrayListServices){
                    // A row with a null selected flag is set to false; only rows with a selected
                    // flag get a missing amount defaulted to "0", and here an empty amount is
                    // defaulted as well.
                    if (model.getSelected() == null)
                        model.setSelected(false);
                    else
                        if (model.getAmount() == null || model.getAmount().isEmpty())
                            model.setAmount("0");
                    arrayListPrimaryTestDiagnosis.add(model);
                }

                // Nested loops match every stored selection against every row, costing rows times
                // selections; a fetched row must have a non-null procedureId for the equals call.
                if (arrayListOfSelectedPrimaryTestAndProc != null) {
                    for (TestProcedureModel selectedModel : arrayListOfSelectedPrimaryTestAndProc) {
                        for (TestProcedureModel model : arrayListPrimaryTestDiagnosis) {
                            if (model.getProcedureId().equals(selectedModel.getProcedureId()))
                                model.setSelected(selectedModel.getSelected());
                        }
                    }
                }
                arrayListPrimaryTestDiagnosis = implementV2.checkForStoredProcedureAmount(arrayListPrimaryTestDiagnosis);
                sortDataTrueBeforeFalse();
                implementV2.enableBtn_Loading_Text("btn_loadMore", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            } else {
                implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
                implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            }
            primaryTestAndProcListAdapter.notifyDataSetChanged();
        } else if (isSecondaryTest) {
            if (arrayListServices.size() > 0) {
                for (TestProcedureModel model : arrayListServices){
                    if (model.getSelected() == null)
                        model.setSelected(false);
                    else
                        if (model.getAmount() == null)
                            model.setAmount("0");
                    arrayListSecondaryTestDiagnosis.add(model);
                }

                if (arrayListOfSelectedSecondaryTestAndProc != null) {
                    for (TestProcedureModel selectedModel : arrayListOfSelectedSecondaryTestAndProc) {
                        for (TestProcedureModel model : arrayListSecondaryTestDiagnosis) {
                            if (model.getProcedureId().equals(selectedModel.getProcedureId()))
                                model.setSelected(selectedModel.getSelected());
                        }
                    }
                }

                // Rows whose procedureId matches any primary test are disabled, skipping rows
                // where either id is null; e.g. a primary test with id X disables row X in this
                // list.
                if (selectedPrimaryTest != null) {
                    for (TestProcedureModel selectedModel : selectedPrimaryTest) {
                        for (TestProcedureModel model : arrayListSecondaryTestDiagnosis) {
                            if (selectedModel.getProcedureId() != null && model.getProcedureId() != null)
                                if (selectedModel.getProcedureId().equals(model.getProcedureId())){
                                    model.setIsDisabled(true);
                                }
                        }
                    }
                }
                arrayListSecondaryTestDiagnosis = implementV2.checkForStoredProcedureAmount(arrayListSecondaryTestDiagnosis);
                sortDataTrueBeforeFalse();
                implementV2.enableBtn_Loading_Text("btn_loadMore", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            } else {
                implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
                implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            }
            secondaryTestAndProcListAdapter.notifyDataSetChanged();
        } else if (isProcedureTest) {
            if (arrayListServices.size() > 0) {
                for (TestProcedureModel model : arrayListServices){
                    if (model.getSelected() == null)
                        model.setSelected(false);
                    else
                        if (model.getAmount() == null)
                            model.setAmount("0");
                    arrayListProcedureTest.add(model);
                }

                if (arrayListOfSelectedProcedureTestAndProc != null) {
                    for (TestProcedureModel selectedModel : arrayListOfSelectedProcedureTestAndProc) {
                        for (TestProcedureModel model : arrayListProcedureTest) {
                            if (model.getProcedureId().equals(selectedModel.getProcedureId()))
                                model.setSelected(selectedModel.getSelected());
                        }
                    }
                }
                arrayListProcedureTest = implementV2.checkForStoredProcedureAmount(arrayListProcedureTest);
                sortDataTrueBeforeFalse();
                implementV2.enableBtn_Loading_Text("btn_loadMore", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            } else {
                implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
                implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            }
            procedureTestAndProcListAdapter.notifyDataSetChanged();
        }
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("rv_services", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    // Currently no sorting is applied.
    private void sortDataTrueBeforeFalse() {
    }

    /**
     * Dismisses the loader, shows an alert with the message mapped by
     * ErrorMessage.setErrorMessage, and updates the list, swipe indicator and not-found text in
     * "check" mode.
     */
    @Override
    public void onRetrieveListError(String errorMessage) {
        load.checkIfLoading();
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, ErrorMessage.setErrorMessage(errorMessage), 1);
        implementV2.enableBtn_Loading_Text("rv_services", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    /**
     * Appends a page of hospitals with the same load-more and not-found rules as the doctor
     * callback.
     */
    @Override
    public void onRetrieveHospitalSuccess(ArrayList<HospitalModel> getHospitalList) {
        if (getHospitalList.size() > 0){
            arrayListHospital.addAll(getHospitalList);
            implementV2.enableBtn_Loading_Text("btn_loadMore", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        } else {
            implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        }
        hospitalListAdapter.notifyDataSetChanged();
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("rv_services", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    /**
     * Dismisses the loader, refills the list from the result (a null result leaves it empty),
     * drops rows whose sub type does not match the request type, and shows the rest in a dialog.
     */
    @Override
    public void onRetrieveConsulListSuccess(List<PrescribedTestReturn> consultationListReturn) {
        load.checkIfLoading();
        consultationList.clear();
        if (consultationListReturn != null)
            consultationList.addAll(consultationListReturn);
        List<PrescribedTestReturn> removableList = new ArrayList<>();
        // OP_BASIC_TEST keeps sub type "3", OP_OTHER_TEST keeps "4", OP_PROCEDURE keeps "5"; rows
        // with a null sub type stay, and any other request type keeps everything. E.g.
        // OP_OTHER_TEST with sub types "3", "4" and null keeps "4" and null.
        for(PrescribedTestReturn model : consultationList) {
            if (CURRENT_SERVICE_TYPE.equals("OP_BASIC_TEST")) {
                if (model.getRequestSubType() != null && !model.getRequestSubType().equals("3")) {
                    removableList.add(model);
                }
            } else if (CURRENT_SERVICE_TYPE.equals("OP_OTHER_TEST")) {
                if (model.getRequestSubType() != null && !model.getRequestSubType().equals("4")) {
                    removableList.add(model);
                }
            } else if (CURRENT_SERVICE_TYPE.equals("OP_PROCEDURE")) {
                if (model.getRequestSubType() != null && !model.getRequestSubType().equals("5")) {
                    removableList.add(model);
                }
            }
        }
        // Removal runs in a second pass because removing inside the for-each above would throw
        // ConcurrentModificationException; remove uses equals to find each row.
        for (PrescribedTestReturn prescribedTestReturn : removableList) {
            if (consultationList.contains(prescribedTestReturn))
                consultationList.remove(prescribedTestReturn);
        }
        implementV2.showConsultationListDialog(consultationList, consultListCallback);
    }

    /**
     * Called when a consultation is picked for auto-fill; it starts the loader and posts
     * OP_AUTO_FILL_REQUEST with the consultation and three empty strings, or alerts when offline.
     */
    @Override
    public void setAutoFillRequest(PrescribedTestReturn model) {
        if (NetworkTest.isOnline(context)) {
            load.setMessage("Loading...");
            load.startLoad();
            EventBus.getDefault().post(new OpAvailService.MessageEvent(Constant.OP_AUTO_FILL_REQUEST, model, "", "", ""));
        }
        else
            dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
    }

    /**
     * Dismisses the loader and shows the mapped error; the consultation list is left as it was.
     */
    @Override
    public void onRetrieveConsulListError(String errorMessage) {
        load.checkIfLoading();
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, ErrorMessage.setErrorMessage(errorMessage), 1);
    }

    /**
     * Row click from the list adapters: position indexes the backing list of the active mode and
     * the picked item is posted on EventBus; test modes post nothing. navArgs then toggles the
     * drawer either way.
     */
    @Override
    public void onClick(View v, int position) {
        if (isHospital) {
            EventBus.getDefault().post(new OpAvailService.MessageEvent(Constant.OP_SELECT_HOSPITAL, arrayListHospital.get(position)));
            // Only hospital picks record the picked code.
            HospFromOtherTest = arrayListHospital.get(position).getHospitalCode();
        }
        else if (isDoctor)
            EventBus.getDefault().post(new OpAvailService.MessageEvent(Constant.OP_SELECT_DOCTOR, arrayListDoctor.get(position)));
        else if (isPrimaryDiag)
            EventBus.getDefault().post(new OpAvailService.MessageEvent(Constant.OP_SELECT_PRIMARY_DIAGNOSIS, arrayListPrimaryDiagnosis.get(position)));
        else if (isOtherDiag)
            EventBus.getDefault().post(new OpAvailService.MessageEvent(Constant.OP_SELECT_OTHER_DIAGNOSIS, arrayListOtherDiagnosis.get(position), defaultProcedure));
        else if (isProcedure)
            EventBus.getDefault().post(new OpAvailService.MessageEvent(Constant.OP_SELECT_PROCEDURE, arrayListProcedure.get(position)));
        navArgs(drawer_layout);
    }

    /**
     * Only the IME Done action is handled; returning true marks it handled, so TextView's own Done
     * handling is skipped even when no search runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // A new search runs when the trimmed text differs, ignoring case, from the last one or
            // when there was none; e.g. last "Clinic" and typed "clinic " matches, so nothing is
            // fetched.
            if (!currentSearch.equalsIgnoreCase(ed_search.getText().toString().trim()) || currentSearch.isEmpty()) {
                // Paging must be reset before getPaginatedList so the fetch asks for page "0" of
                // an emptied list.
                setPaginatedParameters();
                getPaginatedList(ed_search.getText().toString().trim());

                implementV2.enableBtn_Loading_Text("sr_swipe", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
                implementV2.enableBtn_Loading_Text("rv_services", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
                implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
                implementV2.enableBtn_Loading_Text("tv_dataNotif", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
                currentSearch = ed_search.getText().toString().trim();
            }
            return true;
        }
        return false;
    }

    /**
     * Empties the backing list of the active mode among hospital, doctor, primary diagnosis, other
     * diagnosis, procedure and procedure test, and redraws its adapter.
     */
    private void resetArrayListAndAdapter(){
        if (isHospital){
            arrayListHospital.clear();
            hospitalListAdapter.notifyDataSetChanged();
        } else if (isDoctor){
            arrayListDoctor.clear();
            doctorListAdapter.notifyDataSetChanged();
        } else if (isPrimaryDiag){
            arrayListPrimaryDiagnosis.clear();
            primaryDiagListAdapter.notifyDataSetChanged();
        } else if (isPrimaryDiag){
            arrayListPrimaryDiagnosis.clear();
            primaryDiagListAdapter.notifyDataSetChanged();
        } else if (isOtherDiag){
            arrayListOtherDiagnosis.clear();
            otherDiagListAdapter.notifyDataSetChanged();
        } else if (isProcedure){
            arrayListProcedure.clear();
            procedureListAdapter.notifyDataSetChanged();
        } else if (isProcedureTest){
            arrayListProcedureTest.clear();
            procedureTestAndProcListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Swipe-to-refresh: when online it reloads page "0" of the active list with the current search
     * text; when offline it stops the refresh indicator and shows the no-internet alert.
     * currentSearch is not updated here.
     */
    @Override
    public void onRefresh() {
        if (NetworkTest.isOnline(context)) {
            setPaginatedParameters();
            implementV2.enableBtn_Loading_Text("tv_dataNotif", false, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            implementV2.enableBtn_Loading_Text("btn_loadMore", false, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            getPaginatedList(ed_search.getText().toString().trim());
        } else {
            implementV2.enableBtn_Loading_Text("sr_swipe", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
        }
    }

    /**
     * The watcher is registered on ed_search in init, but all three bodies are empty, so typing
     * alone never starts a search; searches start from IME Done, refresh or load more.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Returns the repeat-search message only when currentSearch is non-empty and s equals it
     * exactly, case-sensitive; e.g. last "abc" and s "abc" gives the message, while "ABC" or any
     * text with no prior search gives "".
     */
    private String getToastSearch(String s) {
        if (!currentSearch.isEmpty()) {
            if (s.equals(currentSearch)) {
                return "Please search for another test/name";
            }
        }
        return "";
    }

    /**
     * Passes callBackNavi so the details view opened by OpImplementV2 can report back to this
     * activity.
     */
    @Override
    public void onSelectedConsultation(PrescribedTestReturn model) {
        implementV2.showConsultationDetails(model, callBackNavi);
    }

    /**
     * Uses the drawer passed in rather than the field, and absolute Gravity.RIGHT for the edge;
     * SHOW_FORCED keeps the keyboard up until dismissed explicitly or by dispatchTouchEvent.
     */
    public void navArgs(DrawerLayout drawer_layout){
        if(drawer_layout.isDrawerOpen(Gravity.RIGHT)) {
            drawer_layout.closeDrawer(Gravity.RIGHT);
        }else{
            drawer_layout.openDrawer(Gravity.RIGHT);
            ed_search.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * EventBus payload with optional fields; each constructor sets a different subset and the rest
     * stay null, so a handler must only read fields set by the constructor its sender used.
     * selectedRequest is set only by the two-string constructor, arrayListPrimaryTest by the
     * string-and-list one, selectedPrimaryDiagnosis by the five-argument one and
     * selectedPrimaryTest by the six-argument one.
     */
    public static class MessageEvent {
        String message;
        String message1;
        String message2;
        String message3;
        String message4;
        String selectedRequest;
        ArrayList<TestProcedureModel> arrayListPrimaryTest;
        DiagnosisModel selectedPrimaryDiagnosis;
        ArrayList<TestProcedureModel> selectedPrimaryTest;

        public MessageEvent(String message, String selectedRequest) {
            this.message = message;
            this.selectedRequest = selectedRequest;
        }

        public MessageEvent(String message) {
            this.message = message;
        }

        /**
         * Differs from the two-string constructor only by arity: two strings fill selectedRequest,
         * three fill message1 and message2.
         */
        public MessageEvent(String message, String message1, String message2) {
            this.message = message;
            this.message1 = message1;
            this.message2 = message2;
        }

        public MessageEvent(String message, ArrayList<TestProcedureModel> arrayListPrimaryTest) {
            this.message = message;
            this.arrayListPrimaryTest = arrayListPrimaryTest;
        }

        public MessageEvent(String message, DiagnosisModel selectedPrimaryDiagnosis, String message1, String message2, String message3) {
            this.message = message;
            this.selectedPrimaryDiagnosis = selectedPrimaryDiagnosis;
            this.message1 = message1;
            this.message2 = message2;
            this.message3 = message3;
        }

        /**
         * Both this and the two-argument list constructor take an ArrayList; this one stores it in
         * selectedPrimaryTest, which onMessageEvent reads directly, while the other fills
         * arrayListPrimaryTest, read through getArrayListPrimaryTest.
         */
        public MessageEvent(String message, ArrayList<TestProcedureModel> selectedPrimaryTest, String message1, String message2, String message3, String message4) {
            this.message = message;
            this.selectedPrimaryTest = selectedPrimaryTest;
            this.message1 = message1;
            this.message2 = message2;
            this.message3 = message3;
            this.message4 = message4;
        }

        public String getMessage3() {
            return message3;
        }

        public void setMessage3(String message3) {
            this.message3 = message3;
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

        public ArrayList<TestProcedureModel> getArrayListPrimaryTest() {
            return arrayListPrimaryTest;
        }

        public void setArrayListPrimaryTest(ArrayList<TestProcedureModel> arrayListPrimaryTest) {
            this.arrayListPrimaryTest = arrayListPrimaryTest;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSelectedRequest() {
            return selectedRequest;
        }

        public void setSelectedRequest(String selectedRequest) {
            this.selectedRequest = selectedRequest;
        }
    }
}
