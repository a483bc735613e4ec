package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * The class's state: whether it loaded, and the teacher starting and stopping the live. The app
 * registers one under ListenerManager key 4097 to hear it.
 */
public interface LiveOperatorsDispatcher {
    /**
     * BaseLiveSdk drops these events while none is under key 4097; nothing is queued.
     */
    void onInitSuccess();

    void onInitFail(String msg);

    /** @param source the server's live start, with the class's start time */
    void liveStart(JSONObject source);

    void liveStop();
}
