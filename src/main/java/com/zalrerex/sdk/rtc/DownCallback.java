/*
 * Handles the result of a leave-stage request. A success resets the shared apply status to NONE,
 * lets the operator's listener tear down the local side through onDown, and passes the returned
 * RtcUserEntity to the caller; failures are forwarded as text.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.rtc.consts.ApplyStatus;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

final class DownCallback implements Callback<String> {
    private RtcOperatorImpl operator;
    private Callback<RtcUserEntity> callback;

    DownCallback(RtcOperatorImpl operator, Callback<RtcUserEntity> callback) {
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
        // The reset runs before the listener check, so it takes effect even when no listener is
        // set and the caller then gets no reply.
        RtcInfoRepository.getInstance().setUserApplyStatus(ApplyStatus.NONE);
        if (operator.listener == null) {
            return;
        }

        RtcUserEntity userEntity = operator.listener.onDown();
        if (callback != null) {
            callback.success(userEntity);
        }
    }
}
