package com.dalveza.coordinator.utilities.pdfUtil;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtilities {

    // LoaDisplayActivity handles the result of request code 100 and reads both grants.
    private static final int REQUEST_STORAGE = 100;

    /**
     * True when both storage permissions are held; otherwise both are asked for and false is
     * returned.
     */
    public static boolean hasPermissionToReadAndWriteStorage(Activity activity) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Stops at the first missing permission but asks for the full pair, so read and write are
        // requested together.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE);
                // False right after asking; the answer arrives later in the Activity's permission
                // result callback.
                return false;
            }
        }
        return true;
    }
}
