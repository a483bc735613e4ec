/*
 * Stage requests, each answered through a callback: apply and cancel report a T, down reports the
 * user entity.
 */
package com.zalrerex.sdk.rtc.interfaces;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

/**
 * Going on and off stage.
 */
public interface IRtcOperator<T> {
    void apply(Callback<T> callback);

    void cancel(Callback<T> callback);

    void down(Callback<RtcUserEntity> callback);

    void adjustPlaybackSignalVolume(int volume);
}
