/*
 * Collects each logged line in memory with a timestamp and level in front. commit or release
 * appends the whole batch to one file; nothing reaches disk before that.
 */
package com.zalrerex.liblog.logger.decorator;

import com.zalrerex.liblog.CourseInfo;
import com.zalrerex.liblog.LogConfig;
import com.zalrerex.liblog.interfaces.ICommitable;
import com.zalrerex.liblog.interfaces.ILifeStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Buffers formatted lines and appends them to {@code diskPath + LogConfig.DEFAULT_FILE_PATH} on
 * commit() and release().
 */
public class DiskFormatDecorator extends AbstactFormatDecorator implements ICommitable, ILifeStyle {
    private final String diskPath;
    private final List<String> lines = new ArrayList<>();

    private DiskFormatDecorator(Builder builder) {
        this.diskPath = builder.diskPath;
    }

    @Override
    public synchronized void log(int level, CourseInfo course, String message) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // A line reads time, numeric level, caller and message, for example "<time> 6 a.B.c(12)
        // hi".
        lines.add(time + " " + level + " " + format(course, message));
    }

    @Override
    public synchronized void commit() {
        if (lines.isEmpty()) {
            return;
        }
        // diskPath and LogConfig.DEFAULT_FILE_PATH are joined as plain text, so one of them must
        // supply the separator; a null diskPath becomes the text "null".
        File file = new File(diskPath + LogConfig.DEFAULT_FILE_PATH);
        // The mkdirs result is not checked; if the folder is still missing, opening the file
        // throws an IOException.
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            for (String line : lines) {
                writer.write(line);
                writer.write('\n');
            }
            // Lines are cleared only after all were written; on an IOException they stay buffered
            // for the next commit.
            lines.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        commit();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        String diskPath;

        private Builder() {
        }

        public Builder diskPath(String val) {
            diskPath = val;
            return this;
        }

        public DiskFormatDecorator build() {
            return new DiskFormatDecorator(this);
        }
    }
}
