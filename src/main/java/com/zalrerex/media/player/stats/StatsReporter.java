/*
 * Sends playback statistics as HTTP GET requests, plus one signed visitor report. A player first
 * calls startReporting or startReportingWithVideo, which store the page URL (and, in the second
 * form, type and video id) and set the enabled flag; until then sendStats and startHeartbeat
 * return without doing anything. startHeartbeat schedules HeartbeatTask on a single-thread
 * executor, and reportStatus sends one report directly. disable stops the heartbeat and clears the
 * flag, so later sends are dropped until reporting is started again. reportVisit is static and
 * does not touch any of that state.
 */
package com.zalrerex.media.player.stats;

import android.text.TextUtils;

import com.zalrerex.media.player.config.SdkConfig;
import com.zalrerex.media.player.http.HttpUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatsReporter {
    /**
     * Endpoint for sendStats; the query string is appended to it.
     */
    private static String statsUrl = "https://log.stats-host.example/stats/media.html";
    private String url = "";
    private int playerStatus;
    /**
     * type and vdoId keep these defaults (0 and "0") unless startReportingWithVideo replaces them,
     * and they are sent on every report.
     */
    private int type = 0;
    private String vdoId = "0";
    private boolean enabled = false;
    private ScheduledExecutorService executor;

    public StatsReporter() {
    }

    /**
     * 流量统计接口
     */
    public static void reportVisit(String url) {
        // vtype is 1 in test mode and 2 otherwise.
        int vtype;
        if (SdkConfig.testMode) {
            vtype = 1;
        } else {
            vtype = 2;
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuffer sign = new StringBuffer();
        try {
            JSONObject param = new JSONObject();
            param.put("url", url);
            param.put("vtype", vtype);
            param.put("deviceId", SdkConfig.deviceId);

            String params = URLEncoder.encode(param.toString());

            // The signature input uses the same values that go into the request map, with keys in
            // alphabetical order and the app secret appended last. For appId A, params P and
            // timestamp T it reads appidAcmdstats.visitorparamsPtimestampT, followed by the
            // secret.
            sign.append("appid")
                    .append(SdkConfig.appId)
                    .append("cmd")
                    .append("stats.visitor")
                    .append("params")
                    .append(params)
                    .append("timestamp")
                    .append(timestamp)
                    .append(SdkConfig.appSecret);
            String signs = SignUtils.sign(sign.toString());
            Map<String, String> map = new HashMap<String, String>();
            map.put("appid", SdkConfig.appId);
            map.put("cmd", "stats.visitor");
            map.put("params", params);
            map.put("sign", signs);
            map.put("timestamp", timestamp);
            HttpUtils2.request("https://api.portal-host.example/api/sdk/portal.php", map, new VisitorCallback());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void sendStats() {
        if (!enabled) {
            return;
        }

        // This local builder shadows the url field, so the field is read through this.url.
        StringBuilder url = new StringBuilder(statsUrl);
        try {
            String UTF_8 = "utf-8";
            String encodeUrl = this.url;
            if (!TextUtils.isEmpty(encodeUrl)) {
                encodeUrl = URLEncoder.encode(encodeUrl, UTF_8);
            }
            HttpUtils2.request(url.append(
                    "?url=").append(encodeUrl)
                    .append("&appId=").append(SdkConfig.appId)
                    .append("&playerStatus=").append(playerStatus)
                    .append("&uuid=").append(SdkConfig.deviceId)
                    .append("&type=").append(type)
                    .append("&vdoid=").append(vdoId)
                    .toString(), null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void startReporting(String url, int playerStatus) {
        this.url = url;
        this.playerStatus = 1;
        enabled = true;
    }

    public void startReportingWithVideo(String url, int playerStatus, int type, String vdoId) {
        this.url = url;
        this.playerStatus = 1;
        this.type = type;
        this.vdoId = vdoId;
        enabled = true;
    }

    public void reportStatus(int playerStatus) {
        this.playerStatus = 0;
        sendStats();
    }

    public void startHeartbeat() {
        if (!enabled) {
            return;
        }
        // Any earlier schedule is stopped first, so repeated calls leave a single heartbeat
        // running.
        if (this.executor != null) {
            this.executor.shutdownNow();
        }
        this.executor = Executors.newScheduledThreadPool(1);
        // The first run comes after 1 second. Each later run starts 60 seconds after the previous
        // one finishes, because the delay counts from the end of a run.
        this.executor.scheduleWithFixedDelay(new HeartbeatTask(this), 1000L, 60000L, TimeUnit.MILLISECONDS);
    }

    public void stopHeartbeat() {
        if (this.executor != null) {
            executor.shutdownNow();
            // Clearing the reference lets startHeartbeat create a fresh executor, since a
            // shut-down executor cannot accept new tasks.
            executor = null;
        }
    }

    public void setPlayerStatus(int status) {
        this.playerStatus = status;
    }

    public void disable() {
        stopHeartbeat();
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
