package com.dravirix.dravirix_educate.utils;

import android.os.SystemClock;

/**
 * Tap helpers.
 */
public class CommonUtils {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True for a tap that comes less than 500 ms after the last accepted one; the caller then
     * drops it.
     */
    public static boolean isFastDoubleClick() {
        // The mark is shared by all screens, so a tap on one button blocks every other for 500 ms.
        long time = SystemClock.elapsedRealtime();
        long interval = time - lastClickTime;
        if (interval > 0 && interval < MIN_CLICK_INTERVAL) {
            return true;
        }
        // Only accepted taps move the mark. Taps every 400 ms pass at 0, 800 and 1600 ms.
        lastClickTime = time;
        return false;
    }
}
