/*
 * Fetches a log configuration for one course id and, once the loader reports success, builds a
 * server format decorator from it. The callback writes isSuccess, logConfig and formatDecorator.
 * Until it has written them, or after a failure or a blank id, log drops every call. isLoggable
 * requires a successful load, an enabled config, a level no higher than globalLogLevel and log
 * type 2 or 3. release clears the success flag so later calls are refused, then releases the
 * decorator.
 */
package com.zalrerex.liblog.logger.adapter;

import android.text.TextUtils;

import com.zalrerex.liblog.CourseInfo;
import com.zalrerex.liblog.LogConfig;
import com.zalrerex.liblog.LogConfigLoader;
import com.zalrerex.liblog.consts.LogConsts;
import com.zalrerex.liblog.interfaces.Callback;
import com.zalrerex.liblog.interfaces.ILifeStyle;
import com.zalrerex.liblog.logger.decorator.FormatDecorator;
import com.zalrerex.liblog.logger.decorator.ServerFormatDecorator;

public class ServerLogAdapter implements LogAdapter, ILifeStyle{
    private FormatDecorator formatDecorator;
    /** 日志初始化状态 */
    private boolean isSuccess;
    private LogConfig logConfig;

    public ServerLogAdapter(String courseId) {
        // A null or empty id leaves formatDecorator null and isSuccess false, so this adapter
        // never logs.
        if (TextUtils.isEmpty(courseId)) {
            isSuccess = false;
            return;
        }

        LogConfigLoader logConfigLoader = new LogConfigLoader();
        logConfigLoader.loadLogConfig(courseId, new Callback<LogConfig>() {
            @Override
            public void success(LogConfig config) {
                isSuccess = true;
                // setDefaultServerLogConfig returns null for a disabled config. isSuccess is then
                // true but logConfig is null, so isLoggable still refuses every call, and the
                // decorator built below gets a null config, so its log returns at once.
                logConfig = setDefaultServerLogConfig(config);
                // Must run after logConfig is assigned, because it reads the field. It overwrites
                // the process-wide static LogConsts.URL whenever the config carries a non-empty
                // serverUrl.
                setURLForServer();
                formatDecorator = ServerFormatDecorator.newBuilder()
                        .logConfig(logConfig)
                        .build();
            }

            @Override
            public void failed(String errorMsg) {
                isSuccess = false;
            }
        });
    }

    /** 设置服务器上传URL */
    private void setURLForServer() {
        if (logConfig != null && logConfig.handlerConfig != null && !TextUtils.isEmpty(logConfig.handlerConfig.serverUrl)) {
            LogConsts.URL = logConfig.handlerConfig.serverUrl;
        }
    }


    /**
     * 设置服务端企业日志默认配置
     */
    private static LogConfig setDefaultServerLogConfig(LogConfig logConfig) {
        // A disabled config gets no defaults and is discarded by returning null.
        if (logConfig.enable != LogConfig.LOGGER_ENABLE) {
            return null;
        }

        // Mutates the caller's object in place, adding a handler config when none was sent.
        if (logConfig.handlerConfig == null) {
            logConfig.handlerConfig = new LogConfig.HandlerConfig();
        }

        // Zero counts as unset: queueSize 0 becomes 20 and queueTime 0 becomes 100000. A sent
        // value such as 50 is kept as is.
        logConfig.handlerConfig.queueSize = (logConfig.handlerConfig.queueSize == 0) ? 20 : logConfig.handlerConfig.queueSize;
        logConfig.handlerConfig.queueTime = (logConfig.handlerConfig.queueTime == 0) ? 100000 : logConfig.handlerConfig.queueTime;

        return logConfig;
    }

    @Override
    public int flag() {
        return 0x02;
    }

    @Override
    public boolean isLoggable(int level, int logType) {
        // A higher globalLogLevel lets more through: with 3, levels 1 to 3 pass and level 4 is
        // refused.
        if (isSuccess && logConfig != null && logConfig.globalLogLevel >= level) {
            if (logConfig.enable == LogConfig.LOGGER_ENABLE && (logType == 2 || logType == 3)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void log(int level, CourseInfo course, String content) {
        // Null until the config load succeeds.
        if(formatDecorator == null){
            return;
        }
        formatDecorator.log(level, course, content);
    }

    @Override
    public void release() {
        // Cleared first, so isLoggable refuses new entries while the decorator flushes and
        // releases.
        isSuccess = false;
        if (formatDecorator != null && formatDecorator instanceof ILifeStyle) {
            ((ILifeStyle) formatDecorator).release();
        }
    }
}
