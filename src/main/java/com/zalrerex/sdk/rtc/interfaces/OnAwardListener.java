package com.zalrerex.sdk.rtc.interfaces;

import com.zalrerex.sdk.rtc.entity.AwardEntity;

/**
 * The teacher gave an award (listener key 4103).
 */
public interface OnAwardListener {
    /**
     * The award comes as Gson parsed it, so fields missing from the event are null.
     */
    void receiveAward(AwardEntity award);
}
