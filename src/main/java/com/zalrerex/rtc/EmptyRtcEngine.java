/*
 * Implements every IRtcEngine method as a no-op, so code holding an engine can call it when no
 * real engine exists; RtcEnginePresenter substitutes it when given null. Methods that return a
 * SurfaceView return null, switchCamera returns 0, and all others do nothing.
 */
package com.zalrerex.rtc;

import android.view.SurfaceView;

import com.zalrerex.rtc.openlive.event.RtcEventListener;
import com.zalrerex.rtc.openlive.interfaces.IRtcEngine;
import com.zalrerex.rtc.openlive.interfaces.RtcInitCallback;
import com.zalrerex.rtc.openlive.model.RTCVideoProfile;
import com.zalrerex.rtc.openlive.model.RtcVideoCompositingLayout;

public class EmptyRtcEngine implements IRtcEngine {
    @Override
    public SurfaceView setUpVideo(int uid, int position) {
        // Callers that add the returned view to a layout must handle null, because every
        // setUpVideo and createLocalVideo overload here returns it.
        return null;
    }

    @Override
    public void muteLocalAudioStream(boolean muted) {
    }

    @Override
    public void addPublishStreamUrl(String url, boolean transcodingEnabled) {
    }

    @Override
    public void removePublishStreamUrl(String url) {
    }

    @Override
    public void setRtcVideoCompositingLayout(RtcVideoCompositingLayout layout) {
    }

    @Override
    public void setVideoProfile(RTCVideoProfile profile) {
    }

    @Override
    public SurfaceView setUpVideo(int uid, int position, int renderMode) {
        return null;
    }

    @Override
    public SurfaceView setUpVideo(int uid, String url, int position, int renderMode) {
        return null;
    }

    @Override
    public void configEngine(int clientRole) {
    }

    @Override
    public void enableLocalVideo(boolean enabled) {
    }

    @Override
    public void init(String appId, RtcInitCallback callback) {

    }

    @Override
    public SurfaceView createLocalVideo(int uid, boolean isLocal, boolean hasVideo) {
        return null;
    }

    @Override
    public void enableWebSdkInteroperability(boolean enabled) {
    }

    @Override
    public void setRtcEventListener(RtcEventListener listener) {

    }

    @Override
    public int switchCamera() {
        // Returns 0, whereas RtcEngineHandler returns -1 when it has no engine to switch.
        return 0;
    }

    @Override
    public void joinChannel(String token, String channelName, int uid) {

    }

    @Override
    public void startPreview() {

    }

    @Override
    public void stopPreview() {
    }

    @Override
    public void leaveChannel() {
    }

    @Override
    public void release() {

    }
}
