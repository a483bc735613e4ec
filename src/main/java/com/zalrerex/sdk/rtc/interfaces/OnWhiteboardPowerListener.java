package com.zalrerex.sdk.rtc.interfaces;

/**
 * The local user may draw on the whiteboard, or no longer (listener key 4101).
 */
public interface OnWhiteboardPowerListener {
    /** @param isNotice whether to tell the user */
    void onWhiteboardPower(boolean canDraw, boolean isNotice);
}
