package com.dalveza.coordinator.utilities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AccessGooglePlay {

    /**
     * Opens this app's page in the Play Store app, or in the browser when there is no store.
     */
    public static void openAppInGooglePlay(Context context) {
        // The package name is read at run time, so each build opens the listing of its own
        // application id.
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
