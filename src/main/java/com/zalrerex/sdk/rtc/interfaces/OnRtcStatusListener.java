package com.zalrerex.sdk.rtc.interfaces;

/**
 * The stage opened or closed by the teacher, and the RTC connection (listener key 4112).
 */
public interface OnRtcStatusListener {
    void onOpen();

    void onClose();

    /**
     * This and onReConnectSuccess concern the RTC connection, not the stage the teacher opens.
     */
    void onConnectionInterrupted();

    void onReConnectSuccess();
}
