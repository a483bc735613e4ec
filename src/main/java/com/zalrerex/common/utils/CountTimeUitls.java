package com.zalrerex.common.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时: ticks every interval on its own timer thread, the first tick at once. With a total time
 * it counts the seconds left down and finishes at 0; with 0 it ticks until stopped.
 */
public class CountTimeUitls {
    private final long totalTime;
    private final long interval;
    private Timer timer;

    public CountTimeUitls(long totalTime, long interval) {
        this.totalTime = totalTime;
        this.interval = interval;
    }

    /**
     * Listener calls come on the timer thread, not the main thread. interval must be above 0, or
     * Timer.schedule throws IllegalArgumentException.
     */
    public void startTime(final CountTimerListener listener) {
        // A second start restarts the count instead of running two timers.
        stopTime();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            // Starts one interval back so the first run sees 0 elapsed: 60000 total and 1000
            // interval tick 60, 59 … 1, then finish.
            private long elapsed = -interval;

            @Override
            public void run() {
                elapsed += interval;
                long left = totalTime - elapsed;
                if (totalTime > 0 && left <= 0) {
                    cancel();
                    listener.onFinished();
                    return;
                }
                // With totalTime 0, left goes negative and every tick reports 0.
                listener.onTick(Math.max(left, 0) / 1000);
            }
        }, 0, interval);
    }

    public void stopTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface CountTimerListener {
        void onFinished();

        void onTick(long leftSeconds);
    }
}
