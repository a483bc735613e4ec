package com.zalrerex.sdk.config;

/**
 * 播放器容器的配置: the player's background colour (-1 keeps the default).
 */
public class VideoViewConfig {
    /**
     * -1 is also opaque white as ARGB, so white reads as the default.
     */
    private int bgColor = -1;

    public int getBgColor() {
        return bgColor;
    }
}
