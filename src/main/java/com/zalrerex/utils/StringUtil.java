package com.zalrerex.utils;

/**
 * Numbers from the fields of the server's messages; an empty or malformed field gives the default.
 */
public class StringUtil {

    /**
     * RuntimeException also catches the NullPointerException that trim throws on a null value.
     */
    public static int getInt(String value, int defaultValue) {
        try {
            // Surrounding spaces are dropped, so " 42 " gives 42, while "4.2" gives the default.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static long getLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static double getDouble(String value, double defaultValue) {
        try {
            // "NaN" and "Infinity" parse and are returned instead of the default.
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
