package com.zalrerex.sdk.config;

/**
 * 贴片广告的配置: its length in seconds and whether the viewer may skip it.
 */
public class ADConfig {
    /**
     * Seconds, the unit OnADVideoListener's countdown also uses.
     */
    private int duration;
    private boolean skipAD;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSkipAD(boolean skipAD) {
        this.skipAD = skipAD;
    }
}
