package com.dalveza.coordinator.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Each check returns whether the permission is held. When it is not and the context is an
 * Activity, the permission is asked for, so the user can try again once it is granted.
 */
public class PermissionCheck {

    // Request code 1 is the one MemberSearchActivity handles; 300 makes CoordinatorMenuActivity
    // open the camera once the grant arrives.
    private static final int REQUEST_PERMISSIONS = 1;
    private static final int REQUEST_CAMERA_CAPTURE = 300;

    /**
     * Listed for callers; the checks below name their permissions directly.
     */
    public static String[] Permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static boolean check(Context context, int requestCode, String... permissions) {
        // Every permission is checked with no early exit, and the request then asks for the whole
        // set, granted ones included.
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // A non-Activity context only reports the state; nothing is asked for.
        if (!granted && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
        // False even right after asking; the answer comes later in the Activity's permission
        // result callback.
        return granted;
    }

    public static boolean checkPermissionCamera(Context context) {
        return check(context, REQUEST_PERMISSIONS, Manifest.permission.CAMERA);
    }

    public static boolean checkPermissionStorage(Context context) {
        return check(context, REQUEST_PERMISSIONS, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkPermissionPhone(Context context) {
        return check(context, REQUEST_PERMISSIONS, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Differs from checkPermissionCamera only in its request code.
     */
    public static boolean hasPermissionToCamera(Context context) {
        return check(context, REQUEST_CAMERA_CAPTURE, Manifest.permission.CAMERA);
    }
}
