/*
 * From construction until destroy, the given dispatcher receives each interaction event, parsed
 * into an InterActionEntity.
 */
package com.zalrerex.sdk.presenter;

import com.google.gson.Gson;
import com.zalrerex.sdk.module.InterActionEntity;
import com.zalrerex.sdk.socket.SocketManager;

import io.socket.emitter.Emitter;

/**
 * Hands the class's interactions (socket event "interaction", {"message": ...}) to the dispatcher.
 */
public class InterActionEmitter {
    private final Emitter.Listener listener;

    public InterActionEmitter(final InterActionDispatcher dispatcher) {
        // String.valueOf turns the argument into JSON text; a null argument becomes "null", which
        // Gson parses to a null entity.
        listener = args -> dispatcher.dispatchInterAction(new Gson().fromJson(String.valueOf(args[0]), InterActionEntity.class));
        SocketManager.getInstance().on("interaction", listener);
    }

    public void destroy() {
        SocketManager.getInstance().off("interaction", listener);
    }
}
