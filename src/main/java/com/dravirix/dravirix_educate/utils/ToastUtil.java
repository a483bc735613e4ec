/*
 * Shows short or long toasts with the application context, so callers need no activity.
 */
package com.dravirix.dravirix_educate.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.dravirix.dravirix_educate.app.App;

/**
 * Toasts on the application context; an empty text shows nothing.
 */
public class ToastUtil {

    public static void showToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(App.getInstance(), text, duration).show();
        }
    }
}
