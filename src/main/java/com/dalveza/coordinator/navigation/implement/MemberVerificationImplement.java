/*
 * Records the outcome of a member's identity verification on the server, either as skipped or as
 * verified with an ID type and number. Both methods build a payload from the master username and
 * member code stored in the USER shared preferences, then queue an asynchronous request. Both
 * report through the same onVerificationSuccess and onVerificationError methods, so the callback
 * alone does not show which request finished.
 */
package com.dalveza.coordinator.navigation.implement;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dalveza.coordinator.model.SkipVerification;
import com.dalveza.coordinator.model.VerifyAccount;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberVerificationImplement {

    private Context context;
    private AppService appService;

    private MemberVerificationImplement.CallBack callBack;

    public interface CallBack {
        void onWaiverAcceptListener(String waiver);
        void onVerificationSuccess();
        void onVerificationError(String msg);
        void setSkip(String skip);
    }

    public MemberVerificationImplement(Context context, MemberVerificationImplement.CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        appService = new AppService(context);
    }

    /**
     * Sends a skip record with an empty ID type and number, IS_SKIPPED "1" and IS_VERIFIED "0".
     * Success needs only a non-null response body.
     */
    public void skipVerification() {
        SkipVerification data = new SkipVerification();
        data.setAPP_USERNAME(SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,context));
        data.setMEM_CODE(SharedPref.getStringValue(SharedPref.USER,SharedPref.ID,context));
        data.setID_TYPE("");
        data.setID_NUMBER("");
        data.setIS_SKIPPED("1");
        data.setIS_VERIFIED("0");

        // This JSON string is built only for the debug log; the request sends the data object, not
        // this string.
        Gson gson = new Gson();
        String json = gson.toJson(data);
        Log.d("JSON",json);

        appService.createApiService(AppInterface.class)
                .skipVerification(data)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body()!=null){
                            callBack.onVerificationSuccess();
                        }else{
                            callBack.onVerificationError("no response to server");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (t!=null && t.getMessage()!=null) {
                            callBack.onVerificationError(t.getMessage());
                        }else{
                            callBack.onVerificationError("no response to server");
                        }
                    }
                });
    }

    /**
     * Sends a verified record with the given ID type and number and the flags reversed: IS_SKIPPED
     * "0" and IS_VERIFIED "1".
     */
    public void verifyMember(String id_number, String id_type) {
        VerifyAccount data = new VerifyAccount();
        data.setAPP_USERNAME(SharedPref.getStringValue(SharedPref.USER,SharedPref.masterUSERNAME,context));
        data.setMEM_CODE(SharedPref.getStringValue(SharedPref.USER,SharedPref.ID,context));
        data.setID_TYPE(id_type);
        data.setID_NUMBER(id_number);
        data.setIS_SKIPPED("0");
        data.setIS_VERIFIED("1");

        // Only the ID type is logged, not the ID number.
        Log.d("JSON","verifyAccount request, ID_TYPE=" + id_type);

        appService.createApiService(AppInterface.class)
                .verifyAccount(data)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body()!=null){
                            callBack.onVerificationSuccess();
                        }else{
                            callBack.onVerificationError("no response to server");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failure's message is forwarded when present; otherwise the fixed text
                        // is used.
                        if (t!=null && t.getMessage()!=null) {
                            callBack.onVerificationError(t.getMessage());
                        }else{
                            callBack.onVerificationError("no response to server");
                        }
                    }
                });
    }
}
