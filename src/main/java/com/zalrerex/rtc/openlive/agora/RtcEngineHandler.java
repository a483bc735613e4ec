/*
 * Adapts the Agora SDK to IRtcEngine. Commands go to an RtcWorkerThread created and started in the
 * constructor, and most of them return quietly when there is no worker. The class also extends the
 * SDK's event-handler base class: each overridden callback packs its arguments into a Message with
 * an integer code and posts it to RtcEventListenerHandler on the main looper. That handler's
 * switch maps the code back to an RtcEventListener method. The Context and the listener are held
 * weakly, one LiveTranscoding object is reused across layout updates, and release clears pending
 * events before stopping the worker.
 */
package com.zalrerex.rtc.openlive.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.zalrerex.rtc.openlive.config.RtcVideoType;
import com.zalrerex.rtc.openlive.event.RtcEventListener;
import com.zalrerex.rtc.openlive.interfaces.IRtcEngine;
import com.zalrerex.rtc.openlive.interfaces.RtcInitCallback;
import com.zalrerex.rtc.openlive.model.RTCVideoProfile;
import com.zalrerex.rtc.openlive.model.RtcAudioVolumeInfo;
import com.zalrerex.rtc.openlive.model.RtcVideoCompositingLayout;
import com.zalrerex.rtc.util.VideoEncoderTransferUtils;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 压制流模式:
 * 1.mCanvasWidth是画布的宽，mCanvasHeight是画布的高，videoBitrate是码率。
 * 2. RtcVideoCompositingLayout#RegionList是布局容器List，里边的region是每个视频流
 *
 */


public class RtcEngineHandler extends IRtcEngineEventHandler implements IRtcEngine {
    /**
     * Created on the first non-null layout and then updated in place by applyLayout, so fields
     * that applyLayout does not set carry over between calls.
     */
    private LiveTranscoding transcoding;
    private RtcEventListenerHandler eventHandler;
    /**
     * Held weakly so this engine does not keep the caller's Context alive. Once that Context is
     * collected, setUpVideo and createLocalVideo return null and initWorkerThread does nothing.
     */
    private WeakReference<Context> contextRef;
    /**
     * Null when the Context was already gone at construction, and again after release; most
     * commands check for it.
     */
    private RtcWorkerThread worker;

    /**
     * The handler is bound to the main looper, so listener methods run on the main thread
     * whichever thread the SDK calls back on.
     */
    public RtcEngineHandler(Context ctx) {
        contextRef = new WeakReference<>(ctx);
        eventHandler = new RtcEventListenerHandler(Looper.getMainLooper());
        initWorkerThread();
    }

    @Override
    public void onWarning(int warn) {

    }

    /**
     * Each SDK callback returns at once if release has cleared eventHandler. Message.obtain reuses
     * pooled messages. The code in what must match a case in handleMessage; here 4376 leads to
     * onError with the code in arg1.
     */
    @Override
    public void onError(int code) {
        if (eventHandler == null) return;

        Message evt = Message.obtain();
        evt.what = 4376;
        evt.arg1 = code;

        eventHandler.sendMessage(evt);
    }

    /**
     * The channel name travels in obj, and uid and elapsed travel in arg1 and arg2.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        if (eventHandler == null) return;

        Message evt = Message.obtain();
        evt.what = 4370;
        evt.obj = channel;
        evt.arg1 = uid;
        evt.arg2 = elapsed;

        eventHandler.sendMessage(evt);
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        if (eventHandler == null) return;

        eventHandler.sendEmptyMessage(4377);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {
        if (eventHandler == null) return;

        Message evt = Message.obtain();
        evt.what = 4372;
        evt.arg1 = uid;
        evt.arg2 = reason;

        eventHandler.sendMessage(evt);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (eventHandler == null) return;

        Message evt = Message.obtain();
        evt.what = 4373;
        evt.arg1 = uid;
        evt.arg2 = elapsed;

        eventHandler.sendMessage(evt);
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        if (eventHandler == null) return;

        Message evt = Message.obtain();
        evt.what = 4374;
        evt.arg1 = uid;
        evt.obj = Boolean.valueOf(muted);

        eventHandler.sendMessage(evt);
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        if (eventHandler == null) return;

        Message evt = Message.obtain();
        evt.what = 4375;
        evt.arg1 = uid;
        evt.obj = Boolean.valueOf(muted);
        eventHandler.sendMessage(evt);
    }

    /**
     * Only the uid is forwarded; the size and elapsed time are dropped.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        if (eventHandler == null) return;

        Message evt = Message.obtain();
        evt.what = 4387;
        evt.arg1 = uid;
        eventHandler.sendMessage(evt);
    }

    /**
     * The SDK array is passed to the main thread by reference and converted there.
     */
    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        if (eventHandler == null) return;

