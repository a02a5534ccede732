/*
 * Connects the ER request screens to the backend. It checks the required ER fields, asks for
 * confirmation in a dialog, builds a SendErRequestV2 from the chosen physicians, diagnoses and
 * procedures, posts it, and uploads attachment files as multipart parts. It also fetches paginated
 * physician, diagnosis and test/procedure lists and toggles small UI pieces: the drawer, a
 * checkbox-gated button and loading indicators. Every network call is enqueued asynchronously and
 * reports only through callbacks. Submission and attachment results go to the ErCallBackAvailV2
 * listener, and list results go to the ErCallBackNaviV2 listener.
 */
package com.dalveza.coordinator.utilities;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.AttachmentInPatientResponse;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.GetErReturnV2;
import com.dalveza.coordinator.model.PaginatedDiagnosisListReturn;
import com.dalveza.coordinator.model.PaginatedPhysicianListReturn;
import com.dalveza.coordinator.model.PaginatedTestAndProcedureListReturn;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.SendErRequestV2;
import com.dalveza.coordinator.model.Test.Attachment_uploadRequest;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;
import com.dalveza.coordinator.utilities.services.PicassoTrustAll;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Each instance holds only one listener. The constructor chosen sets either callBackNavi or
 * callBackAvail and leaves the other null. The list-fetching methods therefore need the navi
 * constructor, and the validation, dialog and submission methods need the avail one.
 */
public class ErImplementV2 {
    Context context;

    ErCallBackAvailV2 callBackAvail;
    ErCallBackNaviV2 callBackNavi;
    DataBaseHandler dbHandler;
    LoadCreator load;
    /**
     * Built once per instance from the context; each request asks it for a fresh AppInterface
     * proxy.
     */
    private AppService appService;

    /**
     * For screens that browse lists; callBackAvail stays null.
     */
    public ErImplementV2(Context context, DataBaseHandler dbHandler, LoadCreator load, ErCallBackNaviV2 callBackNavi) {
        this.context = context;
        this.dbHandler = dbHandler;
        this.load = load;
        this.callBackNavi = callBackNavi;
        appService = new AppService(context);
    }

    /**
     * For the submission screen; callBackNavi stays null.
     */
    public ErImplementV2(Context context, DataBaseHandler dbHandler, LoadCreator load, ErCallBackAvailV2 callBackAvail) {
        this.context = context;
        this.callBackAvail = callBackAvail;
        this.dbHandler = dbHandler;
        this.load = load;
        appService = new AppService(context);
    }


    /**
     * Navigation Drawer Click to open side menu goes here
     *
     * @param drawer_layout
     */
    public void navArgs(DrawerLayout drawer_layout) {
        // Toggles the drawer anchored on the right edge: closes it if open, otherwise opens it.
        if (drawer_layout.isDrawerOpen(Gravity.RIGHT))
            drawer_layout.closeDrawer(Gravity.RIGHT);
        else
            drawer_layout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Enables the button only while the checkbox is checked
     */
    public void setCheckBox(CheckBox cb, Button btn) {
        // Colour and enabled/clickable state are set together, so the button looks disabled
        // exactly when it cannot be pressed. The checkbox is read once, so this must run again on
        // every change of the checkbox.
        if (cb.isChecked()) {
            btn.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btn.setEnabled(true);
            btn.setClickable(true);
        } else {
            btn.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
            btn.setEnabled(false);
            btn.setClickable(false);
        }
    }

    /**
     * Get Photo Link of Member from Server goes here
     *
     * @param img
     * @param prg
     * @param link
     */
    public void getPhoto(CircleImageView img, ProgressBar prg, String link, Context context) {
        // The spinner is shown before loading and hidden in both callbacks, so it disappears
        // whether the image arrives or fails. The context parameter is used here, not the field.
        prg.setVisibility(View.VISIBLE);
        // Memory and network caches are both bypassed, so every call fetches the image again. The
        // same placeholder shows while loading and after an error.
        PicassoTrustAll.getInstance(context)
                .load(link)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.imageplaceholder)
                .error(R.drawable.imageplaceholder)
                .into(img, new Callback() {
                    @Override
                    public void onSuccess() {
                        prg.setVisibility(View.GONE);
                        Log.e("PHOTOLINK", " SUCCESS");
                    }

                    @Override
                    public void onError() {
                        prg.setVisibility(View.GONE);
                        Log.e("PHOTOLINK", " FAIL");
                    }
                });
    }

