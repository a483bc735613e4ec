package com.zalrerex.liblog;

/**
 * The course a log line belongs to; its fields win over the log config's user.
 */
public class CourseInfo {
    /**
     * Formatted lines show these as [courseid/roomid/pid], e.g. [12/3/7].
     */
    public int courseid;
    public int roomid;
    public int pid;
}
