/*
 * Shows a right-hand drawer where the signed-in member picks a hospital, physician, diagnosis or
 * test/procedure from a paged, searchable list, and posts each pick back over EventBus. An
 * incoming MessageEvent sets PAGE_TYPE, builds a fresh list and adapter in setupAdapter, resets
 * the query in setupParameter, asks MACEII_OpNavImplement for page 0 through getPaginatedData and
 * toggles the drawer. The implement answers through the CallBack methods on this activity, which
 * drop any loading row, append the page and mark rows already chosen in the triggering event.
 * Scrolling to the end, pull to refresh and the search box all reuse getPaginatedData and share
 * PAGE_TYPE, offset, searchString and isLoading. Events reach the activity only between onStart
 * and onStop, and no page is requested until the first event sets PAGE_TYPE.
 */
package com.dalveza.coordinator.navigation.MACE_II;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.dalveza.coordinator.adapter.MACEII_OpNavAdapter;
import com.dalveza.coordinator.model.DiagTestsModel;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.HospitalModel;
import com.dalveza.coordinator.model.PaginatedDiagnosisListReturn;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.navigation.implement.MACEII_OpNavImplement;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.CombineString;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.CustomInputFilter;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.ImageUtil;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.StatusSetter;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.NetworkTest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own MACEII_OpNavImplement callback, pull-to-refresh listener, touch listener for the
 * result list and editor-action listener for the search box, so all four kinds of list share one
 * set of views and one paging state.
 */
