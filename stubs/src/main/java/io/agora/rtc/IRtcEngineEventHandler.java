/*
 * Stand-in for Agora's engine callbacks (io.agora.rtc.IRtcEngineEventHandler), whose AAR needs
 * Android native libraries. The stand-in RtcEngine calls these on its own thread.
 */
package io.agora.rtc;

/**
 * Empty default callbacks, so a subclass overrides only the events it needs.
 */
public abstract class IRtcEngineEventHandler {

    /**
     * Carries no fields in this stub, unlike Agora's, which reports call statistics.
     */
    public static class RtcStats {
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onStreamPublished(String url, int error) {
    }
}
