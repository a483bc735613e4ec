/*
 * Registers one listener for the socket's "award" event in the constructor and removes it in
 * destroy. In between, the first argument of each event is turned into text and parsed with Gson
 * into an AwardEntity for the current awardListener.
 */
package com.zalrerex.sdk.rtc.impl;

import com.google.gson.Gson;
import com.zalrerex.sdk.rtc.entity.AwardEntity;
import com.zalrerex.sdk.socket.SocketManager;

import io.socket.emitter.Emitter;

/**
 * Hands the teacher's awards (socket event "award") to its listener.
 */
public class AwardEmitter {
    private OnInnerAwardListener awardListener;
    /**
     * Kept in a field so that off in destroy removes this same instance; while no award listener
     * is set, awards are dropped.
     */
    private final Emitter.Listener listener = args -> {
        if (awardListener != null) {
            awardListener.receive(new Gson().fromJson(String.valueOf(args[0]), AwardEntity.class));
        }
    };

    public AwardEmitter() {
        SocketManager.getInstance().on("award", listener);
    }

    public void setAwardListener(OnInnerAwardListener awardListener) {
        this.awardListener = awardListener;
    }

    public void destroy() {
        SocketManager.getInstance().off("award", listener);
        awardListener = null;
    }

    public interface OnInnerAwardListener {
        void receive(AwardEntity award);
    }
}
