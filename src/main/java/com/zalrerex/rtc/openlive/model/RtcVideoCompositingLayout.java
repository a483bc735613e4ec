package com.zalrerex.rtc.openlive.model;

import java.util.List;

/**
 * Layout of the mixed stream sent to the CDN: the canvas and one region per user's video.
 */
public class RtcVideoCompositingLayout {
    /**
     * Canvas size of the mixed stream; the regions are placed on it.
     */
    public int mCanvasWidth;
    public int mCanvasHeight;
    public int videoBitrate;
    public String mExtInfos;
    public List<Region> regionList;

    /**
     * One for each user whose video is in the mix.
     */
    public static class Region {
        public int uid;
        public double x;
        public double y;
        public double width;
        public double height;
    }
}
