/*
 * Writes log calls through a disk format decorator and passes commit and release on to that
 * decorator. It accepts only log types 1 and 3 and ignores the level. The default constructor
 * builds the decorator with LogConsts.localDiskPath as its path.
 */
package com.zalrerex.liblog.logger.adapter;

import com.zalrerex.liblog.CourseInfo;
import com.zalrerex.liblog.consts.LogConsts;
import com.zalrerex.liblog.interfaces.ICommitable;
import com.zalrerex.liblog.interfaces.ILifeStyle;
import com.zalrerex.liblog.logger.Utils;
import com.zalrerex.liblog.logger.decorator.DiskFormatDecorator;
import com.zalrerex.liblog.logger.decorator.FormatDecorator;

public class DiskLogAdapter implements LogAdapter, ICommitable, ILifeStyle {
    private final FormatDecorator formatDecorator;

    public DiskLogAdapter() {
        this.formatDecorator = DiskFormatDecorator.newBuilder()
                .diskPath(LogConsts.localDiskPath)
                .build();
    }

    public DiskLogAdapter(FormatDecorator formatDecorator) {
        this.formatDecorator = Utils.checkNotNull(formatDecorator);
    }

    @Override
    public int flag() {
        return 0x01;
    }

    @Override
    public boolean isLoggable(int level, int logType) {
        // Type 2 is refused here. Type 3 is also accepted by ServerLogAdapter, so a type-3 entry
        // can go to both disk and server.
        if (logType == 1 || logType == 3) {
            return true;
        }

        return false;
    }

    @Override
    public void log(int level, CourseInfo course, String content) {
        formatDecorator.log(transfer(level), course, content);
    }

    /**
     * The decorator is cast to ICommitable here and to ILifeStyle in release. A decorator given to
     * the second constructor must implement both interfaces, or these calls throw
     * ClassCastException.
     */
    @Override
    public void commit() {
        ((ICommitable) formatDecorator).commit();
    }

    @Override
    public void release() {
        if (formatDecorator == null) {
            return;
        }
        ((ILifeStyle) formatDecorator).release();
    }

    /**
     * 将等级 6 转为 0，其余等级保持不变
     */
    private int transfer(int level) {
        // Only level 6 changes. For example, a level-6 call reaches the disk decorator as 0, while
        // level 4 stays 4.
        if (level == 6) {
            return 0;
        }

        return level;
    }

}
