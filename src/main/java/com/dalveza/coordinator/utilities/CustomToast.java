package com.dalveza.coordinator.utilities;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast {

    public void customToastMessage(String message, Context context) {
        // Relies on toast.getView() returning a LinearLayout with a TextView first; otherwise the
        // cast or the call fails.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        TextView toastTV = (TextView) toastLayout.getChildAt(0);
        toastTV.setTextSize(20);
        toast.show();
    }
}
