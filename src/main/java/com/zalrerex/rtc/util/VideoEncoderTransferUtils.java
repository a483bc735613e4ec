package com.zalrerex.rtc.util;

import com.zalrerex.rtc.openlive.model.RTCVideoProfile;

import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtc.video.VideoEncoderConfiguration.FRAME_RATE;

/**
 * Turns the SDK's video profile into the engine's encoder configuration.
 */
public class VideoEncoderTransferUtils {

    /**
     * The frame rate becomes the highest one the engine offers that is not above it.
     */
    public static VideoEncoderConfiguration transferVideoEncoder(RTCVideoProfile profile) {
        // A profile below every offered rate still gets 1 fps.
        FRAME_RATE frameRate = FRAME_RATE.FRAME_RATE_FPS_1;
        // The last match is kept, so this relies on values() ascending: with rates 1, 7, 10, 15,
        // 24 and 30, a profile of 20 gets 15.
        for (FRAME_RATE rate : FRAME_RATE.values()) {
            if (rate.getValue() <= profile.frameRate) {
                frameRate = rate;
            }
        }
        // The bitrate passes unchanged, so 0 keeps the engine's standard.
        return new VideoEncoderConfiguration(profile.width, profile.height, frameRate, profile.bitrate);
    }
}
