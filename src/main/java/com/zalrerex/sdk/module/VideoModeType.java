package com.zalrerex.sdk.module;

/**
 * What the class's video shows: the teacher's camera stream, the RTC stage, or a shared desktop.
 */
public class VideoModeType {
    /**
     * Plain int constants, not an enum; any other int matches none of these modes.
     */
    public static final int CAMERA_MODE = 1;
    public static final int RTC_MODE = 2;
    public static final int DESKTOP_MODE = 3;
}
