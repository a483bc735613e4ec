package com.zalrerex.rtc.openlive.interfaces;

/**
 * Result of {@link IRtcEngine#init}.
 */
public interface RtcInitCallback {

    void onInitSuccess();

    /**
     * msg can be null when the failure carries no message.
     */
    void onInitFail(String msg);
}
