package com.zalrerex.rtc.openlive.event;

import com.zalrerex.rtc.openlive.model.RtcAudioVolumeInfo;

/**
 * Events of the RTC engine, called on the main thread.
 */
public interface RtcEventListener {

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRejoinChannelSuccess();

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onFirstLocalVideoFrame();

    void onFirstRemoteVideoDecoded(int uid);

    /**
     * muted is true when that user stopped sending this media.
     */
    void onUserMuteVideo(int uid, boolean muted);

    void onUserMuteAudio(int uid, boolean muted);

    /**
     * @param error 0 when the stream is published to the CDN URL
     */
    void onStreamPublish(int error);

    void onNetworkQuality(int quality);

    /**
     * Each entry pairs one speaker's uid with that speaker's volume.
     */
    void onAudioVolumeIndication(int totalVolume, RtcAudioVolumeInfo[] speakers);

    void onConnectionLost();

    void onConnectionInterrupted();

    void onError(int code);
}
