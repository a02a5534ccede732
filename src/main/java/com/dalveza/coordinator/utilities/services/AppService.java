package com.dalveza.coordinator.utilities.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalveza.coordinator.utilities.SharedPref;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppService {
    private Context context;

    public AppService(Context context) {
        this.context = context;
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
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.addInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            if (chain.request().header("Authorization") == null || chain.request().header("Authorization").equals("")) {
                requestBuilder.addHeader("Authorization", "Bearer " + getAccessToken());
            }
            return chain.proceed(requestBuilder.build());
        });
        return builder.build();
    }

    private String getAccessToken() {
        String token = SharedPref.getStringValue(SharedPref.USER, SharedPref.JWT_TOKEN, context);
        if (token == null || token.trim().isEmpty() || token.equals("null")) {
            return "";
        }
        return token;
    }
}
