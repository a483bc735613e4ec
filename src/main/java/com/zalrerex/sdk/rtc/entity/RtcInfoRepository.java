/*
 * Keeps one RtcInfo for the process behind a static instance. The setters write into the fields of
 * the current object, and release replaces that object with a new one.
 */
package com.zalrerex.sdk.rtc.entity;

/**
 * The one RtcInfo of the class in this process.
 */
public final class RtcInfoRepository {
    private static final RtcInfoRepository instance = new RtcInfoRepository();
    /**
     * volatile only makes the replacement in release visible to other threads; the setters' field
     * writes are plain, and a caller still holding the object from getRtcInfo keeps the old one
     * after release.
     */
    private volatile RtcInfo rtcInfo = new RtcInfo();

    public static RtcInfoRepository getInstance() {
        return instance;
    }

    public RtcInfo getRtcInfo() {
        return rtcInfo;
    }

    public int getUserApplyStatus() {
        return rtcInfo.userApplyStatus;
    }

    public void setUserApplyStatus(int userApplyStatus) {
        rtcInfo.userApplyStatus = userApplyStatus;
    }

    public void setAutoUp(int autoUp) {
        rtcInfo.autoUp = autoUp;
    }

    public void setVideoProfile(RtcInfo.VideoProfile videoProfile) {
        rtcInfo.videoProfile = videoProfile;
    }

    /** Forgets the class: a new, empty RtcInfo */
    public void release() {
        rtcInfo = new RtcInfo();
    }
}
