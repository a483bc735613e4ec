package com.dravirix.dravirix_educate.bean;

/**
 * Where a lesson is watched: the live or replay address.
 */
public class WatchBroadcastBean {

    /**
     * url is null until it is set. The same field holds either a live or a replay address.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
