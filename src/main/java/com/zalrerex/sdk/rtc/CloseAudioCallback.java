/*
 * Turns a successful close-audio request into a local audio switch. The operator's listener turns
 * audio off and returns an RtcUserEntity, which goes to the caller; failures pass through as the
 * error text.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

final class CloseAudioCallback implements Callback<String> {
    private RtcOperatorImpl operator;
    private Callback<RtcUserEntity> callback;

    CloseAudioCallback(RtcOperatorImpl operator, Callback<RtcUserEntity> callback) {
        this.operator = operator;
        this.callback = callback;
    }

    @Override
    public void failed(String desc) {
        if (callback != null) {
            callback.failed(desc);
        }
    }

    @Override
    public void success(String json) {
        // With no listener set, the success is dropped and the caller's callback is never invoked.
        if (operator.listener == null) {
            return;
        }
        RtcUserEntity userEntity = operator.listener.onSwitchAudio(false);
        if (callback != null) {
            callback.success(userEntity);
        }
    }

}
