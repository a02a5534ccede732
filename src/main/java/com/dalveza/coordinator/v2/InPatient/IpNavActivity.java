/*
 * Runs the in-patient screen: a member header filled from SharedPref, a fragment container holding
 * IpAvailService, and a right-hand drawer where a search box and one RecyclerView switch between
 * doctor, diagnosis, procedure and room-category lists. The screen and the fragment talk over
 * EventBus: MessageEvent posts received here open the drawer on a given list, and picks, typed
 * entries and button actions go out as IpAvailService.MessageEvent. Server work goes through
 * IpImplementV2, which answers through the IpCallBackNaviV2 methods implemented below. The count,
 * offset and currentSearch fields carry one paginated query across search, pull-to-refresh and
 * load-more. The four is* mode flags, set together in setAdapter, decide which list every later
 * step reads or fills.
 */
package com.dalveza.coordinator.v2.InPatient;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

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
import com.dalveza.coordinator.adapter.IPLogAdapter;
import com.dalveza.coordinator.adapter.InPatientRoomCatAdapter_A;
import com.dalveza.coordinator.adapter.IpDiagnosisSelectAdapter_N;
import com.dalveza.coordinator.adapter.IpDoctorSelectAdapter_N;
import com.dalveza.coordinator.adapter.IpProcedureSelectAdapter_N;
import com.dalveza.coordinator.model.AuditDates;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.ForDischargeIPReturn;
import com.dalveza.coordinator.model.IpRequestSummary;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.CustomInputFilter;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.IpCallBackNaviV2;
import com.dalveza.coordinator.utilities.IpImplementV2;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.PermissionCheck;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.StatusSetter;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.NetworkTest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the IpCallBackNaviV2 callbacks so IpImplementV2 and the adapters can report back to
 * this screen. It also acts as its own listener for the two toggles, the search box's editor
 * action and text changes, and the services swipe-refresh.
 */
