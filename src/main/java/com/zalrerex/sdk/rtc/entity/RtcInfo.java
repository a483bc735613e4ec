package com.zalrerex.sdk.rtc.entity;

/**
 * The local user's stage state for the app: the apply status (see ApplyStatus), whether the
 * class puts users on stage by itself (1), and the aspect ratio of the stage video.
 */
public class RtcInfo {
    /**
     * The fields are package-private so that RtcInfoRepository can set them while the app only
     * reads them.
     */
    int userApplyStatus;
    int autoUp;
    VideoProfile videoProfile;

    public int getUserApplyStatus() {
        return userApplyStatus;
    }

    public int getAutoUp() {
        return autoUp;
    }

    public VideoProfile getVideoProfile() {
        return videoProfile;
    }

    /**
     * This holds the ratio's two terms, not a size in pixels.
     */
    public static class VideoProfile {
        private final int w;
        private final int h;

        public VideoProfile(int w, int h) {
            this.w = w;
            this.h = h;
        }

        public int getW() {
            return w;
        }

        public int getH() {
            return h;
        }
    }
}
