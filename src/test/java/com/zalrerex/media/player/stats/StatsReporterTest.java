/*
 * Sends a page visit and a heartbeat to a local StatsServer that both stats host properties point
 * at. The app id, secret and device id are set statically on SdkConfig beforehand. After both
 * reports arrive, disabling the reporter must stop any further status report from reaching the
 * server.
 */
package com.zalrerex.media.player.stats;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zalrerex.LooperWait;
import com.zalrerex.media.player.config.SdkConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.live.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    @Test
    public void reportsAVisitAndHeartbeatsUntilDisabled() throws Exception {
        // The server is built with the same app id and secret that are set on SdkConfig below.
        StatsServer server = new StatsServer(0, "app-1", "secret-1");
        System.setProperty("zalrerex.host.api.portal-host.example", server.url());
        System.setProperty("zalrerex.host.log.stats-host.example", server.url());
        SdkConfig.appId = "app-1";
        SdkConfig.appSecret = "secret-1";
        SdkConfig.deviceId = "device-1";
        String page = "https://school.example/live?room=9";
        try {
            StatsReporter.reportVisit(page);
            StatsReporter reporter = new StatsReporter();
            reporter.startReporting(page, 0);
            reporter.startHeartbeat();
            // The reports arrive asynchronously, so this polls until each list holds one entry.
            LooperWait.until(() -> server.visits.size() == 1 && server.stats.size() == 1);

            JsonObject visit = server.visits.get(0);
            assertEquals(page, visit.get("url").getAsString());
            assertEquals(2, visit.get("vtype").getAsInt());
            assertEquals("device-1", visit.get("deviceId").getAsString());
            // Heartbeat fields arrive as a string map, so the status is compared as the text 1.
            Map<String, String> beat = server.stats.get(0);
            assertEquals(page, beat.get("url"));
            assertEquals("1", beat.get("playerStatus"));

            reporter.disable();
            reporter.reportStatus(0);
            // The real-time sleep gives any report sent after disable time to arrive, so a count
            // still at 1 shows that none was sent.
            Thread.sleep(300);
            assertEquals(1, server.stats.size());
        } finally {
            // Runs in finally, so a failed assertion leaves no running server or set properties
            // behind.
            server.stop();
            System.clearProperty("zalrerex.host.api.portal-host.example");
            System.clearProperty("zalrerex.host.log.stats-host.example");
        }
    }
}
