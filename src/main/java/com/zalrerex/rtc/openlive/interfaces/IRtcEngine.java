/*
 * Declares the engine-neutral RTC operations the SDK calls, from setup and channel membership
 * through video views, camera and audio control to CDN publishing and release, with results coming
 * back through RtcInitCallback and events through the listener.
 */
package com.zalrerex.rtc.openlive.interfaces;

import android.view.SurfaceView;

import com.zalrerex.rtc.openlive.event.RtcEventListener;
import com.zalrerex.rtc.openlive.model.RTCVideoProfile;
import com.zalrerex.rtc.openlive.model.RtcVideoCompositingLayout;

/**
 * The RTC engine the SDK talks to, whatever media engine is behind it. Events come back through
 * the {@link RtcEventListener}.
 */
public interface IRtcEngine {

    /**
     * Success or failure of creating the engine is reported through callback rather than a return
     * value.
     */
    void init(String appId, RtcInitCallback callback);

    void setRtcEventListener(RtcEventListener listener);

    void configEngine(int clientRole);

    void setVideoProfile(RTCVideoProfile profile);

    void enableWebSdkInteroperability(boolean enabled);

    void joinChannel(String channelToken, String channelName, int uid);

    void leaveChannel();

    /**
     * @param position {@link com.zalrerex.rtc.openlive.config.RtcVideoType#VIDEO_LOCAL} or
     *                 {@link com.zalrerex.rtc.openlive.config.RtcVideoType#VIDEO_REMOTE}
     */
    SurfaceView setUpVideo(int uid, int position);

    /**
     * The overloads add a render mode and a token to the view setup; each returns the SurfaceView
     * to place on screen.
     */
    SurfaceView setUpVideo(int uid, int position, int renderMode);

    SurfaceView setUpVideo(int uid, String token, int position, int renderMode);

    SurfaceView createLocalVideo(int uid, boolean isLocal, boolean hasVideo);

    void startPreview();

    void stopPreview();

    void enableLocalVideo(boolean enabled);

    void muteLocalAudioStream(boolean muted);

    int switchCamera();

    void addPublishStreamUrl(String url, boolean transcodingEnabled);

    void removePublishStreamUrl(String url);

    void setRtcVideoCompositingLayout(RtcVideoCompositingLayout layout);

    void release();
}
