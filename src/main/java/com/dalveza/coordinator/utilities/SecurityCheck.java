/*
 * Detects a rooted device with the RootBeer library and shows a blocking notice dialog built from
 * the two static strings.
 */
package com.dalveza.coordinator.utilities;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.scottyab.rootbeer.RootBeer;

public class SecurityCheck {
    public static String title_alert = "Application Requirements";
    public static String message_alert = "This app is only supported on unmodified versions of Operation Systems.";

    public static boolean isRooted(Context context){
        RootBeer rootBeer = new RootBeer(context);
        return rootBeer.isRooted();
    }

    public static void isRootedAlert(Context context){

        AlertDialog.Builder build = new AlertDialog.Builder(context);
        // Not cancelable and given no buttons, so the user cannot close it from the dialog itself.
        build.setCancelable(false);
        build.setMessage(message_alert);

        // A custom TextView replaces the default title so it can be centered, black and 20sp;
        // padding is in pixels.
        TextView tv = new TextView(context);
        tv.setText(title_alert);
        tv.setPadding(10, 10, 10, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(20);

        build.setCustomTitle(tv);
        final AlertDialog alert = build.show();

        // The message view exists only once the dialog is shown, so centering it must follow
        // show().
        TextView messageView = alert.findViewById(android.R.id.message);
        messageView.setGravity(Gravity.CENTER);
    }
}
