package com.zalrerex.sdk.record;

/**
 * The start time of the class that is live now, as the room gives it.
 */
public class LiveStartTimeRecorder {
    private static final LiveStartTimeRecorder instance = new LiveStartTimeRecorder();
    /**
     * Volatile, so a time written on one thread is seen on others.
     */
    private volatile long startTime;

    public static LiveStartTimeRecorder getInstance() {
        return instance;
    }

    public void recordStartTime(long startTime) {
        this.startTime = startTime;
    }
}
