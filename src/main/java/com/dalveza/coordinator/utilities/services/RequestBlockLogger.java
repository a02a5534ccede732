package com.dalveza.coordinator.utilities.services;

import android.content.Context;
import android.util.Log;

public class RequestBlockLogger {

    /**
     * Records a request the member's plan does not allow: who tried it, from which hospital and
     * device, and the message shown.
     */
    public static void logger(Context context, String username, String hospitalCode, String masterUsername,
                              String message, String phoneId) {
        // Writes one warning line under the REQUEST_BLOCKED tag. Null string arguments appear as
        // "null" through concatenation.
        Log.w("REQUEST_BLOCKED", "app=" + context.getPackageName() + " username=" + username
                + " hospitalCode=" + hospitalCode + " coordinator=" + masterUsername
                + " phoneId=" + phoneId + " message=" + message);
    }
}
