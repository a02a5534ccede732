/*
 * Reads the device identifier and the SIM operator name from TelephonyManager and logs each at
 * debug level.
 */
package com.dalveza.coordinator.utilities;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PhoneInformations {

    public static String getIMEI(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Logs a placeholder when the ID is null but still returns that null; reading it needs the
        // phone-state permission.
        Log.d("IMEI", tm.getDeviceId() == null ? "Null IMEI" : tm.getDeviceId());
        return tm.getDeviceId();
    }

    public String getCarrier(Context context){
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperatorName = tm.getSimOperatorName();
        Log.d("Sim Operator", simOperatorName);
        return simOperatorName;
    }
}
