package com.zalrerex.sdk.rtc.interfaces;

import android.view.SurfaceView;

import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

/**
 * Users going on and off stage (listener key 4114).
 */
public interface OnRtcMemberListener {
    /** @param videoView the user's video, null where only the mixed stream shows them */
    void onUp(RtcUserEntity user, SurfaceView videoView);

    void onDown(RtcUserEntity user);

    void onKick(RtcUserEntity user);

    /** The teacher invites the local user on stage */
    void onInvite();
}
