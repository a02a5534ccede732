/*
 * Builds Retrofit clients for the app's API. Each createApiService call makes its own lenient Gson
 * converter, OkHttpClient and Retrofit instance against AppInterface.ENDPOINT, so the services it
 * returns share nothing.
 */
package com.dalveza.coordinator.utilities.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppService {

    public AppService(Context context) {
    }

    public <S> S createApiService(Class<S> service) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppInterface.ENDPOINT)
                .client(setupOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(service);
    }

    private OkHttpClient setupOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each of connect, read and write may take up to 60 seconds.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        return builder.build();
    }
}
