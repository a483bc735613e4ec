package com.zalrerex.sdk.event;

import com.zalrerex.sdk.config.ADConfig;

/**
 * 贴片广告的回调
 */
public interface OnADVideoListener {
    /** The ad is about to play */
    void onADPrepare(ADConfig config);

    /** 2 prepared, 3 ended (or switching failed), 4 the last address failed, 5 stopped */
    void onADVideoStatusChange(int status, String msg);

    /** The seconds left */
    void OnADCountDownTime(int seconds);
}
