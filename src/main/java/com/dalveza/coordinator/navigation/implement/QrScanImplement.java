/*
 * Sends a scanned member code to the server's QR verification endpoint and reports the outcome
 * through the CallBack the caller supplied. The request runs asynchronously, so the result arrives
 * later in one of the two CallBack methods instead of as a return value. A parsed response body
 * counts as success; a missing body or a network failure becomes an error message.
 */
package com.dalveza.coordinator.navigation.implement;

import android.content.Context;

import com.dalveza.coordinator.model.QrVerificationReturn;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrScanImplement {
    private Context context;
    private CallBack callback;
    private AppService appService;

    public QrScanImplement(Context context, CallBack callback){
        this.context=context;
        this.callback=callback;
        appService=new AppService(context);
    }

    public interface CallBack{
        void onQrVerificationError(String msg);
        void onQrVerificationSuccess(QrVerificationReturn qrVerificationReturn,String memberCode);
    }

    /**
     * The code is captured by the callback and handed back with the result, so the caller can tell
     * which scan a success belongs to.
     */
    public void getMemberQrVerification(String code){
        appService.createApiService(AppInterface.class).getMemberQrVerification(code)
                .enqueue(new Callback<QrVerificationReturn>() {
                    @Override
                    public void onResponse(Call<QrVerificationReturn> call, Response<QrVerificationReturn> response) {
                        // Retrofit gives a null body for non-2xx HTTP statuses, so those replies
                        // also take the error branch, with the same generic message as an empty
                        // reply.
                        if(response.body()!=null){
                            callback.onQrVerificationSuccess(response.body(),code);
                        } else{
                            callback.onQrVerificationError("no response to server");
                        }
                    }
                    @Override
                    public void onFailure(Call<QrVerificationReturn> call, Throwable t) {
                        // Prefers the exception's own message; the fixed fallback covers a
                        // throwable with no message.
                        if(t!=null && t.getMessage()!=null){
                            callback.onQrVerificationError(t.getMessage());
                        } else{
                            callback.onQrVerificationError("no response to server");
                        }
                    }
                });
    }
}
