package com.zalrerex.rtc.openlive.model;

/**
 * Size, frame rate and bitrate (kbps, 0 for the engine's standard) of the video sent.
 */
public class RTCVideoProfile {
    public int width;
    public int height;
    /**
     * VideoEncoderTransferUtils rounds this down to a rate the engine offers, never below 1 fps.
     */
    public int frameRate;
    public int bitrate;

    public RTCVideoProfile(int width, int height, int frameRate, int bitrate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
    }
}