    /**
     * Sets doctor data all to false
     *
     * @param dbHandler
     */
    public void setAllDoctorDataInpatientToFalse(DataBaseHandler dbHandler) {
        // Delegates to the handler passed in, not to the one held by the instance; the two sibling
        // methods below do the same.
        dbHandler.setAllDoctorDataInpatientToFalse();
    }

    /**
     * Sets diagnosis data all to false
     *
     * @param dbHandler
     */
    public void setAllDiagnosisDataInpatientToFalse(DataBaseHandler dbHandler) {
        dbHandler.setAllDiagnosisDataInpatientToFalse();
    }

    /**
     * Sets test and procedure data all to false
     *
     * @param dbHandler
     */
    public void setAllProcedureDataInpatientToFalse(DataBaseHandler dbHandler) {
        dbHandler.setAllProcedureDataInpatientToFalse();
    }

    /**
     * Checks the required ER fields and shows the confirmation dialog when all are present
     *
     * @param reasonChiefComplaint
     * @param doctorList
     * @param diagnosisList
     */
    public void testErData(String reasonChiefComplaint, ArrayList<PhysicianModel> doctorList, ArrayList<DiagnosisModel> diagnosisList,
                           String dateTimeSubmitted, String coorContact) {
        // Every string must be non-null, since isEmpty is called on each. Only the first missing
        // field is reported, in the order reason, doctors, diagnoses, date submitted, coordinator
        // contact. The else-if chain checks the date before the contact, the reverse of the outer
        // condition. Example: an empty reason and an empty doctor list report only
        // onReasonNotAvailable.
        if (reasonChiefComplaint.isEmpty() || doctorList.isEmpty() || diagnosisList.isEmpty() ||
                coorContact.isEmpty() || dateTimeSubmitted.isEmpty()) {
            if (reasonChiefComplaint.isEmpty()) {
                callBackAvail.onReasonNotAvailable();
            } else if (doctorList.isEmpty()) {
                callBackAvail.onDoctorNotAvailable();
            } else if (diagnosisList.isEmpty()) {
                callBackAvail.onDiagnosisNotAvailable();
            } else if (dateTimeSubmitted.isEmpty()) {
                callBackAvail.onDateSubmittedNotAvailable();
            } else if (coorContact.isEmpty()) {
                callBackAvail.onCoordContactNotAvailable();
            }
        } else {
            // Nothing is sent here; submission starts only when the user confirms in the dialog.
            showErSubmissionDialog();
        }
    }

