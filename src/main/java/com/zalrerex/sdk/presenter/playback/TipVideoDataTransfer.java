package com.zalrerex.sdk.presenter.playback;

import com.zalrerex.sdk.module.VideoInfo;

import java.util.List;

/**
 * 贴片广告数据: the ad's video segments, its total length in milliseconds and whether it may be
 * skipped.
 */
public class TipVideoDataTransfer {
    private final List<VideoInfo> videoInfoList;
    private final int totalDuration;
    private final boolean skipAd;

    public TipVideoDataTransfer(List<VideoInfo> videoInfoList, int totalDuration, boolean skipAd) {
        // The list is kept as given; totalDuration is stored as given, not summed from the
        // segments.
        this.videoInfoList = videoInfoList;
        this.totalDuration = totalDuration;
        this.skipAd = skipAd;
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public boolean isSkipAd() {
        return skipAd;
    }
}
