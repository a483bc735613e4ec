/*
 * Reports a failed play as a GET to the stats endpoint, with each detail as a query parameter.
 */
package com.zalrerex.sdk.http;

import com.zalrerex.media.player.config.SdkConfig;
import com.zalrerex.media.player.http.HttpUtils2;

import okhttp3.HttpUrl;

/**
 * Sends a failed play (the address and the player's message) to the stats server.
 */
public class StatisticalSender {
    private static final String STATS_URL = "https://log.stats-host.example/stats/media.html";

    public static void send(String url, String msg, String cid, String type, String pid, String rid, String xid, String group) {
        // HttpUrl's builder percent-encodes each value, so a url containing & or ? stays one
        // parameter.
        HttpUrl request = HttpUrl.get(STATS_URL).newBuilder()
                .addQueryParameter("appId", SdkConfig.appId)
                .addQueryParameter("url", url)
                .addQueryParameter("msg", msg)
                .addQueryParameter("cid", cid)
                .addQueryParameter("type", type)
                .addQueryParameter("pid", pid)
                .addQueryParameter("rid", rid)
                .addQueryParameter("xid", xid)
                .addQueryParameter("group", group)
                .build();
        // A null callback means HttpUtils2 drops any failure and closes the response unread.
        HttpUtils2.request(request.toString(), null);
    }
}