        Message evt = Message.obtain();
        evt.what = 4388;
        evt.arg1 = totalVolume;
        evt.obj = speakers;
        eventHandler.sendMessage(evt);
    }

    @Override
    public void onConnectionInterrupted() {
        if (eventHandler == null) return;

        eventHandler.sendEmptyMessage(4385);
    }

    @Override
    public void onConnectionLost() {
        if (eventHandler == null) return;

        eventHandler.sendEmptyMessage(4384);
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        if (eventHandler == null) return;

        eventHandler.sendEmptyMessage(4369);
    }

    /**
     * Reports for uid 0 are dropped. For other users only rxQuality reaches the listener, without
     * the uid or the tx quality.
     */
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (eventHandler == null || uid == 0) return;

        Message evt = Message.obtain();
        evt.what = 4371;
        evt.arg1 = rxQuality;
        eventHandler.sendMessage(evt);
    }

    @Override
    public void onRtcStats(RtcStats stats) {

    }

    @Override
    public void onStreamPublished(String url, int error) {
        if (eventHandler == null) return;

        Message evt = Message.obtain();
        evt.what = 4386;
        evt.arg1 = error;

        eventHandler.sendMessage(evt);
    }

    @Override
    public void addPublishStreamUrl(String url, boolean transcodingEnabled) {
        // A null or empty URL is ignored.
        if (worker == null || TextUtils.isEmpty(url)) return;
        worker.addPublishStreamUrl(url, transcodingEnabled);
    }

    @Override
    public void removePublishStreamUrl(String url) {
        if (worker == null) return;
        worker.removePublishStreamUrl(url);
    }

    /**
     * 设置合流布局，并更新转码配置
     *
     * @param rtcLayout 布局配置
     */
    @Override
    public void setRtcVideoCompositingLayout(RtcVideoCompositingLayout rtcLayout) {
        if (rtcLayout == null) return;

        // Created lazily, so the first layout starts from a fresh LiveTranscoding and later
        // layouts reuse it.
        if (transcoding == null) {
            transcoding = new LiveTranscoding();
        }

        applyLayout(rtcLayout);

        // The whole transcoding object is sent to the worker again after every layout change.
        worker.setLiveTranscoding(transcoding);
    }

    @Override
    public void setVideoProfile(RTCVideoProfile profile) {
        if (worker == null || profile == null) return;
        VideoEncoderConfiguration configuration = VideoEncoderTransferUtils.transferVideoEncoder(profile);
        worker.setVideoEncoderConfiguration(configuration);
    }

    @Override
    public SurfaceView setUpVideo(int uid, int position) {
        // Hidden render mode is the default for this overload.
        return setUpVideo(uid, position, VideoCanvas.RENDER_MODE_HIDDEN);
    }

    @Override
    public SurfaceView setUpVideo(int uid, int position, int renderMode) {
        // The view is created from the application context, so it references that context rather
        // than the one given to the constructor.
        Context ctx = contextRef.get();
        if (ctx == null || worker == null) {
            return null;
        }

        SurfaceView surface = RtcEngine.CreateRendererView(ctx.getApplicationContext());
        // Requests that the surface be drawn above the window and above other media surfaces.
        surface.setZOrderOnTop(true);
        surface.setZOrderMediaOverlay(true);
        // position chooses local or remote setup. For example, VIDEO_REMOTE with uid 42 passes a
        // canvas for user 42 to setupRemoteVideo. Any other value throws before a view is
        // returned.
        if (position == RtcVideoType.VIDEO_LOCAL) {
            worker.setupLocalVideo(new VideoCanvas(surface, renderMode, uid));
        } else if (position == RtcVideoType.VIDEO_REMOTE) {
            worker.setupRemoteVideo(new VideoCanvas(surface, renderMode, uid));
        } else {
            throw new RuntimeException("video type is illegal");
        }

        return surface;
    }

    /**
     * The token is ignored, so this behaves the same as the three-argument overload.
     */
    @Override
    public SurfaceView setUpVideo(int uid, String token, int position, int renderMode) {
        return setUpVideo(uid, position, renderMode);
    }

    @Override
    public void enableLocalVideo(boolean enabled) {
        if (worker == null) return;
        worker.enableLocalVideo(enabled);
    }

    @Override
    public void enableWebSdkInteroperability(boolean enabled) {
        worker.enableWebSdkInteroperability(enabled);
    }

    public void setLiveTranscoding(LiveTranscoding transcoding) {
        if (worker == null) return;
        worker.setLiveTranscoding(transcoding);
    }

    @Override
    public void muteLocalAudioStream(boolean muted) {
        if (worker == null) return;

        worker.muteLocalAudioStream(muted);
    }

    /**
     * Returns without invoking the callback when there is no worker. This object is passed along
     * too; its type is the SDK event-handler base class whose overrides above post to the
     * listener.
     */
    @Override
    public void init(String appId, RtcInitCallback callback) {
        if (worker == null) {
            return;
        }
        worker.ensureRtcEngineReadyLock(appId, callback, this);
    }

    /**
     * Synchronized so that concurrent callers create at most one worker. waitForReady is called
     * before returning, so the constructor does not return until that call does. If the Context
     * has already been collected, no worker is made and guarded commands are skipped.
     */
    public synchronized void initWorkerThread() {
        if (worker == null) {
            Context ctx = contextRef.get();
            if (ctx == null) {
                return;
            }

            worker = new RtcWorkerThread(ctx);
            worker.start();

            worker.waitForReady();
        }
    }

    /**
     * Called from release. Setting worker to null turns the null-checked commands into no-ops
     * afterwards.
     */
    public synchronized void deInitWorkerThread() {
        worker.exit();
        worker = null;
    }

    public synchronized RtcWorkerThread getWorkerThread() {
        return worker;
    }

    /**
     * This accessor and the three after it read and write the worker's engine config directly, so
     * they need a live worker.
     */
    public int getLocalUid() {
        return worker.getEngineConfig().mUid;
    }

    public void setLocalUid(int uid) {
        worker.getEngineConfig().mUid = uid;
    }

    public int getLocalRole() {
        return worker.getEngineConfig().mClientRole;
    }

    public void setLocalRole(int role) {
        worker.getEngineConfig().mClientRole = role;
    }

    @Override
    public void setRtcEventListener(RtcEventListener listener) {
        if (eventHandler == null) return;

        eventHandler.setRtcEventListener(listener);
    }

    @Override
    public void configEngine(int clientRole) {
        if (worker == null) {
            return;
        }
        // Maps the caller's roles to the values the worker expects: 2 becomes the broadcaster and 3
        // the audience, and other values pass through.
        if (clientRole == 2) {
            clientRole = Constants.CLIENT_ROLE_BROADCASTER;
        } else if (clientRole == 3) {
            clientRole = Constants.CLIENT_ROLE_AUDIENCE;
        }
        worker.configEngine(clientRole);
    }

    @Override
    public SurfaceView createLocalVideo(int uid, boolean isLocal, boolean hasVideo) {
        Context ctx = contextRef.get();
        if (ctx == null) {
            return null;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(ctx.getApplicationContext());
        surface.setZOrderOnTop(true);
        surface.setZOrderMediaOverlay(true);
        // Always uses hidden render mode, and passes isLocal and hasVideo through to the worker.
        worker.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid), isLocal, hasVideo);
        return surface;
    }

    public void setRemoteVideoStreamType(int uid, int type) {
        worker.getRtcEngine().setRemoteVideoStreamType(uid, type);
    }

    @Override
    public int switchCamera() {
        // Returns -1 when no worker or SDK engine is available; otherwise it returns the SDK's own
        // result.
        if (worker == null || worker.getRtcEngine() == null) return -1;
        return worker.getRtcEngine().switchCamera();
    }


    @Override
    public void joinChannel(String channelToken, String channelName, int uid) {
        if (worker == null) return;
        worker.joinChannel(channelToken, channelName, uid);
    }

    @Override
    public void startPreview() {
        if (worker == null) return;
        worker.startPreview();
    }

    @Override
    public void stopPreview() {
        if (worker == null) return;
        worker.getRtcEngine().stopPreview();
    }

    @Override
    public void leaveChannel() {
        if (worker != null) {
            worker.leaveChannel();
        }
    }

    @Override
    public void release() {
        // Pending events are removed first, so none reach the listener after teardown. The worker
        // is then stopped, and the handler and Context references are dropped, after which the
        // event callbacks above return early.
        eventHandler.removeCallbacksAndMessages(null);
        deInitWorkerThread();
        eventHandler = null;
        contextRef = null;
    }

    private void applyLayout(RtcVideoCompositingLayout rtcLayout) {
        transcoding.width = rtcLayout.mCanvasWidth;
        transcoding.height = rtcLayout.mCanvasHeight;
        transcoding.videoBitrate = rtcLayout.videoBitrate;
        transcoding.userConfigExtraInfo = rtcLayout.mExtInfos;

        // Canvas size, bitrate and extra info are applied even when there are no regions; the
        // user list is then emptied.
        if (rtcLayout.regionList == null || rtcLayout.regionList.isEmpty()) {
            transcoding.setUsers(new ArrayList<>());
            return;
        }

        // Each region becomes one TranscodingUser carrying its uid, size and position cast to int,
        // in list order.
        ArrayList<LiveTranscoding.TranscodingUser> transcodingUsers = new ArrayList<>();
        for (RtcVideoCompositingLayout.Region region : rtcLayout.regionList) {
            LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
            user.uid = region.uid;
            user.width = (int) region.width;
            user.height = (int) region.height;
            user.x = (int) region.x;
            user.y = (int) region.y;
            transcodingUsers.add(user);
            transcoding.setUsers(transcodingUsers);
        }
    }

    public void adjustPlaybackSignalVolume(int recoveryVolume) {
        if (worker != null) {
            worker.adjustPlaybackSignalVolume(recoveryVolume);
        }
    }

    /**
     * Runs on the main looper and calls the listener only while the weak reference is set and its
     * listener has not been collected; otherwise each event is dropped.
     */
    private static class RtcEventListenerHandler extends Handler {
        private WeakReference<RtcEventListener> listenerRef;

        public RtcEventListenerHandler(Looper looper) {
            super(looper);
        }

        public void setRtcEventListener(RtcEventListener listener) {
            // Passing null clears the old reference and registers nothing, which stops delivery.
            if (listenerRef != null) {
                listenerRef.clear();
            }

            if (listener == null) return;

            listenerRef = new WeakReference<>(listener);
        }

        public RtcEventListener getLiveListener() {
            if (listenerRef == null) {
                return null;
            }

            return listenerRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // The listener is read once per message, before the switch.
            RtcEventListener listener = getLiveListener();
            if (listener == null) {
                return;
            }

            switch (msg.what) {
                case 4373:
                    listener.onUserJoined(msg.arg1, msg.arg2);
                    break;

                case 4372:
                    listener.onUserOffline(msg.arg1, msg.arg2);
                    break;

                case 4370:
                    listener.onJoinChannelSuccess((String) msg.obj, msg.arg1, msg.arg2);
                    break;

                case 4377:
                    listener.onRejoinChannelSuccess();
                    break;

                case 4369:
                    listener.onFirstLocalVideoFrame();
                    break;

                case 4387:
                    listener.onFirstRemoteVideoDecoded(msg.arg1);
                    break;

                case 4374:
                    // obj holds the boxed Boolean set by onUserMuteVideo or onUserMuteAudio, and
                    // the cast unboxes it.
                    boolean muted = (boolean) msg.obj;
                    listener.onUserMuteVideo(msg.arg1, muted);
                    break;

                case 4375:
                    muted = (boolean) msg.obj;
                    listener.onUserMuteAudio(msg.arg1, muted);
                    break;

                case 4386:
                    listener.onStreamPublish(msg.arg1);
                    break;

                case 4371:
                    listener.onNetworkQuality(msg.arg1);
                    break;

                case 4388:
                    AudioVolumeInfo[] infos = (AudioVolumeInfo[]) msg.obj;
                    // A null array ends handling without calling the listener.
                    if (infos == null) return;

                    // Copies each SDK entry's uid and volume into an RtcAudioVolumeInfo at the
                    // same index, so two speakers give a two-element array. The total volume from
                    // arg1 is passed first.
                    RtcAudioVolumeInfo[] rtcInfos = new RtcAudioVolumeInfo[infos.length];
                    for (int i = 0; i < infos.length; i++) {
                        RtcAudioVolumeInfo info = new RtcAudioVolumeInfo();
                        info.uid = infos[i].uid;
                        info.volume = infos[i].volume;
                        rtcInfos[i] = info;
                    }
                    listener.onAudioVolumeIndication(msg.arg1, rtcInfos);
                    break;

                case 4384:
                    listener.onConnectionLost();
                    break;

                case 4385:
                    listener.onConnectionInterrupted();
                    break;

                case 4376:
                    listener.onError(msg.arg1);
                    break;

                // Codes with no case are ignored.
                default:
                    break;
            }
        }
    }
}
