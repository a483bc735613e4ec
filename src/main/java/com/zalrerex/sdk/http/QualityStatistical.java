package com.zalrerex.sdk.http;

import com.zalrerex.media.player.stats.StatsReporter;

/**
 * 质量统计: the play's state goes to the player's stats. Playing (1) starts reporting the address
 * with a heartbeat; any other state is reported once and stops the heartbeat.
 */
public class QualityStatistical {
    private static final QualityStatistical instance = new QualityStatistical();
    private final StatsReporter reporter = new StatsReporter();

    public static QualityStatistical getInstance() {
        return instance;
    }

    /**
     * Synchronized so that a start and a stop from different threads do not interleave.
     */
    public synchronized void startSendStatistical(String url, int state) {
        if (state == 1) {
            reporter.startReporting(url, state);
            reporter.startHeartbeat();
        } else {
            // The heartbeat stops first; the state is then reported once.
            reporter.stopHeartbeat();
            reporter.reportStatus(state);
        }
    }
}
