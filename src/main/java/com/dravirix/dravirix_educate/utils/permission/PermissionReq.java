/*
 * Checks a set of runtime permissions and, when any is missing, asks the system and routes its
 * answer back to the caller's PermissionResult. Waiting callbacks sit in a static map keyed by
 * request code. The activity has to forward its onRequestPermissionsResult to the static method;
 * otherwise the callback never runs and stays in the map. Each request that goes to the system
 * takes a new code.
 */
package com.dravirix.dravirix_educate.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions: {@code with(activity).permissions(...).result(...).request()}.
 * The activity hands its onRequestPermissionsResult on to {@link #onRequestPermissionsResult}.
 */
public class PermissionReq {

    /**
     * An entry is removed when its answer arrives.
     */
    private static final SparseArray<PermissionResult> PENDING = new SparseArray<>();
    private static int nextRequestCode = 1;

    private final Activity activity;
    /**
     * With no permissions given, request() answers granted at once.
     */
    private String[] permissions = new String[0];
    private PermissionResult result;

    private PermissionReq(Activity activity) {
        this.activity = activity;
    }

    public static PermissionReq with(Activity activity) {
        return new PermissionReq(activity);
    }

    public PermissionReq permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionReq result(PermissionResult result) {
        this.result = result;
        return this;
    }

    /**
     * Answers at once when every permission is held; otherwise asks the system and answers from
     * onRequestPermissionsResult.
     */
    public void request() {
        boolean granted = true;
        for (String permission : permissions) {
            // A single missing permission sends the whole set to the system.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            // result must have been set; a null result throws here.
            result.onGranted();
            return;
        }
        // Request codes must fit in 16 bits for the support activity, so the counter is masked;
        // e.g. 65536 becomes 0.
        int requestCode = nextRequestCode++ & 0xffff;
        PENDING.put(requestCode, result);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionResult result = PENDING.get(requestCode);
        // A code this class did not issue is ignored, so the activity can forward every result.
        if (result == null) return;
        PENDING.remove(requestCode);
        // An empty result, as when the dialog is cancelled, counts as denied.
        boolean granted = grantResults.length > 0;
        // One denied permission makes the whole request denied.
        for (int grant : grantResults) {
            granted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            result.onGranted();
        } else {
            result.onDenied();
        }
    }
}
