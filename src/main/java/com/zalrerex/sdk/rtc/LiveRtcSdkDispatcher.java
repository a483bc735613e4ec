/*
 * Adapts live operator events to calls on the wrapped LiveRtcSdk: start, stop and the two init
 * outcomes are each forwarded to the matching sdk method.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.record.LiveStartTimeRecorder;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;

import org.json.JSONObject;

/**
 * Forwards live operator events to a LiveRtcSdk.
 */
final class LiveRtcSdkDispatcher implements LiveOperatorsDispatcher {
    private LiveRtcSdk sdk;

    LiveRtcSdkDispatcher(LiveRtcSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void liveStart(JSONObject source) {
        sdk.startLive(source);
        // The start time is read only after startLive has run, and 0 is recorded while the room
        // info is still null.
        LiveStartTimeRecorder.getInstance().recordStartTime(sdk.liveManager.getRoomInfo() == null ? 0L : sdk.liveManager.getRoomInfo().getStartTime());
    }

    @Override
    public void liveStop() {
        // The multimedia view is stopped before the live itself.
        sdk.stopMultiMediaView();
        sdk.stopLive();
    }

    @Override
    public void onInitFail(String msg) {
        sdk.notifyInitFail(msg);
    }

    @Override
    public void onInitSuccess() {
        sdk.notifyInitSuccess();
    }
}
