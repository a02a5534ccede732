/*
 * Turns a camera capture or a gallery pick into an image file or path on a background thread, and
 * uploads a member photo to the server as a multipart request. Each operation ends by calling a
 * method of the CallBack given to the constructor, so callers learn results only through that
 * interface. The two image methods use AsyncTask: the work runs in doInBackground and the callback
 * runs in onPostExecute. The upload uses Retrofit's asynchronous enqueue.
 */
package com.dalveza.coordinator.navigation.implement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.dalveza.coordinator.utilities.ImageUtil;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import org.jetbrains.annotations.NotNull;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttachmentsImplement {
    private Context context;
    private CallBack callBack;
    /**
     * Built once per instance from the context; uploadMemberPhoto asks it to create the
     * AppInterface service for each call.
     */
    private AppService appService;
    public AttachmentsImplement(Context context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        appService = new AppService(this.context);
    }

    @SuppressLint("StaticFieldLeak")
    public void processCapturedImageInBackground(String cameraFilePath, int position){
        // One-element arrays let the anonymous task store results that onPostExecute reads later,
        // because captured locals must be effectively final. If an exception is thrown, the
        // callback still fires, with rotatedFile[0] null and fileName[0] either empty or already
        // set.
        File[] rotatedFile = new File[1];
        String[] fileName = {""};
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs after doInBackground whether or not that step failed, so the callback
                // always receives the position it was started with.
                callBack.onCapturedImageInBackgroundFinished(rotatedFile[0], fileName[0], position);
            }
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    File file = new File(Uri.parse(cameraFilePath).getPath());
                    fileName[0] = file.getName();
                    Bitmap newBitmap = ImageUtil.rotateBitmapIfNeeded(file.getAbsolutePath());
                    rotatedFile[0] = ImageUtil.bitmapToFile(file, newBitmap);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void processGalleryImageInBackground(Uri contentURI, int position) {
        // Starts as an empty string, which is what the callback receives if getDynamicPath throws.
        String[] realPath  = {""};
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPostExecute(Void aVoid) {
                callBack.onGalleryImageInBackgroundFinished(realPath[0], position);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    realPath[0] = ImageUtil.getDynamicPath(context, contentURI);
                } catch (Exception e){
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();

    }

    public void uploadMemberPhoto(File file, String name){
        // The four parts carry the JPEG file, the member code taken from name, the username stored
        // in shared preferences, and a fixed role type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        RequestBody member_code = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody username = RequestBody.create(MediaType.parse("text/plain"),
                SharedPref.getStringValue(SharedPref.USER, SharedPref.masterUSERNAME, context));
        RequestBody roleType = RequestBody.create(MediaType.parse("text/plain"), "COORDINATOR");
        Log.v("Upload", file.toString());
        appService.createApiService(AppInterface.class).upload(requestBody, member_code, username, roleType).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                // Any non-null body counts as success and the response code is not inspected; a
                // null body is reported with a generic message.
                if(response.body() != null){
                    callBack.onUploadMemberPhotoSuccess(file);
                } else {
                    callBack.onUploadMemberPhotoError("no response to server");
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                // A failure with no message falls back to the same generic text used for a null
                // body.
                if(t != null && t.getMessage() != null){
                    callBack.onUploadMemberPhotoError(t.getMessage());
                } else {
                    callBack.onUploadMemberPhotoError("no response to server");
                }
            }
        });
    }

    /**
     * The capture and gallery tasks each report through one method here, and the upload reports
     * through the success or the error method.
     */
    public interface CallBack{
        void onRemoveFileByPosition(int position);
        void onCapturedImageInBackgroundFinished(File rotatedFile, String fileName, int position);
        void onGalleryImageInBackgroundFinished(String realPath, int position);
        void onUploadMemberPhotoSuccess(File fileToUpload);
        void onUploadMemberPhotoError(String msg);
    }
}
