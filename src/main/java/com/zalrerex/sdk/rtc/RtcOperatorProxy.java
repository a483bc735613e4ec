/*
 * Gives the app one object that answers the teacher's invitations, applies for, cancels and leaves
 * the stage, sets the playback volume and turns the local camera and microphone on or off. Each
 * call passes its arguments unchanged to the one RtcOperatorImpl given to the constructor. The
 * class adds no checks, state or threading, so every result and callback depends on the operator
 * alone.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.interfaces.IInviteRespond;
import com.zalrerex.sdk.rtc.interfaces.IRtcOperator;
import com.zalrerex.sdk.rtc.interfaces.MultiMediable;

/**
 * The app's handle on the stage operations; it hands each on to the operator.
 */
public class RtcOperatorProxy implements IInviteRespond, IRtcOperator<String>, MultiMediable<RtcUserEntity> {
    /**
     * Set once in the constructor and never checked, so a null operator makes every method throw
     * NullPointerException.
     */
    private final RtcOperatorImpl operator;

    public RtcOperatorProxy(RtcOperatorImpl operator) {
        this.operator = operator;
    }

    @Override
    public void respondInvite(String type, Callback<String> callback) {
        operator.respondInvite(type, callback);
    }

    @Override
    public void apply(Callback<String> callback) {
        operator.apply(callback);
    }

    @Override
    public void cancel(Callback<String> callback) {
        operator.cancel(callback);
    }

    @Override
    public void down(Callback<RtcUserEntity> callback) {
        operator.down(callback);
    }

    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        // The volume is passed on as given; any range it must fall in is the operator's rule.
        operator.adjustPlaybackSignalVolume(volume);
    }

    @Override
    public void openVideo(Callback<RtcUserEntity> callback) {
        operator.openVideo(callback);
    }

    @Override
    public void closeVideo(Callback<RtcUserEntity> callback) {
        operator.closeVideo(callback);
    }

    @Override
    public void openAudio(Callback<RtcUserEntity> callback) {
        operator.openAudio(callback);
    }

    @Override
    public void closeAudio(Callback<RtcUserEntity> callback) {
        operator.closeAudio(callback);
    }

    /** Switches between the front and back camera */
    public void swapVideo() {
        operator.swapVideo();
    }
}
