/*
 * Throws NullPointerException for null, otherwise returns the same object for chaining.
 */
package com.zalrerex.liblog.logger;

public final class Utils {
    private Utils() {
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
