package com.zalrerex.sdk.rtc.entity;

import com.zalrerex.rtc.openlive.model.RTCVideoProfile;

/**
 * The stage video the class sends (size, frame rate, kbps) and the aspect ratio it is shown in.
 */
public class VideoProfile {
    private int width;
    private int height;
    private int frameRate;
    private int bitrate;
    private AspectRatio aspectRatio;

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Only size, frame rate and bitrate go to the RTC profile; the aspect ratio serves just how
     * the video is shown.
     */
    public RTCVideoProfile toRtcVideoProfile() {
        return new RTCVideoProfile(width, height, frameRate, bitrate);
    }

    public static class AspectRatio {
        private int w;
        private int h;

        public int getW() {
            return w;
        }

        public int getH() {
            return h;
        }
    }
}
