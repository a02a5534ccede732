/*
 * Drives the out-patient request screens: it fetches paginated lookup lists (hospitals, doctors,
 * diagnoses, tests and procedures, past consultations) over Retrofit, builds request parameter
 * objects from the user's selections, and submits them after a server-side duplicate check. Each
 * network result goes to one of two callback interfaces, a navigation one for list screens and an
 * avail one for the request form, chosen by which constructor built the instance. Submission is
 * two-step: a duplicate check either sends straight away with an empty duplicate tag or hands the
 * server's Confirm to a duplicate callback. The send methods read the pending request from static
 * SharedPref fields, so that state must be set before they run. It also builds the confirm,
 * consultation-list and consultation-detail dialogs and toggles loading and button states.
 */
package com.dalveza.coordinator.navigation.implement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.ConsultationAdapter;
import com.dalveza.coordinator.model.BasicTestOrOtherTestReturn;
import com.dalveza.coordinator.model.Confirm;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.DiagnosisProcedures;
import com.dalveza.coordinator.model.HospitalModel;
import com.dalveza.coordinator.model.LOABasicOrOtherTestOrProcParams;
import com.dalveza.coordinator.model.LOAConsultParams;
import com.dalveza.coordinator.model.LOAReturn;
import com.dalveza.coordinator.model.PaginatedDiagnosisListReturn;
import com.dalveza.coordinator.model.PaginatedHospitalListReturn;
import com.dalveza.coordinator.model.PaginatedPhysicianListReturn;
import com.dalveza.coordinator.model.PaginatedTestAndProcedureListReturn;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.PrescribedTestResponse;
import com.dalveza.coordinator.model.PrescribedTestReturn;
import com.dalveza.coordinator.model.ProcedureAmountModel;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.utilities.CombineString;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DateConverter;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.OpCallBackAvailV2;
import com.dalveza.coordinator.utilities.OpCallBackNaviV2;
import com.dalveza.coordinator.utilities.PaginatedBasicTestAndProcSession;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;
import com.dalveza.coordinator.utilities.services.PicassoTrustAll;
import com.dalveza.coordinator.v2.OutPatient.ConsultationDetailsAdapter;
import com.dalveza.coordinator.v2.OutPatient.OpActivity;
import com.dalveza.coordinator.v2.OutPatient.OpAvailService;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stateless apart from the injected collaborators; every network method enqueues an asynchronous
 * call and returns at once, so results arrive only through the callback fields.
 */
public class OpImplementV2 {
    /**
     * Creates a fresh Retrofit AppInterface proxy on each request via createApiService; built once
     * per instance from the constructor's context.
     */
    private AppService appService;
    /**
     * Used for SharedPref reads, colour and string resources, and as the owner of every dialog
     * this class shows, so it must be able to host dialogs.
     */
    Context context;
    /**
     * Only checkForStoredProcedureAmount reads from it, to override procedure amounts with locally
     * stored ones.
     */
    DataBaseHandler dbHandler;
    /**
     * Set only by the avail constructor; stays null when the navigation constructor is used, so
     * form and submission methods need this instance.
     */
    OpCallBackAvailV2 callBackAvail;
    /**
     * Set only by the navigation constructor; stays null otherwise, so the list-fetching methods
     * (hospitals, doctors, diagnoses, tests, consultations) need this instance.
     */
    OpCallBackNaviV2 callBackNavi;
    /**
     * Shared loading indicator; enableBtn_Loading_Text starts it for a swipe refresh and calls
     * checkIfLoading when refresh ends or fails.
     */
    LoadCreator load;

    /**
     * Builds an instance for list screens: results of the paginated lookups report to
     * callBackNavi, and callBackAvail stays null.
     */
    public OpImplementV2(Context context, DataBaseHandler dbHandler, LoadCreator load, OpCallBackNaviV2 callBackNavi) {
        this.context = context;
        this.dbHandler = dbHandler;
        this.load = load;
        this.callBackNavi = callBackNavi;
        this.appService = new AppService(context);
    }

    /**
     * Builds an instance for the request form: submissions, duplicate checks and basic-test or
     * auto-fill lookups report to callBackAvail, and callBackNavi stays null.
     */
    public OpImplementV2(Context context, DataBaseHandler dbHandler, LoadCreator load, OpCallBackAvailV2 callBackAvail) {
        this.context = context;
        this.callBackAvail = callBackAvail;
        this.dbHandler = dbHandler;
        this.load = load;
        this.appService = new AppService(context);
    }

    /**
     * Loads a profile photo into the circular view and shows the progress bar until Picasso
     * reports success or error; both outcomes hide it.
     */
    public void getPhoto(final CircleImageView imageView, final ProgressBar pb_userPic, String photo, Context context){

        pb_userPic.setVisibility(View.VISIBLE);

        // Memory and network caches are both bypassed, so each call fetches the image anew instead
        // of showing a stale copy; the placeholder drawable covers both the wait and a failed
        // load.
        PicassoTrustAll.getInstance(context)
                .load(photo)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.imageplaceholder)
                .error(R.drawable.imageplaceholder)
                .into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        pb_userPic.setVisibility(View.GONE);

