package com.zalrerex.liblog.logger.strategy;

/** Where a formatted message is finally written */
public interface LogStrategy {
    void log(int priority, String tag, String message);
}
