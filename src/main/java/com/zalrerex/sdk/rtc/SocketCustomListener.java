package com.zalrerex.sdk.rtc;

import io.socket.emitter.Emitter;

/**
 * A listener for the SDK's own socket events, such as "custom:connect:success", which carry no
 * data.
 */
public abstract class SocketCustomListener implements Emitter.Listener {
    @Override
    public void call(Object... args) {
        // The event's arguments are ignored, and onSuccess runs on every emit.
        onSuccess();
    }

    protected abstract void onSuccess();
}
