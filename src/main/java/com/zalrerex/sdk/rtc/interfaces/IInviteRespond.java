package com.zalrerex.sdk.rtc.interfaces;

import com.zalrerex.sdk.event.Callback;

/**
 * Answers the teacher's invitation on stage.
 */
public interface IInviteRespond {
    /** @param type "accept" or "refuse" */
    void respondInvite(String type, Callback<String> callback);
}