public class IpNavActivity extends AppCompatActivity implements IpCallBackNaviV2, CompoundButton.OnCheckedChangeListener,
        TextView.OnEditorActionListener, TextWatcher,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;

    @BindView(R.id.tv_others)
    TextView tv_others;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_memberCode)
    TextView tv_memberCode;
    @BindView(R.id.tv_memberType)
    TextView tv_memberType;
    @BindView(R.id.tv_effectiveDate)
    TextView tv_effectiveDate;
    @BindView(R.id.tv_validityDate)
    TextView tv_validityDate;

    @BindView(R.id.tv_ddLimit)
    TextView tv_ddLimit;
    @BindView(R.id.tv_pec_non_dd)
    TextView tv_pec_non_dd;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_gender)
    TextView tv_gender;

    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.ci_user)
    CircleImageView ci_user;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.ll_bttns)
    LinearLayout ll_bttns;
    @BindView(R.id.btn_forDischarge)
    Button btn_forDischarge;
    @BindView(R.id.btn_requestNew)
    Button btn_requestNew;
    @BindView(R.id.btn_viewSummary)
    Button btn_viewSummary;
    @BindView(R.id.btn_loadMore)
    Button btn_loadMore;

    @BindView(R.id.ll_accountInfo)
    LinearLayout ll_accountInfo;
    @BindView(R.id.ll_accountInfoContents)
    LinearLayout ll_accountInfoContents;
    @BindView(R.id.ll_historyLog)
    LinearLayout ll_historyLog;

    @BindView(R.id.tv_historyLog)
    TextView tv_historyLog;
    @BindView(R.id.tb_accountInfo)
    ToggleButton tb_accountInfo;
    @BindView(R.id.tb_historyInfo)
    ToggleButton tb_historyInfo;
    @BindView(R.id.tv_accountInfo_tag)
    TextView tv_accountInfo_tag;

    @BindView(R.id.rv_services)
    RecyclerView rv_services;
    @BindView(R.id.rv_historyLog)
    RecyclerView rv_historyLog;

    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.btn_tempData)
    Button btn_tempData;
    @BindView(R.id.tv_nav_notification)
    TextView tv_nav_notification;
    @BindView(R.id.tv_dataNotif)
    TextView tv_dataNotif;


    /**
     * Request code passed to startActivityForResult when showMe launches the camera.
     */
    final int CAMERA_RQ = 200;
    /**
     * The only entry in the showMe dialog; the tapped item is compared against this same string.
     */
    public String CAMERA = "Camera";

    /**
     * Member id read from SharedPref in init; it fills two labels and is appended to the photo
     * URL.
     */
    String MEMBERID = "";
    /**
     * Target file for the camera capture; it is reassigned every time the camera is chosen.
     */
    File output = null;

    @BindView(R.id.sr_swipe)
    SwipeRefreshLayout sr_swipe;
    @BindView(R.id.sr_historyLog)
    SwipeRefreshLayout sr_historyLog;

    /**
     * Read from the "PANEL" intent extra in init.
     */
    String PANEL = "";

    /**
     * Progress indicator shared with IpImplementV2; callbacks call checkIfLoading on it once a
     * response or error arrives.
     */
    LoadCreator load;
    ProgressDialog pd;

    Context context;
    /**
     * Always this activity; it is handed to IpImplementV2 and to the room-category and log
     * adapters so they can call back here.
     */
    IpCallBackNaviV2 callBackV2;
    IpImplementV2 implementV2;
    DataBaseHandler dbHandler;

    //diagnosis & physician & procedures
    Fragment fragment;
    FragmentTransaction fragmentTransaction;

    /**
     * The adapters are built over the lists below. The code only clears and refills those lists in
     * place and then calls notifyDataSetChanged, so the list fields must not be reassigned.
     */
    IpDoctorSelectAdapter_N doctorAdapter;
    IpDiagnosisSelectAdapter_N diagnosisAdapter;
    IpProcedureSelectAdapter_N procedureAdapter;

    /**
     * Each list accumulates the pages of one paginated search; setPaginatedParameters or
     * resetArrayListAndAdapter empties it before a new query.
     */
    ArrayList<PhysicianModel> arrayListDoctor = new ArrayList<>();
    ArrayList<DiagnosisModel> arrayListDiagnosis = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListProcedure = new ArrayList<>();

    InPatientRoomCatAdapter_A roomCategoryAdapter;
    /**
     * Room categories shown in the drawer; onRetrieveRoomCategorySuccess rebuilds it from the
     * server array, filtered by the search text.
     */
    ArrayList<String> arrayRoomCategory = new ArrayList<>();

    /**
     * One AuditDates per history date from onIPAuditsSuccess; at most one entry is marked
     * selected, as set by onAuditLogSelect.
     */
    List<AuditDates> arrayListAudits = new ArrayList<>();
    IPLogAdapter iPLogAdapter;

    /**
     * Selections carried by the latest MessageEvent; each fetched page is matched against them so
     * chosen items stay marked across pages.
     */
    ArrayList<PhysicianModel> arrayListOfSelectedDoctor = new ArrayList<>();
    ArrayList<DiagnosisModel> arrayListOfSelectedDiagnosis = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListOfSelectedTestAndProc = new ArrayList<>();
    /**
     * Mode flags. Before the first event all four are false; each branch of setAdapter sets
     * exactly one to true and the other three to false.
     */
    boolean isDoctor = false;
    boolean isDiagnosis = false;
    boolean isProcedure = false;
    boolean isRoomCategory = false;

    /**
     * Comes from the "IS_INPATIENT" extra and picks between the admitted and not-admitted layouts.
     */
    boolean isInPatient = false;

    String IsFromMaternityOrigin = "";
    String ed_searchDoctorTemp = "";
    DecimalFormat formatter = new DecimalFormat("#,##0.00");
    /**
     * Only the doctor query uses this; setPaginatedParameters loads it from SharedPref.
     */
    private String hospitalCode = "";
    /**
     * Page size taken from R.string.paginated_count. loadMore parses it back unchanged, so it must
     * hold an integer string.
     */
    private String count = "";
    /**
     * Page index, not an item offset: it starts at "0" and loadMore adds one per tap, so "0"
     * becomes "1", then "2".
     */
    private String offset = "";
    private String searchString = "";
    /**
     * Set only to false here, and sent with every doctor request.
     */
    private boolean includeAccredited = false;
    /**
     * Last search submitted with Done. Refresh and load-more reuse it rather than the live box
     * text, so paging stays on the same query.
     */
    private String currentSearch = "";
    /**
     * Reset to "" for each new procedure query and sent with every procedure request.
     */
    private String serviceSubType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before init touches them, and implementV2 needs
        // load and callBackV2 to exist before it is built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpatient);
        // Fills every @BindView field; any view access before this line would hit null fields.
        ButterKnife.bind(this);

        context = this;
        callBackV2 = this;
        load = new LoadCreator(this);
        load.setProperties();
        dbHandler = new DataBaseHandler(context);

        // One IpImplementV2 serves all requests from this screen and reports each result through
        // callBackV2.
        implementV2 = new IpImplementV2(context, dbHandler, load, callBackV2);

        init();

    }

    /**
     * Created with the activity instance itself, so it is ready before onCreate. The doctor
     * adapter receives this same instance.
     */
    AlertDialogCustom dialogCustom = new AlertDialogCustom();

    /**
     * Wires the drawer, the adapters, the listeners and the header, then picks the admitted or
     * not-admitted layout and attaches the IpAvailService fragment.
     */
    public void init() {
        toggle = new ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
        // Locked closed so the user cannot swipe the drawer open. navArgs still opens and closes
        // it from code, because lock mode only blocks user gestures.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        doctorAdapter = new IpDoctorSelectAdapter_N(context, arrayListDoctor, dialogCustom);
        diagnosisAdapter = new IpDiagnosisSelectAdapter_N(context, arrayListDiagnosis);
        procedureAdapter = new IpProcedureSelectAdapter_N(context, arrayListProcedure);
        roomCategoryAdapter = new InPatientRoomCatAdapter_A(arrayRoomCategory, context, callBackV2);

        iPLogAdapter = new IPLogAdapter(arrayListAudits, context, callBackV2);

        // rv_services gets no adapter here; setAdapter attaches one when the first list event
        // arrives.
        rv_services.setLayoutManager(new LinearLayoutManager(context));
        rv_historyLog.setLayoutManager(new LinearLayoutManager(context));
        rv_historyLog.setAdapter(iPLogAdapter);

        // Searching starts only on the keyboard's Done action in onEditorAction. The text-watcher
        // callbacks are empty.
        ed_search.setOnEditorActionListener(this);
        ed_search.addTextChangedListener(this);
        ed_search.setFilters(new InputFilter[]{CustomInputFilter.filter});
        sr_swipe.setColorSchemeResources(R.color.colorPrimary);
        sr_swipe.setOnRefreshListener(this);

        tb_accountInfo.setOnCheckedChangeListener(this);
        tb_historyInfo.setOnCheckedChangeListener(this);

        // The listener is attached first, so if this call changes the state, onCheckedChanged runs
        // and hides the account contents. ifAdmitted and ifNotAdmitted then set that visibility
        // again.
        tb_accountInfo.setChecked(true);

        MEMBERID = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
        // The activity must be started with extras; a null getExtras() would throw here and at the
        // IS_INPATIENT read.
        PANEL = getIntent().getExtras().getString("PANEL");

        tv_others.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.REMARKS, context));
        StatusSetter.setStatus(SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_STATUS, context), tv_status);
        tv_memberCode.setText(MEMBERID);
        tv_memberType.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.TYPE, context));
        tv_effectiveDate.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.EFFECTIVE, context));
        tv_validityDate.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.VALID, context));
        try {
            // The integer limit is turned into a string and parsed back to double, then formatted
            // with grouping and up to two decimals. For example 150000 shows as "150,000". Any
            // exception is only printed, and the label keeps its layout text.
            double limits = Double.parseDouble(String.valueOf(SharedPref.getIntegerValue(SharedPref.USER, SharedPref.LIMITS, context)));
            DecimalFormat formatter = new DecimalFormat("#,###.##");
            tv_ddLimit.setText(formatter.format(limits));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_pec_non_dd.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_PLAN, context));
        tv_name.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.FULL_NAME, context));
        tv_age.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.AGE, context));
        tv_company.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.COMPANY_NAME, context));
        // A failure reading the gender is printed and skipped, so the rest of init still runs.
        try {
            tv_gender.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.GENDER, context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts CoordinatorMenuActivity rather than finishing, so this screen stays on the back
        // stack beneath the menu.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IpNavActivity.this, CoordinatorMenuActivity.class);
                startActivity(intent);
            }
        });

        tv_id.setText(MEMBERID);
        ci_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMe(context);
            }
        });
        // The photo URL is AppInterface.PHOTOLINK followed directly by the member id.
        implementV2.getPhoto(ci_user, progressBar, AppInterface.PHOTOLINK + MEMBERID, context);

        isInPatient = getIntent().getExtras().getBoolean("IS_INPATIENT");
        if (isInPatient) {
            ifAdmitted();
        } else {
            ifNotAdmitted();
        }

        // The fragment is placed after the header and layout mode are set, so it starts on a
        // screen that is already configured.
        fragment = new IpAvailService();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left);
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();

    }

    /**
     * Admitted layout: shows the account toggle, the history section and the action buttons, and
     * collapses the account contents. The history list stays hidden until onIPAuditsSuccess has
     * dates to show. Pulling the history refetches the logs for the stored IP request id; offline,
     * the spinner is stopped and an alert is shown instead.
     */
    private void ifAdmitted() {
        tb_accountInfo.setVisibility(View.VISIBLE);
        ll_historyLog.setVisibility(View.VISIBLE);
        tv_historyLog.setVisibility(View.VISIBLE);
        rv_historyLog.setVisibility(View.GONE);

        ll_bttns.setVisibility(View.VISIBLE);
        ll_accountInfoContents.setVisibility(View.GONE);

        sr_historyLog.setColorSchemeResources(R.color.colorPrimary);
        sr_historyLog.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkTest.isOnline(context)) {
                    implementV2.getInpatientLogs(SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_REQUEST_ID, context), 0);
                } else {
                    sr_historyLog.setRefreshing(false);
                    dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
                }
            }
        });
    }

    /**
     * Not-admitted layout: hides the whole history section and the action buttons, and shows the
     * account contents expanded with no toggle to collapse them.
     */
    private void ifNotAdmitted() {
        tb_accountInfo.setVisibility(View.GONE);
        ll_historyLog.setVisibility(View.GONE);
        rv_historyLog.setVisibility(View.GONE);
        tv_historyLog.setVisibility(View.GONE);
        sr_historyLog.setVisibility(View.GONE);

        ll_bttns.setVisibility(View.GONE);
        ll_accountInfoContents.setVisibility(View.VISIBLE);
    }

    /**
     * Offers a one-item chooser. The camera opens only when both the camera and storage permission
     * checks return true; otherwise the tap does nothing further here.
     */
    public void showMe(final Context context) {
        final CharSequence[] items = {CAMERA};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select:");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (String.valueOf(items[item]).equals(CAMERA) && (PermissionCheck.checkPermissionCamera(context) && PermissionCheck.checkPermissionStorage(context))) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Every capture goes to the same file name in the public Documents folder, so
                    // each new photo replaces the last.
                    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                    output = new File(path, "CameraDALVEZA.jpeg");
                    // The authority string must match a FileProvider declared for this app, and
                    // output must lie under a path that provider exposes; otherwise getUriForFile
                    // throws.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.dalveza.coordinator.provider", output));
                    startActivityForResult(intent, CAMERA_RQ);
                }
            }
        }).show();
    }

    @OnClick({R.id.btn_viewSummary, R.id.btn_requestNew, R.id.btn_forDischarge,
            R.id.btn_getList, R.id.btn_tempData, R.id.btn_loadMore})
    public void onClick(View view) {

        // Each button maps to one action: a new request and typed entries go to the fragment over
        // EventBus, discharge and load-more go to the network, and summary opens
        // IpEndScreenActivity.
        switch (view.getId()) {
            case R.id.btn_requestNew:
                EventBus.getDefault().post(new IpAvailService.MessageEvent("IP_REQUEST_NEW"));
                break;
            // Sends the typed text as a free entry for the active list, tagged TEMP_DOCTOR,
            // TEMP_DIAGNOSIS or TEMP_PROCEDURE, and then toggles the drawer, which closes it when
            // it is open. In room-category mode none of the flags match, so nothing is posted but
            // the drawer still toggles.
            case R.id.btn_tempData:
                if (!ed_search.getText().toString().isEmpty()) {
                    if (isDoctor) {
                        EventBus.getDefault().post(new IpAvailService.MessageEvent("TEMP_DOCTOR", ed_search.getText().toString().trim()));
                    } else if (isDiagnosis) {
                        EventBus.getDefault().post(new IpAvailService.MessageEvent("TEMP_DIAGNOSIS", ed_search.getText().toString().trim()));
                    } else if (isProcedure) {
                        EventBus.getDefault().post(new IpAvailService.MessageEvent("TEMP_PROCEDURE", ed_search.getText().toString().trim()));
                    }
                    navArgs(drawer_layout);
                } else {
                    if (isDoctor) {
                        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.ip_noDoc), 1);
                    } else if (isDiagnosis) {
                        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.ip_noDiag), 1);
                    } else if (isProcedure) {
                        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_HOLD_ON, getString(R.string.ip_noProc), 1);
                    }
                }
                break;
            case R.id.btn_forDischarge:
                // The loader started here is stopped by onIPForDischargeSuccess or
                // onIPForDischargeError.
                if (NetworkTest.isOnline(context)) {
                    load.setMessage("Loading...");
                    load.startLoad();
                    implementV2.requestForDischargeIP(SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_REQUEST_ID, context));
                } else {
                    dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
                }
                break;
            case R.id.btn_viewSummary:
                startActivity(new Intent(context, IpEndScreenActivity.class));
                break;
            case R.id.btn_loadMore:
                if (NetworkTest.isOnline(context)) {
                    loadMore();
                } else {
                    dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
                }
                break;
        }

    }

    /**
     * Asks for the next page of the current query. count and offset must already hold integer
     * strings from setPaginatedParameters, or parseInt throws. For example, offset "2" becomes "3"
     * and count stays the same. List taps are disabled and the spinner runs until a success or
     * error callback restores them.
     */
    private void loadMore() {
        int count_ = Integer.parseInt(count);
        int offset_ = Integer.parseInt(offset);
        offset_++;
        count = String.valueOf(count_);
        offset = String.valueOf(offset_);
        enableBtn_Loading_Text("rv_services", false, "");
        enableBtn_Loading_Text("sr_swipe", true, "");
        // Uses currentSearch, not the box text, so the next page belongs to the query already on
        // screen.
        getPaginatedList(currentSearch);
    }

    @Override
    public void onStart() {
        // Registered only between onStart and onStop, so events posted while the screen is stopped
        // are not delivered here.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs on the main thread for every MessageEvent. The box is cleared and the load-more and
     * no-data views are hidden first. For the three selectable lists, setAdapter runs before
     * setCurrentSelected because setAdapter sets the mode flags that setCurrentSelected reads. For
     * room categories the fetch follows at once, with an empty search because the box was just
     * cleared. "CHECK_LOAD" only settles the loader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        ed_search.setText("");
        enableBtn_Loading_Text("btn_loadMore", false, "");
        enableBtn_Loading_Text("tv_dataNotif", false, "");
        if (event.getMessage().equals(Constant.ADAPTER_INPATIENT_DOCTOR)) {
            setAdapter(event.getMessage());
            setCurrentSelected(event);
        } else if (event.getMessage().equals(Constant.ADAPTER_INPATIENT_DIAGNOSIS)) {
            setAdapter(event.getMessage());
            setCurrentSelected(event);
        } else if (event.getMessage().equals(Constant.ADAPTER_INPATIENT_PROCEDURE)) {
            setAdapter(event.getMessage());
            setCurrentSelected(event);

        } else if (event.getMessage().equals(Constant.ADAPTER_ROOM_CATEGORY)) {
            setAdapter(event.getMessage());
            getPaginatedList(ed_search.getText().toString().trim());
        } else if (event.getMessage().equals("CHECK_LOAD")) {
            load.checkIfLoading();
        }
    }

    /**
     * Keeps the event's list for the active mode as the current selection, then adds each of its
     * entries to the matching static SharedPref temp list when contains (that is, equals) finds no
     * match there already. The event must carry the list for the active mode, or the loop throws
     * on null.
     */
    private void setCurrentSelected(MessageEvent event) {
        if (isDoctor) {
            arrayListOfSelectedDoctor = event.getPaginatedPhysicianLists();
            for (PhysicianModel physicianModel : event.getPaginatedPhysicianLists()) {
                if (!SharedPref.tempPaginatedDocList.contains(physicianModel)) {
                    SharedPref.tempPaginatedDocList.add(physicianModel);
                }
            }
        } else if (isDiagnosis) {
            arrayListOfSelectedDiagnosis = event.getPaginatedDiagnosisLists();
            for (DiagnosisModel diagnosisModel : event.getPaginatedDiagnosisLists()) {
                if (!SharedPref.tempPaginatedDiagList.contains(diagnosisModel)) {
                    SharedPref.tempPaginatedDiagList.add(diagnosisModel);
                }
            }
        } else if (isProcedure) {
            arrayListOfSelectedTestAndProc = event.getPaginatedTestAndProcedureLists();
            for (TestProcedureModel testProcedureModel : event.getPaginatedTestAndProcedureLists()) {
                if (!SharedPref.tempPaginatedTestAndProcList.contains(testProcedureModel)) {
                    SharedPref.tempPaginatedTestAndProcList.add(testProcedureModel);
                }
            }
        }
    }

    /**
     * Each branch attaches one adapter to the shared RecyclerView, installs a touch listener that
     * hides the keyboard, updates the free-entry button and hint for that list, and sets the four
     * mode flags. The room-category branch leaves the button and hint alone. The drawer is toggled
     * at the end, so a closed drawer opens.
     */
    private void setAdapter(String message) {
        if (message.equals(Constant.ADAPTER_INPATIENT_DOCTOR)) {
            rv_services.setAdapter(doctorAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so scrolling and item taps
                    // still work after the keyboard is hidden.
                    return false;
                }
            });
            sortDataTrueBeforeFalse();
            doctorAdapter.notifyDataSetChanged();
            btn_tempData.setText(getText(R.string.ip_noteForPhysician));
            btn_tempData.setVisibility(View.VISIBLE);
            tv_nav_notification.setText(getText(R.string.ip_noteForSearchDoctor));
            tv_nav_notification.setVisibility(View.VISIBLE);
            isDoctor = true;
            isProcedure = false;
            isDiagnosis = false;
            isRoomCategory = false;
        } else if (message.equals(Constant.ADAPTER_INPATIENT_DIAGNOSIS)) {
            rv_services.setAdapter(diagnosisAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
            });
            sortDataTrueBeforeFalse();
            diagnosisAdapter.notifyDataSetChanged();
            btn_tempData.setText(getText(R.string.ip_noteForDiagnosis));
            btn_tempData.setVisibility(View.VISIBLE);
            tv_nav_notification.setText(getText(R.string.ip_noteForSearchDiagnosis));
            tv_nav_notification.setVisibility(View.VISIBLE);
            isDoctor = false;
            isProcedure = false;
            isDiagnosis = true;
            isRoomCategory = false;
        } else if (message.equals(Constant.ADAPTER_INPATIENT_PROCEDURE)) {
            rv_services.setAdapter(procedureAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
            });
            sortDataTrueBeforeFalse();
            procedureAdapter.notifyDataSetChanged();
            btn_tempData.setText(getText(R.string.ip_noteForProcedure));
            btn_tempData.setVisibility(View.VISIBLE);
            tv_nav_notification.setText(getText(R.string.ip_noteForSearchProcedure));
            tv_nav_notification.setVisibility(View.VISIBLE);
            isDoctor = false;
            isProcedure = true;
            isDiagnosis = false;
            isRoomCategory = false;
        } else if (message.equals(Constant.ADAPTER_ROOM_CATEGORY)) {
            rv_services.setAdapter(roomCategoryAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
            });
            roomCategoryAdapter.notifyDataSetChanged();
            isDoctor = false;
            isProcedure = false;
            isDiagnosis = false;
            isRoomCategory = true;
        }
        navArgs(drawer_layout);
    }

    /**
     * Called by the room-category adapter with the picked category. The pick is forwarded to the
     * fragment, and the drawer is toggled closed.
     */
    @Override
    public void roomCategoryCallback(String item) {
        EventBus.getDefault().post(new IpAvailService.MessageEvent(Constant.ADAPTER_ROOM_CATEGORY, item));
        navArgs(drawer_layout);
    }

    /**
     * An empty array hides the list and shows the not-found message. Otherwise the entries are
     * appended to the existing ones, not swapped in, and the list is shown. In both cases the
     * free-entry button is hidden.
     */
    @Override
    public void setRoomCategoryData(ArrayList<String> arrayList) {
        if (arrayList.size() == 0) {
            tv_nav_notification.setText(R.string.category_not_found);
            tv_nav_notification.setVisibility(View.VISIBLE);
            btn_tempData.setVisibility(View.GONE);
            rv_services.setVisibility(View.GONE);
        } else {
            arrayRoomCategory.addAll(arrayList);
            roomCategoryAdapter.notifyDataSetChanged();
            tv_nav_notification.setVisibility(View.GONE);
            btn_tempData.setVisibility(View.GONE);
            rv_services.setVisibility(View.VISIBLE);
        }
        roomCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Stops the history spinner, then replaces the whole audit list with one unselected AuditDates
     * per returned date. With no dates, the list is hidden and the no-list label is shown.
     */
    @Override
    public void onIPAuditsSuccess(List<String> response) {
        if (sr_historyLog.isRefreshing()) {
            sr_historyLog.setRefreshing(false);
        }
        load.checkIfLoading();

        if (response.size() > 0) {
            arrayListAudits.clear();
            for (String audit : response) {
                AuditDates auditDates = new AuditDates();
                auditDates.setDate(audit);
                auditDates.setSelected(false);
                arrayListAudits.add(auditDates);
            }
            iPLogAdapter.notifyDataSetChanged();
            tv_historyLog.setVisibility(View.GONE);
            tv_historyLog.setText(getString(R.string.ip_auditLabel));
            rv_historyLog.setVisibility(View.VISIBLE);
        } else {
            tv_historyLog.setVisibility(View.VISIBLE);
            tv_historyLog.setText(getString(R.string.ip_auditLabelNoList));
            rv_historyLog.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the history spinner and loader, shows the label in place of the list, and turns the
     * raw error into a message through ErrorMessage.
     */
    @Override
    public void onIPAuditsError(String response) {
        if (sr_historyLog.isRefreshing()) {
            sr_historyLog.setRefreshing(false);
        }
        load.checkIfLoading();
        tv_historyLog.setVisibility(View.VISIBLE);
        rv_historyLog.setVisibility(View.GONE);
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET,
                ErrorMessage.setErrorMessage(response), 1);
    }

    /**
     * The summary is stored in the static SharedPref field before IpEndScreenActivity starts, so
     * it is already in place when that screen opens.
     */
    @Override
    public void onIPSummarySuccess(IpRequestSummary response) {
        load.checkIfLoading();
        SharedPref.ipRequestSummary = response;
        startActivity(new Intent(context, IpEndScreenActivity.class));
    }

    @Override
    public void onIPSummaryError(String response) {
        load.checkIfLoading();
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET,
                ErrorMessage.setErrorMessage(response), 1);
    }

    @Override
    public void onIPForDischargeSuccess(ForDischargeIPReturn response) {
        load.checkIfLoading();
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET,
                context.getString(R.string.ip_requestForDischarge), 2);
    }

    @Override
    public void onIPForDischargeError(String response) {
        load.checkIfLoading();
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET,
                ErrorMessage.setErrorMessage(response), 1);
    }

    /**
     * The "check" calls re-enable list taps, stop the spinner and hide the no-data label, so the
     * UI does not stay in its loading state after a failed page.
     */
    @Override
    public void onRetrieveListError(String errorMessage) {
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET,
                ErrorMessage.setErrorMessage(errorMessage), 1);
        enableBtn_Loading_Text("rv_services", true, "check");
        enableBtn_Loading_Text("sr_swipe", true, "check");
        enableBtn_Loading_Text("tv_dataNotif", true, "check");
    }

    /**
     * Appends one page to the doctor list. Missing selected flags default to false, and each new
     * entry is marked as not from the last request. Every entry in the whole list, not just this
     * page, that matches a current selection by doctor code or by doc-hospital id then takes that
     * selection's selected and fromLastRequest values. Entries must have non-null codes and ids,
     * since equals is called on them. An empty page shows the no-data label and hides load more.
     */
    @Override
    public void onRetrievePhysicianSuccess(ArrayList<PhysicianModel> response) {
        if (response.size() > 0) {
            for (PhysicianModel physicianModel : response) {
                if (physicianModel.getSelected() == null) {
                    physicianModel.setSelected(false);
                }
                physicianModel.setFromLastRequest(false);
                arrayListDoctor.add(physicianModel);
            }

            if (arrayListOfSelectedDoctor != null) {
                for (PhysicianModel physicianModelSelected : arrayListOfSelectedDoctor) {
                    for (PhysicianModel physicianModelList : arrayListDoctor) {
                        if (physicianModelList.getDoctorCode().equals(physicianModelSelected.getDoctorCode()) ||
                                physicianModelList.getDocHospId().equals(physicianModelSelected.getDocHospId())) {
                            physicianModelList.setSelected(physicianModelSelected.getSelected());
                            physicianModelList.setFromLastRequest(physicianModelSelected.getFromLastRequest());
                        }
                    }
                }
            }
            // Re-sorts after the selections are copied, so chosen doctors move to the top.
            sortDataTrueBeforeFalse();

            enableBtn_Loading_Text("btn_loadMore", true, "");

        } else {
            enableBtn_Loading_Text("tv_dataNotif", true, "");
            enableBtn_Loading_Text("btn_loadMore", false, "");
        }

        doctorAdapter.notifyDataSetChanged();
        // The "check" form clears whichever of these states is still set, whether this call was a
        // first search, a refresh or a load-more.
        enableBtn_Loading_Text("sr_swipe", true, "check");
        enableBtn_Loading_Text("rv_services", true, "check");
    }

    /**
     * Sorts the list of the active mode so selected items come first. Null flags are first set to
     * false, because Boolean.compare unboxes its arguments and would throw on null. The comparator
     * passes its arguments in reverse, which puts true before false. Collections.sort is stable,
     * so [A false, B true, C false, D true] becomes [B, D, A, C] and each group keeps its order.
     */
    private void sortDataTrueBeforeFalse() {

        if (isDoctor) {
            for (PhysicianModel physicianModel : arrayListDoctor) {
                if (physicianModel.getSelected() == null) {
                    physicianModel.setSelected(false);
                }
            }

            Collections.sort(arrayListDoctor, new Comparator<PhysicianModel>() {
                @Override
                public int compare(PhysicianModel physicianModel, PhysicianModel t1) {
                    return Boolean.compare(t1.getSelected(), physicianModel.getSelected());
                }
            });
        } else if (isDiagnosis) {
            for (DiagnosisModel diagnosisModel : arrayListDiagnosis) {
                if (diagnosisModel.getSelected() == null) {
                    diagnosisModel.setSelected(false);
                }
            }

            Collections.sort(arrayListDiagnosis, new Comparator<DiagnosisModel>() {
                @Override
                public int compare(DiagnosisModel diagnosisModel, DiagnosisModel t1) {
                    return Boolean.compare(t1.getSelected(), diagnosisModel.getSelected());
                }
            });
        } else if (isProcedure) {
            for (TestProcedureModel testProcedureModel : arrayListProcedure) {
                if (testProcedureModel.getSelected() == null) {
                    testProcedureModel.setSelected(false);
                }
            }
            Collections.sort(arrayListProcedure, new Comparator<TestProcedureModel>() {
                @Override
                public int compare(TestProcedureModel testProcedureModel, TestProcedureModel t1) {
                    return Boolean.compare(t1.getSelected(), testProcedureModel.getSelected());
                }
            });
        }
    }

    /**
     * Same merge as the doctor callback, matching by diagnosis code or diagnosis id. One
     * difference: fromLastRequest is not reset on new entries here.
     */
    @Override
    public void onRetrieveDiagnosisSuccess(ArrayList<DiagnosisModel> response) {
        if (response.size() > 0) {
            for (DiagnosisModel diagnosisModel : response) {
                if (diagnosisModel.getSelected() == null) {
                    diagnosisModel.setSelected(false);
                }
                arrayListDiagnosis.add(diagnosisModel);
            }
            if (arrayListOfSelectedDiagnosis != null) {
                for (DiagnosisModel diagnosisModelSelected : arrayListOfSelectedDiagnosis) {
                    for (DiagnosisModel diagnosisModelList : arrayListDiagnosis) {
                        if (diagnosisModelList.getDiagCode().equals(diagnosisModelSelected.getDiagCode()) ||
                                diagnosisModelList.getDiagnosisId().equals(diagnosisModelSelected.getDiagnosisId())) {
                            diagnosisModelList.setSelected(diagnosisModelSelected.getSelected());
                            diagnosisModelList.setFromLastRequest(diagnosisModelSelected.getFromLastRequest());
                        }
                    }
                }
            }
            sortDataTrueBeforeFalse();
            enableBtn_Loading_Text("btn_loadMore", true, "");
        } else {
            enableBtn_Loading_Text("tv_dataNotif", true, "");
            enableBtn_Loading_Text("btn_loadMore", false, "");
        }
        diagnosisAdapter.notifyDataSetChanged();
        enableBtn_Loading_Text("sr_swipe", true, "check");
        enableBtn_Loading_Text("rv_services", true, "check");
    }

    /**
     * Same merge as the doctor callback, matching by procedure code or procedure id. A null
     * procedure code becomes "" first, so the equals call during matching has a string to work on.
     * The amount defaults to "0.00" only when the selected flag was already non-null; entries
     * whose flag was null get false and keep their amount as is.
     */
    @Override
    public void onRetrieveTestAndProcSuccess(ArrayList<TestProcedureModel> response) {
        if (response.size() > 0) {
            for (TestProcedureModel testProcedureModel : response) {
                if (testProcedureModel.getProcCode() == null) {
                    testProcedureModel.setProcCode("");
                }
                if (testProcedureModel.getSelected() == null) {
                    testProcedureModel.setSelected(false);
                } else {
                    if (testProcedureModel.getAmount() == null) {
                        testProcedureModel.setAmount("0.00");
                    }
                }
                arrayListProcedure.add(testProcedureModel);
            }
            if (arrayListOfSelectedTestAndProc != null) {
                for (TestProcedureModel testProcedureModelSelected : arrayListOfSelectedTestAndProc) {
                    for (TestProcedureModel testProcedureModelList : arrayListProcedure) {
                        if (testProcedureModelList.getProcCode().equals(testProcedureModelSelected.getProcCode()) ||
                                testProcedureModelList.getProcedureId().equals(testProcedureModelSelected.getProcedureId())) {
                            testProcedureModelList.setSelected(testProcedureModelSelected.getSelected());
                            testProcedureModelList.setFromLastRequest(testProcedureModelSelected.getFromLastRequest());
                        }
                    }
                }
            }
            sortDataTrueBeforeFalse();

            enableBtn_Loading_Text("btn_loadMore", true, "");
        } else {
            enableBtn_Loading_Text("tv_dataNotif", true, "");
            enableBtn_Loading_Text("btn_loadMore", false, "");
        }
        procedureAdapter.notifyDataSetChanged();
        enableBtn_Loading_Text("sr_swipe", true, "check");
        enableBtn_Loading_Text("rv_services", true, "check");
    }

    /**
     * Rebuilds the category list from scratch. When the search box has text, only categories
     * containing it are kept, ignoring case; for example "Private Ward" stays for the search
     * "ward". An empty or filtered-out array leaves the list empty, with no not-found message.
     */
    @Override
    public void onRetrieveRoomCategorySuccess(String[] array) {
        arrayRoomCategory.clear();
        if (array.length > 0) {

            for (String category : array) {
                if (!ed_search.getText().toString().isEmpty()) {
                    if (category.toLowerCase().contains(ed_search.getText().toString().toLowerCase())) {
                        arrayRoomCategory.add(category);
                    }
                } else { //if ed is empty
                    arrayRoomCategory.add(category);
                }
            }

        }
        roomCategoryAdapter.notifyDataSetChanged();
        enableBtn_Loading_Text("sr_swipe", true, "check");
        enableBtn_Loading_Text("rv_services", true, "check");
        btn_tempData.setVisibility(View.GONE);
        tv_nav_notification.setVisibility(View.GONE);
    }

    /**
     * Keeps a single selection: every audit is cleared, then the tapped one is marked. Its date is
     * posted to the fragment under SET_SELECTED_AUDIT. position must be a valid index into
     * arrayListAudits.
     */
    @Override
    public void onAuditLogSelect(int position) {
        for (AuditDates auditDates : arrayListAudits) {
            auditDates.setSelected(false);
        }

        arrayListAudits.get(position).setSelected(true);
        iPLogAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new IpAvailService.MessageEvent(Constant.SET_SELECTED_AUDIT, arrayListAudits.get(position).getDate()));
    }

    /**
     * For both toggles, checked means collapsed: checked hides the section and unchecked shows it.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.tb_accountInfo:
                if (!isChecked) {
                    ll_accountInfoContents.setVisibility(View.VISIBLE);
                } else {
                    ll_accountInfoContents.setVisibility(View.GONE);
                }
                break;
            case R.id.tb_historyInfo:
                if (!isChecked) {
                    rv_historyLog.setVisibility(View.VISIBLE);
                } else {
                    rv_historyLog.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Hides the keyboard at the start of every touch anywhere on the screen. The event is still
     * passed to super, so normal touch handling continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only the Done action starts a search, and it returns true so the action is consumed; other
     * actions return false. Text that differs from currentSearch clears the active list, resets
     * paging to page "0", requests the first page, shows the spinner and blocks list taps.
     * currentSearch is updated after the request is sent. The same text again only shows a toast.
     * In room-category mode the reset steps do nothing and the categories are refetched and
     * filtered by the box text.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            if (!currentSearch.equals(ed_search.getText().toString().trim())) {
                resetArrayListAndAdapter();
                setPaginatedParameters(); //set params of count and offset
                getPaginatedList(ed_search.getText().toString().trim());
                enableBtn_Loading_Text("sr_swipe", true, "");
                enableBtn_Loading_Text("rv_services", false, "");
                enableBtn_Loading_Text("btn_loadMore", false, "");
                enableBtn_Loading_Text("tv_dataNotif", false, "");
                currentSearch = ed_search.getText().toString().trim();
            } else {
                Toast.makeText(context, getToastSearch(ed_search.getText().toString().trim()), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    /**
     * The caller passes only text equal to currentSearch. So a non-empty repeat gets the "another"
     * message, and an empty box with an empty currentSearch gets the "input" message. The final ""
     * is not reached from that call.
     */
    private String getToastSearch(String search) {
        if (!(currentSearch.isEmpty()) && search.equals(currentSearch)) {
            return "Please search for another test/name";
        } else if (search.isEmpty()) {
            return "Please input test/name to search";
        }
        return "";
    }

    /**
     * These TextWatcher methods are required by the interface and do nothing; search runs only
     * from onEditorAction.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Pull-to-refresh restarts the active query from page "0" using currentSearch. Offline, the
     * spinner is stopped at once and an alert is shown.
     */
    @Override
    public void onRefresh() {
        if (NetworkTest.isOnline(context)) {
            resetArrayListAndAdapter();
            setPaginatedParameters(); //set params of count and offset
            enableBtn_Loading_Text("tv_dataNotif", false, "check");
            enableBtn_Loading_Text("btn_loadMore", false, "check");
            getPaginatedList(currentSearch);
        } else {
            enableBtn_Loading_Text("sr_swipe", false, "");
            dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
        }
    }

    /**
     * Sends the request for the active mode; each result comes back through the matching
     * onRetrieve*Success or onRetrieveListError. For the three paginated lists the search is
     * stored in searchString and sent with count and offset. Room categories ignore the search:
     * the list is emptied first, and filtering happens in the success callback. With no mode flag
     * set, nothing is requested.
     */
    private void getPaginatedList(String search) {
        if (isDoctor) {
            searchString = search;
            implementV2.getDoctorsToHospitalPaginated(hospitalCode, count, offset, searchString, includeAccredited);
        } else if (isDiagnosis) {
            searchString = search;
            implementV2.getDiagnosisListPaginated(count, offset, searchString);
        } else if (isProcedure) {
            searchString = search;
            implementV2.getTestAndProcListPaginated(count, offset, searchString, serviceSubType);
        } else if (isRoomCategory) {
            arrayRoomCategory.clear();
            implementV2.getRoomCategories();
        }
    }

    /**
     * Puts paging back at the first page for the active mode and empties that list. The static
     * SharedPref.OP_IP_ER_COUNT is also set to "0", so any other reader of it sees the reset. The
     * doctor mode also reloads the hospital code, and the procedure mode clears serviceSubType.
     * Room-category mode changes nothing here.
     */
    private void setPaginatedParameters() {
        if (isDoctor) {
            hospitalCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context);
            count = getString(R.string.paginated_count);
            SharedPref.OP_IP_ER_COUNT = "0";
            offset = SharedPref.OP_IP_ER_COUNT;
            includeAccredited = false;
            arrayListDoctor.clear();
            doctorAdapter.notifyDataSetChanged();
        } else if (isDiagnosis) {
            count = getString(R.string.paginated_count);
            SharedPref.OP_IP_ER_COUNT = "0";
            offset = SharedPref.OP_IP_ER_COUNT;
            arrayListDiagnosis.clear();
            diagnosisAdapter.notifyDataSetChanged();
        } else if (isProcedure) {
            count = getString(R.string.paginated_count);
            SharedPref.OP_IP_ER_COUNT = "0";
            offset = SharedPref.OP_IP_ER_COUNT;
            serviceSubType = "";
            arrayListProcedure.clear();
            procedureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties only the active mode's list and tells its adapter. Paging state is left alone.
     */
    private void resetArrayListAndAdapter() {
        if (isDoctor) {
            arrayListDoctor.clear();
            doctorAdapter.notifyDataSetChanged();
        } else if (isDiagnosis) {
            arrayListDiagnosis.clear();
            diagnosisAdapter.notifyDataSetChanged();
        } else if (isProcedure) {
            arrayListProcedure.clear();
            procedureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus payload received by onMessageEvent. message chooses the action, and each
     * constructor fills only the fields that action needs. The three list constructors differ in
     * argument count: ArrayList parameters of different element types erase to the same type, so
     * overloads of equal length would clash.
     */
    public static class MessageEvent {

        String message;
        String message1;
        String message2;
        ArrayList<PhysicianModel> physicianModels;
        ArrayList<DiagnosisModel> diagnosisModels;
        ArrayList<TestProcedureModel> testProcedureModels;

        public MessageEvent(String message) {
            this.message = message;
        }

        public MessageEvent(String message, String data1, String data2) {
            this.message = message;
            this.message1 = data1;
            this.message2 = data2;
        }

        public MessageEvent(String message, ArrayList<PhysicianModel> physicianModels) {
            this.message = message;
            this.physicianModels = physicianModels;
        }

        public MessageEvent(String message, ArrayList<DiagnosisModel> diagnosisModels, String data1) {
            this.message = message;
            this.message1 = data1;
            this.diagnosisModels = diagnosisModels;
        }

        public MessageEvent(String message, ArrayList<TestProcedureModel> testProcedureModels, String data1, String data2) {
            this.message = message;
            this.message1 = data1;
            this.message2 = data2;
            this.testProcedureModels = testProcedureModels;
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

        public ArrayList<PhysicianModel> getPaginatedPhysicianLists() {
            return physicianModels;
        }

        public void setPaginatedPhysicianLists(ArrayList<PhysicianModel> physicianModels) {
            this.physicianModels = physicianModels;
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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * With an empty check, enable sets the named view explicitly: list taps on or off, load more
     * shown or gone, spinner on or off, no-data label shown or gone. With any non-empty check,
     * enable is ignored and the named view is moved to its idle state: taps enabled, load more
     * hidden, spinner stopped, label hidden. For example, ("sr_swipe", true, "check") stops the
     * spinner. An unknown id changes nothing.
     */
    public void enableBtn_Loading_Text(String viewId, boolean enable, String check) {
        if (check.isEmpty()) {
            if (enable) {
                if (viewId.equals("rv_services")) {
                    rv_services.setClickable(true);
                } else if (viewId.equals("btn_loadMore")) {
                    btn_loadMore.setVisibility(View.VISIBLE);
                } else if (viewId.equals("sr_swipe")) {
                    sr_swipe.setRefreshing(true);
                } else if (viewId.equals("tv_dataNotif")) {
                    tv_dataNotif.setVisibility(View.VISIBLE);
                }
            } else if (!enable) {
                if (viewId.equals("rv_services")) {
                    rv_services.setClickable(false);
                } else if (viewId.equals("btn_loadMore")) {
                    btn_loadMore.setVisibility(View.GONE);
                } else if (viewId.equals("sr_swipe")) {
                    sr_swipe.setRefreshing(false);
                } else if (viewId.equals("tv_dataNotif")) {
                    tv_dataNotif.setVisibility(View.GONE);
                }
            }
        } else {
            // These ifs are not chained with else, but the ids are distinct strings, so at most
            // one branch runs.
            if (viewId.equals("rv_services")) {
                if (!rv_services.isClickable()) {
                    rv_services.setClickable(true);
                }
            } if (viewId.equals("btn_loadMore")) {
                // isShown also requires every parent to be visible, so under a hidden parent the
                // button keeps its VISIBLE state.
                if (btn_loadMore.isShown()) {
                    btn_loadMore.setVisibility(View.GONE);
                }
            } if (viewId.equals("sr_swipe")) {
                if (sr_swipe.isRefreshing()) {
                    sr_swipe.setRefreshing(false);
                }
            } if (viewId.equals("tv_dataNotif")) {
                if (tv_dataNotif.isShown()) {
                    tv_dataNotif.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Toggles the right-edge drawer. Opening it also focuses the search box and forces the
     * keyboard up. The layout must have a drawer on the right edge, since DrawerLayout throws when
     * asked to open one that is not there.
     */
    public void navArgs(DrawerLayout drawer_layout) {
        if (drawer_layout.isDrawerOpen(Gravity.RIGHT)) {
            drawer_layout.closeDrawer(Gravity.RIGHT);
        } else {
            drawer_layout.openDrawer(Gravity.RIGHT);
            ed_search.requestFocus();
            ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
            // show keyboard initially
        }
    }
}
