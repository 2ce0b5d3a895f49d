/*
 * Checks and requests Android runtime permissions and reports whether a location provider is on.
 * Every has* method and checkPermissions goes through hasPermissions. Every request goes through
 * requestPermissions, which hands off to ActivityCompat. checkPermissions joins the two and asks
 * only when the check fails; the user's answer arrives later in the activity's permission-result
 * callback.
 */
package com.lorvinix.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime-permission and location-service checks.
 */
public class PermissionUtils2 {
    public static final int REQUEST_CODE = 10003;
    /**
     * PERMISSIONS, STORAGE_PERMISSION and WRITE_STORAGE all hold the same write-storage
     * permission; PERMISSIONS is the array form that hasPermission checks.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String CAMERA = Manifest.permission.CAMERA;

    /**
     * True when GPS or network location is switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getSystemService may return null, and that case counts as location off rather than
        // throwing.
        if (lm == null) {
            return false;
        }
        // Either provider is enough: with GPS off and network location on, this still returns
        // true.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * True when every given permission is granted (so also for an empty list).
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is not granted, so for {CAMERA,
            // READ_EXTERNAL_STORAGE} with the camera denied, the read permission is never checked.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when all are granted; otherwise asks for them (request code REQUEST_CODE) and returns
     * false.
     */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        if (hasPermissions(activity, permissions)) {
            return true;
        }
        // The request is asynchronous, so false here means the dialog was requested, not that the
        // user refused. The answer reaches the activity's onRequestPermissionsResult with
        // REQUEST_CODE.
        requestPermissions(activity, permissions, REQUEST_CODE);
        return false;
    }

    public static boolean hasCameraPermission(Context context) {
        return hasPermissions(context, CAMERA);
    }

    /**
     * Whether the storage permissions in PERMISSIONS are granted.
     */
    public static boolean hasPermission(Context context) {
        return hasPermissions(context, PERMISSIONS);
    }

    public static void requestPermission(Activity activity, int requestCode, String permission) {
        // Wraps the single permission in a one-element array so it takes the same request path as
        // several permissions.
        requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
