/*
 * Wraps the caller's callback for the cancel request: failures pass through unchanged, and a
 * success resets the shared apply status to NONE before the response message is forwarded.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.rtc.consts.ApplyStatus;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;

final class CancelCallback implements Callback<String> {
    private RtcOperatorImpl operator;
    private Callback<String> callback;

    CancelCallback(RtcOperatorImpl operator, Callback<String> callback) {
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
        // The reset comes first, so the repository no longer shows a pending application when the
        // caller's handler runs.
        RtcInfoRepository.getInstance().setUserApplyStatus(ApplyStatus.NONE);
        if (callback != null) {
            callback.success(json);
        }
    }
}
