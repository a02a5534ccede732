/*
 * Handles the in-patient admission work. It validates the form and asks for confirmation in a
 * dialog, sends first or consecutive admission requests and their image attachments over Retrofit,
 * and fetches paged physician, diagnosis and test lists, room categories, logs and records. It
 * also builds the SendInPatientRequestV2 bodies. Network and database results never return
 * directly; they go through one of two callback interfaces, and which one is set depends on the
 * constructor used, so each instance serves only the methods tied to that callback.
 * collectIfAdmittedData compares the form with the record in SharedPref.ipRecordDetails so that
 * only changes are sent, and it stores a flag and a type string under IP_UPLOAD_ATTACHMENT and
 * IP_UPLOAD_TYPE.
 */
package com.dalveza.coordinator.utilities;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.AttachmentInPatientResponse;
import com.dalveza.coordinator.model.DiagnosisModel;
import com.dalveza.coordinator.model.ForDischargeIPReturn;
import com.dalveza.coordinator.model.GetInPatientReturn;
import com.dalveza.coordinator.model.IPLogsReturn;
import com.dalveza.coordinator.model.IPRecordReturn;
import com.dalveza.coordinator.model.IpRecordDetails;
import com.dalveza.coordinator.model.PaginatedDiagnosisListReturn;
import com.dalveza.coordinator.model.PaginatedPhysicianListReturn;
import com.dalveza.coordinator.model.PaginatedTestAndProcedureListReturn;
import com.dalveza.coordinator.model.PhysicianModel;
import com.dalveza.coordinator.model.RoomCategory;
import com.dalveza.coordinator.model.SendInPatientRequestV2;
import com.dalveza.coordinator.model.Test.Attachment_uploadRequest;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;
import com.dalveza.coordinator.utilities.services.PicassoTrustAll;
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
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("all")
public class IpImplementV2 {

    /**
     * Used for string and color resources and shared preferences, and as the owner of the
     * confirmation Dialog.
     */
    Context context;
    /**
     * Set only by the constructor that takes IpCallBackAvailV2 and null otherwise; the validation,
     * dialog, admission, attachment and record methods call it without a check.
     */
    IpCallBackAvailV2 callBack;
    /**
     * Set only by the constructor that takes IpCallBackNaviV2; the room, log, discharge and
     * paged-list methods report through it.
     */
    IpCallBackNaviV2 callBackNavi;
    DataBaseHandler dbHandler;
    /**
     * Loading indicator, driven only by setRoomCategoryData.
     */
    LoadCreator pd;

    /**
     * Built once per instance; each request method calls createApiService on it to get the
     * AppInterface whose call it enqueues.
     */
    private AppService appService;

    /**
     * Only methods that report through callBackNavi may be used on an instance built here, because
     * callBack is left null.
     */
    public IpImplementV2(Context context, DataBaseHandler dbHandler, LoadCreator loadCreator, IpCallBackNaviV2 callBack) {
        this.context = context;
        this.callBackNavi = callBack;
        this.dbHandler = dbHandler;
        this.pd = loadCreator;
        this.appService = new AppService(context);
    }

    /**
     * Only methods that report through callBack may be used on an instance built here, because
     * callBackNavi is left null.
     */
    public IpImplementV2(Context context, DataBaseHandler dbHandler, LoadCreator loadCreator, IpCallBackAvailV2 callBack) {
        this.context = context;
        this.callBack = callBack;
        this.dbHandler = dbHandler;
        this.pd = loadCreator;
        this.appService = new AppService(context);
    }

    /**
     * Toggles the drawer anchored at the right edge: closes it if it is open, otherwise opens it.
     */
    public void navArgs(DrawerLayout layout) {
        if (layout.isDrawerOpen(Gravity.RIGHT)) {
            layout.closeDrawer(Gravity.RIGHT);
        } else {
            layout.openDrawer(Gravity.RIGHT);
        }
    }


