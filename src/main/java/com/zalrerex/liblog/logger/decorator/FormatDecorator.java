package com.zalrerex.liblog.logger.decorator;

import com.zalrerex.liblog.CourseInfo;

/** Formats a log line and hands it on */
public interface FormatDecorator {
    void log(int level, CourseInfo course, String message);
}
