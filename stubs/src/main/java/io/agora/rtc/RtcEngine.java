/*
 * Stand-in for Agora's media engine (io.agora.rtc.RtcEngine): the served AAR only runs with Android
 * native libraries. No media is captured or sent. Each engine is one participant, and channels are
 * kept in this process, so engines that join the same channel see each other. Calls are queued on
 * one engine thread, and the IRtcEngineEventHandler callbacks come from that thread, as the real
 * engine's come from its own threads.
 */
package io.agora.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Engines that share a channel name meet in one static map, which, like each engine's channel
 * state, changes only on the engine thread. Presence follows isHost: users in the communication
 * profile and broadcasters are announced to the others, while audience members see the hosts
 * already there but are never announced. Video callbacks come from updateVideo, which works out
 * capture and send state from the flags the setters change and fires first-frame events only when
 * that state turns on. destroy waits on the engine thread, so calling it from a handler callback
 * would block for good.
 */
public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = 2;
    private static final int ERR_NOT_READY = 3;
    private static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    private static final int ERR_ALREADY_IN_USE = 19;

    private static final ExecutorService ENGINE_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RtcEngine");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Random RANDOM = new Random();

    private final IRtcEngineEventHandler handler;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean audioMuted;
    private boolean previewing;
    private volatile boolean capturing;
    private boolean sending;
    private VideoCanvas localCanvas;
    private VideoEncoderConfiguration encoder =
            new VideoEncoderConfiguration(640, 360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0);
    private LiveTranscoding transcoding;
    private final Set<String> publishUrls = new HashSet<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("a context and an app id are needed");
        }
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        return run(() -> changeRole(profile, clientRole));
    }

    public int setClientRole(int role) {
        return run(() -> changeRole(channelProfile, role));
    }

    public int enableVideo() {
        return run(() -> {
            videoEnabled = true;
            updateVideo();
        });
    }

    public int enableLocalVideo(boolean enabled) {
        return run(() -> {
            localVideoEnabled = enabled;
            updateVideo();
        });
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return run(() -> encoder = config);
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return run(() -> {
            localCanvas = canvas;
            updateVideo();
        });
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        // Only checks the canvas in this stub, while Agora's engine also draws that user's video
        // into canvas.view.
        return canvas != null && canvas.uid != 0 ? 0 : -ERR_INVALID_ARGUMENT;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        return streamType == 0 || streamType == 1 ? 0 : -ERR_INVALID_ARGUMENT;
    }

    public int startPreview() {
        return run(() -> {
            previewing = true;
            updateVideo();
        });
    }

    public int stopPreview() {
        return run(() -> {
            previewing = false;
            updateVideo();
        });
    }

    public int switchCamera() {
        // Only reports whether capture is on; no camera is switched here, unlike Agora's engine,
        // which swaps the front and rear cameras.
        return capturing ? 0 : -ERR_NOT_READY;
    }

    public int muteLocalAudioStream(boolean muted) {
        return run(() -> {
            audioMuted = muted;
            if (channel != null && isHost()) {
                for (RtcEngine peer : peers()) {
                    peer.handler.onUserMuteAudio(uid, muted);
                }
            }
        });
    }

    public int adjustPlaybackSignalVolume(int volume) {
        // Checks the 0 to 400 range only; the playback volume is left unchanged here, unlike in
        // Agora's engine.
        return volume >= 0 && volume <= 400 ? 0 : -ERR_INVALID_ARGUMENT;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        // The flag is ignored in this stub, whereas Agora's engine turns interoperability with its
        // web SDK on or off.
        return 0;
    }

    /**
     * A uid of 0 lets the engine pick one. Joining while in a channel reports an error.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) {
            return -ERR_INVALID_ARGUMENT;
        }
        long calledAt = System.currentTimeMillis();
        return run(() -> {
            if (channel != null) {
                handler.onError(ERR_JOIN_CHANNEL_REJECTED);
                return;
            }
            List<RtcEngine> members = CHANNELS.computeIfAbsent(channelName, k -> new ArrayList<>());
            uid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            channel = channelName;
            joinedAt = calledAt;
            handler.onJoinChannelSuccess(channelName, uid, elapsed());
            for (RtcEngine peer : members) {
                if (!peer.isHost()) continue;
                handler.onUserJoined(peer.uid, elapsed());
                if (peer.audioMuted) handler.onUserMuteAudio(peer.uid, true);
                if (peer.sending && videoEnabled) {
                    handler.onFirstRemoteVideoDecoded(peer.uid, peer.encoder.width, peer.encoder.height, elapsed());
                }
            }
            members.add(this);
            if (isHost()) announce();
            updateVideo();
        });
    }

    public int leaveChannel() {
        return run(this::leave);
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return run(() -> this.transcoding = transcoding);
    }

    /**
     * The result comes back through onStreamPublished: only a host in a channel can publish, to
     * an rtmp URL, and with transcoding only once a transcoding whose users fit its canvas is set.
     */
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return run(() -> {
            int error = 0;
            if (channel == null || !isHost()) {
                error = ERR_NOT_READY;
            } else if (url == null || !url.startsWith("rtmp://") || (transcodingEnabled && !fits(transcoding))) {
                error = ERR_INVALID_ARGUMENT;
            } else if (!publishUrls.add(url)) {
                error = ERR_ALREADY_IN_USE;
            }
            handler.onStreamPublished(url, error);
        });
    }

    public int removePublishStreamUrl(String url) {
        return run(() -> publishUrls.remove(url));
    }

    /**
     * Leaves the channel and returns once no more callbacks come; the engine is not used
     * afterwards.
     */
    public void destroy() {
        try {
            ENGINE_THREAD.submit(this::leave).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    private int run(Runnable call) {
        ENGINE_THREAD.execute(call);
        return 0;
    }

    private boolean isHost() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION
                || clientRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }

    private List<RtcEngine> peers() {
        List<RtcEngine> peers = new ArrayList<>(CHANNELS.getOrDefault(channel, new ArrayList<>()));
        peers.remove(this);
        return peers;
    }

    /**
     * In a live broadcast only hosts are seen by the others: a user who becomes a host joins for
     * them, one who becomes audience goes offline.
     */
    private void changeRole(int profile, int role) {
        boolean wasHost = isHost();
        channelProfile = profile;
        clientRole = role;
        if (channel == null || wasHost == isHost()) return;
        if (isHost()) {
            announce();
        } else {
            for (RtcEngine peer : peers()) {
                peer.handler.onUserOffline(uid, Constants.USER_OFFLINE_BECOME_AUDIENCE);
            }
        }
        updateVideo();
    }

    private void announce() {
        for (RtcEngine peer : peers()) {
            peer.handler.onUserJoined(uid, peer.elapsed());
            if (audioMuted) peer.handler.onUserMuteAudio(uid, true);
        }
    }

    private void leave() {
        if (channel == null) return;
        if (isHost()) {
            for (RtcEngine peer : peers()) {
                peer.handler.onUserOffline(uid, Constants.USER_OFFLINE_QUIT);
            }
        }
        List<RtcEngine> members = CHANNELS.get(channel);
        members.remove(this);
        if (members.isEmpty()) CHANNELS.remove(channel);
        channel = null;
        publishUrls.clear();
        handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        updateVideo();
    }

    /**
     * The camera runs while video is on and there is a local view to show it in, during preview
     * or in a channel; a host in a channel sends it, and the others decode its first frame.
     */
    private void updateVideo() {
        boolean capture = videoEnabled && localVideoEnabled && localCanvas != null && (previewing || channel != null);
        if (capture && !capturing) {
            handler.onFirstLocalVideoFrame(encoder.width, encoder.height, channel != null ? elapsed() : 0);
        }
        capturing = capture;
        boolean send = channel != null && isHost() && videoEnabled && localVideoEnabled;
        if (send && !sending) {
            for (RtcEngine peer : peers()) {
                if (peer.videoEnabled) {
                    peer.handler.onFirstRemoteVideoDecoded(uid, encoder.width, encoder.height, peer.elapsed());
                }
            }
        }
        sending = send;
    }

    private static boolean fits(LiveTranscoding transcoding) {
        if (transcoding == null || transcoding.width <= 0 || transcoding.height <= 0) return false;
        for (LiveTranscoding.TranscodingUser user : transcoding.getUsers()) {
            if (user.x < 0 || user.y < 0 || user.x + user.width > transcoding.width
                    || user.y + user.height > transcoding.height) {
                return false;
            }
        }
        return true;
    }
}
