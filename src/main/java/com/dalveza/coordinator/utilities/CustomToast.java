package com.dalveza.coordinator.utilities;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast {

    public void customToastMessage(String message, Context context) {
        // Where toast.getView() gives a LinearLayout, its first TextView gets the larger text; a
        // text toast of an app targeting Android 11 or later has no view and shows as it is.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        if (toastLayout != null) {
            TextView toastTV = (TextView) toastLayout.getChildAt(0);
            toastTV.setTextSize(20);
        }
        toast.show();
    }
}
