/*
 * Reads a whole file into memory and encodes it as Base64 text.
 */
package com.dravirix.dravirix_educate.utils;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64Img {

    /**
     * The file's bytes as one line of Base64, or null when it cannot be read.
     */
    public static String fileToBase64(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 8 KB at a time until read returns -1, so the whole file is held in memory at
            // once.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the text on one line, without a break every 76 characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // The error is logged and null returned, so callers must check for null.
            Log.e("Base64Img", "" + e);
            return null;
        }
    }
}
