/*
 * Checks the in-patient form's required fields and sends an in-patient inquiry through the app's
 * Retrofit service, reporting through a CallBackAvail listener. testInputs reads and trims the
 * form's EditTexts, then hands either a warning or the cleaned values to the listener. The caller
 * then builds the request and calls inquireInPatientNoValidation, which reports success or an
 * error asynchronously. Both steps use callbackAvail, which only the first constructor sets.
 */
package com.dalveza.coordinator.utilities;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import com.google.gson.Gson;
import com.dalveza.coordinator.model.ConfirmV2;
import com.dalveza.coordinator.model.MACEI_InPatientParams;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MACEI_IpImplement {

    private Context context;
    private CallBackAvail callbackAvail;
    private CallBackNavi callbackNavi;
    private AppService appService;

    public MACEI_IpImplement(Context mActivity, CallBackAvail callbackAvail) {
        context = mActivity;
        this.callbackAvail = callbackAvail;
        appService = new AppService(context);
    }

    public MACEI_IpImplement(Context context, CallBackNavi callbackNavi) {
        this.context = context;
        this.callbackNavi = callbackNavi;
        appService = new AppService(context);
    }

    /**
     * Only full name, age and gender gate the form; username, password, contact and chief
     * complaint pass through even when empty. A selPatientGender equal to txt_gender counts as no
     * gender chosen.
     */
    public void testInputs(EditText etFullName, String txt_gender, String selPatientGender, EditText etAge, EditText etUserName, EditText etPassword, EditText etContact, EditText etChiefComplaint) {

        String txt_FullName = etFullName.getText().toString().trim();
        String txt_Age = etAge.getText().toString().trim();
        String txt_UserName = etUserName.getText().toString().trim();
        String txt_Password = etPassword.getText().toString().trim();
        String txt_Contact = etContact.getText().toString().trim();
        String txt_ChiefComplaint = etChiefComplaint.getText().toString().trim();

        // warningEmptyFields gets only the two emptiness flags. So when name and age are filled
        // but the gender still equals txt_gender, it receives false, false, and the caller must
        // infer the gender case.
        if(txt_FullName.isEmpty() || txt_Age.isEmpty() || selPatientGender.equals(txt_gender)){
            callbackAvail.warningEmptyFields(txt_FullName.isEmpty(), txt_Age.isEmpty());
        }else{
            // Values passed on are trimmed, except the gender, which is passed exactly as given.
            callbackAvail.onTestInputsCompleted(txt_FullName, selPatientGender, txt_Age, txt_UserName, txt_Password, txt_Contact, txt_ChiefComplaint);
        }
    }

    public void inquireInPatientNoValidation(MACEI_InPatientParams params) {

        // Logs the full request as JSON at debug level.
        Log.d("inquireInPatient", new Gson().toJson(params));
        AppInterface server = appService.createApiService(AppInterface.class);
        Call<ConfirmV2> response = server.inquireInPatientNoValidation(params);
        response.enqueue(new Callback<ConfirmV2>() {
            @Override
            public void onResponse(Call<ConfirmV2> call, Response<ConfirmV2> response) {
                if (response.body() != null) {
                    // Success needs a body whose responseCode is 200; a missing body and any other
                    // code both give the same fixed error text.
                    if (response.body().getResponseCode() == 200) {

                        callbackAvail.onInquireInPatientSuccess();
                    }else{
                        callbackAvail.onInquireInPatientError("no response to server");
                    }
                } else {
                    callbackAvail.onInquireInPatientError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<ConfirmV2> call, Throwable t) {
                if (t != null) {
                    // Prefers the throwable's message and falls back to the fixed text when it has
                    // none.
                    if (t.getMessage() != null) {

                        callbackAvail.onInquireInPatientError(t.getMessage());
                    }else{
                        callbackAvail.onInquireInPatientError("no response to server");
                    }
                } else {
                    callbackAvail.onInquireInPatientError("no response to server");
                }
            }
        });

    }

    /**
     * Each testInputs call fires exactly one of the first two methods, and each inquiry fires
     * exactly one of the last two.
     */
    public interface CallBackAvail{
        void warningEmptyFields(boolean isEmptyFullName, boolean isEmptyAge);
        void onTestInputsCompleted(String fullName, String gender, String age, String userName, String password, String contact, String chiefComplaint);
        void onInquireInPatientSuccess();
        void onInquireInPatientError(String error);
    }

    public interface CallBackNavi{

    }
}
