/*
 * Builds one process-wide Picasso image loader that downloads through an OkHttp client with
 * 60-second timeouts, its own TLS trust setup and a bearer-token header. getInstance creates it on
 * the first call. The private constructor stores the Context and assigns the static instance.
 * setupOkHttpClient wires the trust manager, timeouts, hostname verifier and header interceptor.
 * The interceptor calls getAccessToken on each request, so the token is read from SharedPref every
 * time, not fixed when the client is built.
 */
package com.dalveza.coordinator.utilities.services;

import android.content.Context;
import android.util.Log;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.dalveza.coordinator.utilities.SharedPref;
import com.squareup.picasso.Picasso;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

//Singletone
public class PicassoTrustAll {
    /**
     * Set only inside the constructor, so it stays null if building the client throws, and the
     * next getInstance call tries again.
     */
    private static Picasso mInstance;
    /**
     * Comes from the first getInstance call; the context passed on later calls is ignored, and
     * getAccessToken reads preferences through this one for the life of the loader.
     */
    private Context context;

    private PicassoTrustAll(Context context) {
        this.context = context;
        // The listener logs the exception of every failed image load under the PICASSO tag.
        mInstance = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(setupOkHttpClient()))
                .listener((picasso, uri, exception) -> Log.e("PICASSO", exception.toString()))
                .build();
    }

    /**
     * The constructor's side effect on mInstance is what fills the field, and the new
     * PicassoTrustAll object itself is discarded. A RuntimeException from client setup propagates
     * to the caller.
     */
    public static Picasso getInstance(Context context) {
        if (mInstance == null) {
            new PicassoTrustAll(context);
        }
        return mInstance;
    }


    /**
     * Any checked failure during TLS setup, such as an unavailable algorithm, reaches the catch
     * and is rethrown as a RuntimeException.
     */
    private OkHttpClient setupOkHttpClient() {
        try {
            // Initialising with a null KeyStore loads the platform's default trusted certificate
            // authorities; the first manager returned is cast and used as the X509 one.
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            final X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            final TrustManager[] trustManagers = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) {
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            // Server chains are judged by that default manager, so a chain it
                            // rejects raises CertificateException and the connection fails.
                            defaultTrustManager.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[]{};
                        }
                    }
            };

            // Install the trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers means no client certificate is offered; the only trust manager is
            // the custom one above.
            sslContext.init(null, trustManagers, new SecureRandom());
// Create an ssl socket factory with our trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            // OkHttp is given the same trust manager that built the socket factory, so both
            // describe one trust policy.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

            // Add the Authorization header to every request
            builder.addInterceptor(chain -> {
                // Works on a copy of the request. A header already set to a non-empty value is
                // left as is, while a missing or empty one gets "Bearer " plus the stored token;
                // with no stored token the value is "Bearer " with nothing after it.
                Request.Builder requestBuilder = chain.request().newBuilder();

                // Check if the Authorization header is already present
                if (chain.request().header("Authorization") == null || chain.request().header("Authorization").equals("")) {
                    // If not, add the saved access token as a Bearer token
                    requestBuilder.addHeader("Authorization", "Bearer " + getAccessToken());
                }

                return chain.proceed(requestBuilder.build());
            });
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null, blank, or the literal text "null" all map to an empty string; any other stored value
     * is returned unchanged.
     */
    private String getAccessToken(){
        String token = SharedPref.getStringValue(SharedPref.USER, SharedPref.JWT_TOKEN, context);
        if (token == null || token.trim().isEmpty() || token.equals("null")) {
            return "";
        }

        return token;
    }
}