    public void showErSubmissionDialog() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_confirmloa);

        Button btn_OK = dialog.findViewById(R.id.btn_proceed);
        Button btn_CANCEL = dialog.findViewById(R.id.btn_cancel);
        TextView tv_title = dialog.findViewById(R.id.tv_title);

        tv_title.setText("Submit Admission details");

        // The dialog is dismissed before sendER is called, so it is gone when the listener starts
        // the submission; cancel only dismisses.
        btn_OK.setOnClickListener(v -> {
            dialog.dismiss();
            callBackAvail.sendER();
        });

        btn_CANCEL.setOnClickListener(v -> dialog.dismiss());

        dialog.show();

        // Sized on the shown window to four sevenths of the screen width. Multiplying before
        // dividing keeps integer precision, e.g. 1080 px gives 4320/7 = 617 px.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(4 * width / 7, height);
    }


    /**
     * Builds the ER request from the collected data and sends it to the server
     */
    public void collectER(String appUserName, String memberCode, String hospitalCode,
                          String reasonChiefComplaint, ArrayList<PhysicianModel> doctorList,
                          ArrayList<DiagnosisModel> diagnosisList,
                          ArrayList<TestProcedureModel> testProcedureList, String estimatedAmount,
                          ArrayList<File> allAttachments, List<Attachment_uploadRequest> uploadRequests,
                          String dateTimeSubmitted, String coorContact, String coorEmail,
                          String memberContact, String searchType, String deviceID, String remarks, String requestOrigin) {

        // Fields are copied one to one from the parameters; only the three lists are transformed.
        SendErRequestV2 send = new SendErRequestV2();
        send.setAppUsername(appUserName);
        send.setMemberCode(memberCode);
        send.setHospitalCode(hospitalCode);
        send.setReasonChiefComplaint(reasonChiefComplaint);

        //doc
        List<String> doctorListDc = new ArrayList<>();
        // Only the doctor codes are sent, in the order of the selected list.
        for (PhysicianModel physicianModel : doctorList) {
            doctorListDc.add(physicianModel.getDoctorCode());
        }
        send.setDoctorCodes(doctorListDc);

        List<SendErRequestV2.DiagJson> diagnosisCodesList = new ArrayList<>();
        for (DiagnosisModel diagnosisModel : diagnosisList) {
            SendErRequestV2.DiagJson diag = new SendErRequestV2.DiagJson();
            // A diagnosis whose code equals its description is sent as free text, with id "-1" and
            // the text as description. Otherwise the diagnosis id is sent with an empty
            // description. Example: code "fever" with description "fever" gives {id "-1",
            // description "fever"}; a code differing from its description sends getDiagnosisId
            // with "". getDiagCode must be non-null.
            if (diagnosisModel.getDiagCode().equals(diagnosisModel.getDiagDesc())) {
                diag.setId("-1");
                diag.setDescription(diagnosisModel.getDiagCode());
            } else {
                diag.setId(diagnosisModel.getDiagnosisId());
                diag.setDescription("");
            }
            diagnosisCodesList.add(diag);
        }
        send.setDiagCodes(diagnosisCodesList);

        List<SendErRequestV2.ProcJson> procedureListCodes = new ArrayList<>();
        for (TestProcedureModel testProcedureModel : testProcedureList) {
            SendErRequestV2.ProcJson proc = new SendErRequestV2.ProcJson();
            // Same rule as for diagnoses. Matching code and name send procCode "-1" with the code
            // as description; otherwise the procedure id is sent with an empty description. The
            // amount is copied in both cases.
            if (testProcedureModel.getProcCode().equals(testProcedureModel.getProcName())) {

                proc.setProcCode("-1");
                proc.setDescription(testProcedureModel.getProcCode());
                proc.setProcAmount(testProcedureModel.getAmount());
            } else {
                proc.setProcCode(testProcedureModel.getProcedureId());
                proc.setDescription("");
                proc.setProcAmount(testProcedureModel.getAmount());
            }
            procedureListCodes.add(proc);
        }

        send.setProcCodes(procedureListCodes);
        send.setEstimatedAmount(estimatedAmount);
        send.setDateTimeSubmitted(dateTimeSubmitted);
        send.setCoorContact(coorContact);
        send.setCoorEmail(coorEmail);
        send.setMemberContact(memberContact);
        send.setSearchType(searchType);
        send.setDeviceId(deviceID);
        send.setRemarks(remarks);
        send.setRequestOrigin(requestOrigin);

        // The full request is logged as JSON before sending. The attachments are not touched here;
        // they are only passed through to the success callback.
        Gson g = new Gson();
        Log.d("ER SEND DATA", g.toJson(send));
        getErInquireResult(send, allAttachments, uploadRequests);
    }

    /**
     * Goes to server to send object and get necessary data from server
     *
     * @param send
     */
    private void getErInquireResult(SendErRequestV2 send, ArrayList<File> allAttachments, List<Attachment_uploadRequest> uploadRequests) {
        // A new AppInterface proxy is made for each call. Success needs a non-null body whose
        // response code is the string "200". Any other code, or a missing body, gives the generic
        // "no response to server". On success the original request, files and upload requests are
        // handed back with the server result.
        Call<GetErReturnV2> loaInquireReturnCall =
                appService.createApiService(AppInterface.class).getErInquireResult(send);
        loaInquireReturnCall.enqueue(new retrofit2.Callback<GetErReturnV2>() {
            @Override
            public void onResponse(Call<GetErReturnV2> call, final Response<GetErReturnV2> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getResponseCode().equals("200")) {
                        callBackAvail.onErSubmissionSuccess(response.body(), send, allAttachments, uploadRequests);
                    } else {
                        callBackAvail.onErSubmissionError("no response to server");
                    }
                } else {
                    callBackAvail.onErSubmissionError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<GetErReturnV2> call, Throwable t) {
                // Transport failures forward the exception message, which getMessage may return as
                // null.
                if (t != null) {
                    callBackAvail.onErSubmissionError(t.getMessage());
                } else {
                    callBackAvail.onErSubmissionError("no response to server");
                }
            }
        });
    }


    /**
     * Sends all attachments to the server
     *
     * @param file
     * @param memberCode
     * @param hospitalCode
     */
    public void submitAttachments(File file, String memberCode, String hospitalCode) {
        // Posts one file as the multipart part "file" under its own name, always typed image/jpeg
        // whatever its extension. The member and hospital codes, false and "ER" go with it. Only
        // failures reach the listener; a successful upload here produces no callback.
        Call<AttachmentInPatientResponse> getAttachmentReturn =
                appService.createApiService(AppInterface.class).getInPatientAttachmentResult(
                        MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)), memberCode, hospitalCode
                        , false, "ER");
        getAttachmentReturn.enqueue(new retrofit2.Callback<AttachmentInPatientResponse>() {
            @Override
            public void onResponse(Call<AttachmentInPatientResponse> call, Response<AttachmentInPatientResponse> response) {
                // Only an unsuccessful HTTP status raises an error; the body is never read.
                if (!response.isSuccessful()) {
                    callBackAvail.onErSubmissionError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<AttachmentInPatientResponse> call, Throwable t) {
                if (t != null) {
                    callBackAvail.onErSubmissionError(t.getMessage());
                } else {
                    // With no throwable the error text is empty, unlike the generic text sent by
                    // the other failure paths.
                    callBackAvail.onErSubmissionError("");
                }
            }
        });
    }

    /**
     * Same upload as submitAttachments, but a successful status also calls
     * onSuccessAttachmentResponse with the server's ER result and the upload requests. Each upload
     * is enqueued independently, so this callback does not wait for uploads started through
     * submitAttachments.
     */
    public void submitFinalAttachment(File file, String memberCode, String hospitalCode,
                                      GetErReturnV2 send, List<Attachment_uploadRequest> uploadRequest) {
        Call<AttachmentInPatientResponse> getAttachmentReturn =
                appService.createApiService(AppInterface.class).getInPatientAttachmentResult(
                        MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)), memberCode, hospitalCode
                        , false, "ER");
        getAttachmentReturn.enqueue(new retrofit2.Callback<AttachmentInPatientResponse>() {
            @Override
            public void onResponse(Call<AttachmentInPatientResponse> call,
                                   Response<AttachmentInPatientResponse> response) {
                if (response.isSuccessful()) {
                    callBackAvail.onSuccessAttachmentResponse(send, uploadRequest);
                } else {
                    callBackAvail.onErSubmissionError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<AttachmentInPatientResponse> call, Throwable t) {
                if (t != null) {
                    callBackAvail.onErSubmissionError(t.getMessage());
                } else {
                    callBackAvail.onErSubmissionError("");
                }
            }
        });
    }

    /*-----------------------------------Paginated Calls-----------------------------------*/
    public void getDoctorsToHospitalPaginated(String searchVal, String sortColumn, String pageId,
                                              String rows, boolean isPartnerUser) {

        // The employee id and maternity flag come from shared preferences, and the user type from
        // the app-name constant. These, the partner flag and the literal 5 are sent with every
        // page request.
        String empID = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
        Boolean isMaternity = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.OP_IS_MATERNITY, context);
        String userType = Constant.APP_NAME;

        Call<PaginatedPhysicianListReturn> getDoctorsToHospitalRequestCall =
                appService.createApiService(AppInterface.class).getDoctorsToHospitalPaginated(searchVal,
                        sortColumn, pageId, rows, isPartnerUser, empID, 5, userType, isMaternity);
        getDoctorsToHospitalRequestCall.enqueue(new retrofit2.Callback<PaginatedPhysicianListReturn>() {
            @Override
            public void onResponse(Call<PaginatedPhysicianListReturn> call, Response<PaginatedPhysicianListReturn> response) {
                // Success needs both a body and a non-null physician list; an empty list still
                // counts as success.
                if (response.body() != null && response.body().getGetDoctorsToHospital() != null) {
                    callBackNavi.onRetrievePhysicianSuccess(response.body().getGetDoctorsToHospital());
                } else {
                    callBackNavi.onRetrievePhysicianError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedPhysicianListReturn> call, Throwable t) {
                // Both branches send the same text, so the cause of the failure is not passed on.
                if (t != null) {
                    callBackNavi.onRetrievePhysicianError("no response to server");
                } else {
                    callBackNavi.onRetrievePhysicianError("no response to server");
                }
            }
        });
    }

    /**
     * Enables and disables this element
     *
     * @param forWhat
     * @param enaDis
     */
    public void enableBtn_Loading_Text(String forWhat, boolean enaDis, String message, RecyclerView rv_services, Button btn_loadMore
            , SwipeRefreshLayout sr_swipe, TextView tv_dataNotif) {
        // Works in two modes. With an empty message, enaDis turns the one view named by forWhat on
        // or off: clickable, visible or refreshing. With a non-empty message enaDis is ignored and
        // the view returns to rest: list clickable, load-more button and notice hidden, refresh
        // stopped. An unknown forWhat changes nothing, and message and forWhat must be non-null.
        // Example: ("sr_swipe", true, "") starts refreshing, while ("sr_swipe", true, "error")
        // stops it.
        if (message.isEmpty()) {
            if (enaDis) {
                if (forWhat.equals("rv_services")) {
                    rv_services.setClickable(true);
                } else if (forWhat.equals("btn_loadMore")) {
                    btn_loadMore.setVisibility(View.VISIBLE);
                } else if (forWhat.equals("sr_swipe")) {
                    sr_swipe.setRefreshing(true);
                } else if (forWhat.equals("tv_dataNotif")) {
                    tv_dataNotif.setVisibility(View.VISIBLE);
                }
            } else if (!enaDis) {
                if (forWhat.equals("rv_services")) {
                    rv_services.setClickable(false);
                } else if (forWhat.equals("btn_loadMore")) {
                    btn_loadMore.setVisibility(View.GONE);
                } else if (forWhat.equals("sr_swipe")) {
                    sr_swipe.setRefreshing(false);
                } else if (forWhat.equals("tv_dataNotif")) {
                    tv_dataNotif.setVisibility(View.GONE);
                }
            }
        } else {
            if (forWhat.equals("rv_services")) {
                if (!rv_services.isClickable()) {
                    rv_services.setClickable(true);
                }
            } else if (forWhat.equals("btn_loadMore")) {
                // isShown also requires every ancestor to be visible, so a button hidden through a
                // parent keeps its own visibility here.
                if (btn_loadMore.isShown()) {
                    btn_loadMore.setVisibility(View.GONE);
                }
            } else if (forWhat.equals("sr_swipe")) {
                if (sr_swipe.isRefreshing()) {
                    sr_swipe.setRefreshing(false);
                }
            } else if (forWhat.equals("tv_dataNotif")) {
                if (tv_dataNotif.isShown()) {
                    tv_dataNotif.setVisibility(View.GONE);
                }
            }
        }
    }

    /*-----------------------------------Paginated Calls-----------------------------------*/
    public void getDiagnosisListPaginated(String searchVal, String sortColumn, String pageId) {
        // The false flag is sent on every request, and no row count is passed, unlike the other
        // list calls.
        Call<PaginatedDiagnosisListReturn> getDiagnosisListPaginatedRequestCall =
                appService.createApiService(AppInterface.class).getDiagnosisListPaginated(searchVal,
                        sortColumn, pageId, false);
        getDiagnosisListPaginatedRequestCall.enqueue(new retrofit2.Callback<PaginatedDiagnosisListReturn>() {
            @Override
            public void onResponse(Call<PaginatedDiagnosisListReturn> call, Response<PaginatedDiagnosisListReturn> response) {
                // A non-null response with a null body throws when the list is read, and the catch
                // turns that into the error callback. An exception thrown inside the success
                // callback is caught the same way.
                try {
                    if (response != null) {
                        callBackNavi.onRetrieveDiagnosisSuccess(response.body().getDiagnosisList());
                    } else {
                        callBackNavi.onRetrieveDiagnosisError("no response to server");
                    }
                } catch (Exception error) {
                    callBackNavi.onRetrieveDiagnosisError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedDiagnosisListReturn> call, Throwable t) {
                if (t != null) {
                    callBackNavi.onRetrieveDiagnosisError("no response to server");
                } else {
                    callBackNavi.onRetrieveDiagnosisError("no response to server");
                }
            }
        });
    }

    /*-----------------------------------Paginated Calls-----------------------------------*/
    public void getTestAndProcListPaginated(String searchVal, String sortColumn, String pageId, String rows) {
        Call<PaginatedTestAndProcedureListReturn> getTestAndProcListRequestCall =
                appService.createApiService(AppInterface.class).getTestAndProcListPaginated(searchVal,
                        sortColumn, pageId, rows);
        getTestAndProcListRequestCall.enqueue(new retrofit2.Callback<PaginatedTestAndProcedureListReturn>() {
            @Override
            public void onResponse(Call<PaginatedTestAndProcedureListReturn> call, Response<PaginatedTestAndProcedureListReturn> response) {
                // Only the body is checked; a null list inside it is still handed to the success
                // callback.
                if (response != null && response.body() != null) {
                    callBackNavi.onRetrieveTestAndProcSuccess(response.body().getTestProceduresList());
                } else {
                    callBackNavi.onRetrieveTestAndProcError("no response to server");
                }

            }

            @Override
            public void onFailure(Call<PaginatedTestAndProcedureListReturn> call, Throwable t) {
                if (t != null) {
                    callBackNavi.onRetrieveTestAndProcError("no response to server");
                } else {
                    callBackNavi.onRetrieveTestAndProcError("no response to server");
                }
            }
        });
    }
}