    /**
     * Mirrors the checkbox onto the button. Checked gives the primary color and makes the button
     * enabled and clickable; unchecked greys it and disables both.
     */
    public void setCheckBox(CheckBox checkTest, Button btn) {
        if (checkTest.isChecked()) {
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
     * Validates the admission form before confirmation. When the ISINPATIENT preference is true
     * the checks are skipped and the dialog opens at once. Otherwise the dialog needs all of
     * these: at least one physician, at least one diagnosis, an admission type other than the
     * R.string.array_1 entry, and a non-empty mobile number. Example: no doctors and no diagnoses
     * reports only onDoctorNotAvailable.
     */
    public void testInPatient(ArrayList<PhysicianModel> alPhysician,
                               ArrayList<DiagnosisModel> alDiagnosis,
                               String admTypePosition,
                               String mobNum, String email) {
        if (SharedPref.getBooleanValue(SharedPref.USER, SharedPref.ISINPATIENT, context)) {
            showDialog();
        } else if (!alPhysician.isEmpty() && !alDiagnosis.isEmpty() && !admTypePosition.equals(context.getString(R.string.array_1))
                && !mobNum.isEmpty()) {
            showDialog();

        } else {
            // Reached only when some check failed, so exactly one of these branches fires, in the
            // order doctor, diagnosis, admission type, contact.
            if (alPhysician.isEmpty()) {
                callBack.onDoctorNotAvailable();
            } else if (alDiagnosis.isEmpty()) {
                callBack.onDiagnosisNotAvailable();
            } else if (admTypePosition.equals(context.getString(R.string.array_1))) {
                callBack.onAdmissionTypeNotAvailable();
            } else if (mobNum.isEmpty()) {
                callBack.onCoordContactNotAvailable();
            }
        }
    }

    public void showDialog() {


        // A new Dialog is built on every call, so repeated calls can stack several confirmations.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_confirmloa);
        Button proceed = (Button) dialog.findViewById(R.id.btn_proceed);
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);

        // The title is overwritten here because the layout is shared with other confirmations.
        tvTitle.setText("Submit Admission details");

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The dialog is dismissed first, then the callback starts sending; only proceed
                // reaches callBack.sendInPatient.
                callBack.sendInPatient();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The width is set after show() to four sevenths of the screen width using integer math;
        // for example, 1080 px gives 4320 / 7 = 617 px. The height wraps the content.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels * 4 / 7;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sends the request for a first admission. Any non-null body counts as success, with no
     * response-code check, and the request and file list are handed back along with it. A null
     * body, such as from a non-2xx reply, reports a fixed message.
     */
    public void sendFirstIPAdmission(SendInPatientRequestV2 request, ArrayList<File> alFile) {
        // Serializes the whole request with Gson for the debug log.
        Log.d("INPATIENT FIRST", new Gson().toJson(request));
        appService.createApiService(AppInterface.class).getIpFirstAdmissionResult(request).enqueue(new Callback<GetInPatientReturn>() {
            @Override
            public void onResponse(Call<GetInPatientReturn> call, Response<GetInPatientReturn> response) {
                if (response.body() != null) {
                    callBack.onIpAdmissionSuccess(response.body(), request, alFile);
                } else {
                    callBack.onIpAdmissionError("no response to server");

                }
            }

            @Override
            public void onFailure(Call<GetInPatientReturn> call, Throwable t) {
                try {
                    callBack.onIpAdmissionError(t.getMessage());

                } catch (Exception e) {
                    callBack.onIpAdmissionError(String.valueOf(e));

                }
            }
        });
    }

    /**
     * Same as sendFirstIPAdmission but for a consecutive admission, and stricter: success also
     * needs the body's responseCode to equal "200", ignoring case. Any other code reports the same
     * fixed message as a null body.
     */
    public void sendConsecutiveIPAdmission(SendInPatientRequestV2 request, ArrayList<File> alFile) {
        Log.d("INPATIENT CONSECUTIVE", new Gson().toJson(request));
        appService.createApiService(AppInterface.class).getIpConsecutiveAdmissionResult(request).enqueue(new Callback<GetInPatientReturn>() {
            @Override
            public void onResponse(Call<GetInPatientReturn> call, Response<GetInPatientReturn> response) {
                if (response.body() != null) {
                    if (response.body().getResponseCode().equalsIgnoreCase("200")) {
                        callBack.onIpAdmissionSuccess(response.body(), request, alFile);
                    } else {
                        callBack.onIpAdmissionError("no response to server");
                    }
                } else {
                    callBack.onIpAdmissionError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<GetInPatientReturn> call, Throwable t) {
                if (t != null) {
                    callBack.onIpAdmissionError(t.getMessage());
                } else {
                    callBack.onIpAdmissionError("");
                }
            }
        });
    }

    /**
     * Delegates to the handler passed in, not to the dbHandler field; the two methods below do the
     * same.
     */
    public void setAllDoctorDataInpatientToFalse(DataBaseHandler dbHandler) {
        dbHandler.setAllDoctorDataInpatientToFalse();
    }

    public void setAllDiagnosisDataInpatientToFalse(DataBaseHandler dbHandler) {
        dbHandler.setAllDiagnosisDataInpatientToFalse();

    }

    public void setAllProcedureDataInpatientToFalse(DataBaseHandler dbHandler) {
        dbHandler.setAllProcedureDataInpatientToFalse();

    }

    /**
     * Uploads one file as a multipart part named "file" and typed image/jpeg whatever its
     * extension, with the record id, reference code, transfer flag and mobile number as extra
     * arguments. Only failures are reported; a successful upload produces no callback, unlike
     * submitFinalAttachment.
     */
    public void submitAttachments(File file, String recordId, String referenceCode, boolean forTransfer, String mobileNum) {
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        appService.createApiService(AppInterface.class).getInPatientAttachmentResult(body, recordId, referenceCode, forTransfer, mobileNum).enqueue(new Callback<AttachmentInPatientResponse>() {
            @Override
            public void onResponse(Call<AttachmentInPatientResponse> call, Response<AttachmentInPatientResponse> response) {
                // Any non-2xx status counts as a failure here; the body is never read.
                if (!response.isSuccessful()) {
                    callBack.onIpAdmissionError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<AttachmentInPatientResponse> call, Throwable t) {
                if (t != null) {
                    callBack.onIpAdmissionError(t.getMessage());
                } else {
                    callBack.onIpAdmissionError("");
                }
            }
        });
    }

    /**
     * Same upload as submitAttachments, but a successful HTTP status passes the given
     * GetInPatientReturn to onSuccessAttachmentResponse. The admission result is forwarded only
     * after this upload succeeds.
     */
    public void submitFinalAttachment(File file, String recordId, String referenceCode, boolean forTransfer, String mobileNum, GetInPatientReturn getInPatientReturn) {
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        appService.createApiService(AppInterface.class).getInPatientAttachmentResult(body, recordId, referenceCode, forTransfer, mobileNum).enqueue(new Callback<AttachmentInPatientResponse>() {
            @Override
            public void onResponse(Call<AttachmentInPatientResponse> call, Response<AttachmentInPatientResponse> response) {
                if (response.isSuccessful()) {
                    callBack.onSuccessAttachmentResponse(getInPatientReturn);
                } else {
                    callBack.onIpAdmissionError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<AttachmentInPatientResponse> call, Throwable t) {
                if (t != null) {
                    callBack.onIpAdmissionError(t.getMessage());
                } else {
                    callBack.onIpAdmissionError("");
                }
            }
        });
    }


    /**
     * Refills arrayRoomCategory from the local database for appName on a background thread, then
     * hands that same list to callBackNavi. The list is cleared and changed off the main thread,
     * so callers should not read it or bind it to views until setRoomCategoryData arrives.
     */
    public void setRoomCategoryData(final ArrayList<String> arrayRoomCategory, final String appName, final String empIicName) {
        new AsyncTask() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The loader shows on the main thread before the work starts and is closed in
                // onPostExecute through checkIfLoading.
                pd.setMessage("Loading");
                pd.startLoad();
            }

            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    // Cleared before the lookup, so if the lookup or addAll throws, the swallowed
                    // exception leaves an empty list to be delivered.
                    arrayRoomCategory.clear();
                    ArrayList<String> alRoomCategory = dbHandler.retrieveRoomCategory(String.valueOf(appName));
                    arrayRoomCategory.addAll(alRoomCategory);
                } catch (Exception ignored) {
                }
                return null;
            }

            // Runs on the main thread, so the callback may update views.
            protected void onPostExecute(Object result) {
                pd.checkIfLoading();
                callBackNavi.setRoomCategoryData(arrayRoomCategory);
                super.onPostExecute(result);
            }


        }.execute();

    }

    public void getInpatientLogs(String hospitalId, int pageId
    ) {

        // hospitalId must be numeric, because Integer.parseInt runs before the call is enqueued
        // and otherwise throws NumberFormatException to the caller. For a non-null body, only its
        // date list is forwarded.
        appService.createApiService(AppInterface.class).getInpatientLogs(Integer.parseInt(hospitalId), pageId).enqueue(new Callback<IPLogsReturn>() {
            @Override
            public void onResponse(Call<IPLogsReturn> call, Response<IPLogsReturn> response) {
                if (response.body() != null) {
                    callBackNavi.onIPAuditsSuccess(response.body().getDateList());
                } else {
                    callBackNavi.onIPAuditsError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<IPLogsReturn> call, Throwable t) {
                try {
                    callBackNavi.onIPAuditsError(t.getMessage());
                } catch (Exception e) {
                    callBackNavi.onIPAuditsError(String.valueOf(e));
                }
            }
        });
    }

    /**
     * Asks the server for discharge of the given authorization code. Success needs a body whose
     * responseCode equals "200", ignoring case.
     */
    public void requestForDischargeIP(String authCode
    ) {

        appService.createApiService(AppInterface.class).requestForDischargeIP(authCode).enqueue(new Callback<ForDischargeIPReturn>() {
            @Override
            public void onResponse(Call<ForDischargeIPReturn> call, Response<ForDischargeIPReturn> response) {
                try {
                    // A null body or null responseCode throws inside this block; the catch turns
                    // that into the same fixed message as a non-200 code.
                    if (response != null) {
                        if (response.body().getResponseCode().equalsIgnoreCase("200")) {
                            callBackNavi.onIPForDischargeSuccess(response.body());
                        } else {
                            callBackNavi.onIPForDischargeError("no response to server");
                        }
                    } else {
                        callBackNavi.onIPForDischargeError("no response to server");
                    }
                } catch (Exception e) {
                    callBackNavi.onIPForDischargeError("no response to server");

                }
            }

            @Override
            public void onFailure(Call<ForDischargeIPReturn> call, Throwable t) {
                if (t != null) {
                    callBackNavi.onIPForDischargeError(t.getMessage());
                } else {
                    callBackNavi.onIPForDischargeError("");
                }
            }
        });
    }

    /**
     * Loads the image at plink into the circular view, showing the progress bar until Picasso
     * reports success or error. Both memory caching and the disk cache are bypassed, so every call
     * fetches the image from the network again. The context parameter, not the field, selects the
     * Picasso instance.
     */
    public void getPhoto(final CircleImageView cIVDoctor, final ProgressBar progressBarProfile, String plink,
                         Context context

    ) {

        progressBarProfile.setVisibility(View.VISIBLE);

        // The same placeholder serves while loading and on failure, so a failed load looks like an
        // empty photo.
        PicassoTrustAll.getInstance(context)
                .load(plink)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.imageplaceholder)
                .error(R.drawable.imageplaceholder)
                .into(cIVDoctor, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        progressBarProfile.setVisibility(View.GONE);
                        Log.e("PHOTOLINK", " SUCCESS");

                    }

                    @Override
                    public void onError() {
                        progressBarProfile.setVisibility(View.GONE);
                        Log.e("PHOTOLINK", " FAIL");
                    }
                });
    }

    /**
     * Requests a page of physicians for the hospital. Besides the caller's filters it sends the
     * stored device id, Constant.APP_NAME, the literal 4 and the OP_IS_MATERNITY preference.
     */
    public void getDoctorsToHospitalPaginated(String hospitalId,
                                               String keyword,
                                               String intPageNumber, String isFromProfileReview,
                                               boolean filtered
    ) {
        String deviceId = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
        String firebaseID = Constant.APP_NAME;
        Boolean pbIsOB = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.OP_IS_MATERNITY, context);
        appService.createApiService(AppInterface.class).getDoctorsToHospitalPaginated(hospitalId, keyword, intPageNumber, isFromProfileReview, filtered, deviceId, 4, firebaseID, pbIsOB).enqueue(new Callback<PaginatedPhysicianListReturn>() {
            @Override
            public void onResponse(Call<PaginatedPhysicianListReturn> call, Response<PaginatedPhysicianListReturn> response) {
                // Success needs both a body and a non-null doctor list.
                if (response.body() != null && response.body().getGetDoctorsToHospital() != null) {
                    callBackNavi.onRetrievePhysicianSuccess(response.body().getGetDoctorsToHospital());
                } else {
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedPhysicianListReturn> call, Throwable t) {
                if (t != null) {
                    // Both branches send the same fixed text, so the throwable's details never
                    // reach the callback.
                    callBackNavi.onRetrieveListError("no response to server");
                } else {
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }
        });
    }

    /**
     * Requests one page of diagnoses matching keyword, with false as the last argument. A non-null
     * body is forwarded even if its diagnosis list is null, so the receiver may get null.
     */
    public void getDiagnosisListPaginated(String keyword,
                                           String intPageNo, String intPageSize
    ) {
        appService.createApiService(AppInterface.class).getDiagnosisListPaginated(keyword,
                intPageNo,
                intPageSize,
                false).enqueue(new Callback<PaginatedDiagnosisListReturn>() {
            @Override
            public void onResponse(Call<PaginatedDiagnosisListReturn> call,
                                   Response<PaginatedDiagnosisListReturn> response) {
                if (response.body() != null) {
                    callBackNavi.onRetrieveDiagnosisSuccess(response.body().getDiagnosisList());
                } else {
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedDiagnosisListReturn> call, Throwable t) {
                if (t != null) {
                    callBackNavi.onRetrieveListError("no response to server");
                } else {
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }
        });

    }

    /**
     * Requests a page of tests and procedures for the hospital, with paging values passed as
     * strings. As with diagnoses, the list from a non-null body is forwarded unchecked, and every
     * failure gives one fixed message.
     */
    public void getTestAndProcListPaginated(String hospitalId,
                                             String query,
                                             String page, String size
    ) {
        appService.createApiService(AppInterface.class).getTestAndProcListPaginated(
                hospitalId, query, page, size).enqueue(new Callback<PaginatedTestAndProcedureListReturn>() {
            @Override
            public void onResponse(Call<PaginatedTestAndProcedureListReturn> call,
                                   Response<PaginatedTestAndProcedureListReturn> response) {
                if (response.body() != null) {
                    callBackNavi.onRetrieveTestAndProcSuccess(response.body().getTestProceduresList());
                } else {
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<PaginatedTestAndProcedureListReturn> call, Throwable t) {
                if (t != null) {
                    callBackNavi.onRetrieveListError("no response to server");
                } else {
                    callBackNavi.onRetrieveListError("no response to server");
                }
            }
        });

    }

    /**
     * Fetches room categories from the server, which is separate from the database lookup in
     * setRoomCategoryData.
     */
    public void getRoomCategories() {
        appService.createApiService(AppInterface.class).getRoomCategory().enqueue(new Callback<RoomCategory>() {
            @Override
            public void onResponse(Call<RoomCategory> call, Response<RoomCategory> response) {
                try {
                    if (response != null) {
                        // A null body makes getCategories throw a NullPointerException, which the
                        // catch reports as that exception's text.
                        callBackNavi.onRetrieveRoomCategorySuccess(response.body().getCategories());
                    } else {
                        callBackNavi.onRetrieveListError("no response to server");
                    }
                } catch (Exception e) {
                    callBackNavi.onRetrieveListError(String.valueOf(e));

                }

            }

            @Override
            public void onFailure(Call<RoomCategory> call, Throwable t) {
                try {
                    // Network failures pass the throwable's text through
                    // ErrorMessage.setErrorMessage before reaching the callback.
                    callBackNavi.onRetrieveListError(ErrorMessage.setErrorMessage(String.valueOf(t)));
                } catch (Exception e) {
                    callBackNavi.onRetrieveListError(String.valueOf(e));
                }

            }
        });
    }

    /**
     * Loads the in-patient record for the hospital and authorization code, both parsed with
     * Integer.parseInt before enqueueing, and reports it through onRetrieveRecordWithDateSuccess.
     * It uses the same endpoint as getIPRecord; only the success callback differs.
     */
    public void getIPRecordWithDate(String hospitalId, String authCode, String requestId) {
        appService.createApiService(AppInterface.class).getIPRecord(Integer.parseInt(hospitalId), Integer.parseInt(authCode), requestId).enqueue(new Callback<IPRecordReturn>() {
            @Override
            public void onResponse(Call<IPRecordReturn> call, Response<IPRecordReturn> response) {
                if (response.body() != null) {
                    callBack.onRetrieveRecordWithDateSuccess(response.body());
                } else {
                    callBack.onRetrieveRecordError("no response to server");

                }
            }

            @Override
            public void onFailure(Call<IPRecordReturn> call, Throwable t) {
                // Failures report the throwable's toString, which includes its class name and
                // message.
                if (t != null) {
                    callBack.onRetrieveRecordError(String.valueOf(t));
                } else {
                    callBack.onRetrieveRecordError("no response to server");
                }
            }
        });
    }

    /**
     * Builds the full request for a patient who is not yet admitted: every field comes from its
     * argument, with no comparison to earlier data. Argument names differ from the fields they
     * fill: recordId sets the app username, hospitalId the member code, isADmitted the hospital
     * code, remarksName the reason, mobNumMember the coordinator contact, empUIcName the member
     * contact, isOB the category, clinic the room type, status the admission type and
     * referenceNumber the status.
     */
    public SendInPatientRequestV2 collectNotAdmittedData(
            String recordId, String hospitalId, String isADmitted,
            String remarksName, ArrayList<PhysicianModel> alDoctors, ArrayList<DiagnosisModel> alDiagnosis,
            ArrayList<TestProcedureModel> alProcedure, String roomRate, String roomNum,
            String dateAdmitted, String mobNumMember, String email, String empUIcName,
            String admTypePosition, String isOB, String clinic,
            String deviceId, String firebaseId, String note,
            String status, String dateFrom, String nightsStay,
            String referenceNumber,
            ArrayList<File> alFile,
            List<Attachment_uploadRequest> alAttachment) {

        SendInPatientRequestV2 request = new SendInPatientRequestV2();
        request.setAppUsername(recordId);
        request.setMemberCode(hospitalId);
        request.setHospitalCode(isADmitted);
        request.setReasonForAdmission(remarksName);
        List<String> docCodeList = new ArrayList<>();
        for (PhysicianModel docCode : alDoctors) {
            docCodeList.add(docCode.getDoctorCode());
        }
        request.setDoctorCodes(docCodeList);
        List<SendInPatientRequestV2.DiagJson> diagJson = new ArrayList<>();
        // A diagnosis whose code equals its description is sent with id "-1" and the code as its
        // description; any other diagnosis sends only its id. Example: code and description both
        // "Fever" gives id "-1" with description "Fever".
        for (DiagnosisModel diagCode : alDiagnosis) {
            SendInPatientRequestV2.DiagJson diag = new SendInPatientRequestV2.DiagJson();
            if (diagCode.getDiagCode().equals(diagCode.getDiagDesc())) {
                diag.setId("-1");
                diag.setDescription(diagCode.getDiagCode());
            } else {
                diag.setId(diagCode.getDiagnosisId());
            }

            diagJson.add(diag);
        }
        request.setDiagCodes(diagJson);
        List<SendInPatientRequestV2.ProcJson> procJson = new ArrayList<>();
        // Procedures follow the same rule, comparing code to name; the amount is sent in both
        // cases.
        for (TestProcedureModel procCode : alProcedure) {
            SendInPatientRequestV2.ProcJson proc = new SendInPatientRequestV2.ProcJson();
            if (procCode.getProcCode().equals(procCode.getProcName())) {
                proc.setProcCode("-1");
                proc.setProcAmount(procCode.getAmount());
                proc.setDescription(procCode.getProcCode());
            } else {
                proc.setProcCode(procCode.getProcedureId());
                proc.setProcAmount(procCode.getAmount());

            }


            procJson.add(proc);
        }
        request.setProcCodes(procJson);
        request.setRoomRate(roomRate);
        request.setRoomNo(roomNum);
        // If the admission date cannot be converted, the stack trace is printed and the field
        // keeps its initial value, whereas a bad dateFrom below is sent as an empty string.
        try {
            request.setDateTimeAdmitted(DateConverter.setDateTimeFormatForSending(dateAdmitted));
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setCoorContact(mobNumMember);
        request.setCoorEmail(email);
        request.setMemberContact(empUIcName);
        request.setSearchType(admTypePosition);
        request.setCategory(isOB);
        request.setRoomType(clinic);
        request.setDeviceId(deviceId);
        request.setRequestOrigin(firebaseId);
        request.setRemarks(note);
        request.setAdmissionType(status);
        try {
            request.setDateFrom(DateConverter.setDateTimeFormatForSending(dateFrom));

        } catch (Exception e) {
            request.setDateFrom("");
        }
        request.setLengthOfStay(nightsStay);
        request.setStatus(referenceNumber);
        // Always empty here, whereas collectIfAdmittedData fills it from the IP_REQUEST_ID
        // preference.
        request.setMaceRequestId("");
        return request;
    }


    /**
     * Builds a request for an existing admission that carries only what changed against
     * SharedPref.ipRecordDetails; that object must be set first because it is used without a null
     * check. Fields equal to the stored record become empty strings and items flagged by
     * getFromLastRequest are left out. When the ISINPATIENT preference is true, the member and
     * hospital codes, room type, length of stay, search type, device id, origin and status are
     * also blanked. The upload flag and type are written to preferences before returning.
     */
    public SendInPatientRequestV2 collectIfAdmittedData(
            String recordId, String hospitalId, String isADmitted,
            String remarksName, ArrayList<PhysicianModel> alDoctors, ArrayList<DiagnosisModel> alDiagnosis,
            ArrayList<TestProcedureModel> alProcedure, String roomRate, String roomNum,
            String dateAdmitted, String mobNumMember, String email, String empUIcName,
            String admTypePosition, String isOB, String clinic,
            String deviceId, String firebaseId, String note,
            String status, String dateFrom, String nightsStay,
            String referenceNumber,
            ArrayList<File> alFile,
            List<Attachment_uploadRequest> alAttachment) {

        // Plain aliases of the arguments, used in the room and contact comparisons below.
        String strCoorFiller = roomRate;
        String strCoorAddress = roomNum;
        String strCoorContact = mobNumMember;
        String strCoorEmail = email;
        String strCoorPTRSpec = isOB;


        // A shared static object; the null-to-empty normalizations below write into it, so later
        // readers see empty strings where there were nulls.
        IpRecordDetails ipRecordDetails = SharedPref.ipRecordDetails;
        Boolean bIsInPatient = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.ISINPATIENT, context);


        SendInPatientRequestV2 request = new SendInPatientRequestV2();
        request.setAppUsername(recordId);
        request.setMemberCode(bIsInPatient ? "" : hospitalId);
        request.setHospitalCode(bIsInPatient ? "" : isADmitted);
        // The reason is sent only when it differs from the stored one; when no reason is stored it
        // is sent empty even if the form has one.
        if (ipRecordDetails.getReasonForAdmission() != null) {
            String oldReason = ipRecordDetails.getReasonForAdmission();
            request.setReasonForAdmission(oldReason.equals(remarksName) ? "" : remarksName);
        } else {
            request.setReasonForAdmission("");
        }

        List<String> docCodeList = new ArrayList<>();
        for (PhysicianModel docCode : alDoctors) {
            // Doctors flagged by getFromLastRequest are skipped, so only the rest send their
            // codes.
            if (!docCode.getFromLastRequest()) {
                docCodeList.add(docCode.getDoctorCode());
            }
        }
        request.setDoctorCodes(docCodeList);
        List<SendInPatientRequestV2.DiagJson> diagJson = new ArrayList<>();
        // Diagnosis entries are built with the same "-1" rule as in collectNotAdmittedData, then
        // dropped if flagged by getFromLastRequest; procedures below work the same way.
        for (DiagnosisModel diagCode : alDiagnosis) {
            SendInPatientRequestV2.DiagJson diag = new SendInPatientRequestV2.DiagJson();
            if (diagCode.getDiagCode().equals(diagCode.getDiagDesc())) {
                diag.setId("-1");
                diag.setDescription(diagCode.getDiagCode());
            } else {
                diag.setId(diagCode.getDiagnosisId());

            }
            if (!diagCode.getFromLastRequest()) {
                diagJson.add(diag);
            }

        }
        request.setDiagCodes(diagJson);
        List<SendInPatientRequestV2.ProcJson> procJson = new ArrayList<>();
        for (TestProcedureModel procCode : alProcedure) {
            SendInPatientRequestV2.ProcJson proc = new SendInPatientRequestV2.ProcJson();
            if (procCode.getProcCode().equals(procCode.getProcName())) {
                proc.setProcCode("-1");
                proc.setProcAmount(procCode.getAmount());
                proc.setDescription(procCode.getProcCode());
            } else {
                proc.setProcCode(procCode.getProcedureId());
                proc.setProcAmount(procCode.getAmount());
            }


            if (!procCode.getFromLastRequest()) {
                procJson.add(proc);
            }
        }
        request.setProcCodes(procJson);

        // Null stored room values become empty strings so that the equals calls below cannot
        // throw, and an empty form field matches a missing stored value.
        if (ipRecordDetails.getRoomNo() == null) {
            ipRecordDetails.setRoomNo("");
        }
        if (ipRecordDetails.getRoomPrice() == null) {
            ipRecordDetails.setRoomPrice("");
        }
        if (ipRecordDetails.getDateFrom() == null) {
            ipRecordDetails.setDateFrom("");
        }
        if (ipRecordDetails.getRoomCategory() == null) {
            ipRecordDetails.setRoomCategory("");
        }

        // When room number, price and category all match, every room field, including type, start
        // date and length of stay, is sent empty. Otherwise each of the three is sent as the form
        // value, because the matching branch returns the stored value only when it already equals
        // it. Example: stored room 101 at 500, new room 102 with the same price and category sends
        // 102, 500 and the category in full.
        if (ipRecordDetails.getRoomNo().equals(roomNum) &&
                ipRecordDetails.getRoomPrice().equals(roomRate) &&
                ipRecordDetails.getRoomCategory().equals(isOB)
        ) {

            request.setRoomNo("");
            request.setRoomRate("");
            request.setCategory("");
            request.setRoomType("");
            request.setDateFrom("");
            request.setLengthOfStay("");
        } else {
            request.setRoomNo(ipRecordDetails.getRoomNo().equals(roomNum) ? ipRecordDetails.getRoomNo() : strCoorAddress);
            request.setRoomRate(ipRecordDetails.getRoomPrice().equals(roomRate) ? ipRecordDetails.getRoomPrice() : strCoorFiller);
            request.setCategory(ipRecordDetails.getRoomCategory().equals(isOB) ? ipRecordDetails.getRoomCategory() : strCoorPTRSpec);
            request.setRoomType(bIsInPatient ? "" : clinic);
            try {
                request.setDateFrom(DateConverter.setDateTimeFormatForSending(dateFrom));
            } catch (Exception e) {
                request.setDateFrom("");
            }
            request.setLengthOfStay(bIsInPatient ? "" : nightsStay);
        }
        // The admission date is never resent for an existing admission.
        request.setDateTimeAdmitted("");
        // Null stored contacts become empty strings so that the comparisons below cannot throw.
        if (ipRecordDetails.getCoorNumber() == null) {
            ipRecordDetails.setCoorNumber("");
        }

        if (ipRecordDetails.getCoorEmail() == null) {
            ipRecordDetails.setCoorEmail("");
        }
        if (ipRecordDetails.getMemberContact() == null) {
            ipRecordDetails.setMemberContact("");
        }
        Log.e("equals?", ipRecordDetails.getCoorNumber() + ":" + mobNumMember);


        // Each contact is sent only when it differs from the stored value; otherwise it is sent
        // empty.
        request.setCoorContact(ipRecordDetails.getCoorNumber().equals(strCoorContact) ? "" : mobNumMember);
        request.setCoorEmail(ipRecordDetails.getCoorEmail().equals(strCoorEmail) ? "" : email);
        request.setMemberContact(ipRecordDetails.getMemberContact().equals(empUIcName) ? "" : empUIcName);

        request.setSearchType(bIsInPatient ? "" : admTypePosition);
        request.setDeviceId(bIsInPatient ? "" : deviceId);
        request.setRequestOrigin(bIsInPatient ? "" : firebaseId);
        // The stored remarks are normalized but not compared; the note is always sent as entered.
        if (ipRecordDetails.getRemarks() == null) {
            ipRecordDetails.setRemarks("");
        }

        request.setRemarks(note);

        // The admission type follows the reason's rule: empty when unchanged or when none is
        // stored.
        if (ipRecordDetails.getAdmissionType() != null) {
            String oldReason = ipRecordDetails.getAdmissionType();
            request.setAdmissionType(oldReason.equals(status) ? "" : status);
        } else {
            request.setAdmissionType("");
        }
        request.setStatus(bIsInPatient ? "" : referenceNumber);
        request.setMaceRequestId(SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_REQUEST_ID, context));

        // Computed from the finished request, so it has to run after every field is set.
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.IP_UPLOAD_ATTACHMENT, setUploadBool(request), context);

        return request;
    }

    /**
     * Classifies the change request by its first non-empty group, checked in this order: doctors,
     * diagnoses, procedures, room fields, remarks, contacts. It stores that label under
     * IP_UPLOAD_TYPE and returns true, with an empty label, only when every group is empty.
     * Example: only a new email gives "CONTACT" and false; new doctors plus remarks give "DOCTOR".
     * The getters are called without null checks, so every listed field must be set.
     */
    private boolean setUploadBool(SendInPatientRequestV2 request) {
        boolean b = false;
        String type = "";
        if (!request.getDoctorCodes().isEmpty()) {
            b = false;
            type = "DOCTOR";
        } else if (!request.getDiagCodes().isEmpty()) {
            b = false;
            type = "DIAGNOSIS";
        } else if (!request.getProcCodes().isEmpty()) {
            b = false;
            type = "PROCEDURE";
        } else if (!request.getRoomNo().isEmpty() ||
                !request.getRoomRate().isEmpty() ||
                !request.getRoomType().isEmpty() ||
                !request.getCategory().isEmpty() ||
                !request.getDateFrom().isEmpty()) {
            b = false;
            type = "ROOM";
        } else if (!request.getRemarks().isEmpty()) {
            b = false;
            type = "REMARKS";
        } else if (request.getCoorContact().isEmpty() &&
                request.getCoorEmail().isEmpty() &&
                request.getMemberContact().isEmpty()) {
            b = true;
            type = "";
        } else {
            b = false;
            type = "CONTACT";
        }
        // The label is saved even when it is empty, replacing any earlier type.
        SharedPref.setStringValue(SharedPref.USER, SharedPref.IP_UPLOAD_TYPE, type, context);
        return b;
    }

    /**
     * Same endpoint and parsing as getIPRecordWithDate, but success goes to
     * onRetrieveRecordSuccess.
     */
    public void getIPRecord(String hospitalId, String authCode, String requestId) {
        appService.createApiService(AppInterface.class).getIPRecord(Integer.parseInt(hospitalId), Integer.parseInt(authCode), requestId).enqueue(new Callback<IPRecordReturn>() {
            @Override
            public void onResponse(Call<IPRecordReturn> call, Response<IPRecordReturn> response) {
                if (response.body() != null) {
                    callBack.onRetrieveRecordSuccess(response.body());
                } else {
                    callBack.onRetrieveRecordError("no response to server");

                }
            }

            @Override
            public void onFailure(Call<IPRecordReturn> call, Throwable t) {
                if (t != null) {
                    callBack.onRetrieveRecordError(String.valueOf(t));
                } else {
                    callBack.onRetrieveRecordError("no response to server");
                }
            }
        });
    }

}
