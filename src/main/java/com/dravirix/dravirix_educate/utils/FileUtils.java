package com.dravirix.dravirix_educate.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File naming.
 */
public class FileUtils {

    /**
     * A file name, without extension, from the current time, e.g. "20240105_093012123".
     */
    public static String getFileName() {
        // Two calls in the same millisecond give the same name. Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
