package com.zalrerex.rtc.openlive.config;

/**
 * Where a video view shows: the local camera or a remote user.
 */
public class RtcVideoType {
    /**
     * The position values that IRtcEngine.setUpVideo takes.
     */
    public static final int VIDEO_LOCAL = 1;
    public static final int VIDEO_REMOTE = 2;
}