                        Log.e("PHOTOLINK", " SUCCESS");
                    }

                    @Override
                    public void onError() {
                        pb_userPic.setVisibility(View.GONE);

                        Log.e("PHOTOLINK", " FAIL");
                    }
                });
    }

    /**
     * Routes an event from the avail service: the six screen-type messages switch the form layout
     * and ask OpActivity to refresh the consultation list, and the selection messages forward the
     * chosen item to the form. A message matching none of the branches is ignored.
     */
    public void setAvailEventTrigger(OpAvailService.MessageEvent messageEvent){
        if(messageEvent.getMessage().equals("OP_CONSULTATION")){
            callBackAvail.setConsultationUI();
            // Consultation, maternity and upload-form screens post an empty payload, whereas the
            // test and procedure screens below post their own type tag with the list request.
            EventBus.getDefault().post(new OpActivity.MessageEvent(Constant.OP_CONSULT_LIST, ""));
        }else if(messageEvent.getMessage().equals("OP_MATERNITY")){
            callBackAvail.setMaternityConsultationUI();
            EventBus.getDefault().post(new OpActivity.MessageEvent(Constant.OP_CONSULT_LIST, ""));
        }else if(messageEvent.getMessage().equals("OP_BASIC_TEST")){
            callBackAvail.setBasicTestUI();
            EventBus.getDefault().post(new OpActivity.MessageEvent(Constant.OP_CONSULT_LIST, "OP_BASIC_TEST"));
        }else if(messageEvent.getMessage().equals("OP_OTHER_TEST")){
            callBackAvail.setOtherTestUI();
            EventBus.getDefault().post(new OpActivity.MessageEvent(Constant.OP_CONSULT_LIST, "OP_OTHER_TEST"));
        }else if(messageEvent.getMessage().equals("OP_PROCEDURE")){
            callBackAvail.setProcedureUI();
            EventBus.getDefault().post(new OpActivity.MessageEvent(Constant.OP_CONSULT_LIST, "OP_PROCEDURE"));
        }else if(messageEvent.getMessage().equals("OP_UPLOAD_FORM")){
            callBackAvail.setUploadFormUI();
            EventBus.getDefault().post(new OpActivity.MessageEvent(Constant.OP_CONSULT_LIST, ""));
        }else if(messageEvent.getMessage().equals(Constant.OP_SELECT_HOSPITAL)){
            // From here on each branch hands a picked list item back to the form; the event
            // carries the item in a field that matches its kind.
            callBackAvail.setHospitalSelected(messageEvent.getPaginatedHospitalList());
        }else if(messageEvent.getMessage().equals(Constant.OP_SELECT_DOCTOR)){
            callBackAvail.setDoctorSelected(messageEvent.getPaginatedPhysicianList());
        }else if(messageEvent.getMessage().equals(Constant.OP_SELECT_PRIMARY_DIAGNOSIS)){
            callBackAvail.setPrimaryDiagnosisSelected(messageEvent.getPaginatedDiagnosisList());
        }else if(messageEvent.getMessage().equals(Constant.OP_SELECT_PRIMARY_TEST)){
            callBackAvail.setPrimaryTestSelected(messageEvent.getPaginatedTestAndProcedureLists());
        }else if(messageEvent.getMessage().equals(Constant.OP_SELECT_OTHER_DIAGNOSIS)){
            // Other-diagnosis selection also carries a default procedure so the form can pre-fill
            // it alongside the diagnosis.
            callBackAvail.setOtherDiagnosisSelected(messageEvent.getPaginatedDiagnosisList(), messageEvent.getDefaultProcedure());
        }else if(messageEvent.getMessage().equals(Constant.OP_SELECT_SECONDARY_TEST)){
            callBackAvail.setSecondaryTestSelected(messageEvent.getPaginatedTestAndProcedureLists());
        }else if(messageEvent.getMessage().equals(Constant.OP_SELECT_PROCEDURE)){
            // Procedure selection is delivered through the event's diagnosis-list field, not its
            // test-and-procedure field.
            callBackAvail.setProcedureSelected(messageEvent.getPaginatedDiagnosisList());
        }else if(messageEvent.getMessage().equals(Constant.OP_SELECT_PROCEDURE_TEST)){
            callBackAvail.setProcedureTestSelected(messageEvent.getPaginatedTestAndProcedureLists());
        }else if(messageEvent.getMessage().equals(Constant.OP_AUTO_FILL_REQUEST)){
            // Carries a previously prescribed consultation so the form can pre-fill a new request
            // from it.
            callBackAvail.setAutoFillRequest(messageEvent.getPrescribedTestReturn());
        }
    }

    /**
     * Shows the consultation-list button as a clickable primary-coloured bar when the member has
     * listed consultations; otherwise hides it, makes it unclickable and greys it. The label text
     * is the same in both states.
     */
    public void hasConsultationList(LinearLayout lay_list, TextView tv_list, boolean hasListedConsultation) {
        if(hasListedConsultation){
            lay_list.setClickable(true);
            lay_list.setVisibility(View.VISIBLE);
            tv_list.setText("Show Consultation");
            lay_list.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }else {
            lay_list.setClickable(false);
            lay_list.setVisibility(View.GONE);
            tv_list.setText("Show Consultation");
            lay_list.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
        }
    }

    /**
     * Fetches one page of doctors accredited to a hospital, filtered by specialisation. Besides
     * the paging arguments it sends the user id, out-patient service type and maternity flag saved
     * in SharedPref and the app name as request origin.
     */
    public void getDoctorsToHospitalPaginated(String hospitalCode, String specInt, String pageSize, String pageCurrent, boolean isNextPage) {
        String user_id = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
        int op_service_type = SharedPref.getIntegerValue(SharedPref.USER, SharedPref.OP_SERVICE_TYPE, context);
        Boolean is_maternity = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.OP_IS_MATERNITY, context);
        String request_origin = Constant.APP_NAME;
        Call<PaginatedPhysicianListReturn> call = appService.createApiService(AppInterface.class)
                .getDoctorsToHospitalPaginated(hospitalCode, specInt, pageSize, pageCurrent, isNextPage, user_id, op_service_type, request_origin, is_maternity);
        call.enqueue(new Callback<PaginatedPhysicianListReturn>() {
            @Override
            public void onResponse(Call<PaginatedPhysicianListReturn> call, Response<PaginatedPhysicianListReturn> response) {
                // Success needs both a body and its doctor list; a body without the list is
                // reported as the same error as no body.
                if(response.body() != null && response.body().getGetDoctorsToHospital() != null){
                    callBackNavi.onRetrievePhysicianSuccess(response.body().getGetDoctorsToHospital());
                }else{
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedPhysicianListReturn> call, Throwable throwable) {
                // Passes the throwable's message when there is one and falls back to a fixed text,
                // so the error callback never receives null here.
                if(throwable != null && throwable.getMessage() != null)
                    callBackNavi.onRetrieveListError(throwable.getMessage());
                else
                    callBackNavi.onRetrieveListError("no response to server");
            }
        });
    }

    /**
     * Fetches one page of diagnoses sorted by the given column and order. Unlike the other list
     * calls it passes the whole response body to the callback, not an unwrapped list.
     */
    public void getDiagnosisListPaginated(String sortCol, String orderVal, String pageIndex, boolean isNextPage) {
        Call<PaginatedDiagnosisListReturn> call = appService.createApiService(AppInterface.class)
                .getDiagnosisListPaginated(sortCol, orderVal, pageIndex, isNextPage);
        call.enqueue(new Callback<PaginatedDiagnosisListReturn>() {
            @Override
            public void onResponse(Call<PaginatedDiagnosisListReturn> call, Response<PaginatedDiagnosisListReturn> response) {
                if(response.body() != null){
                    callBackNavi.onRetrieveDiagnosisSuccess(response.body());
                }else{
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedDiagnosisListReturn> call, Throwable throwable) {
                if(throwable != null && throwable.getMessage() != null)
                    callBackNavi.onRetrieveListError(throwable.getMessage());
                else
                    callBackNavi.onRetrieveListError("no response to server");
            }
        });
    }

    /**
     * Sets the state of exactly one widget, picked by origin ("rv_services", "btn_loadMore",
     * "sr_swipe" or "tv_dataNotif"); only that widget is dereferenced, so the others may be null.
     * errorResponse must not be null since isEmpty is called on it.
     */
    public void enableBtn_Loading_Text(String origin, boolean load_enable, String errorResponse
            , RecyclerView rv_services, Button btn_loadMore, SwipeRefreshLayout sr_swipe, TextView tv_dataNotif) {
        // Empty errorResponse means a normal toggle: load_enable true turns the widget on, false
        // turns it off. An unknown origin changes nothing.
        if(errorResponse.isEmpty()){
            if(load_enable){
                if(origin.equals("rv_services")){
                    rv_services.setClickable(true);
                }else if(origin.equals("btn_loadMore")){
                    btn_loadMore.setVisibility(View.VISIBLE);
                }else if(origin.equals("sr_swipe")){
                    // Starting a swipe refresh also raises the shared loading indicator with the
                    // op loading label; the matching off branch stops the spinner and lets
                    // load.checkIfLoading clear the indicator.
                    sr_swipe.setRefreshing(true);
                    load.setMessage(context.getString(R.string.op_loadingLabel));
                    load.startLoad();
                }else if(origin.equals("tv_dataNotif")){
                    tv_dataNotif.setVisibility(View.VISIBLE);
                }
            }else if(!load_enable){
                if(origin.equals("rv_services")){
                    rv_services.setClickable(false);
                }else if(origin.equals("btn_loadMore")){
                    btn_loadMore.setVisibility(View.GONE);
                }else if(origin.equals("sr_swipe")){
                    sr_swipe.setRefreshing(false);
                    load.checkIfLoading();
                }else if(origin.equals("tv_dataNotif")){
                    tv_dataNotif.setVisibility(View.GONE);
                }
            }
        }else{
            // Any non-empty error returns the named widget to its idle state regardless of
            // load_enable: the list becomes clickable again, the load-more button and notice are
            // hidden, and a refresh is stopped.
            if(origin.equals("rv_services") && !rv_services.isClickable()){
                rv_services.setClickable(true);
            }

            if(origin.equals("btn_loadMore") && btn_loadMore.isShown()){
                btn_loadMore.setVisibility(View.GONE);
            }

            if(origin.equals("sr_swipe")){
                if(sr_swipe.isRefreshing()){
                    sr_swipe.setRefreshing(false);
                }
                // Called even when the spinner had already stopped, so the loading indicator is
                // cleared on every error for this origin.
                load.checkIfLoading();
            }

            if(origin.equals("tv_dataNotif") && tv_dataNotif.isShown()){
                tv_dataNotif.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirrors the certify checkbox onto the proceed button: checked gives an enabled
     * primary-coloured button, unchecked a disabled grey one. Call it on each checkbox change to
     * keep the two in step.
     */
    public void setCheckBox(CheckBox cb_certify, Button btn_proceed) {
        if(cb_certify.isChecked()){
            btn_proceed.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btn_proceed.setEnabled(true);
            btn_proceed.setClickable(true);
        }else {
            btn_proceed.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
            btn_proceed.setEnabled(false);
            btn_proceed.setClickable(false);
        }
    }

    /**
     * Fetches one page of tests or procedures for a product group and reports the unwrapped list
     * to the navigation callback.
     */
    public void getTestAndProcListPaginated(String sortCol, String orderVal, String pageIndex, String productGroup) {
        Call<PaginatedTestAndProcedureListReturn> call = appService.createApiService(AppInterface.class)
                .getTestAndProcListPaginated(sortCol, orderVal, pageIndex, productGroup);
        call.enqueue(new Callback<PaginatedTestAndProcedureListReturn>() {
            @Override
            public void onResponse(Call<PaginatedTestAndProcedureListReturn> call, Response<PaginatedTestAndProcedureListReturn> response) {
                if(response.body() != null){
                    callBackNavi.onRetrieveTestAndProcSuccess(response.body().getTestProceduresList());
                }else{
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedTestAndProcedureListReturn> call, Throwable throwable) {
                // Both branches report the same fixed text, so the throwable's own message is
                // never shown to the user.
                if(throwable != null){
                    callBackNavi.onRetrieveListError("no response to server");
                }else{
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }
        });
    }

    /**
     * Sends the same request as getTestAndProcListPaginated but reports to the avail callback as a
     * basic-test result, so it needs the avail constructor.
     */
    public void getBasicTestListPaginated(String sortCol, String orderVal, String pageIndex, String productGroup) {
        Call<PaginatedTestAndProcedureListReturn> call = appService.createApiService(AppInterface.class)
                .getTestAndProcListPaginated(sortCol, orderVal, pageIndex, productGroup);
        call.enqueue(new Callback<PaginatedTestAndProcedureListReturn>() {
            @Override
            public void onResponse(Call<PaginatedTestAndProcedureListReturn> call, Response<PaginatedTestAndProcedureListReturn> response) {
                if(response.body() != null){
                    callBackAvail.onRetrieveBasicTestSuccess(response.body().getTestProceduresList());
                }else{
                    callBackAvail.onRetrieveTestAndProcError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedTestAndProcedureListReturn> call, Throwable throwable) {
                if(throwable != null){
                    callBackAvail.onRetrieveTestAndProcError("no response to server");
                }else{
                    callBackAvail.onRetrieveTestAndProcError("no response to server");
                }
            }
        });
    }

    /**
     * Shows a non-cancellable confirmation dialog before submission; proceed dismisses it and asks
     * the form to send the request that matches ORIGIN ("OP_CONSULTATION", "OP_MATERNITY",
     * "OP_BASIC_TEST", "OP_OTHER_TEST" or "OP_PROCEDURE"). Any other ORIGIN just closes the dialog
     * on proceed.
     */
    public void sendData(final String ORIGIN, final LoadCreator load){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_confirmloa);
        // Not cancellable by back press or outside touch, so the user must pick proceed or cancel
        // and the loading state is always resolved by one of the two buttons.
        dialog.setCancelable(false);

        Button btn_proceed = dialog.findViewById(R.id.btn_proceed);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);

        tv_title.setText("Submit Request for Out Patient");
        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(ORIGIN.equals("OP_CONSULTATION")){
                    callBackAvail.sendConsultation();
                }else if(ORIGIN.equals("OP_MATERNITY")){
                    callBackAvail.sendMaternity();
                }else if(ORIGIN.equals("OP_BASIC_TEST")){
                    callBackAvail.sendBasicTest();
                }else if(ORIGIN.equals("OP_OTHER_TEST")){
                    callBackAvail.sendOtherTest();
                }else if(ORIGIN.equals("OP_PROCEDURE")){
                    callBackAvail.sendProcedure();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel uses the load passed in, not the field, to drop any loading indicator
                // left from preparing the request.
                load.checkIfLoading();
            }
        });

        dialog.show();

        // Width is four sevenths of the screen in integer arithmetic, multiplied before dividing:
        // a 1080-pixel-wide screen gives 1080 * 4 = 4320, then 4320 / 7 = 617 pixels.
        int dialogWindowWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 4/7);
        int dialogWindowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(dialogWindowWidth, dialogWindowHeight);
    }

    /**
     * Builds the consultation or maternity request, stores it in SharedPref.sendLoaConsult for the
     * later send, then asks the server whether an equivalent request exists. Expected ORIGIN
     * values are "CONSULTATION" and "MATERNITY CONSULTATION"; other values still send the check
     * but nothing follows on response.
     */
    public void checkForDuplicateConsultAndMaternity(final String ORIGIN, String diagnosis, String doctor, String hospital, String memberCode, String username, String deviceID
            , String coorEmail, String coorContact, String referenceNo, String remarks){
        LOAConsultParams sendLoaConsult = new LOAConsultParams();
        sendLoaConsult.setDoctorCode(doctor);
        sendLoaConsult.setHospitalCode(hospital);
        sendLoaConsult.setMemberCode(memberCode);
        sendLoaConsult.setUsername(username);
        sendLoaConsult.setDeviceID(deviceID);
        // The free-text complaint travels as primaryComplaint; diagnosis, location and procedure
        // fields are blank or zero because a consultation carries no coded procedure.
        sendLoaConsult.setPrimaryComplaint(diagnosis);
        sendLoaConsult.setDiagnosisCode("");
        sendLoaConsult.setLocationCode("");
        sendLoaConsult.setProcedureAmount(0);
        sendLoaConsult.setProcedureCode("");
        sendLoaConsult.setProcedureDesc("");
        sendLoaConsult.setCoorContact(coorContact);
        sendLoaConsult.setCoorEmail(coorEmail);
        // Subtype 1 only when ORIGIN equals "CONSULTATION" ignoring case; "MATERNITY CONSULTATION"
        // and every other value give 2.
        sendLoaConsult.setConsultSubtype("CONSULTATION".equalsIgnoreCase(ORIGIN)? 1:2);
        sendLoaConsult.setRequestBy(username);
        // Must be set before the call is enqueued: sendConsultationRequest and
        // sendMaternityRequest read this static field rather than taking the params as an
        // argument.
        SharedPref.sendLoaConsult = sendLoaConsult;
        Log.d("SEND CONSULTATION", new Gson().toJson(sendLoaConsult));
        Call<Confirm> call = appService.createApiService(AppInterface.class).checkForDuplicateConsultAndMaternity(sendLoaConsult);
        call.enqueue(new Callback<Confirm>() {
            @Override
            public void onResponse(Call<Confirm> call, Response<Confirm> response) {
                if(response.body() != null){
                    // Response code "200" means no duplicate, so the request is sent at once with
                    // an empty duplicate tag; any other code hands the Confirm body to the
                    // duplicate callback instead of sending.
                    if("200".equals(response.body().getResponseCode())){
                        if(ORIGIN.equals("CONSULTATION")){
                            sendConsultationRequest(ORIGIN, "");
                        }else if(ORIGIN.equals("MATERNITY CONSULTATION")){
                            sendMaternityRequest(ORIGIN, "");
                        }
                    }else{
                        if(ORIGIN.equals("CONSULTATION")){
                            callBackAvail.sendConsultationDuplicate(response.body(), ORIGIN);
                        }else if(ORIGIN.equals("MATERNITY CONSULTATION")){
                            callBackAvail.sendMaternityDuplicate(response.body(), ORIGIN);
                        }
                    }
                }else{
                    callBackAvail.onSendRequestError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<Confirm> call, Throwable throwable) {
                if(throwable != null){
                    // A failure passes the throwable's message, which may itself be null; only a
                    // null throwable gives an empty string.
                    callBackAvail.onSendRequestError(throwable.getMessage());
                }else{
                    callBackAvail.onSendRequestError("");
                }
            }
        });
    }

    /**
     * Sends the maternity request held in SharedPref.sendLoaConsult, which must already be set by
     * checkForDuplicateConsultAndMaternity, stamping it with the duplicate tag first. The tag is
     * empty after a clean check and set by the caller when resubmitting over a duplicate.
     */
    public void sendMaternityRequest(final String ORIGIN, String duplicateTag){
        LOAConsultParams sendLoaConsult = SharedPref.sendLoaConsult;
        System.out.println("MATERNITY ::::");
        // Writes the tag into the shared object itself, so the stored request keeps this tag for
        // any later send.
        sendLoaConsult.setDuplicateTag(duplicateTag);
        Log.d("SEND", new Gson().toJson(sendLoaConsult));
        Call<LOAReturn> call = appService.createApiService(AppInterface.class).requestLOAMaternity(sendLoaConsult);
        call.enqueue(new Callback<LOAReturn>() {
            @Override
            public void onResponse(Call<LOAReturn> call, Response<LOAReturn> response) {
                if(response.body() != null){
                    // Success goes through the same sendConsultationSuccess callback as a plain
                    // consultation; ORIGIN lets the form tell the two apart.
                    callBackAvail.sendConsultationSuccess(response.body(), ORIGIN);
                }else{
                    callBackAvail.onSendRequestError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<LOAReturn> call, Throwable throwable) {
                if(throwable != null){
                    callBackAvail.onSendRequestError(throwable.getMessage());
                }else{
                    callBackAvail.onSendRequestError("");
                }
            }
        });
    }

    /**
     * Sends the consultation request stored in SharedPref.sendLoaConsult with the given duplicate
     * tag; it must follow checkForDuplicateConsultAndMaternity, which fills that field.
     */
    public void sendConsultationRequest(final String ORIGIN, String duplicateTag){
        LOAConsultParams sendLoaConsult = SharedPref.sendLoaConsult;
        System.out.println("CONSULTATION ::::");
        sendLoaConsult.setDuplicateTag(duplicateTag);
        Log.d("SEND", new Gson().toJson(sendLoaConsult));
        Call<LOAReturn> call = appService.createApiService(AppInterface.class).requestLOAConsult(sendLoaConsult);
        call.enqueue(new Callback<LOAReturn>() {
            @Override
            public void onResponse(Call<LOAReturn> call, Response<LOAReturn> response) {
                if(response.body() != null){
                    callBackAvail.sendConsultationSuccess(response.body(), ORIGIN);
                }else{
                    callBackAvail.onSendRequestError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<LOAReturn> call, Throwable throwable) {
                if(throwable != null){
                    callBackAvail.onSendRequestError(throwable.getMessage());
                }else{
                    callBackAvail.onSendRequestError("");
                }
            }
        });
    }

    /**
     * Submits the basic-test request held in SharedPref.TestOrOtherTest, which must already hold
     * the object from collectBasicTestRequest; the duplicate tag is written into that shared
     * object before sending.
     */
    public void sendBasicTest(final String ORIGIN, String duplicateTag) {
        LOABasicOrOtherTestOrProcParams TestOrOtherTest = SharedPref.TestOrOtherTest;
        System.out.println("SEND BASIC :::");
        TestOrOtherTest.setDuplicateTag(duplicateTag);
        Log.d("BASIC_TEST", new Gson().toJson(TestOrOtherTest));
        Call<BasicTestOrOtherTestReturn> call = appService.createApiService(AppInterface.class).requestLoaForBasicTest(TestOrOtherTest);
        call.enqueue(new Callback<BasicTestOrOtherTestReturn>() {
            @Override
            public void onResponse(Call<BasicTestOrOtherTestReturn> call, Response<BasicTestOrOtherTestReturn> response) {
                if(response.body() != null){
                    callBackAvail.onBasicTestSuccess(response.body(), ORIGIN);
                }else{
                    callBackAvail.onSendRequestError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<BasicTestOrOtherTestReturn> call, Throwable throwable) {
                if(throwable != null){
                    callBackAvail.onSendRequestError(throwable.getMessage());
                }else{
                    callBackAvail.onSendRequestError("");
                }
            }
        });
    }

    /**
     * Submits the procedure request held in SharedPref.TestOrOtherTest with the given duplicate
     * tag; the field must already hold the object built by collectProcedure.
     */
    public void sendProcedure(final String ORIGIN, String duplicateTag){
        LOABasicOrOtherTestOrProcParams TestOrOtherTest = SharedPref.TestOrOtherTest;
        System.out.println("SEND PROCEDURE ::::");
        TestOrOtherTest.setDuplicateTag(duplicateTag);
        Log.d("SEND_PROCEDURE", new Gson().toJson(TestOrOtherTest));
        Call<BasicTestOrOtherTestReturn> call = appService.createApiService(AppInterface.class).requestLoaForProcedures(TestOrOtherTest);
        call.enqueue(new Callback<BasicTestOrOtherTestReturn>() {
            @Override
            public void onResponse(Call<BasicTestOrOtherTestReturn> call, Response<BasicTestOrOtherTestReturn> response) {
                if(response.body() != null){
                    callBackAvail.onProcedureSuccess(response.body(), ORIGIN);
                }else{
                    callBackAvail.onSendRequestError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<BasicTestOrOtherTestReturn> call, Throwable throwable) {
                // A null throwable makes getMessage throw inside the try, and the catch then
                // reports an empty message, which is how this variant covers the null case.
                try {
                    callBackAvail.onSendRequestError(throwable.getMessage());
                }catch (Exception e){
                    callBackAvail.onSendRequestError("");
                }
            }
        });
    }

    /**
     * Submits the other-test request held in SharedPref.TestOrOtherTest with the given duplicate
     * tag; the field must already hold the object built by collectOtherTestRequest.
     */
    public void sendOtherTest(final String ORIGIN, String duplicateTag) {
        LOABasicOrOtherTestOrProcParams TestOrOtherTest = SharedPref.TestOrOtherTest;
        System.out.println("SEND OTHER TEST :::");
        TestOrOtherTest.setDuplicateTag(duplicateTag);
        Log.d("OTHER_TEST", new Gson().toJson(TestOrOtherTest));
        Call<BasicTestOrOtherTestReturn> call = appService.createApiService(AppInterface.class).requestBasicOrOtherTest(TestOrOtherTest);
        call.enqueue(new Callback<BasicTestOrOtherTestReturn>() {
            @Override
            public void onResponse(Call<BasicTestOrOtherTestReturn> call, Response<BasicTestOrOtherTestReturn> response) {
                if(response.body() != null){
                    callBackAvail.onOtherTestSuccess(response.body(), ORIGIN);
                }else{
                    callBackAvail.onSendRequestError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<BasicTestOrOtherTestReturn> call, Throwable throwable) {
                if(throwable != null){
                    callBackAvail.onSendRequestError(throwable.getMessage());
                }else{
                    callBackAvail.onSendRequestError("");
                }
            }
        });
    }

    /**
     * Builds a basic-test request from the form values with sub-type 3, and also replaces the
     * basic test and procedure session store with the selected items. Every procedure line gets an
     * empty diagnosis code.
     */
    public LOABasicOrOtherTestOrProcParams collectBasicTestRequest(String origin, String deviceId, String HOSPITAL, String sess_user_id, String sess_username, ArrayList<TestProcedureModel> selected_array_procedure
            , String DOCTOR, String t_design, String sess_email, String sess_mobile, String referenceNo, String requestNotes, String sess_support_type){

        final LOABasicOrOtherTestOrProcParams tp = new LOABasicOrOtherTestOrProcParams();
        tp.setDoctorCode(DOCTOR);
        tp.setIsDisclaimerTicked("");
        tp.setRequestBy(sess_username);
        tp.setOtherDiagnosisCode("");
        // Service type 3 when origin equals Constant.PROCEDURES ignoring case, otherwise 2.
        tp.setServiceType(Constant.PROCEDURES.equalsIgnoreCase(origin) ? 3 : 2);
        tp.setRequestOrigin("Coordinator");
        tp.setHospitalCode(HOSPITAL);
        tp.setRequestDevice(deviceId);
        tp.setAppUsername(sess_username);
        tp.setMemberCode(sess_user_id);
        tp.setCoorContact(sess_mobile);
        tp.setCoorEmail(sess_email);
        // The remark is the fixed prefix plus t_design; an empty t_design gives just "Basic Test -
        // ".
        tp.setRemarks("Basic Test - " + t_design);
        tp.setDiagnosisProcedures(setDiagnosisProc(selected_array_procedure, "", origin));
        tp.setReferenceNo(referenceNo);
        tp.setServiceSubType(3);

        // Clears the session store before adding, so it holds only this selection and nothing from
        // an earlier request.
        PaginatedBasicTestAndProcSession.releaseContent();
        PaginatedBasicTestAndProcSession.addData(selected_array_procedure);

        return tp;
    }

    /**
     * Single-list overload: turns each selected test into a DiagnosisProcedures line tagged with
     * one diagnosis code, keeping the input order.
     */
    private ArrayList<DiagnosisProcedures> setDiagnosisProc(ArrayList<TestProcedureModel> diagnosis_procedures_A, String diagnosis, String origin){
        ArrayList<DiagnosisProcedures> list = new ArrayList<>();
        list.addAll(collectDiagnosis(diagnosis_procedures_A, diagnosis, origin));
        return list;
    }

    /**
     * Maps each test one to one: amount and procedure id are copied, the diagnosis code is the
     * given one, and the service type comes from getOrigin. An empty input gives an empty result.
     */
    private Collection<? extends DiagnosisProcedures> collectDiagnosis(ArrayList<TestProcedureModel> diagnosis_procedures, String diag_code, String origin) {
        ArrayList<DiagnosisProcedures> list = new ArrayList<>();

        for(TestProcedureModel tp: diagnosis_procedures){
            DiagnosisProcedures dp = new DiagnosisProcedures();
            dp.setAmount(tp.getAmount());
            dp.setDiagnosisCode(diag_code);
            dp.setProcedureCode(tp.getProcedureId());
            dp.setServiceType(getOrigin(origin));
            list.add(dp);
        }

        return list;
    }

    /**
     * Exact, case-sensitive match: "BASIC TEST" gives the basic test service type, "PROCEDURE" the
     * procedure type, and every other origin, including lower-case spellings, the other-test type.
     */
    private String getOrigin(String pOrigin){
        String origin = pOrigin.equals("BASIC TEST") ? Constant.BASIC_TEST_SERVICE_TYPE : pOrigin.equals("PROCEDURE") ? Constant.PROCEDURE_SERVICE_TYPE : Constant.OTHER_TEST_SERVICE_TYPE;
        return origin;
    }

    /**
     * Asks the server whether a test or procedure request like this already exists, then either
     * sends it or reports the duplicate, chosen by ORIGIN ("BASIC TEST", "OTHER TEST" or
     * "PROCEDURE", ignoring case). The send methods read SharedPref.TestOrOtherTest, not the
     * argument, so that field must already hold the same request.
     */
    public void checkForDuplicateRequestBasic_Test_Proc(final String ORIGIN, LOABasicOrOtherTestOrProcParams TestOrOtherTest){
        Log.d("SEND DUPLICATE", new Gson().toJson(TestOrOtherTest));
        Call<Confirm> call = appService.createApiService(AppInterface.class).checkForDuplicateRequestTestProc(TestOrOtherTest);
        call.enqueue(new Callback<Confirm>() {
            @Override
            public void onResponse(Call<Confirm> call, Response<Confirm> response) {
                if(response.body() != null){
                    // Code "200" means no duplicate: the matching send runs with an empty tag. Any
                    // other code routes the Confirm to the matching duplicate callback, and an
                    // ORIGIN outside the three names does nothing either way.
                    if("200".equals(response.body().getResponseCode())){
                        if("PROCEDURE".equalsIgnoreCase(ORIGIN)){
                            sendProcedure(ORIGIN, "");
                        }else if("OTHER TEST".equalsIgnoreCase(ORIGIN)){
                            sendOtherTest(ORIGIN, "");
                        }else if("BASIC TEST".equalsIgnoreCase(ORIGIN)){
                            sendBasicTest(ORIGIN, "");
                        }
                    }else{
                        if("PROCEDURE".equalsIgnoreCase(ORIGIN)){
                            callBackAvail.onProcedureDuplicate(response.body(), ORIGIN);
                        }else if("OTHER TEST".equalsIgnoreCase(ORIGIN)){
                            callBackAvail.onOtherTestDuplicate(response.body(), ORIGIN);
                        }else if("BASIC TEST".equalsIgnoreCase(ORIGIN)){
                            callBackAvail.onBasicTestDuplicate(response.body(), ORIGIN);
                        }
                    }
                }else{
                    callBackAvail.onSendRequestError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<Confirm> call, Throwable throwable) {
                try {
                    callBackAvail.onSendRequestError(throwable.getMessage());
                }catch (Exception e){
                    callBackAvail.onSendRequestError("");
                }
            }
        });
    }

    /**
     * Fetches one page of hospitals; the trailing false is a fixed extra flag of the API call, not
     * taken from the caller.
     */
    public void getHospitalPaginated(String sortCol, String orderby, String pageIndex, String PageSize, boolean isNextPage){
        Call<PaginatedHospitalListReturn> call = appService.createApiService(AppInterface.class).getHospitalPaginated(sortCol, orderby, pageIndex, PageSize, isNextPage, false);
        call.enqueue(new Callback<PaginatedHospitalListReturn>() {
            @Override
            public void onResponse(Call<PaginatedHospitalListReturn> call, Response<PaginatedHospitalListReturn> response) {
                if(response.body() != null){
                    callBackNavi.onRetrieveHospitalSuccess(response.body().getHospitalList());
                }else{
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedHospitalListReturn> call, Throwable throwable) {
                if(throwable != null){
                    callBackNavi.onRetrieveListError("no response to server");
                }else{
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }
        });
    }

    /**
     * Builds an other-test request with sub-type 4. Primary tests are tagged with the primary
     * diagnosis and secondary tests with the other diagnosis, which may be null. diag_model,
     * physician and hospitalModel are dereferenced and must not be null.
     */
    public LOABasicOrOtherTestOrProcParams collectOtherTestRequest(String origin, String deviceId, String HOSPITAL,
                                                                   String sess_user_id, String sess_username, String serviceType
            , DiagnosisModel diag_model, DiagnosisModel other_diag_model, ArrayList<TestProcedureModel> primary_tests, ArrayList<TestProcedureModel> secondary_tests, PhysicianModel physician
            , String other_diagRequestRemarks, String sess_email, String sess_mobile, HospitalModel hospitalModel
            , String referenceNo, String requestdBy, String requestingHospCode, String bdoNumber){

        final LOABasicOrOtherTestOrProcParams pt = new LOABasicOrOtherTestOrProcParams();

        pt.setPrimaryDiagnosisCode(diag_model.getDiagnosisId());
        pt.setDoctorCode(physician.getDoctorCode());
        pt.setIsDisclaimerTicked("");
        pt.setRequestBy(requestdBy);
        pt.setAppUsername(sess_username);
        // A missing other diagnosis is sent as an empty code rather than null.
        pt.setOtherDiagnosisCode(updateDataIfNull(other_diag_model));
        // Service type 3 only for an exact "PROCEDURE" origin, otherwise 2; this check is
        // case-sensitive, unlike the one in collectProcedure.
        pt.setServiceType("PROCEDURE".equals(origin) ? 3 : 2);
        pt.setRequestOrigin("Coordinator");
        // Prefers the selected hospital model's code; when that code is null or empty the HOSPITAL
        // argument is used. The requesting hospital below is always the HOSPITAL argument.
        pt.setHospitalCode((hospitalModel.getHospitalCode() == null || hospitalModel.getHospitalCode().equals("")) ? HOSPITAL : hospitalModel.getHospitalCode());
        pt.setRequestDevice(deviceId);
        pt.setMemberCode(sess_user_id);
        pt.setRemarks(other_diagRequestRemarks);
        pt.setCoorContact(sess_mobile);
        pt.setCoorEmail(sess_email);
        pt.setRequestingHospCode(HOSPITAL);
        // Primary lines come first, then secondary lines, each list keeping its own order.
        pt.setDiagnosisProcedures(setDiagnosisProc(primary_tests, secondary_tests, diag_model.getDiagnosisId(), updateDataIfNull(other_diag_model), origin));
        pt.setReferenceNo(referenceNo);
        pt.setServiceSubType(4);

        return pt;
    }

    /**
     * Two-list overload: concatenates the lines for list A under the first diagnosis code with
     * those for list B under the second.
     */
    private ArrayList<DiagnosisProcedures> setDiagnosisProc(ArrayList<TestProcedureModel> diagnosis_procedures_A, ArrayList<TestProcedureModel> diagnosis_procedures_B, String diagnosis, String diagnosis2, String origin){
        ArrayList<DiagnosisProcedures> list_A = new ArrayList<>();
        list_A.addAll(collectDiagnosis(diagnosis_procedures_A, diagnosis, origin));
        list_A.addAll(collectDiagnosis(diagnosis_procedures_B, diagnosis2, origin));
        return list_A;
    }

    /**
     * Returns the diagnosis id, or an empty string when no other diagnosis was chosen.
     */
    private String updateDataIfNull(DiagnosisModel other_diag_model){
        return other_diag_model==null ? "" : other_diag_model.getDiagnosisId();
    }

    /**
     * Builds a procedure request with sub-type 5, tagging each selected procedure with the primary
     * diagnosis, and like collectBasicTestRequest refills the session store with the selection.
     * diag_model and physician must not be null.
     */
    public LOABasicOrOtherTestOrProcParams collectProcedure(String origin, String deviceId, String HOSPITAL,
                                                            String sess_user_id, String sess_username, String sess_support_type, ArrayList<TestProcedureModel> primary_procedures, DiagnosisModel diag_model, PhysicianModel physician
            , String other_diagRequestRemarks, String sess_email, String sess_mobile, String referenceNo, String requestdBy, String requestingHospCode, String bdoNumber){

        final LOABasicOrOtherTestOrProcParams procedure = new LOABasicOrOtherTestOrProcParams();
        // Service type 3 when origin equals "PROCEDURE" ignoring case, otherwise 2.
        procedure.setServiceType("PROCEDURE".equalsIgnoreCase(origin) ? 3 : 2);
        procedure.setServiceSubType(5);
        procedure.setMemberCode(sess_user_id);
        procedure.setRequestBy(requestdBy);
        procedure.setAppUsername(sess_username);
        procedure.setRequestOrigin("Coordinator");
        procedure.setRequestDevice(deviceId);
        procedure.setReferenceNo(referenceNo);
        procedure.setHospitalCode(HOSPITAL);
        procedure.setDoctorCode(physician.getDoctorCode());
        procedure.setPrimaryDiagnosisCode(diag_model.getDiagnosisId());
        procedure.setDiagnosisProcedures(setDiagnosisProc(primary_procedures, diag_model.getDiagnosisId(), origin));
        procedure.setRemarks(other_diagRequestRemarks);
        procedure.setCoorContact(sess_mobile);
        procedure.setCoorEmail(sess_email);

        // Same reset-then-add as for basic tests, so the session store ends with exactly these
        // procedures.
        PaginatedBasicTestAndProcSession.releaseContent();
        PaginatedBasicTestAndProcSession.addData(primary_procedures);

        return procedure;
    }

    /**
     * Shows the member's past consultations in a non-cancellable list dialog; picks are reported
     * through sCListener by the adapter, which is given the dialog as well.
     */
    public void showConsultationListDialog(ArrayList<PrescribedTestReturn> nav_array, ConsultationAdapter.ConsultationListInterface sCListener) {
        final Dialog dl_list = new Dialog(context);
        dl_list.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dl_list.setContentView(R.layout.dialog_consultation);
        dl_list.getWindow().setWindowAnimations(R.style.CustomDialogAnimation);
        dl_list.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dl_list.setCancelable(false);

        final ConsultationAdapter adapter = new ConsultationAdapter(nav_array, context, sCListener, dl_list);
        final RecyclerView rv_list = dl_list.findViewById(R.id.rv_list);
        Button btn_cancel = dl_list.findViewById(R.id.btn_cancel);

        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(adapter);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl_list.dismiss();
            }
        });

        dl_list.show();

        //Window setup here

        int dialogWindowWidth = (int) (context.getResources().getDisplayMetrics().widthPixels);
        // Height is 90% of the screen truncated to whole pixels: a 1920-pixel-high screen gives
        // 1920 * 0.9 = 1728.
        int dialogWindowHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.9);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the shown window's attributes first so only height and width change and the
        // animation and transparent background set above survive.
        layoutParams.copyFrom(dl_list.getWindow().getAttributes());
        layoutParams.height = dialogWindowHeight;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dl_list.getWindow().setAttributes(layoutParams);
    }

    /**
     * Fetches the consultation history for a member and device. A body without a list reports
     * onRetrieveListError, while a transport failure with a throwable reports
     * onRetrieveConsulListError, so the two error paths reach different callbacks.
     */
    public void getConsultationList(final String nav_user_id, String deviceId) {
        Call<PrescribedTestResponse> call = appService.createApiService(AppInterface.class).getConsultationList(nav_user_id, deviceId);
        call.enqueue(new Callback<PrescribedTestResponse>() {
            @Override
            public void onResponse(Call<PrescribedTestResponse> call, Response<PrescribedTestResponse> response) {
                if(response.body() != null && response.body().getConsultList() != null){
                    callBackNavi.onRetrieveConsulListSuccess(response.body().getConsultList());
                }else{
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PrescribedTestResponse> call, Throwable throwable) {
                if(throwable != null){
                    callBackNavi.onRetrieveConsulListError(throwable.getMessage());
                }else{
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }
        });
    }

    /**
     * Shows one consultation's doctor, specialisation, hospital, date, reference number and reason
     * with its prescribed tests. The nested doctor, hospital, request and consult objects are all
     * dereferenced and must be non-null. Uses the callBackNavi parameter, which shadows the field.
     */
    public void showConsultationDetails(PrescribedTestReturn pos, OpCallBackNaviV2 callBackNavi) {
        final Dialog dl_details = new Dialog(context);
        dl_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dl_details.setContentView(R.layout.row_consultation_details);
        dl_details.getWindow().setWindowAnimations(R.style.CustomDialogAnimation);
        dl_details.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dl_details.setCancelable(false);

        Button btn_cancel = dl_details.findViewById(R.id.btn_back);
        Button btn_request = dl_details.findViewById(R.id.btn_request);
        TextView tv_physician = dl_details.findViewById(R.id.tv_physician);
        TextView tv_specialization = dl_details.findViewById(R.id.tv_specialization);
        TextView tv_hosp = dl_details.findViewById(R.id.tv_hosp);
        TextView tv_dateOfConsult = dl_details.findViewById(R.id.tv_dateOfConsult);
        TextView tv_referenceNumber = dl_details.findViewById(R.id.tv_referenceNumber);
        TextView tv_reasonForConsult = dl_details.findViewById(R.id.tv_reasonForConsult);
        RecyclerView rv_tests = dl_details.findViewById(R.id.rv_tests);

        tv_physician.setText(CombineString.setFullNameLastFirstMiddle(pos.getDoctor().getDocLname()
                , pos.getDoctor().getDocFname(), pos.getDoctor().getDocMname()));
        tv_specialization.setText(pos.getDoctor().getSpecDesc());
        tv_hosp.setText(pos.getHospital().getHospitalName());
        // The request datetime is reformatted by DateConverter for display.
        tv_dateOfConsult.setText(DateConverter.convertDatetoyyyyMMdd_(pos.getMaceRequest().getRequestDatetime()));
        tv_referenceNumber.setText(pos.getMaceReqConsult().getReferenceNo());
        tv_reasonForConsult.setText(pos.getMaceReqConsult().getConsultReason());
        // Sets the shared title fields to a fixed value as a side effect whenever the dialog
        // opens.
        SharedPref.OP_TITLE = "title";
        SharedPref.OP_TITLE_HEADER = "title";

        final ConsultationDetailsAdapter adapter = new ConsultationDetailsAdapter(pos, context, dl_details);

        rv_tests.setLayoutManager(new LinearLayoutManager(context));
        rv_tests.setAdapter(adapter);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl_details.dismiss();
            }
        });

        btn_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request hands the whole consultation to the callback so a new request can be
                // pre-filled from it, then closes the dialog.
                callBackNavi.setAutoFillRequest(pos);
                dl_details.dismiss();
            }
        });

        dl_details.show();

        //Window setup here

        int dialogWindowWidth = (int) (context.getResources().getDisplayMetrics().widthPixels);
        // Same sizing as the list dialog: 90% of screen height, wrap-content width.
        int dialogWindowHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.9);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dl_details.getWindow().getAttributes());
        layoutParams.height = dialogWindowHeight;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dl_details.getWindow().setAttributes(layoutParams);
    }

    /**
     * Fetches tests or procedures by their ids for pre-filling a request from a past consultation,
     * and reports the list to the avail callback.
     */
    public void getProceduresFromAutoFilledRequest(int pageNo, int pageSize, String searchKey, int serviceType, List<Integer> idsOfTest) {
        Call<PaginatedTestAndProcedureListReturn> call = appService.createApiService(AppInterface.class)
                        .getTestAndProcListPaginatedAutoFill(pageNo, pageSize, searchKey, serviceType, idsOfTest);
        call.enqueue(new Callback<PaginatedTestAndProcedureListReturn>() {
            @Override
            public void onResponse(Call<PaginatedTestAndProcedureListReturn> call, Response<PaginatedTestAndProcedureListReturn> response) {
                if(response.body() != null){
                    callBackAvail.onRetrieveTestAndProcAutoFillSuccess(response.body().getTestProceduresList());
                }else{
                    callBackAvail.onRetrieveError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedTestAndProcedureListReturn> call, Throwable throwable) {
                if(throwable != null){
                    callBackAvail.onRetrieveError(throwable.getMessage().toString());
                }else{
                    callBackAvail.onRetrieveError("no response to server");
                }
            }
        });
    }

    /**
     * Returns true when no item is selected, including an empty list, and stops at the first
     * selected item. For example, selection flags false, true, false give false.
     */
    public boolean testBasic(ArrayList<TestProcedureModel> nav_procedure){
        boolean testsListNoSelected = true;
        for(TestProcedureModel pItem: nav_procedure){
            if(pItem.getSelected()){
                testsListNoSelected = false;
                break;
            }
        }

        return testsListNoSelected;
    }

    /**
     * Parses both fields with pattern dd-MMM-yyyy and returns true when the valid-from date is on
     * or before valid-to, false when it is later. Text in either field that does not parse returns
     * false.
     */
    public Boolean testDateValidFromAndValidTo(TextView tv_validFrom, TextView tv_validTo) {
        Log.d("DATE_DATE tv_validFrom", "" + tv_validFrom.getText().toString().trim());
        Log.d("DATE_DATE tv_validTo", "" + tv_validTo.getText().toString().trim());

        Date validFr = null;
        Date validTo = null;
        Boolean isCurrent = true;
        // The pattern needs a day, a month abbreviation and a four-digit year separated by dashes,
        // matching the format shown in the date fields.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        try {
            validFr = sdf.parse(tv_validFrom.getText().toString().trim());
            validTo = sdf.parse(tv_validTo.getText().toString().trim());
            Log.d("DATE_ validFr formatted", "" + validFr);
            Log.d("DATE_ validTo formatted", "" + validTo);


            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(tv_validFrom.getText().toString().trim()));

            cal.add(Calendar.DATE, 2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        // Equal dates count as valid, so identical text in both fields gives true.
        if(validFr.equals(validTo)){
            isCurrent = true;
        } else if (validFr.before(validTo))
            isCurrent = true;
        else if(validFr.after(validTo))
            isCurrent = false;

        return isCurrent;
    }

    /**
     * Merges this page's selections with earlier ones: selected items come first in list order,
     * followed by earlier selections not on this page. Every item on the page is also removed from
     * selectedTestArrayList, so the caller's list is changed.
     */
    public ArrayList<TestProcedureModel> retrieveSelectedProcedure(ArrayList<TestProcedureModel> nav_procedure, ArrayList<TestProcedureModel> selectedTestArrayList) {
        ArrayList<TestProcedureModel> selected_toSend = new ArrayList<>();
        selected_toSend.clear();
        for(TestProcedureModel pItem: nav_procedure){
            if(pItem.getSelected()){
                selected_toSend.add(pItem);
            }
            // Removal uses the model's equals, so an item unticked on this page is dropped from
            // the earlier selection. Example: page [A ticked, B unticked], earlier [B, C] gives
            // earlier [C] and result [A, C].
            if(selectedTestArrayList.contains(pItem)){
                selectedTestArrayList.remove(pItem);
            }
        }

        selected_toSend.addAll(selectedTestArrayList);

        return selected_toSend;
    }

    /**
     * Overrides each selected item's amount with a locally stored amount when one exists, changing
     * the items in place, and returns the same list.
     */
    public ArrayList<TestProcedureModel> checkForStoredProcedureAmount(ArrayList<TestProcedureModel> selected_array_procedure) {
        ArrayList<ProcedureAmountModel> procedureAmountModel = dbHandler.retrieveProcedureAmountByIds(selected_array_procedure);

        if(procedureAmountModel != null && !procedureAmountModel.isEmpty()){
            for(TestProcedureModel tpm: selected_array_procedure){
                for(ProcedureAmountModel pam: procedureAmountModel){
                    // Ids are compared ignoring case; a stored blank or null new amount keeps the
                    // original. Example: item "P1" at 500 with stored "p1" at 650 becomes 650,
                    // while a stored empty amount leaves 500.
                    if(tpm.getProcedureId().equalsIgnoreCase(pam.getId())){
                        String tpm_amount = pam.getNewAmount()==null||pam.getNewAmount().isEmpty() ? tpm.getAmount() : pam.getNewAmount();
                        tpm.setAmount(tpm_amount);
                        Log.d("ptapl : pam", ""+tpm.getAmount()+" : "+(pam.getNewAmount()==null ? "0" : pam.getNewAmount()));
                    }
                }
            }
        }
        // With no stored amounts, or a null result from the database, the list comes back
        // unchanged.
        return selected_array_procedure;
    }
}
