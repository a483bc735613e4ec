package com.zalrerex.liblog;

import com.zalrerex.liblog.logger.Utils;
import com.zalrerex.liblog.logger.adapter.LogAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's logger: each line goes to every added adapter that takes its level and log type.
 */
public final class ZalreRexLogger {
    /** Log type of i() and e(): 1 disk only, 2 server only, 3 both */
    private static final int LOG_TYPE_ALL = 3;
    /**
     * Copy-on-write, so an adapter can be added while another thread is logging without breaking
     * the loop.
     */
    private static final List<LogAdapter> logAdapters = new CopyOnWriteArrayList<>();

    private ZalreRexLogger() {
    }

    public static void addLogAdapter(LogAdapter adapter) {
        logAdapters.add(Utils.checkNotNull(adapter));
    }

    public static void i(String message) {
        log(LogConfig.LOGGER_LEVEL_INFO, message);
    }

    public static void e(String message) {
        log(LogConfig.LOGGER_LEVEL_ERROR, message);
    }

    private static void log(int level, String message) {
        for (LogAdapter adapter : logAdapters) {
            if (adapter.isLoggable(level, LOG_TYPE_ALL)) {
                // No course is passed, so lines logged from here carry none.
                adapter.log(level, null, message);
            }
        }
    }
}
