/*
 * Runs three permission rounds through the static request and result entry points of
 * PermissionsManager against a Robolectric activity, recording each callback as text. In the first
 * round both permissions come back granted, and in the second one is denied. In the third the
 * permissions are granted on the application before asking. The heard list must read granted,
 * refused, granted in that order.
 */
package com.zalrerex.common.permission;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionsManagerTest {

    @Test
    public void asksAndReportsGrantedAndDenied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void permissionGranted() {
                heard.add("granted");
            }

            @Override
            public void permissionRefused() {
                heard.add("refused");
            }
        };
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

        PermissionsManager.requestPermissions(activity, permissions, callback);
        // The shadow captures what the activity was asked, including the request code that the
        // result must carry back.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(permissions, asked.requestedPermissions);
        // The result is fed in by hand, in the place where an activity would forward its own
        // result.
        PermissionsManager.onRequestPermissionsResult(asked.requestCode, permissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});

        PermissionsManager.requestPermissions(activity, permissions, callback);
        // Answers with the first round's request code, so the second request must use the same
        // code.
        PermissionsManager.onRequestPermissionsResult(asked.requestCode, permissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        // a result nobody asked for is ignored
        PermissionsManager.onRequestPermissionsResult(asked.requestCode, permissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});

        // The permissions are already granted, so this request reaches permissionGranted with no
        // result fed in. That call is the third entry in heard.
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        PermissionsManager.requestPermissions(activity, permissions, callback);
        // One denied permission out of two is enough for refused.
        assertEquals(Arrays.asList("granted", "refused", "granted"), heard);
    }
}