public class MACEII_OpNavActivity extends AppCompatActivity implements MACEII_OpNavImplement.CallBack,
        SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener, TextView.OnEditorActionListener {

    /**
     * ButterKnife fills these views in onCreate; they stay null until ButterKnife.bind runs, so no
     * method that touches them may run earlier.
     */
    @BindView(R.id.sr_swipe)
    SwipeRefreshLayout sr_swipe;
    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.tv_dataNotif)
    TextView tv_dataNotif;
    @BindView(R.id.rv_services)
    RecyclerView rv_services;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.cv_memberPhoto)
    CircleImageView cv_memberPhoto;
    @BindView(R.id.cv_memberPhotoEdit)
    CircleImageView cv_memberPhotoEdit;
    @BindView(R.id.pb_memberPhoto)
    ProgressBar pb_memberPhoto;

    @BindView(R.id.tv_memberName)
    TextView tv_memberName;
    @BindView(R.id.tv_memberCode)
    TextView tv_memberCode;
    @BindView(R.id.tv_memberAge)
    TextView tv_memberAge;
    @BindView(R.id.ll_memberStatus)
    LinearLayout ll_memberStatus;
    @BindView(R.id.tv_memberStatus)
    TextView tv_memberStatus;
    @BindView(R.id.tv_memberGender)
    TextView tv_memberGender;
    @BindView(R.id.tv_accountCompany)
    TextView tv_accountCompany;
    @BindView(R.id.tv_accountStatus)
    TextView tv_accountStatus;
    @BindView(R.id.tv_accountType)
    TextView tv_accountType;
    @BindView(R.id.tv_accountEffectivity)
    TextView tv_accountEffectivity;
    @BindView(R.id.tv_accountValidity)
    TextView tv_accountValidity;
    @BindView(R.id.tv_accountLimit)
    TextView tv_accountLimit;
    @BindView(R.id.tv_accountPlan)
    TextView tv_accountPlan;
    @BindView(R.id.tv_accountRemarks)
    TextView tv_accountRemarks;
    @BindView(R.id.et_search)
    EditText et_search;


    DataBaseHandler dbHandler;
    LoadCreator load;
    ActionBarDrawerToggle toggle;
    FragmentTransaction fragmentTransactionServices;
    Fragment fragmentServices;
    /**
     * Built in onCreate with this activity as its CallBack; getPaginatedData calls one of its four
     * paged requests, and the results come back through the onRetrieve methods below.
     */
    MACEII_OpNavImplement implement;
    MACEII_OpNavImplement.CallBack callBack;
    Context context;
    /**
     * Only adapterProcedure exists after onCreate; the other three are created by setupAdapter
     * when their first event arrives, so they are null before that.
     */
    MACEII_OpNavAdapter adapterHospital, adapterDiagnosis, adapterPhysician, adapterProcedure;
    /**
     * Each list backs its adapter directly; while a page is loading, its last element is a null
     * loading row.
     */
    ArrayList<HospitalModel> arrayListHospital = new ArrayList<>();
    ArrayList<PhysicianModel> arrayListPhysician = new ArrayList<>();
    ArrayList<DiagnosisModel> arrayListDiagnosis = new ArrayList<>();
    ArrayList<TestProcedureModel> arrayListTestAndProcedure = new ArrayList<>();
    /**
     * Query parameters read by getPaginatedData; initData sets their defaults and setupParameter
     * resets the ones each list kind uses.
     */
    String memberCode, hospitalCode, searchString, appUserName;
    /**
     * count is the page size, always 10 here, and offset the page index; serviceType and
     * serviceSubType come from the triggering event for physicians and procedures.
     */
    int count, offset, serviceType, serviceSubType;
    /**
     * True while a page request is pending and its null loading row sits at the end of the current
     * list; it blocks further load-more requests.
     */
    private boolean isLoading;
    /**
     * Flags sent with the hospital, physician and diagnosis requests; isOtherDiag becomes true
     * only for the multiple-diagnosis event.
     */
    boolean isDalveZaHosp, wRefDesk, includeAccredited, isMaternity, isOtherDiag;
    /**
     * Selects the list, adapter and request used by every switch in this class. It starts at 0,
     * which matches no case, so nothing is loaded until onMessageEvent sets one of the four
     * values.
     */
    int PAGE_TYPE = 0;
    final int PAGE_TYPE_1 = 1;
    final int PAGE_TYPE_2 = 2;
    public static final int PAGE_TYPE_3 = 3;
    public static final int PAGE_TYPE_4 = 4;

    /**
     * Passed to the diagnosis and procedure adapters; setupAdapter sets it true for multiple
     * diagnosis and for procedures, false for single diagnosis.
     */
    boolean isMultiple = false;

    /**
     * The last event received. The success callbacks read its chosen items and the selection
     * methods read its row position, so it must be set before any page arrives.
     */
    private MACEII_OpNavActivity.MessageEvent currentEvent;
    /**
     * Replaced on every diagnosis page and forwarded with each multiple-diagnosis selection in
     * updateSelectedDiagnosis.
     */
    TestProcedureModel defaultProcedure;

    /**
     * Binding must come before anything touches a view, and initData must run before setupUIs and
     * the photo download because both read memberCode. The selection fragment goes into
     * fl_services last, once the drawer and list are ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maceii_op_nav);

        ButterKnife.bind(this);
        context = this;
        callBack = this;

        implement = new MACEII_OpNavImplement(context, callBack);
        dbHandler = new DataBaseHandler(context);

        load = new LoadCreator(context);
        load.setProperties();

        initData();
        setupUIs();

        // The edit badge stays hidden on this screen; only the member photo is shown.
        cv_memberPhotoEdit.setVisibility(View.GONE);
        // The photo address is AppInterface.PHOTOLINK with the member code appended.
        ImageUtil.downloadUserPhotoByLink(context, pb_memberPhoto, cv_memberPhoto, AppInterface.PHOTOLINK
                + memberCode);
        setServiceSelectionFragment();
    }

    /**
     * Only the back button is bound, so a click here always leaves through onBackPressed.
     */
    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        if(view.getId() == R.id.btn_back)
            onBackPressed();
    }



    /**
     * replace rather than add keeps a single fragment in fl_services even if this runs again.
     * commit schedules the change, so the fragment is attached after the current call returns, not
     * at once.
     */
    private void setServiceSelectionFragment() {
        fragmentServices = new OpRequestSelectionFragment();
        fragmentTransactionServices = getSupportFragmentManager().beginTransaction();
        fragmentTransactionServices.replace(R.id.fl_services, fragmentServices);
        fragmentTransactionServices.commit();
    }

    /**
     * Sets the query defaults. They match what setupParameter restores for each list, so the first
     * request after an event starts from page 0 with an empty search.
     */
    private void initData() {
        count = 10;
        offset = 0;
        memberCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
        searchString = "";
        isDalveZaHosp = false;
        wRefDesk = false;
        // Here hospitalCode is always the stored one; setupParameter may blank it later for
        // physician searches.
        hospitalCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context);
        includeAccredited = true;
        serviceType = 0;
        appUserName = Constant.APP_NAME;
        isMaternity = false;
        isOtherDiag = false;
        serviceSubType = 0;
    }

    /**
     * Wires the drawer toggle, fills the member and account views from SharedPref, and prepares
     * the search box and the result list with its scroll and touch listeners.
     */
    private void setupUIs() {

        toggle = new ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        CombineString.setTextViewValue(tv_memberName, SharedPref.getStringValue(SharedPref.USER, SharedPref.FULL_NAME, context));
        CombineString.setTextViewValue(tv_memberCode, memberCode);
        CombineString.setTextViewValue(tv_memberAge, SharedPref.getStringValue(SharedPref.USER, SharedPref.AGE, context));
        // The member status row is hidden; the account status goes through StatusSetter into
        // tv_accountStatus instead.
        ll_memberStatus.setVisibility(View.GONE);
        CombineString.setTextViewValue(tv_memberGender, SharedPref.getStringValue(SharedPref.USER, SharedPref.GENDER, context));
        CombineString.setTextViewValue(tv_accountCompany, SharedPref.getStringValue(SharedPref.USER, SharedPref.COMPANY_NAME, context));
        StatusSetter.setStatus(SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_STATUS, context), tv_accountStatus);
        CombineString.setTextViewValue(tv_accountType, SharedPref.getStringValue(SharedPref.USER, SharedPref.TYPE, context));
        CombineString.setTextViewValue(tv_accountEffectivity, SharedPref.getStringValue(SharedPref.USER, SharedPref.EFFECTIVE, context));
        CombineString.setTextViewValue(tv_accountValidity, SharedPref.getStringValue(SharedPref.USER, SharedPref.VALID, context));
        try{
            // The limit is stored as an integer and formatted with grouping and two decimals, so
            // 150000 shows as 150,000.00. If reading or formatting throws, the limit view is
            // hidden.
            double d = Double.parseDouble(String.valueOf(SharedPref.getIntegerValue(SharedPref.USER, SharedPref.LIMITS, context)));
            CombineString.setTextViewValue(tv_accountLimit, new DecimalFormat("#,##0.00").format(d));        }
        catch (Exception e){
            e.printStackTrace();
            tv_accountLimit.setVisibility(View.GONE);
        }
        CombineString.setTextViewValue(tv_accountPlan, SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_PLAN, context));
        CombineString.setTextViewValue(tv_accountRemarks, SharedPref.getStringValue(SharedPref.USER, SharedPref.REMARKS, context));

        et_search.setOnEditorActionListener(this);
        // Typed search text passes through CustomInputFilter.filter before it reaches the box.
        et_search.setFilters(new InputFilter[]{CustomInputFilter.filter});

        sr_swipe.setColorSchemeResources(R.color.colorPrimary);
        sr_swipe.setOnRefreshListener(this);
        // Built with PAGE_TYPE 0 and not attached to the list; setupAdapter replaces it when a
        // procedure event arrives.
        adapterProcedure = new MACEII_OpNavAdapter(context, callBack, PAGE_TYPE, arrayListTestAndProcedure, isMultiple);
        rv_services.setLayoutManager(new LinearLayoutManager(context));
        // Touching the list hides the keyboard; onTouch returns false so scrolling still works.
        rv_services.setOnTouchListener(this);
        rv_services.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step checks whether the end of the list is reached and another page
                // should be asked for.
                setupLoadMore(recyclerView);
            }
        });
    }

    /**
     * Infinite scroll. A page is requested only when no request is pending, the device is online,
     * the last row is on screen, and the list holds at least 10 items, an even count. For example,
     * size 10 with row 9 visible sets offset to 1 and asks for the next page. offset is a page
     * index, not an item count.
     */
    private void setupLoadMore(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!isLoading && layoutManager != null && NetworkTest.isOnline(context)) {
            switch (PAGE_TYPE) {
                case PAGE_TYPE_1:
                    int size = arrayListHospital.size();
                    // Physicians use findLastVisibleItemPosition, so a partly shown last row is
                    // enough, while the other lists need the last row fully visible. The even-size
                    // test stops paging once a short page makes the total odd, for example 10 + 7
                    // = 17; a short even page such as 10 + 6 = 16 can still ask once more.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == size - 1 && size % 2 == 0 && size != 0
                            && size >= 10) {
                        // offset is raised before the request so the implement is asked for the
                        // next page index, not the one already shown.
                        offset++;
                        getPaginatedData();
                        // A null entry is appended as the loading row. Every success and error
                        // callback removes the last element when isLoading is set, so this add and
                        // the isLoading flag must stay paired while a page is pending.
                        arrayListHospital.add(null);
                        isLoading = true;
                        // The adapter hears of the new row in a posted Runnable, after the scroll
                        // callback returns, since RecyclerView warns against adapter changes made
                        // during a scroll callback.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                adapterHospital.notifyItemInserted(arrayListHospital.size() - 1);
                                rv_services.scrollToPosition(arrayListHospital.size() - 1);

                            }
                        });
                    }
                    break;
                case PAGE_TYPE_2:
                    size = arrayListPhysician.size();
                    if (layoutManager.findLastVisibleItemPosition() == size - 1 && size % 2 == 0 && size != 0
                            && size >= 10) {
                        offset++;
                        getPaginatedData();
                        arrayListPhysician.add(null);
                        isLoading = true;
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                adapterPhysician.notifyItemInserted(arrayListPhysician.size() - 1);
                                rv_services.scrollToPosition(arrayListPhysician.size() - 1);
                            }
                        });
                    }
                    break;
                case PAGE_TYPE_3:
                    size = arrayListDiagnosis.size();
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == size - 1 && size % 2 == 0
                            && size >= 10) {
                        offset++;
                        getPaginatedData();
                        arrayListDiagnosis.add(null);
                        isLoading = true;
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                adapterDiagnosis.notifyItemInserted(arrayListDiagnosis.size() - 1);
                                rv_services.scrollToPosition(arrayListDiagnosis.size() - 1);

                            }
                        });
                    }
                    break;
                case PAGE_TYPE_4:
                    size = arrayListTestAndProcedure.size();
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == size - 1 && size % 2 == 0
                            && size != 0
                            && size >= 10) {
                        offset++;
                        getPaginatedData();
                        arrayListTestAndProcedure.add(null);
                        isLoading = true;
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                adapterProcedure.notifyItemInserted(arrayListTestAndProcedure.size() - 1);
                                // Procedures scroll smoothly to the loading row; the other lists
                                // jump to it.
                                rv_services.smoothScrollToPosition(arrayListTestAndProcedure.size() - 1);
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * The drawer is locked closed in setupUIs, so it moves only through this method. When closing,
     * the keyboard is hidden using the drawer's window, whether or not a view holds focus.
     */
    public void drawerAction() {
        // The drawer sits on the right edge, so both the open check and the open and close calls
        // use Gravity.RIGHT.
        if (drawer_layout.isDrawerOpen(Gravity.RIGHT)) {
            drawer_layout.closeDrawer(Gravity.RIGHT);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(drawer_layout.getWindowToken(), 0);
        } else {
            drawer_layout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Event posted to this activity over EventBus. id chooses the list kind; each constructor
     * fills only its own fields, and the rest stay null or 0.
     */
    public static class MessageEvent {
        private String id;
        private Boolean isOtherTest;
        private Boolean isMaternity;
        private Integer serviceType;
        private int diagTestAdapterPosition;
        private int serviceSubType;
        private ArrayList<TestProcedureModel> arrayListProcedureModel;
        private ArrayList<DiagTestsModel> selectedDiagTests;

        /**
         * For physician events. setupParameter unboxes isOtherTest, isMaternity and serviceType,
         * so a physician event must come from this constructor with none of them null.
         */
        public MessageEvent(String id, Boolean isOtherTest, Boolean isMaternity, Integer serviceType) {
            this.id = id;
            this.isOtherTest = isOtherTest;
            this.isMaternity = isMaternity;
            this.serviceType = serviceType;
        }

        /**
         * Carries the diagnoses already chosen; onRetrieveDiagnosisSuccess marks matching rows
         * from this list.
         */
        public MessageEvent(String id, ArrayList<DiagTestsModel> selectedDiagTests) {
            this.id = id;
            this.selectedDiagTests = selectedDiagTests;
        }

        /**
         * Also records the sender's row position; singleSelection sends this position back with a
         * single diagnosis pick.
         */
        public MessageEvent(String id, int diagTestAdapterPosition, ArrayList<DiagTestsModel> selectedDiagTests) {
            this.id = id;
            this.diagTestAdapterPosition = diagTestAdapterPosition;
            this.selectedDiagTests = selectedDiagTests;
        }

        /**
         * For procedures: serviceSubType is sent with each procedure request, and the list of
         * already chosen procedures drives the selected and disabled marks on each page.
         */
        public MessageEvent(String id, int diagTestAdapterPosition, int serviceSubType, ArrayList<TestProcedureModel> arrayListProcedureModel) {
            this.id = id;
            this.diagTestAdapterPosition = diagTestAdapterPosition;
            this.serviceSubType = serviceSubType;
            this.arrayListProcedureModel = arrayListProcedureModel;
        }

        /**
         * Only the id is set; all other fields stay null or 0.
         */
        public MessageEvent(String id) {
            this.id = id;
        }

        public int getServiceSubType() {
            return serviceSubType;
        }

        public void setServiceSubType(int serviceSubType) {
            this.serviceSubType = serviceSubType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Boolean getOtherTest() {
            return isOtherTest;
        }

        public void setOtherTest(Boolean otherTest) {
            isOtherTest = otherTest;
        }

        public Boolean getMaternity() {
            return isMaternity;
        }

        public void setMaternity(Boolean maternity) {
            isMaternity = maternity;
        }

        public Integer getServiceType() {
            return serviceType;
        }

        public void setServiceType(Integer serviceType) {
            this.serviceType = serviceType;
        }

        public int getDiagTestAdapterPosition() {
            return diagTestAdapterPosition;
        }

        public void setDiagTestAdapterPosition(int diagTestAdapterPosition) {
            this.diagTestAdapterPosition = diagTestAdapterPosition;
        }

        public ArrayList<TestProcedureModel> getArrayListProcedureModel() {
            return arrayListProcedureModel;
        }

        public void setArrayListProcedureModel(ArrayList<TestProcedureModel> arrayListProcedureModel) {
            this.arrayListProcedureModel = arrayListProcedureModel;
        }

        public ArrayList<DiagTestsModel> getSelectedDiagTests() {
            return selectedDiagTests;
        }

        public void setSelectedDiagTests(ArrayList<DiagTestsModel> selectedDiagTests) {
            this.selectedDiagTests = selectedDiagTests;
        }
    }

    /**
     * Runs on the main thread, so it can change views directly, and only while the activity is
     * registered between onStart and onStop. PAGE_TYPE is set first because setupAdapter passes it
     * to the new adapter; setupAdapter and setupParameter then reset the list, search and offset
     * before page 0 is requested. An id that matches no case still replaces currentEvent but
     * changes nothing else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MACEII_OpNavActivity.MessageEvent event) {
        currentEvent = event;
        switch (event.getId()) {
            case "ADAPTER_OP_HOSPITAL":
                PAGE_TYPE = PAGE_TYPE_1;
                setupAdapter(event);
                setupParameter(event);

                // The spinner is switched on only if a pull gesture has not already done so; the
                // success and error callbacks turn it off.
                if (!sr_swipe.isRefreshing())
                    sr_swipe.setRefreshing(true);
                getPaginatedData();

                // drawerAction toggles, so the drawer opens here if it is closed; an event
                // arriving while it is open closes it instead.
                drawerAction();
                break;

            case "ADAPTER_OP_PHYSICIAN":
                PAGE_TYPE = PAGE_TYPE_2;
                setupAdapter(event);
                setupParameter(event);

                if (!sr_swipe.isRefreshing())
                    sr_swipe.setRefreshing(true);
                getPaginatedData();

                drawerAction();
                break;
            case "ADAPTER_OP_SINGLE_DIAGNOSIS":
            case "ADAPTER_OP_MULTIPLE_DIAGNOSIS":
                PAGE_TYPE = PAGE_TYPE_3;
                setupAdapter(event);
                setupParameter(event);

                if (!sr_swipe.isRefreshing())
                    sr_swipe.setRefreshing(true);
                getPaginatedData();

                drawerAction();
                break;
            case "ADAPTER_OP_PROCEDURE":
                PAGE_TYPE = PAGE_TYPE_4;
                setupAdapter(event);
                setupParameter(event);

                if (!sr_swipe.isRefreshing())
                    sr_swipe.setRefreshing(true);
                getPaginatedData();

                drawerAction();
                break;

        }
    }

    /**
     * Each event gets a cleared list and a new adapter, so rows and marks from the previous event
     * never show. isLoading is reset because the cleared list no longer holds a loading row.
     */
    private void setupAdapter(MACEII_OpNavActivity.MessageEvent event) {
        switch (event.getId()) {
            case "ADAPTER_OP_HOSPITAL":
                et_search.setText("");
                isLoading = false;
                arrayListHospital.clear();

                // Hospitals and physicians use the adapter constructor without isMultiple.
                adapterHospital = new MACEII_OpNavAdapter(context, callBack, PAGE_TYPE, arrayListHospital);
                rv_services.setAdapter(adapterHospital);
                tv_dataNotif.setText(context.getString(R.string.hospital_not_found));
                break;
            case "ADAPTER_OP_SINGLE_DIAGNOSIS":
            case "ADAPTER_OP_MULTIPLE_DIAGNOSIS":
                et_search.setText("");
                isLoading = false;
                arrayListDiagnosis.clear();

                // Single diagnosis lets one row be picked; multiple diagnosis lets several be
                // marked.
                isMultiple = event.getId().equals("ADAPTER_OP_MULTIPLE_DIAGNOSIS");

                adapterDiagnosis = new MACEII_OpNavAdapter(context, callBack, PAGE_TYPE, arrayListDiagnosis, isMultiple);
                rv_services.setAdapter(adapterDiagnosis);
                tv_dataNotif.setText(context.getString(R.string.diagnosis_not_found));
                break;
            case "ADAPTER_OP_PROCEDURE":
                et_search.setText("");
                isLoading = false;
                arrayListTestAndProcedure.clear();
                // Procedures always use multiple selection.
                isMultiple = true;

                adapterProcedure = new MACEII_OpNavAdapter(context, callBack, PAGE_TYPE, arrayListTestAndProcedure, isMultiple);
                rv_services.setAdapter(adapterProcedure);
                tv_dataNotif.setText(context.getString(R.string.procedure_not_found));
                break;
            case "ADAPTER_OP_PHYSICIAN":
                et_search.setText("");
                isLoading = false;
                arrayListPhysician.clear();

                adapterPhysician = new MACEII_OpNavAdapter(context, callBack, PAGE_TYPE, arrayListPhysician);
                rv_services.setAdapter(adapterPhysician);
                tv_dataNotif.setText(context.getString(R.string.doctor_not_found));
                break;
        }
    }

    /**
     * Page size, page index and search text are reset for every kind. Only the fields the chosen
     * request reads are then updated, and each request reads only those, so values left from
     * another kind are never sent.
     */
    private void setupParameter(MACEII_OpNavActivity.MessageEvent event) {
        count = 10;
        offset = 0;
        searchString = "";
        switch (event.getId()) {
            case "ADAPTER_OP_HOSPITAL":
                memberCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
                isDalveZaHosp = false;
                wRefDesk = false;
                break;
            case "ADAPTER_OP_PHYSICIAN":
                memberCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
                // An other-test physician search sends an empty hospital code; otherwise the
                // member's stored hospital code is used.
                hospitalCode = event.isOtherTest ? "" : SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context);
                includeAccredited = true;
                serviceType = event.serviceType;
                appUserName = Constant.APP_NAME;
                isMaternity = event.isMaternity;
                break;
            case "ADAPTER_OP_SINGLE_DIAGNOSIS":
            case "ADAPTER_OP_MULTIPLE_DIAGNOSIS":
                isOtherDiag = event.getId().equals("ADAPTER_OP_MULTIPLE_DIAGNOSIS");
                break;
            case "ADAPTER_OP_PROCEDURE":
                serviceSubType = event.getServiceSubType();
                break;
        }
    }


    /**
     * When offline, no request is made and no callback follows. Any spinner that is already
     * showing stays until a later call ends it.
     */
    private void getPaginatedData() {
        if (NetworkTest.isOnline(context)) {
            // Each case sends count and offset with the fields setupParameter prepared for that
            // kind; PAGE_TYPE 0 matches no case.
            switch (PAGE_TYPE) {
                case PAGE_TYPE_1:
                    implement.getPaginatedHospital(count, offset, memberCode, searchString, isDalveZaHosp, wRefDesk);
                    break;
                case PAGE_TYPE_2:
                    implement.getPaginatedPhysician(count, offset, memberCode, searchString, hospitalCode,
                            includeAccredited, serviceType, appUserName, isMaternity);
                    break;
                case PAGE_TYPE_3:
                    implement.getPaginatedDiagnosis(count, offset, searchString, isOtherDiag);
                    break;
                case PAGE_TYPE_4:
                    implement.getPaginatedTestsAndProcedure(count, offset, searchString, serviceSubType);
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the IME Done action starts a search. It clears the current list and any pending loading
     * row, and restarts from page 0 with the trimmed text. Returning true keeps the default
     * editor handling from running.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            switch (PAGE_TYPE) {
                case PAGE_TYPE_1:
                    arrayListHospital.clear();
                    adapterHospital.notifyDataSetChanged();
                    break;
                case PAGE_TYPE_2:
                    arrayListPhysician.clear();
                    adapterPhysician.notifyDataSetChanged();
                    break;
                case PAGE_TYPE_3:
                    arrayListDiagnosis.clear();
                    adapterDiagnosis.notifyDataSetChanged();
                    break;
                case PAGE_TYPE_4:
                    arrayListTestAndProcedure.clear();
                    adapterProcedure.notifyDataSetChanged();
                    break;
            }
            // isLoading is cleared because the emptied list no longer holds a loading row for a
            // later callback to remove.
            offset = 0;
            isLoading = false;
            searchString = et_search.getText().toString().trim();
            // The spinner is turned on here because a search, unlike a pull, does not start it.
            sr_swipe.setRefreshing(true);
            getPaginatedData();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is hidden using the search box's own window.
            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    /**
     * Pull to refresh reloads from page 0 using whatever text is in the search box. The list is
     * cleared first, with any pending loading row, so the new first page is not appended to stale
     * rows.
     */
    @Override
    public void onRefresh() {
        searchString = et_search.getText().toString().trim();
        offset = 0;
        isLoading = false;
        switch (PAGE_TYPE) {
            case PAGE_TYPE_1:
                arrayListHospital.clear();
                adapterHospital.notifyDataSetChanged();
                break;
            case PAGE_TYPE_2:
                arrayListPhysician.clear();
                adapterPhysician.notifyDataSetChanged();
                break;
            case PAGE_TYPE_3:
                arrayListDiagnosis.clear();
                adapterDiagnosis.notifyDataSetChanged();
                break;
            case PAGE_TYPE_4:
                arrayListTestAndProcedure.clear();
                adapterProcedure.notifyDataSetChanged();
                break;
        }
        getPaginatedData();
    }

    /**
     * The parameter has the same name as the field: this.arrayListHospital is the held list and
     * the bare name the new page. Example: 10 rows plus the loading row make 11; removing it
     * leaves 10, notifyItemRemoved(10) drops that row, and a page of 10 brings the list to 20.
     */
    @Override
    public void onRetrieveHospitalSuccess(ArrayList<HospitalModel> arrayListHospital) {
        if (sr_swipe.isRefreshing()){
            sr_swipe.setRefreshing(false);
        }

        // Drops the null loading row before the new page is appended. notifyItemRemoved takes the
        // size after removal, which is the old index of that row. An empty page leaves isLoading
        // set, so no further page is asked for until a new list, search or refresh.
        if (isLoading) {
            this.arrayListHospital.remove(this.arrayListHospital.size() - 1);
            adapterHospital.notifyItemRemoved(this.arrayListHospital.size());
            isLoading = arrayListHospital.isEmpty();
        }

        // The "not found" text shows, and the list hides, only when no rows are held; an empty
        // later page keeps the earlier pages on screen.
        boolean isEmpty = arrayListHospital.isEmpty();
        if (!isEmpty) {
            this.arrayListHospital.addAll(arrayListHospital);
            adapterHospital.notifyDataSetChanged();
        }

        tv_dataNotif.setVisibility(this.arrayListHospital.isEmpty() ? View.VISIBLE : View.GONE);
        rv_services.setVisibility(this.arrayListHospital.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Same flow as onRetrieveHospitalSuccess, with the same shadowing: this.arrayListPhysician is
     * the held list and the parameter the new page.
     */
    @Override
    public void onRetrievePhysicianSuccess(ArrayList<PhysicianModel> arrayListPhysician) {
        if (sr_swipe.isRefreshing()){
            sr_swipe.setRefreshing(false);
        }

        if (isLoading) {
            this.arrayListPhysician.remove(this.arrayListPhysician.size() - 1);
            adapterPhysician.notifyItemRemoved(this.arrayListPhysician.size());
            isLoading = arrayListPhysician.isEmpty();
        }

        boolean isEmpty = arrayListPhysician.isEmpty();
        if (!isEmpty) {
            this.arrayListPhysician.addAll(arrayListPhysician);
            adapterPhysician.notifyDataSetChanged();
        }

        tv_dataNotif.setVisibility(this.arrayListPhysician.isEmpty() ? View.VISIBLE : View.GONE);
        rv_services.setVisibility(this.arrayListPhysician.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Works like the hospital callback but takes its page from paginatedDiagnosisListReturn and
     * then marks rows already chosen in currentEvent. The marks are applied to every held row, not
     * only the new page, on each load.
     */
    @Override
    public void onRetrieveDiagnosisSuccess(PaginatedDiagnosisListReturn paginatedDiagnosisListReturn) {
        // Updated on every page, including an empty one, before the list is touched.
        defaultProcedure = paginatedDiagnosisListReturn.getDefaultProcedure();

        if (sr_swipe.isRefreshing())
            sr_swipe.setRefreshing(false);

        if (isLoading) {
            arrayListDiagnosis.remove(arrayListDiagnosis.size() - 1);
            adapterDiagnosis.notifyItemRemoved(arrayListDiagnosis.size());
            isLoading = paginatedDiagnosisListReturn.getDiagnosisList().isEmpty();
        }

        boolean isEmpty = paginatedDiagnosisListReturn.getDiagnosisList().isEmpty();
        if (!isEmpty) {
            arrayListDiagnosis.addAll(paginatedDiagnosisListReturn.getDiagnosisList());
            // When the event carries chosen diagnoses, the first must hold a DiagnosisModel; the
            // check reads index 0, so a non-null list must not be empty.
            if (currentEvent.getSelectedDiagTests() != null &&
                    currentEvent.getSelectedDiagTests().get(0).getDiagnosisModel() != null){
                ArrayList<DiagTestsModel> arrayListSelectedDiag = currentEvent.getSelectedDiagTests();
                // Example with chosen [A, B]. Multiple mode: row A matches at i = 0, is disabled
                // and the inner loop stops before the selected mark, so A is disabled but not
                // selected; row B matches at i = 1 and is only selected. Single mode: every match
                // is both disabled and selected, so A and B both are.
                for (DiagnosisModel diagnosisModel : arrayListDiagnosis){
                    for (int i = 0; i < arrayListSelectedDiag.size(); i++){
                        boolean isSelected = diagnosisModel.getDiagnosisId().equals(
                                arrayListSelectedDiag.get(i).getDiagnosisModel().getDiagnosisId());
                        if (currentEvent.getId().equals("ADAPTER_OP_MULTIPLE_DIAGNOSIS")){
                            if (i == 0 && isSelected){
                                diagnosisModel.setIsDisabled(true);
                                break;
                            }
                        } else if (currentEvent.getId().equals("ADAPTER_OP_SINGLE_DIAGNOSIS")){
                            if (isSelected)
                                diagnosisModel.setIsDisabled(true);
                        }
                        if (diagnosisModel.getDiagnosisId().equals(arrayListSelectedDiag.get(i).getDiagnosisModel().getDiagnosisId()))
                            diagnosisModel.setSelected(true);
                    }
                }
            }
            adapterDiagnosis.notifyDataSetChanged();
        }

        tv_dataNotif.setVisibility(arrayListDiagnosis.isEmpty() ? View.VISIBLE : View.GONE);
        rv_services.setVisibility(arrayListDiagnosis.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRetrieveTestsAndProcedureSuccess(ArrayList<TestProcedureModel> arrayListProcedure) {
        if (sr_swipe.isRefreshing())
            sr_swipe.setRefreshing(false);

        if (isLoading) {
            arrayListTestAndProcedure.remove(arrayListTestAndProcedure.size() - 1);
            adapterProcedure.notifyItemRemoved(arrayListTestAndProcedure.size());
            isLoading = arrayListProcedure.isEmpty();
        }

        boolean isEmpty = arrayListProcedure.isEmpty();
        if (!isEmpty) {
            ArrayList<TestProcedureModel> arrayList = dbHandler.checkForStoredProcedureAmount(arrayListProcedure);
            arrayListTestAndProcedure.addAll(arrayList);
            // For each held procedure whose id is in the event's chosen list, a chosen entry
            // flagged disabled disables the row, and any other match selects it. Like the
            // diagnosis marks, this runs over all held rows on every page.
            if (currentEvent.getArrayListProcedureModel() != null
                    && !currentEvent.getArrayListProcedureModel().isEmpty()) {
                for(TestProcedureModel diag : arrayListTestAndProcedure) {
                    for(TestProcedureModel diagSelected : currentEvent.getArrayListProcedureModel()) {
                        if(diag.getProcedureId().equals(diagSelected.getProcedureId())) {
                            if(diagSelected.getIsDisabled())
                                diag.setIsDisabled(true);
                            else
                                diag.setSelected(true);
                        }
                    }
                }
            }
            adapterProcedure.notifyDataSetChanged();
        }

        tv_dataNotif.setVisibility(arrayListTestAndProcedure.isEmpty() ? View.VISIBLE : View.GONE);
        rv_services.setVisibility(arrayListTestAndProcedure.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRetrieveListError(String errorCode) {
        if (sr_swipe.isRefreshing()){
            sr_swipe.setRefreshing(false);
        }

        // Only the loading row of the current PAGE_TYPE is removed. Rows that were already loaded
        // stay, and the offset steps back, so the next scroll to the end asks again for the same
        // page.
        if (isLoading) {
            switch (PAGE_TYPE) {
                case PAGE_TYPE_1:
                    arrayListHospital.remove(arrayListHospital.size() - 1);
                    adapterHospital.notifyItemRemoved(arrayListHospital.size());
                    break;
                case PAGE_TYPE_2:
                    arrayListPhysician.remove(arrayListPhysician.size() - 1);
                    adapterPhysician.notifyItemRemoved(arrayListPhysician.size());
                    break;
                case PAGE_TYPE_3:
                    arrayListDiagnosis.remove(arrayListDiagnosis.size() - 1);
                    adapterDiagnosis.notifyItemRemoved(arrayListDiagnosis.size());
                    break;
                case PAGE_TYPE_4:
                    arrayListTestAndProcedure.remove(arrayListTestAndProcedure.size() - 1);
                    adapterProcedure.notifyItemRemoved(arrayListTestAndProcedure.size());
                    break;
            }
            offset--;
            isLoading = false;
        }

        AlertDialogCustom.showSingleButtonDialog(context, "", ErrorMessage.setErrorMessage(errorCode), "",
                null);
    }

    /**
     * Sends the tapped row to MACEII_OpAvailServices over EventBus and toggles the drawer, which
     * closes it and hides the keyboard when it is open. The diagnosis message also carries the
     * sender's row position taken from currentEvent. PAGE_TYPE_4 has no case, so a single tap does
     * nothing for procedures.
     */
    @Override
    public void singleSelection(int adapterPosition) {
        switch (PAGE_TYPE) {
            case PAGE_TYPE_1:
                EventBus.getDefault().post(new MACEII_OpAvailServices.MessageEvent("ADAPTER_OP_HOSPITAL", arrayListHospital.get(adapterPosition)));
                drawerAction();
                break;
            case PAGE_TYPE_2:
                EventBus.getDefault().post(new MACEII_OpAvailServices.MessageEvent("ADAPTER_OP_PHYSICIAN", arrayListPhysician.get(adapterPosition)));
                drawerAction();
                break;
            case PAGE_TYPE_3:
                EventBus.getDefault().post(new MACEII_OpAvailServices.MessageEvent("ADAPTER_OP_SINGLE_DIAGNOSIS", currentEvent.getDiagTestAdapterPosition(), arrayListDiagnosis.get(adapterPosition)));
                drawerAction();
                break;
        }
    }

    /**
     * Sets the row's selection flag, redraws only that row and posts the row with the
     * defaultProcedure from the latest diagnosis page. The drawer is left as it is, so several
     * rows can be toggled in one visit.
     */
    @Override
    public void updateSelectedDiagnosis(int adapterPosition, boolean isSelected) {
        arrayListDiagnosis.get(adapterPosition).setSelected(isSelected);
        adapterDiagnosis.notifyItemChanged(adapterPosition);
        EventBus.getDefault().post(new MACEII_OpAvailServices.MessageEvent("ADAPTER_OP_MULTIPLE_DIAGNOSIS", arrayListDiagnosis.get(adapterPosition), defaultProcedure));

    }

    /**
     * 4 is PAGE_TYPE_4, so this acts only on the procedure list. It posts the changed row with the
     * sender's row position from currentEvent and leaves the drawer as it is.
     */
    @Override
    public void updateSelectedTestsProcedure(int adapterPosition, boolean isSelected) {
        if(PAGE_TYPE == 4) {
            arrayListTestAndProcedure.get(adapterPosition).setSelected(isSelected);
            adapterProcedure.notifyItemChanged(adapterPosition);
            EventBus.getDefault().post(new MACEII_OpAvailServices.MessageEvent("ADAPTER_OP_PROCEDURE", currentEvent.getDiagTestAdapterPosition(), arrayListTestAndProcedure.get(adapterPosition)));
        }
    }

    /**
     * Before any touch is dispatched, the keyboard is hidden if some view holds focus; the event
     * is still passed on, so taps and scrolls behave as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.getCurrentFocus() != null){
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returning false leaves the touch to the RecyclerView, so it still scrolls after the keyboard
     * is hidden.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }

    public void dispatchKeyBoard(){
    }
}
