package com.zalrerex.sdk.rtc.interfaces;

import com.zalrerex.sdk.event.Callback;

/**
 * The local user's own video and audio on stage.
 */
public interface MultiMediable<T> {
    /**
     * Each call reports back through the callback, with the user on stage in RtcOperatorProxy.
     */
    void openVideo(Callback<T> callback);

    void closeVideo(Callback<T> callback);

    void openAudio(Callback<T> callback);

    void closeAudio(Callback<T> callback);
}
