/*
 * Wraps one ProgressDialog built in the constructor. Callers pick its text with the setters, show
 * it with startLoad, and hide it with stopLoad or checkIfLoading.
 */
package com.dalveza.coordinator.utilities;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog per screen: the message setters may be called before or while it shows.
 */
public class LoadCreator {

    /**
     * Created once in the constructor and reused for every show and dismiss of this instance.
     */
    private ProgressDialog progressDialog;

    public LoadCreator(Context context) {
        progressDialog = new ProgressDialog(context);
        // Starts with the same text that setLoadingMessage restores later.
        progressDialog.setMessage("Loading...");
    }

    /**
     * The constructor does not call this, so until a caller does, the dialog keeps Dialog's
     * default of being cancelable with the back key.
     */
    public void setProperties() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        progressDialog.setMessage(message);
    }

    public void setLoadingMessage() {
        setMessage("Loading...");
    }

    public void setAuthenticatingMessage() {
        setMessage("Authenticating...");
    }

    public void setSearchingMessage() {
        setMessage("Searching...");
    }

    public void setSendingRequestMessage() {
        setMessage("Sending request...");
    }

    public void setUpdateMessage() {
        setMessage("Updating contact number...");
    }

    public void setUpdatingMessage() {
        setMessage("Updating...");
    }

    public void setUploadingMessage() {
        setMessage("Uploading...");
    }

    public void startLoad() {
        // The guard means repeated startLoad calls leave a visible dialog as it is instead of
        // showing it again.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void stopLoad() {
        // Dismisses without checking isShowing, unlike checkIfLoading.
        progressDialog.dismiss();
    }

    /**
     * Dismisses the loading dialog only when it is showing, so it is safe in every result path.
     */
    public void checkIfLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
