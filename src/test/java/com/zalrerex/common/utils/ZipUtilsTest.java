/*
 * Zips a single file and a folder tree into a temporary folder, reads each archive back into a map
 * of entry name to UTF-8 text, and checks the names and contents. It uses both the path-string and
 * the File forms of zipFile, and a missing source must throw FileNotFoundException.
 */
package com.zalrerex.common.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Entry names are map keys, so two entries with the same name would collapse into one and the
     * size checks would not see the duplicate.
     */
    private static Map<String, String> read(File zip) throws Exception {
        Map<String, String> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            // On a ZipInputStream, readAllBytes reads only to the end of the current entry, so
            // each value holds one file's text.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                entries.put(e.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return entries;
    }

    private File write(File file, String text) throws Exception {
        // Creates parent folders first, so paths such as sub/b.txt can be written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void zipsASingleFile() throws Exception {
        File src = write(new File(tmp.getRoot(), "log.txt"), "line one");
        File dest = new File(tmp.getRoot(), "out.zip");

        ZipUtils.zipFile(src.getPath(), dest.getPath());

        Map<String, String> entries = read(dest);
        assertEquals(1, entries.size());
        // The entry is named by the file name alone, not by its temporary path.
        assertEquals("line one", entries.get("log.txt"));
    }

    @Test
    public void zipsAFolderWithASubFolder() throws Exception {
        File dir = tmp.newFolder("logs");
        write(new File(dir, "a.txt"), "first");
        write(new File(dir, "sub/b.txt"), "second");
        File dest = new File(tmp.getRoot(), "logs.zip");

        ZipUtils.zipFile(dir, dest);

        Map<String, String> entries = read(dest);
        // Entries are flat: the file in sub is stored as b.txt and the folder name logs prefixes
        // nothing. Two entries also means no separate folder entries were written.
        assertEquals(2, entries.size());
        assertEquals("first", entries.get("a.txt"));
        assertEquals("second", entries.get("b.txt"));
    }

    @Test(expected = FileNotFoundException.class)
    public void missingSourceThrows() throws Exception {
        ZipUtils.zipFile(new File(tmp.getRoot(), "none"), new File(tmp.getRoot(), "x.zip"));
    }
}
