/*
 * Subscribes to the socket's "rtc" event from construction until destroy. Each event's first
 * argument, cast to JSONObject, goes to the most recently set parser; events that arrive before
 * setPlatformParser is called are dropped.
 */
package com.zalrerex.sdk.rtc.impl;

import com.zalrerex.sdk.rtc.PlatformParser;
import com.zalrerex.sdk.socket.SocketManager;

import org.json.JSONObject;

import io.socket.emitter.Emitter;

/**
 * Hands the server's stage events (socket event "rtc") to the platform parser.
 */
public class RtcEmitter {
    private PlatformParser platformParser;
    /**
     * Kept in a field so that off in destroy removes this same instance.
     */
    private final Emitter.Listener listener = args -> {
        if (platformParser != null) {
            platformParser.parse((JSONObject) args[0]);
        }
    };

    public RtcEmitter() {
        SocketManager.getInstance().on("rtc", listener);
    }

    public void setPlatformParser(PlatformParser platformParser) {
        this.platformParser = platformParser;
    }

    public void destroy() {
        SocketManager.getInstance().off("rtc", listener);
        platformParser = null;
    }
}
