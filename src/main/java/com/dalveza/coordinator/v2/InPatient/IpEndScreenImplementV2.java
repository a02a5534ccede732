/*
 * Requests an in-patient summary asynchronously through a Retrofit service built by AppService. It
 * routes the outcome to the stored callback as either the parsed body or an error text. Each
 * getIPSummary call creates a new service instance and returns at once.
 */
package com.dalveza.coordinator.v2.InPatient;

import android.content.Context;

import com.dalveza.coordinator.model.IpRequestSummary;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the summary of one in-patient request and reports it through IpCallBackEndScreenV2.
 */
public class IpEndScreenImplementV2 {

    IpCallBackEndScreenV2 callBack;

    private AppService appService;

    public IpEndScreenImplementV2(Context context, LoadCreator loadCreator, IpCallBackEndScreenV2 callBack) {
        this.callBack = callBack;
        this.appService = new AppService(context);
    }

    public void getIPSummary(String maceRequestId, String transactionId) {
        // The callbacks below run on the main thread because of AppService's executor, and exactly
        // one of them runs per call.
        appService.createApiService(AppInterface.class).getIpRequestSummary(maceRequestId, transactionId).enqueue(new Callback<IpRequestSummary>() {
            @Override
            public void onResponse(Call<IpRequestSummary> call, Response<IpRequestSummary> response) {
                // Retrofit leaves the body null for non-2xx responses, so a 404 is also reported
                // with the fixed message.
                if (response.body() != null) {
                    callBack.onRetrieveRecordSuccess(response.body());
                } else {
                    callBack.onRetrieveRecordError("no response to server");
                }
            }

            @Override
            public void onFailure(Call<IpRequestSummary> call, Throwable t) {
                // Falls back to the same fixed message when the throwable carries no text.
                if (t != null && t.getMessage() != null) {
                    callBack.onRetrieveRecordError(t.getMessage());
                } else {
                    callBack.onRetrieveRecordError("no response to server");
                }
            }
        });
    }
}
