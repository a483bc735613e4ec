/*
 * Writes a single file, or the files under a directory, into one zip archive. The public entry
 * point opens a CRC32-checked zip stream on the destination and passes each source file to the
 * private recursive writer. That writer descends into subdirectories and stores every regular file
 * under its bare name, so the archive holds no folder structure.
 */
package com.zalrerex.common.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    public void unZip() {

    }

    public static void zipFile(String srcFile, String destFile) throws FileNotFoundException {
        zipFile(new File(srcFile), new File(destFile));
    }

    public static void zipFile(File srcFile, File destFile) throws FileNotFoundException {
        // A null or nonexistent source is rejected, and so is a directory whose reported length()
        // is 0.
        if (srcFile == null || !srcFile.exists() || (srcFile.isDirectory() && srcFile.length() == 0)) {
            throw new FileNotFoundException("src file is not found");
        }
        ZipOutputStream out = null;
        try {
            // The finally below closes this whole stream chain, which also writes the archive's
            // closing records.
            out = new ZipOutputStream(new CheckedOutputStream(new FileOutputStream(destFile), new CRC32()));
            if (srcFile.isDirectory()) {
                File[] files = srcFile.listFiles();
                if (files == null) {
                    // listFiles() gives null when the directory cannot be read; returning here
                    // still closes the stream in finally.
                    return;
                }
                for (int i = 0; i < files.length; i++) {
                    // skip existing archives inside the source directory
                    if (files[i].getName().contains("zip")) {
                        // The test is a substring match, so "zipcode.txt" is skipped as well as
                        // "a.zip".
                        continue;
                    }
                    zipFile(out, files[i]);
                }
            } else {
                zipFile(out, srcFile);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Only opening destFile can raise this here, because the private writer catches its
            // own IOExceptions; it is logged, then passed to the caller.
            throw e;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds file to out, recursing through directories; each regular file becomes one entry named
     * by getName() alone, without its parent path. An IOException while reading is printed and not
     * rethrown, so the caller is not told that the entry may be missing or incomplete.
     */
    private static void zipFile(ZipOutputStream out, File file) {
        if (file == null || !file.exists() || (file.isDirectory() && file.length() == 0)) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    zipFile(out, files[i]);
                }
            }
            return;
        }

        BufferedInputStream bis = null;
        try {
            // Copies in 1024-byte chunks; read() returns -1 only at end of file, and each pass
            // writes just the count bytes actually read.
            bis = new BufferedInputStream(new FileInputStream(file), 1024);
            byte[] data = new byte[1024];
            int count;
            ZipEntry entry = new ZipEntry(file.getName());
            out.putNextEntry(entry);
            while ((count = bis.read(data)) != -1) {
                out.write(data, 0, count);
            }
            out.flush();
            out.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
