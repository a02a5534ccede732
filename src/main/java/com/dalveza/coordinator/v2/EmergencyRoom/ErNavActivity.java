/*
 * Builds an emergency-room screen with three parts: a header filled from the stored member
 * profile, an ErAvailService fragment placed in fl_services, and a right-hand drawer for searching
 * one of three paginated lists (doctors, diagnoses, or tests and procedures). An incoming
 * MessageEvent picks which list is active through the isDoctor, isDiagnosis and isProcedure flags,
 * and hands over the items already chosen. Searching, refreshing and load-more all set the paging
 * fields and call ErImplementV2. Its results come back through the ErCallBackNaviV2 methods, which
 * append rows, carry over earlier selection state and sort chosen rows first. The drawer's typed
 * text can also be posted back to ErAvailService as a TEMP_ event.
 */
package com.dalveza.coordinator.v2.EmergencyRoom;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.util.Log;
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
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.CustomInputFilter;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.ErCallBackNaviV2;
import com.dalveza.coordinator.utilities.ErImplementV2;
import com.dalveza.coordinator.utilities.ErrorMessage;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own editor-action listener, text watcher, refresh listener and result callback for
 * ErImplementV2, so each of those events lands in a method below and acts on the shared lists and
 * mode flags.
 */
public class ErNavActivity extends AppCompatActivity implements TextView.OnEditorActionListener, ErCallBackNaviV2, SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    /*
     * DRAWER
     * */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    /**
     * Links the toolbar to the drawer; it is built in init only after ButterKnife has bound
     * drawer_layout and toolbar.
     */
    ActionBarDrawerToggle toggle;

    /*
     * NAV HEADER
     * */
    @BindView(R.id.tv_validityDate)
    TextView tv_validityDate;
    @BindView(R.id.tv_effectiveDate)
    TextView tv_effectiveDate;
    @BindView(R.id.tv_others)
    TextView tv_others;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_memberType)
    TextView tv_memberType;
    @BindView(R.id.tv_ddLimit)
    TextView tv_ddLimit;
    @BindView(R.id.tv_pec_non_dd)
    TextView tv_pec_non_dd;

    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_company)
    TextView tv_company;

    /*
     * TOOLBAR
     * */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbarHeader)
    TextView tv_toolbarHeader;
    @BindView(R.id.ci_user)
    CircleImageView ci_user;
    @BindView(R.id.pb_userPic)
    ProgressBar pb_userPic;
    @BindView(R.id.tv_id)
    TextView tv_memberCode;
    @BindView(R.id.btn_toolbarBack)
    ImageButton btn_toolbarBack;

    /*
     * MAIN
     * */
    @BindView(R.id.tv_consultationList)
    TextView tv_consultationList;
    @BindView(R.id.pb_consultationList)
    ProgressBar pb_consultationList;
    @BindView(R.id.ll_consultationList)
    LinearLayout ll_consultationList;
    @BindView(R.id.sr_swipe)
    SwipeRefreshLayout sr_swipe;
    @BindView(R.id.rv_services)
    RecyclerView rv_services;
    @BindView(R.id.btn_tempData)
    Button btn_tempData;
    @BindView(R.id.btn_loadMore)
    Button btn_loadMore;
    @BindView(R.id.tv_nav_notification)
    TextView tv_nav_notification;
    @BindView(R.id.tv_dataNotif)
    TextView tv_dataNotif;

    /*
     * NAV FOOTER
     * */
    @BindView(R.id.ll_functions)
    LinearLayout ll_functions;
    @BindView(R.id.ed_search)
    EditText ed_search;

    /*
     * CONTEXTS
     * */
    Context context;
    /**
     * Runs the list and photo requests; it is handed this activity as callBackV2, so its results
     * return to the onRetrieve methods here.
     */
    ErImplementV2 implementV2;
    ErCallBackNaviV2 callBackV2;
    LoadCreator load;

    /*
     * INITS
     * */
    DataBaseHandler dbHAndler;
    /**
     * The three adapters are built in init from the lists declared under LISTS, and the code below
     * only clears, appends to and sorts those same list objects before calling
     * notifyDataSetChanged.
     */
    ErDoctorSelectAdapter_N doctorAdapter;
    ErDiagnosisSelectAdapter_N diagnosisAdapter;
    ErProcedureSelectAdapter_N procedureAdapter;
    AlertDialogCustom dialogCustom;

    /*
     * CAMERA
     * */
    final int CAMERA_RQ = 200;
    /**
     * Serves both as the single label shown in the chooser dialog and as the value compared when
     * an item is clicked.
     */
    public String CAMERA = "Camera";
    /**
     * Keeps the capture target file after the dialog callback that created it has returned.
     */
    File output = null;

    /*
     * FRAGMENT SERVICES
     * */
    Fragment fragmentServices;
    FragmentTransaction fragmentTransactionServices;
    @BindView(R.id.fl_services)
    FrameLayout fl_services;

    /*
     * LISTS
     * */
    ArrayList<PhysicianModel> arrayListDoctor = new ArrayList<>();
    ArrayList<DiagnosisModel> arrayListDiagnosis = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListProcedure = new ArrayList<>();
    /**
     * Each selected-list is replaced by the list carried in the latest MessageEvent, not merged
     * with it; the success callbacks check it for null and use it to restore each returned row's
     * selected state.
     */
    ArrayList<PhysicianModel> arrayListOfSelectedDoctor = new ArrayList<>();
    ArrayList<DiagnosisModel> arrayListOfSelectedDiagnosis = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListOfSelectedTestAndProc = new ArrayList<>();

    /*
     * BOOLEANS
     * */
    boolean isDoctor = false;
    /**
     * All three mode flags start false; setAdapter sets exactly one of them, and every search,
     * refresh, sort and paging method branches on them in the order doctor, diagnosis, procedure,
     * doing nothing to the lists while none is set.
     */
    boolean isDiagnosis = false;
    boolean isProcedure = false;

    /*
     * STRING
     * */
    private String memberCode = "";
    /**
     * Member id read from preferences; it is shown in the toolbar and appended to
     * AppInterface.PHOTOLINK for the photo request.
     */
    String MEMBERID;
    private String DERMATOLOGY = "DERMATOLOGY";

    /*
     * SERVICES ER
     * */
    private String hospitalCode = "";
    /**
     * count and offset are passed as strings to ErImplementV2; setPaginatedParameters fills them
     * and loadMore parses them, so they must hold integers before load-more runs.
     */
    private String count = "";
    private String offset = "";
    /**
     * Holds the last query sent with a request; it is set only inside getPaginatedList.
     */
    private String searchString = "";
    private String serviceSubType = "";

    /*
     * FILTERS
     * */
    private boolean includeAccredited = false;


    /**
     * The order matters: views are bound first, then LoadCreator, DataBaseHandler and
     * ErImplementV2 are built with this activity as callback, because init and userDetailsUI use
     * all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er);
        ButterKnife.bind(this);
        context = this;
        callBackV2 = this;
        load = new LoadCreator(ErNavActivity.this);
        load.setProperties();
        dbHAndler = new DataBaseHandler(context);
        implementV2 = new ErImplementV2(context, dbHAndler, load, callBackV2);
        dialogCustom = new AlertDialogCustom();
        init();
    }

    private void init() {
        load.setProperties();
        toggle = new ActionBarDrawerToggle(ErNavActivity.this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
        // Locking the drawer closed stops swipe gestures from opening it, while navArgs still
        // opens and closes it in code, which the lock mode does not prevent.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        doctorAdapter = new ErDoctorSelectAdapter_N(context,arrayListDoctor,dialogCustom);
        diagnosisAdapter = new ErDiagnosisSelectAdapter_N(context,arrayListDiagnosis);
        procedureAdapter = new ErProcedureSelectAdapter_N(context,arrayListProcedure);

        userDetailsUI();
        EmergencyRoomUI();
        ed_search.setOnEditorActionListener(this);
        ed_search.addTextChangedListener(this);
        // A search is started only by the keyboard's Done action through onEditorAction, every
        // edit reaches onTextChanged, and typed input passes through CustomInputFilter.filter.
        ed_search.setFilters(new InputFilter[]{CustomInputFilter.filter});

        sr_swipe.setColorSchemeResources(R.color.colorPrimary);
        sr_swipe.setOnRefreshListener(this);

        // No adapter is attached here; setAdapter attaches one of the three when a mode is chosen.
        rv_services.setLayoutManager(new LinearLayoutManager(context));
    }

    /*NAV HEADER*/
    @SuppressLint("SetTextI18n")
    private void userDetailsUI() {
        // Fills the header from the SharedPref USER store. Each value is shown as stored, except
        // the status, which goes through StatusSetter, and the limit, which is formatted below.
        MEMBERID = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);

        tv_others.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.REMARKS, context));
        StatusSetter.setStatus(SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_STATUS, context), tv_status);
        tv_memberType.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.TYPE, context));
        tv_effectiveDate.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.EFFECTIVE, context));
        tv_validityDate.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.VALID, context));

        try {
            // The limit is stored as an integer and formatted with grouping and at most two
            // decimals, so 150000 shows as "150,000". Any exception leaves the view's text
            // unchanged and only prints the trace.
            double d = Double.parseDouble(String.valueOf(SharedPref.getIntegerValue(SharedPref.USER, SharedPref.LIMITS, context)));
            DecimalFormat format = new DecimalFormat("#,###.##");
            tv_ddLimit.setText(format.format(d));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_pec_non_dd.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_PLAN, context));

        tv_name.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.FULL_NAME, context));
        tv_age.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.AGE, context));
        tv_company.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.COMPANY_NAME, context));

        try {
            tv_gender.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.GENDER, context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The back button opens the coordinator menu as a new activity without finishing this one.
        btn_toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ErNavActivity.this, CoordinatorMenuActivity.class);
                startActivity(i);
            }
        });
        tv_memberCode.setText(MEMBERID);
        ci_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMe(context);
            }
        });
        // Requests the member photo for ci_user with pb_userPic passed alongside; tapping the
        // picture opens showMe.
        implementV2.getPhoto(ci_user, pb_userPic, AppInterface.PHOTOLINK + MEMBERID, context);

    }

    /**
     * Offers a one-item chooser. Picking Camera launches image capture only when both the camera
     * and storage permission checks pass; otherwise this method does nothing more.
     */
    private void showMe(final Context context) {
        final CharSequence[] items = {CAMERA};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select:");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (String.valueOf(items[which]).equals(CAMERA)) {
                    if (PermissionCheck.checkPermissionCamera(context)) {
                        if (PermissionCheck.checkPermissionStorage(context)) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The photo target is a fixed file name in the public Documents
                            // folder, handed to the camera app as a content URI from FileProvider
                            // under the given authority.
                            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                            output = new File(file, "CameraDALVEZA.jpeg");
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    FileProvider.getUriForFile(context, "com.dalveza.coordinator.provider", output));
                            // CAMERA_RQ identifies this request when its result returns to the
                            // activity.
                            startActivityForResult(intent, CAMERA_RQ);
                        }
                    }
                }

            }
        }).show();
    }

    /**
     * Puts a new ErAvailService into fl_services; the animations are set before replace so that
     * they apply to this change.
     */
    private void EmergencyRoomUI() {
        fragmentServices = new ErAvailService();
        fragmentTransactionServices = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransactionServices.setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left);
        fragmentTransactionServices.replace(R.id.fl_services, fragmentServices);
        fragmentTransactionServices
                .commit();
    }

    /**
     * Any touch while a view has focus hides the soft keyboard first; the event is then passed on
     * normally, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action starts a search. It clears the current list, resets paging to the
        // first page and requests the trimmed query. It then updates sr_swipe, rv_services,
        // btn_loadMore and tv_dataNotif through enableBtn_Loading_Text, whose first argument names
        // the view by its field name.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            resetArrayListAndAdapter();
            setPaginatedParameters();
            getPaginatedList(ed_search.getText().toString().trim());
            implementV2.enableBtn_Loading_Text("sr_swipe", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            implementV2.enableBtn_Loading_Text("rv_services", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            implementV2.enableBtn_Loading_Text("tv_dataNotif", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);

            return true;
        }
        // Other editor actions return false so that the default handling still runs.
        return false;
    }

    /**
     * Resets paging for the active mode: offset becomes "0", which is also written to the shared
     * SharedPref.OP_IP_ER_COUNT; count comes from the paginated_count resource; and the list is
     * cleared. Doctor mode also reads the hospital code from preferences and sets
     * includeAccredited to false, and procedure mode clears serviceSubType.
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
     * Clears only the active mode's list and refreshes its adapter; with no mode set it does
     * nothing.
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
     * Records the query and sends the request for the active mode using the paging fields already
     * set; the results are delivered to the matching onRetrieve success or error method.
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
        }
    }

    /**
     * Registering before super.onStart and unregistering in onStop limit delivery of MessageEvent
     * to the time the activity is started.
     */
    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs on the main thread because it changes views. Clearing the search box also fires
     * onTextChanged, which hides load-more and the notice. For the three adapter keys, setAdapter
     * must run before setCurrentSelected, because the latter branches on the flags that setAdapter
     * sets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        ed_search.setText("");
        Log.e("MemberSearch", event.getMessage());
        if (event.getMessage().equals(Constant.ADAPTER_ER_DOCTOR)) {
            setAdapter(event.getMessage());
            setCurrentSelected(event);
        } else if (event.getMessage().equals(Constant.ADAPTER_ER_DIAGNOSIS)) {
            setAdapter(event.getMessage());
            setCurrentSelected(event);
        } else if (event.getMessage().equals(Constant.ADAPTER_ER_PROCEDURE)) {
            setAdapter(event.getMessage());
            setCurrentSelected(event);
        } else if (event.getMessage().equals("CHECK_LOAD")) {
            // "CHECK_LOAD" only asks LoadCreator to check its loading state; any other message is
            // logged and, apart from clearing the search box, ignored.
            load.checkIfLoading();
        }
    }

    /**
     * Takes the event's list as the new selection for the active mode. It appends to the matching
     * shared list in SharedPref each item not already present, judged by the model's equals, so
     * repeated events add no duplicates. For example, if the shared list holds A and the event
     * brings A and B, only B is appended.
     */
    private void setCurrentSelected(MessageEvent event) {
        if (isDoctor) {
            arrayListOfSelectedDoctor = event.getArrayListDoctor();
            for (PhysicianModel model : event.getArrayListDoctor()) {
                if (!SharedPref.tempPaginatedDocList.contains(model)) {
                    SharedPref.tempPaginatedDocList.add(model);
                }
            }
        } else if (isDiagnosis) {
            arrayListOfSelectedDiagnosis = event.getArrayListDiagnosis();
            for (DiagnosisModel model : event.getArrayListDiagnosis()) {
                if (!SharedPref.tempPaginatedDiagList.contains(model)) {
                    SharedPref.tempPaginatedDiagList.add(model);
                }
            }
        } else if (isProcedure) {
            arrayListOfSelectedTestAndProc = event.getArrayListProcedure();
            for (TestProcedureModel model : event.getArrayListProcedure()) {
                if (!SharedPref.tempPaginatedTestAndProcList.contains(model)) {
                    SharedPref.tempPaginatedTestAndProcList.add(model);
                }
            }
        }
    }

    /**
     * Switches the drawer to one list: it attaches the adapter, hides the keyboard when the list
     * is touched, sorts chosen rows first, sets the button and hint texts, sets exactly one mode
     * flag and then toggles the drawer. An unknown key changes no adapter or flag but still
     * toggles the drawer.
     */
    private void setAdapter(String key) {
        ed_search.setText("");
        if (key.equals(Constant.ADAPTER_ER_DOCTOR)) {
            rv_services.setAdapter(doctorAdapter);
            // Returning false from the touch listener lets scrolling and item clicks proceed after
            // the keyboard is hidden.
            rv_services.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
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

        } else if (key.equals(Constant.ADAPTER_ER_DIAGNOSIS)) {
            rv_services.setAdapter(diagnosisAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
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

        } else if (key.equals(Constant.ADAPTER_ER_PROCEDURE)) {
            rv_services.setAdapter(procedureAdapter);
            rv_services.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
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
        }
        navArgs(drawer_layout);
    }

    /**
     * Load more needs a connection; without one, a no-internet alert is shown and nothing is
     * requested.
     */
    @OnClick({R.id.btn_loadMore, R.id.btn_tempData})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_loadMore:
                if (NetworkTest.isOnline(ErNavActivity.this)) {
                    loadMore();
                } else {
                    dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
                }
                break;
            case R.id.btn_tempData:
                // Because the text is trimmed, a box holding only spaces counts as empty and shows
                // the mode's hold-on message instead of posting anything.
                if (!ed_search.getText().toString().trim().isEmpty()) {
                    if (isDoctor) {
                        // This is posted as ErAvailService.MessageEvent, a different class from
                        // this activity's MessageEvent, so EventBus hands it to subscribers of
                        // that class and not to onMessageEvent here.
                        EventBus.getDefault().post(new ErAvailService.MessageEvent("TEMP_DOCTOR", ed_search.getText().toString().trim()));
                    } else if (isDiagnosis) {
                        EventBus.getDefault().post(new ErAvailService.MessageEvent("TEMP_DIAGNOSIS", ed_search.getText().toString().trim()));
                    } else if (isProcedure) {
                        EventBus.getDefault().post(new ErAvailService.MessageEvent("TEMP_PROCEDURE", ed_search.getText().toString().trim()));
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
        }
    }

    /**
     * Requests the next page: count stays the same and offset goes up by one, so an offset of "0"
     * makes the next call send "1". Both strings must hold integers, as set by
     * setPaginatedParameters, because parseInt throws on an empty string.
     */
    private void loadMore() {
        int c = Integer.parseInt(count);
        int o = Integer.parseInt(offset) + 1;
        count = String.valueOf(c);
        offset = String.valueOf(o);
        implementV2.enableBtn_Loading_Text("rv_services", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        getPaginatedList(ed_search.getText().toString().trim());
    }

    /**
     * All three success callbacks follow the same shape. An empty result shows tv_dataNotif and
     * hides load-more. Otherwise new rows are appended after earlier pages, a null selected flag
     * becomes false so the sort can unbox it, rows matching an earlier choice take its state, the
     * list is sorted and load-more is shown.
     */
    @Override
    public void onRetrievePhysicianSuccess(ArrayList<PhysicianModel> arrayListPhysician) {
        if (arrayListPhysician.size() > 0) {
            for (PhysicianModel doctorModel : arrayListPhysician) {
                if (doctorModel.getSelected() == null) {
                    doctorModel.setSelected(false);
                }
                arrayListDoctor.add(doctorModel);
            }

            // The nested loops compare every earlier choice with every loaded row, so 5 choices
            // and 40 rows make 200 comparisons; a row matched by several choices ends with the
            // state of the last one.
            if (arrayListOfSelectedDoctor != null) {
                for (PhysicianModel currentDoctor : arrayListOfSelectedDoctor) {
                    for (PhysicianModel selectedDoctor : arrayListDoctor) {
                        // A row counts as previously selected when either its doctor code or its
                        // doc-hosp id matches. A missing doctor code never matches, so the
                        // doc-hosp id decides for such rows.
                        if (currentDoctor.getDoctorCode() != null && currentDoctor.getDoctorCode().equals(selectedDoctor.getDoctorCode()) ||
                                selectedDoctor.getDocHospId().equals(currentDoctor.getDocHospId())) {
                            selectedDoctor.setSelected(currentDoctor.getSelected());
                        }
                    }
                }
            }
            // Sorting after restoring state puts newly restored choices at the top together with
            // rows already chosen.
            sortDataTrueBeforeFalse();
            implementV2.enableBtn_Loading_Text("btn_loadMore", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        } else {
            implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);

        }
        doctorAdapter.notifyDataSetChanged();
        // These updates run for both empty and non-empty results, so the refresh indicator and the
        // list are updated whichever branch ran.
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("rv_services", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    @Override
    public void onRetrieveDiagnosisSuccess(ArrayList<DiagnosisModel> arrayList) {
        if (arrayList.size() > 0) {
            for (DiagnosisModel diagnosisModel : arrayList) {
                if (diagnosisModel.getSelected() == null) {
                    diagnosisModel.setSelected(false);
                }
                arrayListDiagnosis.add(diagnosisModel);
            }

            if (arrayListOfSelectedDiagnosis != null) {
                for (DiagnosisModel currentDiagnosis : arrayListOfSelectedDiagnosis) {
                    for (DiagnosisModel selectedDiagnosis : arrayListDiagnosis) {
                        // A match on either the diagnosis code or the diagnosis id copies the
                        // earlier selection state. A missing diagnosis code never matches, so
                        // the id decides for such rows.
                        if (currentDiagnosis.getDiagCode() != null && currentDiagnosis.getDiagCode().equals(selectedDiagnosis.getDiagCode()) ||
                                selectedDiagnosis.getDiagnosisId().equals(currentDiagnosis.getDiagnosisId())) {
                            selectedDiagnosis.setSelected(currentDiagnosis.getSelected());
                        }
                    }
                }
            }
            sortDataTrueBeforeFalse();
            implementV2.enableBtn_Loading_Text("btn_loadMore", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        } else {
            implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);

        }
        diagnosisAdapter.notifyDataSetChanged();
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("rv_services", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    @Override
    public void onRetrieveTestAndProcSuccess(ArrayList<TestProcedureModel> arrayList) {

        if (arrayList.size() > 0) {
            for (TestProcedureModel procedureModel : arrayList) {
                if (procedureModel.getSelected() == null) {
                    procedureModel.setSelected(false);
                }
                // Procedures also default a missing amount to "0.00" before the row is stored.
                if (procedureModel.getAmount() == null) {
                    procedureModel.setAmount("0.00");
                }
                arrayListProcedure.add(procedureModel);
            }

            if (arrayListOfSelectedTestAndProc != null) {
                for (TestProcedureModel currentProcedure : arrayListOfSelectedTestAndProc) {
                    for (TestProcedureModel selectedProcedure : arrayListProcedure) {
                        // Here both the codes and the ids pass through checkIfNull, so a null on
                        // either side compares as an empty string, and two rows with null
                        // procedure codes count as a match.
                        if (checkIfNull(selectedProcedure.getProcCode()).equals(checkIfNull(currentProcedure.getProcCode())) ||
                                checkIfNull(selectedProcedure.getProcedureId()).equals(checkIfNull(currentProcedure.getProcedureId()))) {
                            selectedProcedure.setSelected(currentProcedure.getSelected());
                        }
                    }
                }
            }
            sortDataTrueBeforeFalse();
            implementV2.enableBtn_Loading_Text("btn_loadMore", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        } else {
            implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        }
        procedureAdapter.notifyDataSetChanged();
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("rv_services", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    /**
     * Each of the three error callbacks shows the text from ErrorMessage under the no-internet
     * title and then updates rv_services, sr_swipe and tv_dataNotif; the list itself is left as it
     * was.
     */
    @Override
    public void onRetrieveDiagnosisError(String volleyError) {
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, ErrorMessage.setErrorMessage(volleyError), 1);
        implementV2.enableBtn_Loading_Text("rv_services", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    @Override
    public void onRetrieveTestAndProcError(String volleyError) {
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, ErrorMessage.setErrorMessage(volleyError), 1);
        implementV2.enableBtn_Loading_Text("rv_services", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    /**
     * Boolean.compare with the arguments swapped orders true before false. Collections.sort is
     * stable, so rows keep their received order within each group: [false A, true B, false C]
     * becomes [B, A, C]. A null selected flag would fail to unbox, which is why the callbacks
     * replace nulls with false first.
     */
    private void sortDataTrueBeforeFalse() {
        if (isDoctor) {
            Collections.sort(arrayListDoctor, new Comparator<PhysicianModel>() {
                @Override
                public int compare(PhysicianModel o1, PhysicianModel o2) {
                    return Boolean.compare(o2.getSelected(), o1.getSelected());
                }
            });
        } else if (isDiagnosis) {
            Collections.sort(arrayListDiagnosis, new Comparator<DiagnosisModel>() {
                @Override
                public int compare(DiagnosisModel o1, DiagnosisModel o2) {
                    return Boolean.compare(o2.getSelected(), o1.getSelected());
                }
            });
        } else if (isProcedure) {
            Collections.sort(arrayListProcedure, new Comparator<TestProcedureModel>() {
                @Override
                public int compare(TestProcedureModel o1, TestProcedureModel o2) {
                    return Boolean.compare(o2.getSelected(), o1.getSelected());
                }
            });
        }
    }

    @Override
    public void onRetrievePhysicianError(String volleyError) {
        dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, ErrorMessage.setErrorMessage(volleyError), 1);
        implementV2.enableBtn_Loading_Text("rv_services", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("sr_swipe", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("tv_dataNotif", true, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    /**
     * Pull-to-refresh reloads the first page of the active mode with the current search text when
     * online. Offline, it updates sr_swipe with false and shows the no-internet alert without
     * touching the list.
     */
    @Override
    public void onRefresh() {
        if (NetworkTest.isOnline(ErNavActivity.this)) {
            resetArrayListAndAdapter();
            setPaginatedParameters();
            implementV2.enableBtn_Loading_Text("tv_dataNotif", false, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            implementV2.enableBtn_Loading_Text("btn_loadMore", false, "check", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            getPaginatedList(ed_search.getText().toString().trim());
        } else {
            implementV2.enableBtn_Loading_Text("sr_swipe", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
            dialogCustom.showAlert(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET, 1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Every change to the search text, including setText("") from code, hides load-more and the
     * no-data notice, so they reappear only after the next results.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        implementV2.enableBtn_Loading_Text("btn_loadMore", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
        implementV2.enableBtn_Loading_Text("tv_dataNotif", false, "", rv_services, btn_loadMore, sr_swipe, tv_dataNotif);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Event payload for this activity. Each constructor fills a different subset of the fields and
     * the rest stay null, so a reader must use the getter that matches how the event was built;
     * onMessageEvent reads the doctor, diagnosis or procedure list according to the mode flag.
     */
    public static class MessageEvent {
        String Message;
        String Message1;
        String Message2;
        ArrayList<PhysicianModel> arrayListDoctor;
        ArrayList<DiagnosisModel> arrayListDiagnosis;
        ArrayList<TestProcedureModel> arrayListProcedure;

        public MessageEvent(String message, ArrayList<PhysicianModel> arrayListDoctor) {
            Message = message;
            this.arrayListDoctor = arrayListDoctor;
        }

        public MessageEvent(String Message) {
            this.Message = Message;
        }

        public MessageEvent(String Message, String Message1) {
            this.Message = Message;
            this.Message1 = Message1;
        }

        public MessageEvent(String Message, String Message1, String Message2) {
            this.Message = Message;
            this.Message1 = Message1;
            this.Message2 = Message2;
        }

        /**
         * The overloads are told apart by parameter count, since both list parameters erase to
         * ArrayList; this one stores the type argument in Message2.
         */
        public MessageEvent(String message, ArrayList<DiagnosisModel> arrayList, String type) {
            Message = message;
            this.arrayListDiagnosis = arrayList;
            this.Message2 = type;
        }

        /**
         * Carries the procedure list, with memberID stored in Message1 and creatorName in
         * Message2.
         */
        public MessageEvent(String message, ArrayList<TestProcedureModel> arrayList, String memberID, String creatorName) {
            Message = message;
            arrayListProcedure = arrayList;
            this.Message1 = memberID;
            this.Message2 = creatorName;
        }

        public ArrayList<TestProcedureModel> getArrayListProcedure() {
            return arrayListProcedure;
        }

        public void setArrayListProcedure(ArrayList<TestProcedureModel> arrayListProcedure) {
            this.arrayListProcedure = arrayListProcedure;
        }

        public ArrayList<DiagnosisModel> getArrayListDiagnosis() {
            return arrayListDiagnosis;
        }

        public void setArrayListDiagnosis(ArrayList<DiagnosisModel> arrayListDiagnosis) {
            this.arrayListDiagnosis = arrayListDiagnosis;
        }

        public String getMessage2() {
            return Message2;
        }

        public void setMessage2(String message2) {
            Message2 = message2;
        }

        public ArrayList<PhysicianModel> getArrayListDoctor() {
            return arrayListDoctor;
        }

        public void setArrayListDoctor(ArrayList<PhysicianModel> arrayListDoctor) {
            this.arrayListDoctor = arrayListDoctor;
        }

        public String getMessage1() {
            return Message1;
        }

        public void setMessage1(String message1) {
            Message1 = message1;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }
    }

    /**
     * Toggles the right-hand drawer. When opening it, the method focuses the search box and forces
     * the soft keyboard up so typing can start at once.
     */
    public void navArgs(DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {

            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
            ed_search.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Maps null to an empty string so that equals can be called on both sides without a separate
     * null check.
     */
    private String checkIfNull(String string) {
        return string == null ? "" : string;
    }

}
