/*
 * Checks, requests and tracks runtime permissions through static methods and a shared SparseArray
 * of pending requests. requestPermissions registers a PermissionRequest under its code. It then
 * either calls back at once when everything is already granted, or asks the system. The activity
 * must forward its result to onRequestPermissionsResult, which looks up, removes and answers the
 * matching request.
 */
package com.zalrerex.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

public class PermissionsManager {
    /**
     * Shared by all callers and keyed by request code, so a later request with the same code
     * replaces the earlier entry.
     */
    static SparseArray<PermissionRequest> permissionReqSa = new SparseArray<>();

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, or with a null context or a null permission array, the check reports true.
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns true as soon as any one permission needs a rationale; returns false below API 23 or
     * on null input.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && activity != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        PermissionRequest permissionReq = new PermissionRequest(permissions, callback);
        // The entry is stored before the grant check, and onRequestPermissionsResult is the only
        // place that removes it.
        permissionReqSa.put(permissionReq.getReqeustCode(), permissionReq);
        if (hasPermissions(activity, permissions)) {
            if (callback != null) {
                callback.permissionGranted();
            }
            return;
        }

        // The system answers through the activity's own onRequestPermissionsResult with this code,
        // which the activity must pass on here.
        ActivityCompat.requestPermissions(activity, permissions, permissionReq.getReqeustCode());
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Unknown codes, including codes that were already handled, are ignored.
        PermissionRequest pr = permissionReqSa.get(requestCode);
        if (pr != null) {
            // The entry is removed before the callback runs, so a repeated result for the same
            // code does nothing.
            permissionReqSa.delete(requestCode);

            // granted only if there is at least one result and none was denied
            boolean granted = false;
            for (int grantResult : grantResults) {
                // Each result overwrites the flag and the loop stops at the first denial; results
                // GRANTED then DENIED end with false.
                granted = grantResult != PackageManager.PERMISSION_DENIED;
                if (!granted) {
                    break;
                }
            }
            PermissionCallback callback = pr.getCallback();
            if (granted) {
                callback.permissionGranted();
            } else {
                callback.permissionRefused();
            }
        }
    }
}
