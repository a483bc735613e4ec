package com.zalrerex.utils;

import com.zalrerex.common.utils.HandlerUtils;

/**
 * Runs work on the main thread.
 */
public class HandlerUtil {

    public static void runOnUiThread(Runnable runnable) {
        // This always posts, even from the main thread, so the runnable runs later and never
        // inline.
        HandlerUtils.getMainHandler().post(runnable);
    }
}
