package com.zalrerex.rtc.openlive.agora;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.zalrerex.rtc.openlive.interfaces.RtcInitCallback;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.function.Consumer;

/**
 * Runs the engine calls on a thread of their own, in the order they are made. Calls made before
 * the engine exists (see {@link #ensureRtcEngineReadyLock}) or after {@link #exit} are dropped.
 */
public class RtcWorkerThread extends HandlerThread {
    private final Context context;
    private final EngineConfig engineConfig = new EngineConfig();
    private Handler handler;
    /**
     * Set by callers under the lock and by exit's task, and read on this thread, hence volatile.
     */
    private volatile RtcEngine rtcEngine;

    /**
     * The local user's uid and client role as last given to the engine.
     */
    public static class EngineConfig {
        public int mUid;
        public int mClientRole;
    }

    public RtcWorkerThread(Context context) {
        super("RtcWorkerThread");
        this.context = context.getApplicationContext();
    }

    /**
     * Blocks until the thread's looper runs; call after {@link #start()}.
     */
    public void waitForReady() {
        // Every engine call and exit post to this handler, so this must run before any of them.
        handler = new Handler(getLooper());
    }

    /**
     * Creates the engine once, with video on, and tells the callback on the calling thread.
     */
    public synchronized void ensureRtcEngineReadyLock(String appId, RtcInitCallback callback,
                                                      IRtcEngineEventHandler eventHandler) {
        // The lock keeps two callers from creating two engines.
        if (rtcEngine == null) {
            try {
                rtcEngine = RtcEngine.create(context, appId, eventHandler);
            } catch (Exception e) {
                // The engine stays null, so queued and later calls are dropped until an init
                // succeeds.
                callback.onInitFail(e.getMessage());
                return;
            }
            rtcEngine.enableVideo();
        }
        // Also reported when the engine already existed.
        callback.onInitSuccess();
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public EngineConfig getEngineConfig() {
        return engineConfig;
    }

    public void configEngine(int clientRole) {
        // Recorded at once on the caller's thread, before the engine call runs.
        engineConfig.mClientRole = clientRole;
        post(engine -> {
            // The client role belongs to the live-broadcasting profile, so the profile is set
            // first.
            engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            engine.setClientRole(clientRole);
        });
    }

    public void joinChannel(String token, String channel, int uid) {
        engineConfig.mUid = uid;
        post(engine -> engine.joinChannel(token, channel, null, uid));
    }

    public void leaveChannel() {
        post(RtcEngine::leaveChannel);
    }

    public void startPreview() {
        post(RtcEngine::startPreview);
    }

    public void setupLocalVideo(VideoCanvas canvas) {
        post(engine -> engine.setupLocalVideo(canvas));
    }

    /**
     * A local view also turns the camera on or off as hasVideo says; otherwise the view shows
     * the remote user of the canvas.
     */
    public void setupLocalVideo(VideoCanvas canvas, boolean isLocal, boolean hasVideo) {
        post(engine -> {
            if (isLocal) {
                engine.setupLocalVideo(canvas);
                engine.enableLocalVideo(hasVideo);
            } else {
                engine.setupRemoteVideo(canvas);
            }
        });
    }

    public void setupRemoteVideo(VideoCanvas canvas) {
        post(engine -> engine.setupRemoteVideo(canvas));
    }

    public void enableLocalVideo(boolean enabled) {
        post(engine -> engine.enableLocalVideo(enabled));
    }

    public void muteLocalAudioStream(boolean muted) {
        post(engine -> engine.muteLocalAudioStream(muted));
    }

    public void enableWebSdkInteroperability(boolean enabled) {
        post(engine -> engine.enableWebSdkInteroperability(enabled));
    }

    public void adjustPlaybackSignalVolume(int volume) {
        post(engine -> engine.adjustPlaybackSignalVolume(volume));
    }

    public void setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        post(engine -> engine.setVideoEncoderConfiguration(configuration));
    }

    public void setLiveTranscoding(LiveTranscoding transcoding) {
        post(engine -> engine.setLiveTranscoding(transcoding));
    }

    public void addPublishStreamUrl(String url, boolean transcodingEnabled) {
        post(engine -> engine.addPublishStreamUrl(url, transcodingEnabled));
    }

    public void removePublishStreamUrl(String url) {
        post(engine -> engine.removePublishStreamUrl(url));
    }

    /**
     * Runs what is queued, leaves the channel, destroys the engine and returns once the thread
     * has ended, so no engine callback comes afterwards.
     */
    public void exit() {
        // Queued behind the calls already posted, so they run before the engine is destroyed.
        handler.post(() -> {
            if (rtcEngine != null) {
                rtcEngine.destroy();
                rtcEngine = null;
            }
        });
        // Lets messages already due run, then ends the looper; posts after this are not run.
        quitSafely();
        try {
            // Must not be called on this thread, as join would wait for itself. If interrupted, it
            // returns before the thread ends, with the interrupt flag restored.
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void post(Consumer<RtcEngine> call) {
        handler.post(() -> {
            // One read, so the check and the call see the same engine.
            RtcEngine engine = rtcEngine;
            if (engine != null) {
                call.accept(engine);
            }
        });
    }
}
