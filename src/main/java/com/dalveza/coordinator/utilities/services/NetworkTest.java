/*
 * Answers whether the device currently has a connected network, using the system
 * ConnectivityManager.
 */
package com.dalveza.coordinator.utilities.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTest {

    /**
     * True when the device has an active, connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both give false rather than throwing.
        NetworkInfo netInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
