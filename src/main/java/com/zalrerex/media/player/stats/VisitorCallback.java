/*
 * Logs the outcome of a visit-report request and, through static hooks, one info line per visitor
 * stage or desktop event; it keeps no state.
 */
package com.zalrerex.media.player.stats;

import com.zalrerex.liblog.ZalreRexLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hears the portal's answer to a visit report; the static hooks log the visitor's stage and
 * desktop changes.
 */
public class VisitorCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        // A failure with no message logs as null through string concatenation.
        ZalreRexLogger.e("visit report failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Try-with-resources closes the response after the body is read, releasing its connection;
        // an IOException while reading goes back to OkHttp.
        try (Response r = response) {
            ZalreRexLogger.i("visit reported: " + r.code() + " " + r.body().string());
        }
    }

    /**
     * Each hook below only writes its fixed log line.
     */
    public static void onUserUp() {
        ZalreRexLogger.i("visitor: user up");
    }

    public static void onUserDown() {
        ZalreRexLogger.i("visitor: user down");
    }

    public static void onDesktopStart() {
        ZalreRexLogger.i("visitor: desktop start");
    }

    public static void onDesktopStop() {
        ZalreRexLogger.i("visitor: desktop stop");
    }

    public static void onRtcStart() {
        ZalreRexLogger.i("visitor: rtc start");
    }

    public static void onRtcEnd() {
        ZalreRexLogger.i("visitor: rtc end");
    }

    public static void onRtcDesktopStart() {
        ZalreRexLogger.i("visitor: rtc desktop start");
    }

    public static void onRtcDesktopStop() {
        ZalreRexLogger.i("visitor: rtc desktop stop");
    }
}
