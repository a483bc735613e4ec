/*
 * Keeps a live-playback clock that moves forward between server time updates. setDisposeTime
 * parses a "label:seconds" string and stores it rounded to two decimals. On the first update since
 * a reset it starts a single-thread scheduler that adds 0.2 seconds every 200 ms. getPlayDuration
 * reports startTime plus that value minus cmdDelay; while no dispose time is set it uses
 * initDuration plus the SDK player's current time instead. disposeTime is written under lock by
 * both callers and the scheduler thread, and release also shuts the scheduler down and drops the
 * shared instance.
 */
package com.zalrerex.sdk.presenter.live;

import android.text.TextUtils;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.HtSdk;

import java.math.BigDecimal;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 直播时间控制类
 * 
 */
public class LiveTimeHandler {

    private static final String TAG = LiveTimeHandler.class.getName();

    private static LiveTimeHandler instance = null;
    /**
     * 开始播放时间
     */
    private double                     startTime     = 0;
    /**
     * 处理后的时间
     */
    private double                     disposeTime   = -1;
    /**
     * 上次统计时间
     */
    private double                     lastDisposeTime = -1;
    /**
     * Base for the fallback play time, used while disposeTime is not positive; resetAll sets it
     * back to 0.
     */
    private double                     initDuration;
    private Object                     lock          = new Object();
    private ScheduledExecutorService   executor;
    private ScheduledFuture<?>         timingFuture;
    /**
     * Set when the ticker starts and cleared by reset, so a stream of dispose times starts the
     * scheduler only once.
     */
    private AtomicBoolean              timing        = new AtomicBoolean();

    /**
     * 计时步长(毫秒)
     */
    private static final long TIMER_DELAY_MILLISECONDS = 200;
    /**
     * 接口延时误差(秒)
     */
    private int cmdDelay = 0;

    private LiveTimeHandler(){
    }

    public static LiveTimeHandler getInstance() {
        if (instance == null) {
            synchronized (LiveTimeHandler.class) {
                if (instance == null) {
                    instance = new LiveTimeHandler();
                }
            }
        }
        return instance;
    }

    public double getPlayDuration() {
        // Example: startTime 100, disposeTime 12.4 and cmdDelay 2 give 110.4. A disposeTime of -1
        // (after reset) or exactly 0 takes the fallback branch.
        return (disposeTime > 0 ? startTime + disposeTime : initDuration + HtSdk.getInstance().getVideoFloatCurrentTime()) - cmdDelay;
    }

    /**
     * 释放timer,将instance置空，尽量避免内存泄露
     */
    public void release() {
        resetAll();
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        // The next getInstance call builds a fresh handler, which creates its own scheduler when
        // timing starts.
        instance = null;
    }

    public void reset() {
        timing.set(false);
        disposeTime = -1;
        // Clearing the last value lets the first update after a reset through, even if it repeats
        // the previous one.
        lastDisposeTime = -1;
        cancelTiming();
    }

    public void resetAll() {
        reset();
        initDuration = 0;
        cmdDelay     = 0;
        startTime    = 0;
    }

    public void setCmdDelay(int cmdDelay) {
        this.cmdDelay = cmdDelay;
    }

    public void setDisposeTime(String time) {
        if (TextUtils.isEmpty(time) || !time.contains(":")) {
            return;
        }
        time = time.replace("\r", "");
        // Keeps only the text after the first colon, with carriage returns removed, e.g.
        // "x:12.345\r" becomes "12.345".
        time = time.substring(time.indexOf(":") + 1);

        if (TextUtils.isEmpty(time)) {
            return;
        }
        double times = 0;
        // Text that fails to parse leaves times at 0, which then goes on as a dispose time of 0.
        try {
            times = Double.parseDouble(time);
        } catch (NumberFormatException e) {
            ZalreRexLogger.e(e.getMessage());
        }

        // A repeated server value is ignored, so it does not pull the ticker's advanced time back.
        if (times == lastDisposeTime) {
            return;
        } else {
            lastDisposeTime = times;
        }

        setRoundedDisposeTime(times);

        if (!timing.get()) {
            timing.set(true);
            startTiming();
        }

    }

    private void setRoundedDisposeTime(double times) {
        synchronized (lock) {
            // Rounds half-up to two places, e.g. 12.345 becomes 12.35.
            disposeTime = BigDecimal.valueOf(times).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    public void setInitDuration(float duration) {
        this.initDuration = duration;
    }

    public void setStartTime(double time) {
        this.startTime = time;
    }

    public void startTiming() {
        //开启之前将之前的timing定时器取消掉
        cancelTiming();
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        // The first tick runs at once (delay 0), then every 200 ms.
        timingFuture = executor.scheduleAtFixedRate(new ScheduledRunnable(), 0, TIMER_DELAY_MILLISECONDS, TimeUnit.MILLISECONDS);
    }

    class ScheduledRunnable implements Runnable {
        @Override
        public void run() {
            // Adds 0.2 seconds per tick, e.g. 10.00 becomes 10.20. The value is read under the
            // lock, so a new dispose time set meanwhile is not overwritten.
            synchronized (lock) {
                setRoundedDisposeTime(disposeTime + TIMER_DELAY_MILLISECONDS / 1000.0);
            }
        }
    }

    private void cancelTiming() {
        if (timingFuture != null) {
            // Interrupts a running tick; until release the executor itself stays alive for reuse
            // by the next startTiming.
            timingFuture.cancel(true);
        }
        timingFuture = null;
    }
}
