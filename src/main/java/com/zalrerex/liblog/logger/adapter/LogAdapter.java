package com.zalrerex.liblog.logger.adapter;

import com.zalrerex.liblog.CourseInfo;

/**
 * Where log lines go (logcat, disk, server).
 */
public interface LogAdapter {
    /** Which output this is: 0x01 disk, 0x02 server, 0 logcat */
    int flag();

    /** Whether a line of this level and log type (1 disk, 2 server, 3 both) is for this adapter */
    boolean isLoggable(int level, int logType);

    /**
     * course may be null; ZalreRexLogger always passes null.
     */
    void log(int level, CourseInfo course, String content);
}
