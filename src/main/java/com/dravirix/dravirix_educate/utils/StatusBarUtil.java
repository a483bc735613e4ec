/*
 * Sets the status bar's colour from a colour resource and switches its icons to dark.
 */
package com.dravirix.dravirix_educate.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour and icon mode.
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int colorId) {
        // The resource id is resolved to a colour first, since the window takes a colour value,
        // not an id.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /** Dark icons, for a light status bar. */
    public static void setLightMode(Activity activity) {
        // The light-status-bar flag exists from API 23 on; older versions keep their icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR keeps the system UI flags that are already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
