package com.zalrerex.liblog.logger.decorator;

import com.zalrerex.liblog.CourseInfo;
import com.zalrerex.liblog.ZalreRexLogger;

public abstract class AbstactFormatDecorator implements FormatDecorator {

    /** The frame of the code that logged, past the logger's own frames */
    protected StackTraceElement getStackTraceElement() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (StackTraceElement element : trace) {
            String name = element.getClassName();
            // The first frame outside the logger package and ZalreRexLogger is taken, so a logging
            // class inside com.zalrerex.liblog.logger is skipped as well.
            if (!name.startsWith("com.zalrerex.liblog.logger.") && !name.equals(ZalreRexLogger.class.getName())) {
                return element;
            }
        }
        // If every frame belongs to the logger, the outermost one is reported.
        return trace[trace.length - 1];
    }

    /** The caller, the course (if any) and the message on one line */
    protected String format(CourseInfo course, String message) {
        StackTraceElement caller = getStackTraceElement();
        return caller.getClassName() + "." + caller.getMethodName() + "(" + caller.getLineNumber() + ") "
                + (course == null ? "" : "[" + course.courseid + "/" + course.roomid + "/" + course.pid + "] ")
                + message;
    }
}
