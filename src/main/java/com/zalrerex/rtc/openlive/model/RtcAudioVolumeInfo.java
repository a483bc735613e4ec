package com.zalrerex.rtc.openlive.model;

/**
 * Volume of one speaker.
 */
public class RtcAudioVolumeInfo {
    /**
     * The speaker's RTC uid; volume is that speaker's level.
     */
    public int uid;
    public int volume;
}
