/*
 * Buffers each log call as a LogInfo record and uploads the buffer as one JSON array through a
 * LogStrategy. A batch goes out when the buffer reaches queueSize, when a timer of queueTime
 * seconds finishes, on commit, or on release. log adds an entry, then either commits or arms the
 * timer. commit stops the timer, serializes and clears the list under the list's lock, and hands
 * the JSON to the strategy. CountDownTimer needs a Looper thread, so a start from a thread without
 * one is reposted to the main thread.
 */
package com.zalrerex.liblog.logger.decorator;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalrerex.liblog.CourseInfo;
import com.zalrerex.liblog.LogConfig;
import com.zalrerex.liblog.LogInfo;
import com.zalrerex.liblog.consts.LogConsts;
import com.zalrerex.liblog.interfaces.ICommitable;
import com.zalrerex.liblog.interfaces.ILifeStyle;
import com.zalrerex.liblog.logger.strategy.LogStrategy;
import com.zalrerex.liblog.logger.strategy.ServerLogStrategy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ServerFormatDecorator extends AbstactFormatDecorator implements ILifeStyle, ICommitable {
    private LogStrategy logStrategy;
    private CountDownTimer countDownTimer;
    /** 日志列表容器 */
    private List<LogInfo> logList = new CopyOnWriteArrayList<>();

    /**
     * True from the moment a timer start is scheduled until the timer finishes or stopTimer runs.
     * It stops log from arming a timer for every entry.
     */
    private AtomicBoolean isStartTimer = new AtomicBoolean(false);
    /**
     * When null, log drops every entry. Its handlerConfig must be non-null, because log and
     * startTimer read queueSize and queueTime from it.
     */
    private LogConfig logConfig;

    public ServerFormatDecorator(Builder builder) {
        this.logConfig = builder.logConfig;
        this.logStrategy = builder.logStrategy;
    }

    @Override
    public void log(int level, CourseInfo course, String message) {
        if(logConfig == null){
            return;
        }
        LogInfo logInfo = new LogInfo();

        StackTraceElement stackTraceElement = getStackTraceElement();
        // A channel of 0 counts as unset and is sent as 101.
        logInfo.channel = (logConfig.channel == 0) ? 101 : logConfig.channel;
        logInfo.level = level;
        logInfo.className = stackTraceElement.getClassName();
        logInfo.func = stackTraceElement.getMethodName();
        logInfo.line = stackTraceElement.getLineNumber();
        logInfo.content = message;
        // Whole seconds: 12,345 ms becomes 12.
        logInfo.timestamp = System.currentTimeMillis()/1000;
        logInfo.sdkVersion = "1.3.6";
        logInfo.appVersion = LogConsts.appVersion;
        logInfo.uuid = LogConsts.uuid;
        logInfo.appName = LogConsts.packageName;

        logInfo.userID = (logConfig.user != null) ? logConfig.user.uid : "";
        // A non-null course wins for cid, rid and pid. Without a course, the values come from the
        // config's user. With neither, cid is "" and rid and pid are 0.
        logInfo.cid = String.valueOf((course == null) ? ((logConfig.user != null) ? logConfig.user.course_id : "") : course.courseid);
        logInfo.rid = (course == null) ? ((logConfig.user != null) ? logConfig.user.roomid : 0) : course.roomid;
        logInfo.pid = (course == null) ? ((logConfig.user != null) ? logConfig.user.pid : 0) : course.pid;
        // Locks the same monitor that commit holds while serializing and clearing.
        synchronized (logList) {
            logList.add(logInfo);
        }

        // 如果日志队列中缓存的大小超过日志配置中的大小，则将企业日志封装成 json 格式交给策略类进行上传
        if (logList.size() >= logConfig.handlerConfig.queueSize) {
            // With the default queueSize of 20, the twentieth buffered entry flushes at once. The
            // first of the earlier entries arms the timer.
            commit();
        } else if (logList.size() > 0 && !isStartTimer.get()) {
            startTimer();
        }
    }

    /**
     * Synchronized on the instance, like commit and stopTimer. The default queueTime of 100000
     * gives a 100,000,000 ms countdown.
     */
    private synchronized void startTimer() {

        // 此处日志的上传时间单位是以秒为单位的，因此在这里将其转成毫秒
        long duration = logConfig.handlerConfig.queueTime * 1000;
        // CountDownTimer runs on the Looper of the thread that builds it, so a thread without one
        // hands the start to the main thread.
        if (Looper.myLooper() == null) {
            isStartTimer.set(true);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A commit or release in between has already called the start off.
                    if (isStartTimer.get()) {
                        // The retry runs on the main thread, which has a Looper, so it reaches the
                        // timer-building branch.
                        startTimer();
                    }
                }
            });
            return;
        }

        // Cancels any earlier timer, so at most one countdown is pending.
        if (countDownTimer != null) {
            stopTimer();
        }

        // The tick interval equals the whole duration, so onTick does nothing and only onFinish
        // matters.
        countDownTimer = new CountDownTimer(duration, duration) {
            @Override
            public void onFinish() {
                countDownTimer = null;
                // A finished countdown flushes whatever is buffered, however few entries there
                // are.
                commit();
                isStartTimer.set(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        };
        // Set before start, so log calls made meanwhile do not arm a second timer.
        isStartTimer.set(true);
        countDownTimer.start();
    }

    @Override
    public synchronized void commit() {
        stopTimer(); // 因为 commit() 操作是可以代表直接将日志上传至服务器，而不是等「计时器」结束后才进行
        // An empty buffer sends nothing, but the timer has still been stopped.
        if (logList.size() == 0) {
            return;
        }

        Gson gson = new GsonBuilder()
                .create();
        String jsonStr = "";
        // Serializing and clearing under the lock that log() adds under keeps entries added
        // mid-flush from being cleared without ever being sent.
        synchronized (logList) {
            jsonStr = gson.toJson(logList);
            logList.clear();
        }

        if (!TextUtils.isEmpty(jsonStr)) {
            // The whole batch goes as a single string with level 0 and an empty tag. For example,
            // three buffered entries become one three-element JSON array.
            logStrategy.log(0, "", jsonStr);
        }
    }

    /**
     * Resets the flag, so the next entry that log adds can arm a fresh timer.
     */
    protected synchronized void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        isStartTimer.set(false);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void release() {
        // Flushes what is left before the buffer is dropped. logList is set to null below, so
        // release must be the last call on this instance.
        if (logList != null && logList.size() > 0) {
            commit();
        }
        stopTimer();
        logList = null;

        // Only a ServerLogStrategy is released; any other strategy is left alone.
        if (logStrategy != null && logStrategy instanceof ServerLogStrategy) {
            ((ServerLogStrategy) logStrategy).release();
        }
    }


    /**
     * build falls back to a new ServerLogStrategy when none was given. logConfig may stay null,
     * which makes log drop every entry.
     */
    public static final class Builder {
        LogStrategy logStrategy;
        LogConfig logConfig;

        private Builder() {
        }

        public Builder logStrategy(LogStrategy val) {
            logStrategy = val;
            return this;
        }

        public Builder logConfig(LogConfig val) {
            logConfig = val;
            return this;
        }

        public ServerFormatDecorator build() {
            if (logStrategy == null) {
                logStrategy = new ServerLogStrategy();
            }
            return new ServerFormatDecorator(this);
        }
    }
}
