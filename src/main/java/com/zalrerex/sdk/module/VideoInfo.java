package com.zalrerex.sdk.module;

import java.util.List;

/**
 * 视频片段: its place on the timeline in milliseconds, [startTime, endTime), and its addresses,
 * tried in turn from currentIndex.
 */
public class VideoInfo {
    private final int startTime;
    private final int endTime;
    private final List<String> urlList;
    /**
     * Index into urlList of the address tried now; it starts at 0, the first address.
     */
    private int currentIndex;

    public VideoInfo(int startTime, int endTime, List<String> urlList) {
        this.startTime = startTime;
        this.endTime = endTime;
        // The list is kept as given, not copied, so later changes to it show here.
        this.urlList = urlList;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
