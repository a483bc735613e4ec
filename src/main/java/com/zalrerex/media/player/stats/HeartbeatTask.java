/*
 * Adapts the reporter's sendStats to Runnable, so each run sends one round of stats.
 */
package com.zalrerex.media.player.stats;

/** One heartbeat: sends the reporter's stats */
final class HeartbeatTask implements Runnable {
    private final StatsReporter reporter;

    HeartbeatTask(StatsReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        reporter.sendStats();
    }
}
