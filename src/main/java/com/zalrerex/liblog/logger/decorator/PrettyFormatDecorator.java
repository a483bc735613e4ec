/*
 * Sends each formatted line to logcat under one fixed tag, prefixed with the current thread's
 * name.
 */
package com.zalrerex.liblog.logger.decorator;

import android.util.Log;

import com.zalrerex.liblog.CourseInfo;

/**
 * Writes lines to logcat at the given Android level, with the thread and the caller.
 */
public class PrettyFormatDecorator extends AbstactFormatDecorator {
    private static final String TAG = "ZalreRex";

    private PrettyFormatDecorator() {
    }

    @Override
    public void log(int level, CourseInfo course, String message) {
        // Log.println takes level as the Android priority, from 2 for VERBOSE to 7 for ASSERT.
        Log.println(level, TAG, "[" + Thread.currentThread().getName() + "] " + format(course, message));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public PrettyFormatDecorator build() {
            return new PrettyFormatDecorator();
        }
    }
}
