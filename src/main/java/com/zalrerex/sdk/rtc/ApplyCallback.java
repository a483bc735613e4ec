/*
 * Wraps the caller's callback for the apply request: failures pass straight through, while a
 * success first records the user's apply status as APPLY in the shared RtcInfoRepository singleton
 * and then forwards the response message.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.rtc.consts.ApplyStatus;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;

final class ApplyCallback implements Callback<String> {
    private RtcOperatorImpl operator;
    private Callback<String> callback;

    ApplyCallback(RtcOperatorImpl operator, Callback<String> callback) {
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
        // The status is stored before forwarding, so the caller's success handler already sees
        // APPLY.
        RtcInfoRepository.getInstance().setUserApplyStatus(ApplyStatus.APPLY);
        if (callback != null) {
            callback.success(json);
        }
    }
}
