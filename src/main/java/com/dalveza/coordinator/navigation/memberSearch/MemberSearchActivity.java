/*
 * Runs the member search screen. A member code and a birth date (or a QR scan result passed in the
 * launching intent) go through MemberSearchImplement, and onGetUserSuccess routes the reply to the
 * verification screen, the coordinator menu, a mismatch message or the failed-attempt counter. The
 * implement object replies through this activity's CallBack methods, so requests that start the
 * load indicator rely on their callbacks to call load.checkIfLoading. Request statuses come from
 * updateRequestStatusList, and whichever SwipeRefreshLayout is refreshing tells
 * onRequestStatusListSuccess whether to rebuild the summary buttons or the searchable request
 * panel. Member and session data reach later screens through SharedPref, both stored values and
 * static fields.
 */
package com.dalveza.coordinator.navigation.memberSearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.RecentTransacButtonsAdapter;
import com.dalveza.coordinator.adapter.RequestListAdapter;
import com.dalveza.coordinator.model.CoordinatorStatusListModel;
import com.dalveza.coordinator.model.CoordinatorStatusListReturn;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.model.LoaListReturn;
import com.dalveza.coordinator.model.MaceGuidelineReturn;
import com.dalveza.coordinator.model.MaceRequestNotesModel;
import com.dalveza.coordinator.model.RecentTransacButtonsModel;
import com.dalveza.coordinator.model.UpdatedInfo;
import com.dalveza.coordinator.model.VerifyMember;
import com.dalveza.coordinator.navigation.QRscan.QrScanActivity;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.navigation.implement.MemberSearchImplement;
import com.dalveza.coordinator.navigation.loaDisplay.LoaDisplayActivity;
import com.dalveza.coordinator.navigation.signIn.SignInActivity;
import com.dalveza.coordinator.utilities.AccessGooglePlay;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.CombineString;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.CreateList;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DatepickerSet;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.PermissionCheck;
import com.dalveza.coordinator.utilities.RemarksFilter;
import com.dalveza.coordinator.utilities.SetAvailableServices;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.Showcase;
import com.dalveza.coordinator.utilities.pdfUtil.JasperPdfGeneration;
import com.dalveza.coordinator.utilities.services.NetworkTest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberSearchActivity extends AppCompatActivity implements View.OnClickListener, MemberSearchImplement.CallBack,
        Showcase.ShowCaseCallBack, RecentTransacButtonsAdapter.RecentTransBtnInterface, RequestListAdapter.RequestListInterface {
    /**
     * redirectToCoorMenu compares these exactly with VerifyMember.getResponseDesc for response
     * code 200: VERIFIED opens the coordinator menu and NOT_VERIFY opens the verification screen.
     */
    private final String VERIFIED = "Member is valid";
    private final String NOT_VERIFY = "Member is not verified";
    @BindView(R.id.spn_day)
    Spinner spn_day;
    @BindView(R.id.spn_month)
    Spinner spn_month;
    @BindView(R.id.spn_year)
    Spinner spn_year;
    /**
     * Adapters for the birth-date spinners. Whenever the year or month changes, DateList is passed
     * to implement.testMonthForDaysCount together with the month position and the year.
     */
    ArrayAdapter<String> YearList, MonthList, DateList;
    @BindView(R.id.ed_medID)
    EditText ed_medID;
    @BindView(R.id.ed_memberCode)
    EditText ed_memberCode;
    @BindView(R.id.btn_search)
    Button btn_myAccount;
    @BindView(R.id.btn_signOut)
    Button btn_signOut;
    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.iv_question)
    ImageView iv_question;
    @BindView(R.id.btn_scanQr)
    ImageView btn_scanQr;
    @BindView(R.id.switch_keyboard)
    Switch switch_keyboard;
    @BindView(R.id.sr_swipe)
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout sr_swipe;
    @BindView(R.id.sr_requestStatusList)
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout sr_requestStatusList;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.rl_requestList)
    RelativeLayout rl_requestList;
    @BindView(R.id.rv_recentTransacBtns)
    RecyclerView rv_recentTransacBtns;
    @BindView(R.id.rv_requestStatusList)
    RecyclerView rv_requestStatusList;
    DatepickerSet datepickerSet;
    Showcase.ShowCaseCallBack caseCallBack;
    DataBaseHandler dataBaseHandler;
    /**
     * Set by onRecentTransRowSelected, true for the first summary button. It is read when the
     * request panel refreshes, to decide whether only PENDING rows are kept.
     */
    Boolean isPending;
    /**
     * Characters the input filter rejects on top of whole Unicode symbol categories. A character
     * is rejected if it appears anywhere in this string, so repeated entries here change nothing.
     */
    String specialChars =
            "@/*!##$%^&*()\"{}_[]|\\?/<>,.:-'';§£¥...€₩`•¤《《》》¡¿";
    /**
     * Member code handed over in the launching intent after a QR scan. initData uses it as the
     * member id for the automatic QRCODE search.
     */
    String qrMemCode;
    LoadCreator load;
    @BindView(R.id.tv_connectTo)
    TextView tv_connectTo;
    AlertDialogCustom alertDialogCustom = new AlertDialogCustom();
    /**
     * Holds the text of the latest MessageEvent received on the EventBus while this activity is
     * started.
     */
    String DateofBirth = "";
    RecentTransacButtonsAdapter.RecentTransBtnInterface recentTransBtnInterface;
    CoordinatorLayout coords;
    Context context;
    MemberSearchImplement implement;
    /**
     * Count of consecutive failed searches for the id held in saveMemberIdInput. testToLockAccount
     * advances it, and both fields are reset by a successful redirect or by a search error.
     */
    int searchMemberCtr = 0;
    MemberSearchImplement.CallBack callback;
    String saveMemberIdInput = "";
    RequestListAdapter.RequestListInterface requestListInterface;
    String hospitalCode;
    List<RecentTransacButtonsModel> buttonsModels = new ArrayList<>();
    RecentTransacButtonsAdapter recentTransacButtonsAdapter;
    List<CoordinatorStatusListModel> statusListModels = new ArrayList<>();
    RequestListAdapter requestListAdapter;
    /**
     * The request row last tapped. After its LOA opens, onSingleLoaList copies this row's request
     * notes into the local database. It starts as an empty model.
     */
    CoordinatorStatusListModel selectedTransaction = new CoordinatorStatusListModel();
    /**
     * Birth-date parts as last chosen in the spinners: the year is parsed from the year text, the
     * month is the spinner position, and the day is parsed from the day text. CollectBirthdate
     * combines them. The day starts at 1, and the year at 0 until the year spinner reports a
     * selection.
     */
    private int getYear = 0, getDay = 1, getMonth = 0;
    /**
     * Passed to CreateList.getDayList to build the day spinner's starting contents.
     */
    private int actualDays = 31;

    /**
     * Order matters here. ButterKnife.bind must run before initData and setupUIs touch the bound
     * views. implement and load must exist before initData, which may start a QR-based search at
     * once. The accreditation check runs last: if the hospital is not flagged as accredited, a
     * single-button dialog is shown whose only action signs out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_search);
        // Hides the status bar for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        callback = this;
        caseCallBack = this;
        ButterKnife.bind(this);
        dataBaseHandler = new DataBaseHandler(context);
        implement = new MemberSearchImplement(context, callback);
        load = new LoadCreator(context);
        load.setProperties();
        initData();
        setupUIs();
        CombineString.setConnection(tv_connectTo, context);
        // At launch, asks for any permission in PermissionCheck.Permissions that is not yet
        // granted. The answer arrives in onRequestPermissionsResult under request code 1.
        checkPermissions();
        Boolean isAccredited = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.HOSPITAL_IS_ACCREDITED, context);
        if (!isAccredited)
            AlertDialogCustom.showSingleButtonDialog(context, "", context.getString(R.string.coord_hosp_not_accredited),
                    context.getString(R.string.sign_out), this::onSignOut);
    }

    /**
     * Acts on the code a QR scan put in the intent extras. Code 201 fills the member id field and
     * reports the member as not registered. Code 204 reports an invalid code. Codes 202 and 203
     * start a search at once with the scanned code, an empty birth date and QRCODE mode. Any other
     * code, including 0 when the extra is absent, does nothing.
     */
    private void initData() {
        hospitalCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context);
        // When the activity starts without extras, getExtras returns null. The resulting
        // NullPointerException is caught and logged, so a plain launch skips the QR handling.
        try {
            int code = getIntent().getExtras().getInt(Constant.QR_VERIFICATION_CODE);
            String memberCode = getIntent().getExtras().getString(Constant.MEMBER_CODE);
            qrMemCode = memberCode;
            if (code == 201) {
                ed_medID.setText(memberCode);
                AlertDialogCustom.showSingleButtonDialog(context, "",
                        AlertDialogCustom.MESSAGE_QR_MEMBER_NOT_REGISTERED, "", null);

            } else if (code == 204) {
                AlertDialogCustom.showSingleButtonDialog(context, "",
                        "Invalid QR Code.\nPlease enter Member Code and birth date.", "", null);

            } else if (code == 202 || code == 203) {
                // The loading indicator starts before the request because onGetUserSuccess and
                // onGetUserError are where it gets stopped.
                load.startLoad();
                implement.getUserData(qrMemCode, "",
                        SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context),
                        SharedPref.getStringValue(SharedPref.USER, SharedPref.PHONE_ID, context),
                        SharedPref.getStringValue(SharedPref.USER, SharedPref.masterUSERNAME, context),
                        MemberSearchImplement.QRCODE,  load);

            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the screen: the first-run tutorial, hospital name, birth-date spinners, keyboard-mode
     * switch, both pull-to-refresh lists and the panel's member-code filter. It also starts the
     * first request-status load, with sr_swipe marked as refreshing so the reply fills the summary
     * buttons.
     */
    private void setupUIs() {
        // The tutorial shows until MEMBER_SEARCH_TUTS holds "DONE". Step "1" points at the QR
        // button, and onClickedShowCaseClose chains it to step "2" before storing "DONE".
        if (!SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_SEARCH_TUTS, context).equals("DONE")) {
            Showcase.showCase(new ViewTarget(R.id.btn_scanQr, this),
                    getString(R.string.qrcode_scanner_title),
                    getString(R.string.qrcode_scanner_msg), this,
                    caseCallBack, "1");
        }
        tv_hospitalName.setText(SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALNAME, context));
        datepickerSet = new DatepickerSet();
        YearList = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item,
                CreateList.getYearList());
        YearList.setDropDownViewResource(R.layout.row_spinner);

        MonthList = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item,
                CreateList.getMonthList());
        MonthList.setDropDownViewResource(R.layout.row_spinner);

        DateList = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item,
                CreateList.getDayList(actualDays));
        DateList.setDropDownViewResource(R.layout.row_spinner);

        spn_year.setAdapter(YearList);
        spn_month.setAdapter(MonthList);
        spn_day.setAdapter(DateList);

        spn_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Unlike the month, the year is taken from the item text rather than its position.
                String year = spn_year.getSelectedItem().toString().trim();
                Log.d("DAYS", year + " ");
                getYear = Integer.parseInt(year);
                // The year and month listeners make the same call. A change to either one
                // therefore re-evaluates the day list against the other's last stored value.
                implement.testMonthForDaysCount(getMonth, getYear, DateList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spn_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The month is stored as the spinner position, for example the third entry gives
                // 2.
                getMonth = spn_month.getSelectedItemPosition();
                implement.testMonthForDaysCount(getMonth, getYear, DateList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spn_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getDay = Integer.parseInt(spn_day.getSelectedItem().toString().trim());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        switch_keyboard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When checked, the member id field switches to upper-case text entry with the
                // character filter. When unchecked, it switches to numeric entry, and the filter
                // set earlier stays on the field.
                if (b) {
                    ed_medID.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    ed_medID.setFilters(new InputFilter[]{filter});
                } else {
                    ed_medID.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }
        });

        sr_swipe.setColorSchemeResources(R.color.colorPrimary);
        // Pulling the main list reloads with an empty member code. Because sr_swipe is then
        // refreshing, the reply rebuilds the two summary buttons.
        sr_swipe.setOnRefreshListener(
                new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {updateRequestStatusList("");}
                });
        sr_requestStatusList.setColorSchemeResources(R.color.colorPrimary);
        // Pulling the request panel reloads with the member code typed in ed_memberCode, and the
        // reply replaces the panel's list.
        sr_requestStatusList.setOnRefreshListener(
                new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {updateRequestStatusList(ed_memberCode.getText().toString().trim());}
                });

        recentTransBtnInterface = this;
        recentTransacButtonsAdapter = new RecentTransacButtonsAdapter(context, buttonsModels, this);
        rv_recentTransacBtns.setLayoutManager(new LinearLayoutManager(context));
        rv_recentTransacBtns.setAdapter(recentTransacButtonsAdapter);
        rv_recentTransacBtns.setNestedScrollingEnabled(false);

        // The request panel starts hidden; tapping a summary button shows it.
        rl_requestList.setVisibility(View.GONE);

        // setRefreshing(true) must come before the load, since onRequestStatusListSuccess only
        // rebuilds buttonsModels while sr_swipe reports refreshing. The request is posted with a
        // delay, so requestListAdapter below is created before it runs.
        sr_swipe.setRefreshing(true);
        updateRequestStatusList("");

        requestListInterface = this;
        requestListAdapter = new RequestListAdapter(context, statusListModels, this);
        rv_requestStatusList.setLayoutManager(new LinearLayoutManager((context)));
        rv_requestStatusList.setAdapter(requestListAdapter);

        // Member codes typed for the panel search pass through the character filter and are cut to
        // at most 10 characters.
        ed_memberCode.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(10)});
    }

    /**
     * Posts the fetch on a Handler bound to the calling thread's looper, delayed by
     * Constant.DELAY. When online, it asks implement for this hospital's requests for the given
     * member code; results arrive in onRequestStatusListSuccess or onRequestStatusListError. When
     * offline, it stops the sr_swipe spinner and shows the no-internet dialog.
     */
    private void updateRequestStatusList(String memberCode) {
        new Handler().postDelayed(() -> {
            if (NetworkTest.isOnline(context)) {
                implement.getRequestStatusList(memberCode, hospitalCode);
            } else {
                if (sr_swipe.isRefreshing())
                    sr_swipe.setRefreshing(false);
                AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                        AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);
            }
        }, Constant.DELAY);
    }

    /**
     * Handles the bound clicks. QR scan, search and manuals check connectivity first; the QR and
     * search paths also clear the member id field when offline.
     */
    @Override
    @OnClick({R.id.btn_myAccount, R.id.btn_scanQr, R.id.btn_search, R.id.btn_signOut, R.id.ll_search, R.id.ll_close,
            R.id.iv_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_myAccount:
                implement.showCoordinatorDetails(context);
                break;
            case R.id.btn_scanQr:
                if (NetworkTest.isOnline(context)) {
                    // The QR scanner opens only if the camera permission check passes. The member
                    // id field is cleared before it opens.
                    if (PermissionCheck.checkPermissionCamera(context)) {
                        ed_medID.setText("");
                        Intent goToQr = new Intent(MemberSearchActivity.this,
                                QrScanActivity.class);
                        startActivity(goToQr);
                    }
                } else {
                    ed_medID.setText("");
                    AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                            AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);
                }
                break;
            case R.id.btn_search:
                if (NetworkTest.isOnline(context)) {
                    String memberId = ed_medID.getText().toString().trim();
                    // Only the member id is checked for emptiness, because the birth date always
                    // comes from the spinner values.
                    if (memberId.isEmpty()) {
                        AlertDialogCustom.showSingleButtonDialog(context,
                                AlertDialogCustom.TITLE_HOLD_ON,
                                AlertDialogCustom.MESSAGE_FILL_REQUIRED_FIELDS, "", null);

                    } else {
                        load.setSearchingMessage();
                        load.startLoad();
                        // Runs in SEARCH mode with the birth date built from getYear, getMonth and
                        // getDay. The reply arrives in onGetUserSuccess or onGetUserError.
                        implement.getUserData(ed_medID.getText().toString().trim(),
                                implement.CollectBirthdate(getYear, getMonth, getDay),
                                SharedPref.getStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, context),
                                SharedPref.getStringValue(SharedPref.USER, SharedPref.PHONE_ID, context),
                                SharedPref.getStringValue(SharedPref.USER, SharedPref.masterUSERNAME, context),
                                MemberSearchImplement.SEARCH,  load);
                    }
                } else {
                    ed_medID.setText("");
                    AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                            AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);
                }
                break;
            case R.id.btn_signOut:
                // Exit must be confirmed. Only the primary "Yes" button signs out; the "No"
                // callback is empty.
                AlertDialogCustom.showDualButtonDialog(context,
                        "Exit",
                        "Are you sure you want to exit?",
                        "Yes",
                        "No",
                        new AlertDialogCustom.DualCallback() {
                            @Override
                            public void onPrimaryClick() {
                                onSignOut();
                            }
                            @Override
                            public void onSecondaryClick() {}
                        });
                break;
            case R.id.iv_question:
                if (NetworkTest.isOnline(context)) {
                    load.setLoadingMessage();
                    load.startLoad();
                    implement.getManualsByAppName();
                }else
                    AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                            AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);
                break;
            case R.id.ll_close:
                // Hides the panel without clearing its list.
                rl_requestList.setVisibility(View.GONE);
                break;
            case R.id.ll_search:
                // Marking the panel as refreshing routes the reply into the panel list rather than
                // the summary buttons.
                sr_requestStatusList.setRefreshing(true);
                updateRequestStatusList(ed_memberCode.getText().toString().trim());
                break;
        }
    }

    /**
     * Clears the stored login and hospital values, opens the sign-in screen, and finishes this
     * activity so it does not stay underneath.
     */
    private void onSignOut() {
        SharedPref.setStringValue(SharedPref.USER, SharedPref.masterUSERNAME, "", context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.masterPASSWORD, "", context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.HOSPITALCODE, "", context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.HOSPITALNAME, "", context);
        Intent SignIn = new Intent(MemberSearchActivity.this, SignInActivity.class);
        startActivity(SignIn);
        finish();
    }

    @Override
    public void onUpdateDiagInfo(String contact, Dialog dialog) {
        // The dialog is passed through to updateDataContact so the reply handlers below can
        // dismiss it.
        load.startLoad();
        load.setUpdateMessage();
        implement.updateDataContact(contact, context, dialog);
    }

    @Override
    public void onUpdateContactSuccess(UpdatedInfo updatedInfo, String contactNo, Dialog dialog) {
        // Only response code "200" stores the new number, dismisses the dialog and reopens the
        // coordinator details. Any other code leaves the dialog open and shows the server's
        // description. In both cases the loading indicator is stopped afterwards.
        if (updatedInfo.getResponseCode().equals("200")) {
            SharedPref.setStringValue(SharedPref.USER, SharedPref.CONTACT_NO, contactNo, context);
            dialog.dismiss();
            implement.showCoordinatorDetails(context);
        } else {
            AlertDialogCustom.showSingleButtonDialog(
                    context, "", updatedInfo.getResponseDesc(), "", null);

        }

        load.checkIfLoading();
    }

    @Override
    public void onUpdateContactError(String error, Dialog dialog) {
        // On failure the dialog is still dismissed and the details reopened before the mapped
        // error message is shown.
        dialog.dismiss();
        implement.showCoordinatorDetails(context);
        load.checkIfLoading();
        String errorMessage = ErrorMessage.setErrorMessage(error);
        AlertDialogCustom.showSingleButtonDialog(context, "", errorMessage, "", null);

    }


    @Override
    public void onLockAccountSuccess(String s) {
        // Reply to the lock request sent from testToLockAccount's default case.
        AlertDialogCustom.showSingleButtonDialog(context,
                AlertDialogCustom.TITLE_HOLD_ON,
                AlertDialogCustom.MESSAGE_MEMBER_HAS_BEEN_LOCKED, "", null);
    }

    @Override
    public void onLockAccountError(String s) {
        AlertDialogCustom.showSingleButtonDialog(context,
                "",
                ErrorMessage.setErrorMessage(s), "", null);

    }

    // Warns on repeated failed searches for the same member, then locks the account.
    @Override
    public void testToLockAccount(String memID) {
        // Example: four failed searches for id A move the counter 0 to 1 (MESSAGE_INVALID_3), 1 to
        // 2 (MESSAGE_INVALID_2) and 2 to 3 (MESSAGE_INVALID_1). The fourth failure reaches default
        // and calls sendLockAccount. Default does not advance the counter, so later failures for A
        // keep sending lock requests. A search for id B resets the counter to 0 first.
        if (!saveMemberIdInput.equals(memID)) {
            saveMemberIdInput = memID;
            searchMemberCtr = 0;
        }
        switch (searchMemberCtr) {
            case 0:
                searchMemberCtr = searchMemberCtr + 1;
                AlertDialogCustom.showSingleButtonDialog(context,
                        AlertDialogCustom.TITLE_HOLD_ON,
                        AlertDialogCustom.MESSAGE_INVALID_3, "", null);
                break;
            case 1:
                searchMemberCtr = searchMemberCtr + 1;
                AlertDialogCustom.showSingleButtonDialog(context,
                        AlertDialogCustom.TITLE_HOLD_ON,
                        AlertDialogCustom.MESSAGE_INVALID_2, "", null);
                break;
            case 2:
                searchMemberCtr = searchMemberCtr + 1;
                AlertDialogCustom.showSingleButtonDialog(context,
                        AlertDialogCustom.TITLE_HOLD_ON,
                        AlertDialogCustom.MESSAGE_INVALID_1, "", null);
                break;
            default:
                implement.sendLockAccount(memID);
                break;
        }
    }
    /**
     * Closing the details dialog needs no action here.
     */
    @Override
    public void onCloseDiagInfo() {
    }

    @Override
    public void memberIsLocked() {
        AlertDialogCustom.showSingleButtonDialog(context,
                AlertDialogCustom.TITLE_HOLD_ON,
                AlertDialogCustom.MESSAGE_MEMBER_IS_LOCKED, "", null);
    }

    @Override
    public void memberNoAccessToHospital() {
        AlertDialogCustom.showSingleButtonDialog(context,
                AlertDialogCustom.TITLE_HOLD_ON,
                AlertDialogCustom.MESSAGE_MEMBER_HAS_NO_ACCESS, "", null);
    }

    /**
     * Runs on the main thread for each MessageEvent posted while this activity is registered, that
     * is, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        DateofBirth = event.getMessage();
    }

    // Rejects surrogates, symbols and the listed special characters.
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            // Only the newly inserted range i to i1 is checked. Returning "" drops that whole
            // insertion, so pasting "AB-12" inserts nothing because '-' is listed. Returning null
            // keeps the input as typed.
            for (int k = i; k < i1; k++) {
                int type = Character.getType(charSequence.charAt(k));
                // Because surrogate halves are rejected, no character outside the Basic
                // Multilingual Plane can be entered, which includes most emoji.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL ||
                        type == Character.MATH_SYMBOL ||
                        specialChars.contains(charSequence.charAt(k) + "")) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Payload posted on the EventBus; onMessageEvent stores its message in DateofBirth.
     */
    public static class MessageEvent {
        private String message;

        public MessageEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Registering here and unregistering in onStop ties the EventBus subscription to the time the
     * screen is started, so no event arrives while it is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Also stops any loading indicator when the screen leaves view, so the indicator is not
        // still showing on return. This also covers the verification path, which finishes the
        // activity while loading.
        load.checkIfLoading();
    }

    @Override
    public void onClickedShowCaseClose(String ID) {
        // ID names the tutorial step that was closed. Step "1" opens step "2" on the search
        // button, and step "2" stores DONE so setupUIs skips the tutorial next time.
        switch (ID) {
            case "1":
                Showcase.showCase(new ViewTarget(R.id.btn_search, this),
                        getString(R.string.search_title),
                        getString(R.string.search_msg), this, caseCallBack, "2");
                break;
            case "2":
                SharedPref.setStringValue(SharedPref.USER, SharedPref.MEMBER_SEARCH_TUTS, "DONE", context);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetUserSuccess(VerifyMember verifyMember) {
        // Update code "290" overrides everything else, whatever the response code: loading stops
        // and a force-update notice offers to open the app's Play Store page.
        if (verifyMember.getUpdateCode().equals("290")) {
            load.checkIfLoading();
            AlertDialogCustom.showUpdateNotice(AlertDialogCustom.TITLE_FORCE_UPDATE,
                    verifyMember.getUpdateDesc(), verifyMember.getUpdateCode(), context,
                    new AlertDialogCustom.ConfirmUpdate() {
                        @Override
                        public void onClickUpdate() {
                            AccessGooglePlay.openAppInGooglePlay(context);
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
        } else {
            // isLocked is true only when the server string equals "true" exactly; null or any
            // other text counts as not locked.
            Boolean isLocked = verifyMember.getIsLocked() == null ? false :
                    verifyMember.getIsLocked().equals("true") ? true : false;
            if (isLocked) {
                load.checkIfLoading();
                callback.memberIsLocked();
            } else {
                // Response codes map to flags: "200" to 0, "210" to 1, "220" to 2, "230" to 3,
                // anything else to -1. For example, "210" sends the typed id to testToLockAccount,
                // "220" shows the birth-date mismatch message, and an unknown code is handled as
                // the error "no response to server".
                int flag = 1;
                switch (verifyMember.getResponseCode()) {
                    case "200":
                        flag = 0;
                        break;
                    case "210":
                        flag = 1;
                        break;
                    case "220":
                        flag = 2;
                        break;
                    case "230":
                        flag = 3;
                        break;
                    default:
                        flag = -1;
                        break;
                }
                switch (flag) {
                    case 0:
                    case 3:
                        // The loading indicator is not stopped here. gotoCoord stops it itself,
                        // and the verification path finishes the activity, whose onStop stops it.
                        redirectToCoorMenu(verifyMember);
                        break;
                    case 1:
                        load.checkIfLoading();
                        callback.testToLockAccount(ed_medID.getText().toString().trim());
                        break;
                    case 2:
                        load.checkIfLoading();
                        AlertDialogCustom.showSingleButtonDialog(context,
                                "", AlertDialogCustom.MESSAGE_MEMBERCODE_BDAY_NOT_MATCH, "", null);
                        break;
                    default:
                        onGetUserError("no response to server");
                        break;
                }
            }
        }
    }

    /**
     * Clears the search state, stores the member's service types, then reads back the five service
     * flags; a member with none of them gets the no-access message. For "200", a "Member is valid"
     * description opens the coordinator menu and "Member is not verified" opens the verification
     * screen with the spinner birth date. For "230", the verification screen opens directly.
     */
    private void redirectToCoorMenu(VerifyMember verifyMember) {
        ed_medID.setText("");
        searchMemberCtr = 0;
        saveMemberIdInput = "";
        new SetAvailableServices().setServiceType(verifyMember.getServiceType(), context);
        boolean hasConsultation = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.hasConsultation, context);
        boolean hasInPatient = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.hasInPatient, context);
        boolean hasOutPatient = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.hasOutPatient, context);
        boolean hasOtherTest = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.hasOtherTest, context);
        boolean hasEr = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.hasEr, context);

        if (verifyMember.getResponseCode().equals("200")) {
            if (!hasInPatient && !hasConsultation && !hasOtherTest && !hasEr && !hasOutPatient) {
                callback.memberNoAccessToHospital();
                load.checkIfLoading();
            } else {
                if (verifyMember.getResponseDesc().equals(VERIFIED)) {
                    gotoCoord(verifyMember);
                } else if (verifyMember.getResponseDesc().equals(NOT_VERIFY)) {
                    gotoMemberVerification(MemberSearchActivity.this, verifyMember,
                            implement.CollectBirthdate(getYear, getMonth, getDay));
                }
            }
        } else if (verifyMember.getResponseCode().equals("230")) {
            if (!hasInPatient && !hasConsultation && !hasOtherTest && !hasEr && !hasOutPatient) {
                callback.memberNoAccessToHospital();
                load.checkIfLoading();
            } else {
                gotoMemberVerification(MemberSearchActivity.this, verifyMember,
                        implement.CollectBirthdate(getYear, getMonth, getDay));
            }
        }
    }

    @Override
    public void onGetUserError(String error) {
        // Error text containing "End of input" is shown as a member code and birth date mismatch;
        // other errors are mapped by ErrorMessage.setErrorMessage. Resetting the counter means an
        // error breaks any run of failed attempts.
        String errorMessage = error.contains("End of input") ?
                AlertDialogCustom.MESSAGE_MEMBERCODE_BDAY_NOT_MATCH : ErrorMessage.setErrorMessage(error);
        AlertDialogCustom.showSingleButtonDialog(this, "", errorMessage, "", null);
        load.checkIfLoading();
        searchMemberCtr = 0;
        saveMemberIdInput = "";
    }

    /**
     * Copies the member's profile, admission state and request codes from the reply into
     * SharedPref and keeps the dependents in the static SharedPref.dependents. It then opens
     * MemberVerificationAcitivty and finishes this screen.
     */
    public void gotoMemberVerification(Context context, VerifyMember verifyMember, String birthday) {
        Intent memberVerification = new Intent(context, MemberVerificationAcitivty.class);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.FULL_NAME, verifyMember.getMemberInfo().getMEM_NAME(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.COMPANY_NAME,
                verifyMember.getMemberInfo().getACCOUNT_NAME(), context);
        String ageFromServer = verifyMember.getMemberInfo().getAGE();
        // Age keeps only the part before the first dot, so "34.5" gives "34". A value without a
        // dot is stored whole.
        String[] parts = ageFromServer.split("\\.");
        String age = parts[0];
        SharedPref.setStringValue(SharedPref.USER, SharedPref.AGE, age, context);
        // MEM_SEX "0" is stored as FEMALE, and any other value as MALE.
        SharedPref.setStringValue(SharedPref.USER, SharedPref.GENDER, verifyMember.getMemberInfo().getMEM_SEX().equals("0") ? "FEMALE" : "MALE", context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.ID, verifyMember.getMemberInfo().getPRIN_CODE(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.MEMBER_STATUS, verifyMember.getMemberInfo().getMem_OStat_Code(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.USERNAME, verifyMember.getVerifiedMember().getAPP_USERNAME(), context);
        SharedPref.setIntegerValue(SharedPref.USER, SharedPref.ISKIPPED, verifyMember.getVerifiedMember().getIS_SKIPPED(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.MEMBERCODE, verifyMember.getMemberInfo().getPRIN_CODE(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.TYPE, verifyMember.getMemberInfo().getMEM_TYPE(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.EFFECTIVE, verifyMember.getMemberInfo().getEFF_DATE(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.VALID, verifyMember.getMemberInfo().getVAL_DATE(), context);
        SharedPref.setIntegerValue(SharedPref.USER, SharedPref.LIMITS, verifyMember.getMemberInfo().getDD_Reg_Limits(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.CIVIL, verifyMember.getMemberInfo().getCIVIL_STATUS(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.MEMBER_PLAN, verifyMember.getMemberInfo().getPlan_Desc(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.BIRTHDAY, verifyMember.getMemberInfo().getBDAY(), context);
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.hasMaternity, Boolean.parseBoolean(verifyMember.getHasMaternity()), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.USERNAME, verifyMember.getVerifiedMember().getAPP_USERNAME(), context);

        SharedPref.setStringValue(SharedPref.USER, SharedPref.REQUEST_CODE_INPATIENT, verifyMember.getInpatientRequestCode(), context);
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.ISINPATIENT, verifyMember.isAdmittedIp(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.REQUEST_CODE_ER, verifyMember.getErRequestCode(), context);
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.ISINER, verifyMember.isAdmittedEr(), context);

        // RemarksFilter merges the seven ID remark fields into one stored string.
        String remarks = RemarksFilter.filterRemarks(verifyMember.getMemberInfo().getID_REM(),
                verifyMember.getMemberInfo().getID_REM2(), verifyMember.getMemberInfo().getID_REM3(),
                verifyMember.getMemberInfo().getID_REM4(), verifyMember.getMemberInfo().getID_REM5(),
                verifyMember.getMemberInfo().getID_REM6(), verifyMember.getMemberInfo().getID_REM7());
        SharedPref.setStringValue(SharedPref.USER, SharedPref.REMARKS, remarks, context);

        SharedPref.dependents = verifyMember.getDependents();
        new SetAvailableServices().setServiceType(verifyMember.getServiceType(), context);
        startActivity(memberVerification);
        finish();
    }

    /**
     * Stores the same member fields as gotoMemberVerification and opens CoordinatorMenuActivity
     * with the QR_VERIFY extra. Unlike the verification path it does not call finish, so this
     * screen stays underneath.
     */
    public void gotoCoord(VerifyMember verifyMember) {
        load.checkIfLoading();
        SharedPref.setStringValue(SharedPref.USER, SharedPref.FULL_NAME, verifyMember.getMemberInfo().getMEM_NAME(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.GENDER, verifyMember.getMemberInfo().getMEM_SEX().equals("0") ? "FEMALE" : "MALE", context);
        String ageFromServer = verifyMember.getMemberInfo().getAGE();
        String[] parts = ageFromServer.split("\\.");
        String age = parts[0];
        SharedPref.setStringValue(SharedPref.USER, SharedPref.AGE, age, context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.ID, verifyMember.getMemberInfo().getPRIN_CODE(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.MEMBER_STATUS, verifyMember.getMemberInfo().getMem_OStat_Code(), context);
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.hasMaternity, Boolean.parseBoolean(verifyMember.getHasMaternity()), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.EFFECTIVE, verifyMember.getMemberInfo().getEFF_DATE(), context);
        SharedPref.setIntegerValue(SharedPref.USER, SharedPref.LIMITS, verifyMember.getMemberInfo().getDD_Reg_Limits(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.MEMBER_PLAN, verifyMember.getMemberInfo().getPlan_Desc(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.CIVIL, verifyMember.getMemberInfo().getCIVIL_STATUS(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.TYPE, verifyMember.getMemberInfo().getMEM_TYPE(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.VALID, verifyMember.getMemberInfo().getVAL_DATE(), context);
        String remarks = RemarksFilter.filterRemarks(verifyMember.getMemberInfo().getID_REM(), verifyMember.getMemberInfo().getID_REM2(),
                verifyMember.getMemberInfo().getID_REM3(), verifyMember.getMemberInfo().getID_REM4(), verifyMember.getMemberInfo().getID_REM5(),
                verifyMember.getMemberInfo().getID_REM6(), verifyMember.getMemberInfo().getID_REM7());
        SharedPref.setStringValue(SharedPref.USER, SharedPref.REMARKS, remarks, context);
        SharedPref.dependents = verifyMember.getDependents();
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.ISINPATIENT, verifyMember.isAdmittedIp(), context);
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.ISINER, verifyMember.isAdmittedEr(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.REQUEST_CODE_ER, verifyMember.getErRequestCode(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.REQUEST_CODE_INPATIENT, verifyMember.getInpatientRequestCode(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.COMPANY_NAME, verifyMember.getMemberInfo().getACCOUNT_NAME(), context);
        SharedPref.setStringValue(SharedPref.USER, SharedPref.BIRTHDAY, verifyMember.getMemberInfo().getBDAY(), context);
        // The last request and transaction ids are written only for an admitted inpatient.
        // Otherwise IP_REQUEST_ID, IP_REQUEST_CODE and IP_TRANSACTION_ID keep whatever SharedPref
        // already held.
        if (verifyMember.isAdmittedIp()) {
            SharedPref.setStringValue(SharedPref.USER, SharedPref.IP_REQUEST_ID, verifyMember.getHasLastRequestId(), context);
            SharedPref.setStringValue(SharedPref.USER, SharedPref.IP_REQUEST_CODE, verifyMember.getInpatientRequestCode(), context);
            SharedPref.setStringValue(SharedPref.USER, SharedPref.IP_TRANSACTION_ID, verifyMember.getHasLastTransactionId(), context);

        }
        Intent intent = new Intent(context, CoordinatorMenuActivity.class);
        intent.putExtra(Constant.QR_VERIFY, Constant.QR_VERIFY);
        new SetAvailableServices().setServiceType(verifyMember.getServiceType(), context);
        startActivity(intent);
    }

    /**
     * The back button does nothing on this screen; the sign-out button is the way out.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Every touch dispatched to this activity hides the soft keyboard when a view has focus. The
     * event is still passed on, so taps keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Marks requests whose server notes outnumber the locally stored ones. Which swipe layout is
     * refreshing decides the rest: sr_swipe rebuilds the two summary buttons and caches the list,
     * and sr_requestStatusList fills the panel.
     */
    @Override
    public void onRequestStatusListSuccess(CoordinatorStatusListReturn coordinatorStatusListReturn) {
        if (coordinatorStatusListReturn.getRequestList() != null &&
                !coordinatorStatusListReturn.getRequestList().isEmpty()) {
            for (CoordinatorStatusListModel statusListModel : coordinatorStatusListReturn.getRequestList()) {
                if (statusListModel.getMaceRequestNotes() != null) {
                    ArrayList<MaceRequestNotesModel> localNotes =
                            dataBaseHandler.retrieveMaceReqNotesByIds(statusListModel.getMaceRequestNotes());
                    // withRemarksUpdate is set to true when the server lists more notes than the
                    // database holds for those ids, for example 3 on the server against 2 stored.
                    // onSingleLoaList saves the notes when the LOA is opened, which clears the
                    // mark on the next load.
                    boolean isSame = statusListModel.getMaceRequestNotes().size() > localNotes.size();
                    statusListModel.setWithRemarksUpdate(isSame);
                }
            }
        }
        if (sr_swipe.isRefreshing()) {
            sr_swipe.setRefreshing(false);
            // Button 0 carries the pending count and button 1 the total request count;
            // onRecentTransRowSelected relies on this order.
            buttonsModels.clear();
            RecentTransacButtonsModel model = new RecentTransacButtonsModel();
            model.setImageNameIndex(0);
            model.setBtnTitle(context.getString(R.string.recentTransTitle1));
            model.setCount(coordinatorStatusListReturn.getPendingCount());
            buttonsModels.add(model);

            RecentTransacButtonsModel model2 = new RecentTransacButtonsModel();
            model2.setImageNameIndex(1);
            model2.setBtnTitle(context.getString(R.string.recentTransTitle2));
            model2.setCount(coordinatorStatusListReturn.getRequestCount());
            buttonsModels.add(model2);

            // The full list is cached in the static SharedPref.COORD_REQUEST_STATUS_LIST, which
            // the summary buttons filter later. A null list becomes an empty one.
            SharedPref.COORD_REQUEST_STATUS_LIST = coordinatorStatusListReturn.getRequestList() != null ?
                    coordinatorStatusListReturn.getRequestList() : new ArrayList<>();
            recentTransacButtonsAdapter.notifyDataSetChanged();
        }
        if (sr_requestStatusList.isRefreshing()) {
            sr_requestStatusList.setRefreshing(false);
            List<CoordinatorStatusListModel> selectedList = new ArrayList<>();
            List<CoordinatorStatusListModel> requestList = coordinatorStatusListReturn.getRequestList() != null ?
                    coordinatorStatusListReturn.getRequestList() : new ArrayList<>();
            // If the panel was opened from the pending button, only rows whose status equals
            // PENDING in any letter case are kept; otherwise the whole reply is shown.
            if (isPending) {
                for (CoordinatorStatusListModel model : requestList) {
                    if (model.getStatus().equalsIgnoreCase("PENDING"))
                        selectedList.add(model);
                }
            } else {
                selectedList = requestList;
            }
            statusListModels = selectedList;
            // A new adapter and layout manager are installed because statusListModels now points
            // at a different list object.
            requestListAdapter = new RequestListAdapter(context, selectedList, requestListInterface);
            rv_requestStatusList.setLayoutManager(new LinearLayoutManager(context));
            rv_requestStatusList.setAdapter(requestListAdapter);

        }
    }

    @Override
    public void onRequestStatusListError(String error) {
        // Both spinners are stopped because either one may have started the request.
        if (sr_requestStatusList.isRefreshing())
            sr_requestStatusList.setRefreshing(false);
        if (sr_swipe.isRefreshing())
            sr_swipe.setRefreshing(false);
        AlertDialogCustom.showSingleButtonDialog(context, "", ErrorMessage.setErrorMessage(error), "", null);
    }

    @Override
    public void onSingleLoaList(LoaListReturn loaListReturn) {
        load.checkIfLoading();
        try {
            Intent showLoa = new Intent(context, LoaDisplayActivity.class);
            showLoa.putExtra("FROM_MEMBER_SEARCH", "FROM_MEMBER_SEARCH");
            SharedPref.LOALIST = (LoaList) loaListReturn.getLoaList().get(0);
            startActivity(showLoa);
            for (MaceRequestNotesModel model : selectedTransaction.getMaceRequestNotes()) {
                if (!dataBaseHandler.checkMaceReqNotesIfExists(model.getId()))
                    dataBaseHandler.createMaceReqNotes(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AlertDialogCustom.showSingleButtonDialog(context, "", alertDialogCustom.refresh_approval_list, "", null);
        }
    }

    @Override
    public void onSingleLoaError(String error) {
        load.checkIfLoading();
        AlertDialogCustom.showSingleButtonDialog(context, "", ErrorMessage.setErrorMessage(error), "", null);
    }

    @Override
    public void onGetManualsByAppNameSuccess(MaceGuidelineReturn maceGuidelineReturn) {
        load.checkIfLoading();
        // A response code other than 200 goes to the error handler with "no response to server".
        // Otherwise the guidelines are shown in a dialog that also receives callback and
        // implement.
        if (maceGuidelineReturn.getResponseCode() != 200)
            onGetManualsByAppNameError("no response to server");
        else
            alertDialogCustom.showManuals(this, callback, implement,
                    maceGuidelineReturn.getMaceGuidelines());
    }

    @Override
    public void onGetManualsByAppNameError(String error) {
        load.checkIfLoading();
        AlertDialogCustom.showSingleButtonDialog(this, "", ErrorMessage.setErrorMessage(error), "", null);
    }

    @Override
    public void downloadManualByFileName(String fileName, String name) {
        if (NetworkTest.isOnline(context)) {
            load.setLoadingMessage();
            load.startLoad();
            implement.getManualByFileName(fileName, name);
        } else
            AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                    AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);

    }

    @Override
    public void onGetManualByFileNameSuccess(ResponseBody responseBody, String fileName, String name) {
        load.checkIfLoading();
        try {
            // The PDF opens only if writing it to disk succeeds. The key fileName + name is then
            // stored with name as its value. Exceptions are logged and nothing is shown.
            if (JasperPdfGeneration.writeResponseBodyToDisk(context, responseBody, fileName)) {
                new AlertDialogCustom().showPdfFile(context, fileName);
                SharedPref.setStringValue(SharedPref.USER, fileName + name, name, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openFile(String filename) {
        new AlertDialogCustom().showPdfFile(context, filename);
    }

    @Override
    public void onRecentTransRowSelected(int position) {
        List<CoordinatorStatusListModel> selectedList = new ArrayList<>();
        isPending = position == 0;
        if (position == 0) {
            for (CoordinatorStatusListModel model : SharedPref.COORD_REQUEST_STATUS_LIST) {
                if (model.getStatus().equalsIgnoreCase("PENDING"))
                    selectedList.add(model);
            }
        } else if (position == 1) {
            selectedList = SharedPref.COORD_REQUEST_STATUS_LIST;
        }
        ed_memberCode.setText("");
        statusListModels = selectedList;
        requestListAdapter = new RequestListAdapter(context, selectedList, requestListInterface);
        rv_requestStatusList.setLayoutManager(new LinearLayoutManager(context));
        rv_requestStatusList.setAdapter(requestListAdapter);
        rl_requestList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTransactionRowSelected(CoordinatorStatusListModel model) {
        if (NetworkTest.isOnline(context)) {
            load.setLoadingMessage();
            load.startLoad();
            implement.getSingleLoa(hospitalCode, model.getMemberCode(), model.getMaceRequestId());
            selectedTransaction = model;
        } else {
            AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET,
                    AlertDialogCustom.MESSAGE_NO_INTERNET, "", null);
        }
    }

    /**
     * Collects each permission in PermissionCheck.Permissions that is not yet granted and requests
     * them together under request code 1. Returns true only when nothing needed requesting.
     */
    private boolean checkPermissions() {
        boolean isGranted;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : PermissionCheck.Permissions) {
            int result = ContextCompat.checkSelfPermission(context, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            isGranted = false;
        } else {
            isGranted = true;
        }
        return isGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                String permissionDenied = "";
                if (grantResults.length > 0) {
                    for (String per : permissions) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            permissionDenied += "\n" + per;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
