/*
 * Handles the sign-in screen's two server calls, fetching announcements and logging a user in,
 * both through AppService and the AppInterface Retrofit API. Each call is queued asynchronously
 * and its outcome goes to the matching pair of CallBack methods, one for success and one for
 * error. The two calls share no state apart from the context, the callback and the AppService
 * built in the constructor, so they can be made in any order. Errors reach the caller as plain
 * strings, either the throwable's message or a fixed fallback.
 */
package com.dalveza.coordinator.navigation.implement;

import android.content.Context;

import com.dalveza.coordinator.model.AnnouncementDataJson;
import com.dalveza.coordinator.model.LogIn;
import com.dalveza.coordinator.model.SignInDetails;
import com.dalveza.coordinator.utilities.PhoneInformations;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInImplement {
    private Context context;
    private CallBack callBack;
    private AppService appService;
    public SignInImplement(Context context,CallBack callBack){
        this.context=context;
        this.callBack=callBack;
        this.appService=new AppService(context);
    }

    /**
     * Each request reports to exactly one method of its own pair, the notification pair for
     * getAnnouncements and the sign-in pair for logInUser, so an implementer can handle the two
     * flows separately.
     */
    public interface CallBack {
        void onSignInSuccess(SignInDetails result);
        void onSignInError(String msg);
        void onGetNotificationSuccess(ArrayList<AnnouncementDataJson.AnnouncementDataModel> announcements);
        void onGetNotificationError(String msg);
    }

    /**
     * Requests the announcement list; only a reply that passes every check in onResponse reaches
     * onGetNotificationSuccess.
     */
    public void getNotification(){
        appService.createApiService(AppInterface.class).getAnnouncements().enqueue(new Callback<AnnouncementDataJson>() {
            @Override
            public void onResponse(Call<AnnouncementDataJson> call, Response<AnnouncementDataJson> response) {
                // Success needs three things together: a parsed body, a response code equal to the
                // string "200", and a non-null announcement list. A body whose code is, for
                // example, "500" is reported as an error even though the HTTP call itself
                // succeeded.
                if(response.body()!=null && response.body().getResponseCode().equals("200") && response.body().getAnnouncements()!=null){
                    callBack.onGetNotificationSuccess(response.body().getAnnouncements());
                } else{
                    callBack.onGetNotificationError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<AnnouncementDataJson> call, Throwable t) {
                if(t!=null && t.getMessage()!=null){
                    callBack.onGetNotificationError(t.getMessage());
                } else{
                    callBack.onGetNotificationError("no response to server");
                }
            }
        });
    }

    /**
     * Builds the login payload from the entered credentials plus device details, then posts it.
     * Any parsed SignInDetails body is passed on as success, so whether the login was accepted
     * must be judged from its contents.
     */
    public void signIn(String name,String password){
        LogIn logIn=new LogIn();
        logIn.setUsername(name);
        logIn.setPassword(password);
        // The device identifier and the fixed version string travel with every login, alongside
        // the credentials.
        logIn.setDeviceID(PhoneInformations.getIMEI(context));
        logIn.setVersionNo("2.10.0");
        appService.createApiService(AppInterface.class).logInUser(logIn).enqueue(new Callback<SignInDetails>() {
            @Override
            public void onResponse(Call<SignInDetails> call, Response<SignInDetails> response) {
                // A non-2xx HTTP status leaves the body null in Retrofit, so rejected requests
                // without a body arrive as onSignInError.
                if(response.body()!=null){
                    callBack.onSignInSuccess(response.body());
                } else{
                    callBack.onSignInError("no response to server");
                }

            }

            @Override
            public void onFailure(Call<SignInDetails> call, Throwable t) {
                if(t!=null && t.getMessage()!=null){
                    callBack.onSignInError(t.getMessage());
                } else{
                    callBack.onSignInError("no response to server");
                }
            }
        });
    }
}
