package com.dravirix.dravirix_educate.utils;

import java.util.Locale;

/**
 * Time formatting.
 */
public class TimeUtil {

    /**
     * Formats a countdown's remaining time, given in milliseconds as the timers hand it on, as
     * minutes and seconds, e.g. 899000 as "14:59".
     */
    public static String getSecondToMinute(long millis) {
        // Rounds down to whole seconds, so 899999 ms still shows "14:59". Minutes are not capped:
        // 3600000 ms shows "60:00".
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
