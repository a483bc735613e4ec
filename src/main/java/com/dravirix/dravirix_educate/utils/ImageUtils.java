/*
 * Scales bitmaps and writes them to disk as JPEG files.
 */
package com.dravirix.dravirix_educate.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {

    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        // The aspect ratio is not kept, and filtering smooths the result.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Writes the bitmap as a JPEG to dir/fileName, creating dir when it is missing.
     */
    public static void saveBitmap(Bitmap bitmap, String dir, String fileName) throws IOException {
        File folder = new File(dir);
        // mkdirs also creates missing parent folders; a folder that cannot be made fails here with
        // a clear message.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            // Quality is 90 of 100; try-with-resources closes the file even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
