/*
 * Sends each log call to a format decorator after turning the framework's level into an Android
 * log priority. The default constructor uses a pretty-format decorator built with its builder's
 * defaults. The other constructor takes any decorator and passes it through Utils.checkNotNull
 * before storing it.
 */
package com.zalrerex.liblog.logger.adapter;

import com.zalrerex.liblog.CourseInfo;
import com.zalrerex.liblog.LogConfig;
import com.zalrerex.liblog.logger.Utils;
import com.zalrerex.liblog.logger.decorator.FormatDecorator;
import com.zalrerex.liblog.logger.decorator.PrettyFormatDecorator;

public class AndroidLogAdapter implements LogAdapter {
    /**
     * Android log level : VERBOSE、DEBUG、INFO、WARN、ERROR、ASSERT
     *
     * @see android.util.Log
     */
    private static final int VERBOSE = 2;
    private static final int DEBUG = 3;
    private static final int INFO = 4;
    private static final int WARN = 5;
    private static final int ERROR = 6;
    private static final int ASSERT = 7;

    /**
     * Set once in a constructor; receives every call to log with the level already translated.
     */
    private final FormatDecorator formatDecorator;

    public AndroidLogAdapter() {
        this.formatDecorator = PrettyFormatDecorator.newBuilder().build();
    }

    public AndroidLogAdapter(FormatDecorator formatDecorator) {
        this.formatDecorator = Utils.checkNotNull(formatDecorator);
    }

    @Override
    public int flag() {
        return 0;
    }

    @Override
    public boolean isLoggable(int level, int logType) {
        return false;
    }

    @Override
    public void log(int level, CourseInfo course, String content) {
        // The decorator sees the Android priority, not the framework level: a framework DEBUG
        // arrives as 3.
        formatDecorator.log(transfer(level), course, content);
    }

    /**
     * 将框架日志等级转成 Android 系统日志等级
     */
    private int transfer(int level) {
        // The framework's debug, info, warn and error constants map to 3 to 6. The literal values
        // 6 and 7 map to VERBOSE (2) and ASSERT (7). Any other value, such as 0 or 99, falls
        // through to INFO (4).
        switch (level) {
            case LogConfig.LOGGER_LEVEL_DEBUG:
                return DEBUG;
            case LogConfig.LOGGER_LEVEL_INFO:
                return INFO;
            case LogConfig.LOGGER_LEVEL_WARN:
                return WARN;
            case LogConfig.LOGGER_LEVEL_ERROR:
                return ERROR;
            case 6:
                return VERBOSE;
            case 7:
                return ASSERT;
            default:
                return INFO;
        }
    }
}
