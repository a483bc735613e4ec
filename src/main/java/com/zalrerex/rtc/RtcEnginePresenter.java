/*
 * Forwards every IRtcEngine call unchanged to an inner engine fixed at construction and returns
 * its results as they are. When constructed with null it wraps an EmptyRtcEngine instead. A failed
 * RtcEngineFactory.create therefore still yields an object whose calls do nothing and return null
 * or 0 rather than throwing NullPointerException.
 */
package com.zalrerex.rtc;

import android.view.SurfaceView;

import com.zalrerex.rtc.openlive.event.RtcEventListener;
import com.zalrerex.rtc.openlive.interfaces.IRtcEngine;
import com.zalrerex.rtc.openlive.interfaces.RtcInitCallback;
import com.zalrerex.rtc.openlive.model.RTCVideoProfile;
import com.zalrerex.rtc.openlive.model.RtcVideoCompositingLayout;

public class RtcEnginePresenter implements IRtcEngine {
    /**
     * Set once in the constructor and never null afterwards.
     */
    private IRtcEngine engine;

    public RtcEnginePresenter(IRtcEngine engine) {
        if (engine == null) {
            this.engine = new EmptyRtcEngine();
        } else {
            this.engine = engine;
        }
    }

    @Override
    public void configEngine(int clientRole) {
        engine.configEngine(clientRole);
    }

    @Override
    public void enableWebSdkInteroperability(boolean enabled) {
        engine.enableWebSdkInteroperability(enabled);
    }

    @Override
    public SurfaceView setUpVideo(int uid, int position) {
        return engine.setUpVideo(uid, position);
    }

    @Override
    public void muteLocalAudioStream(boolean muted) {
        engine.muteLocalAudioStream(muted);
    }

    @Override
    public void addPublishStreamUrl(String url, boolean transcodingEnabled) {
        engine.addPublishStreamUrl(url, transcodingEnabled);
    }

    @Override
    public void removePublishStreamUrl(String url) {
        engine.removePublishStreamUrl(url);
    }

    @Override
    public void setRtcVideoCompositingLayout(RtcVideoCompositingLayout layout) {
        engine.setRtcVideoCompositingLayout(layout);
    }

    @Override
    public void setVideoProfile(RTCVideoProfile profile) {
        engine.setVideoProfile(profile);
    }

    @Override
    public SurfaceView setUpVideo(int uid, int position, int renderMode) {
        return engine.setUpVideo(uid, position, renderMode);
    }

    @Override
    public SurfaceView setUpVideo(int uid, String token, int position, int renderMode) {
        // The second argument is passed through in its position; RtcEngineHandler ignores it.
        return engine.setUpVideo(uid, token, position, renderMode);
    }

    @Override
    public void init(String appId, RtcInitCallback callback) {
        engine.init(appId, callback);
    }

    @Override
    public SurfaceView createLocalVideo(int uid, boolean isLocal, boolean hasVideo) {
        return engine.createLocalVideo(uid, isLocal, hasVideo);
    }

    @Override
    public void setRtcEventListener(RtcEventListener listener) {
        engine.setRtcEventListener(listener);
    }

    @Override
    public void enableLocalVideo(boolean enabled) {
        engine.enableLocalVideo(enabled);
    }

    @Override
    public int switchCamera() {
        // The result depends on the inner engine: 0 from EmptyRtcEngine, or -1 from
        // RtcEngineHandler when its worker or SDK engine is missing.
        return engine.switchCamera();
    }


    @Override
    public void joinChannel(String channelToken, String channelName, int uid) {
        engine.joinChannel(channelToken, channelName, uid);
    }

    @Override
    public void startPreview() {
        engine.startPreview();
    }

    @Override
    public void stopPreview() {
        engine.stopPreview();
    }

    @Override
    public void leaveChannel() {
        engine.leaveChannel();
    }

    @Override
    public void release() {
        // Only forwards release. The presenter keeps the same inner engine, so calls made
        // afterwards still go to the released engine.
        engine.release();
    }
}
