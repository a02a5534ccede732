/*
 * Picks which ER note string resource to show for a hospital code, and sends an emergency-room
 * inquiry through the app's Retrofit service. The inquiry reports its outcome to a CallBackAvail
 * listener. Each instance is built with one of two listener types, and only the CallBackAvail
 * constructor sets the listener that inquiry results go to, so the inquiry needs that constructor.
 * ErNote runs synchronously on the caller's thread, while the inquiry returns at once and reports
 * later through Retrofit's enqueue callbacks.
 */
package com.dalveza.coordinator.utilities;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.ConfirmV2;
import com.dalveza.coordinator.model.MACEI_ErParams;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MACEI_ErImplement {
    private Context context;
    private CallBackNavi callbackNavi;
    private CallBackAvail callbackAvail;
    /**
     * Built in each constructor from the context and used to create the Retrofit interface for
     * every inquiry.
     */
    private AppService appService;

    public MACEI_ErImplement(Context context, CallBackNavi callbackNavi) {
        this.context = context;
        this.callbackNavi = callbackNavi;
        appService = new AppService(context);
    }

    public MACEI_ErImplement(Context context, CallBackAvail callbackAvail) {
        this.context = context;
        this.callbackAvail = callbackAvail;
        appService = new AppService(context);
    }

    /**
     * Sets one of three ER note texts: code 000018 is checked first, then any code in the list
     * below, and otherwise the default. Matching ignores case, and hcode must not be null because
     * the final checks call equalsIgnoreCase on it.
     */
    public void ErNote(TextView tv_erNote, String hcode ){
        //hospital codes that get the alternate ER note
        String accre_code[] = new String[]{
                "11047","6817","7462","9886","HP032012-0009","12106","HP032012-0007","11617","HP032012-0004","HP122008-0001",
                "10577","13587","000037","000043","000168","000210","000650","10877","11475","12390",
                "12743","HP062014-0005","HP102011-0003","6948","HP032012-0005","HP032012-0006","HP032012-0008","HP042014-0005","HP062013-0002","12691",
                "HP012015-0001","HP102013-0001","001301","12584","HP052015-0001","HP072012-0002","HP112014-0003","HP012009-0015","HP032012-0010","HP102013-0003",
                "5558","000038","HP102013-0008","000036","2719","HP102016-0004","HP102013-0007" };


        boolean isA = false;

        // The bound 47 equals the array's entry count, so adding or removing a code needs this
        // bound changed too, or the loop skips entries or runs past the array.
        for(int i=0; i < 47; i++){
            if(accre_code[i].equalsIgnoreCase(hcode)){
                isA = true;
                break;
            }
        }

        // 000018 is not in the list, so its own text takes precedence; for example,
        // "HP032012-0009" gives er_sent2 and "12345" gives er_sent.
        if(hcode.equalsIgnoreCase("000018")){
            tv_erNote.setText(R.string.er_sent3);
        }else if(isA){
            tv_erNote.setText(R.string.er_sent2);
        }
        else{
            tv_erNote.setText(R.string.er_sent);
        }
    }

    public void inquireEmergencyRoomNoValidation(MACEI_ErParams params) {
        // Logs the full request as JSON at debug level before sending.
        Log.d("inquireER", new Gson().toJson(params));

        AppInterface server = appService.createApiService(AppInterface.class);
        Call<ConfirmV2> response = server.inquireEmergencyRoomNoValidation(params);
        // Runs asynchronously; results arrive only in the callbacks below, which Retrofit on
        // Android delivers on the main thread.
        response.enqueue(new Callback<ConfirmV2>() {
            @Override
            public void onResponse(Call<ConfirmV2> call, Response<ConfirmV2> response) {
                // Success needs both a parsed body and a responseCode of 200 inside it. A null
                // body, as with an error HTTP status, and any other responseCode both report the
                // same fixed message.
                if (response.body() != null) {
                    if (response.body().getResponseCode() == 200) {
                        callbackAvail.onInquireEmergencyRoomSuccess();
                    }else{
                        callbackAvail.onInquireEmergencyRoomError("no response to server");
                    }
                } else {
                    callbackAvail.onInquireEmergencyRoomError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<ConfirmV2> call, Throwable t) {
                // Uses the throwable's own message when present, otherwise the same fixed text as
                // a bad response.
                if (t != null) {
                    if (t.getMessage() != null) {
                        callbackAvail.onInquireEmergencyRoomError(t.getMessage());
                    }else{
                        callbackAvail.onInquireEmergencyRoomError("no response to server");
                    }
                } else {
                    callbackAvail.onInquireEmergencyRoomError("no response to server");
                }
            }
        });
    }

    public interface CallBackNavi{

    }

    /**
     * For each inquiry, exactly one of these two methods is called.
     */
    public interface CallBackAvail{
        void onInquireEmergencyRoomSuccess();
        void onInquireEmergencyRoomError(String message);

    }
}
