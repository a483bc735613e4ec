/*
 * Stand-in for Agora's encoder settings (io.agora.rtc.video.VideoEncoderConfiguration). The AAR
 * needs Android native libraries.
 */
package io.agora.rtc.video;

/**
 * Encoder width, height, frame rate and bitrate, kept as plain public fields.
 */
public class VideoEncoderConfiguration {

    public enum FRAME_RATE {
        FRAME_RATE_FPS_1(1),
        FRAME_RATE_FPS_7(7),
        FRAME_RATE_FPS_10(10),
        FRAME_RATE_FPS_15(15),
        FRAME_RATE_FPS_24(24),
        FRAME_RATE_FPS_30(30);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public int width;
    public int height;
    public int frameRate;
    public int bitrate;

    public VideoEncoderConfiguration(int width, int height, FRAME_RATE frameRate, int bitrate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate.getValue();
        this.bitrate = bitrate;
    }
}
