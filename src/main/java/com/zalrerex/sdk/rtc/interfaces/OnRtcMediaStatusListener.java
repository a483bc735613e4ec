package com.zalrerex.sdk.rtc.interfaces;

import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

/**
 * A user on stage turned their video or audio on or off (listener key 4100).
 */
public interface OnRtcMediaStatusListener {
    /**
     * Each method gets the user whose own video or audio changed, who may be any user on stage.
     */
    void onVideoOpen(RtcUserEntity user);

    void onVideoClose(RtcUserEntity user);

    void onAudioOpen(RtcUserEntity user);

    void onAudioClose(RtcUserEntity user);
}
