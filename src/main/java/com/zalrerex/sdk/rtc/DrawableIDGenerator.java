package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids of the drawables the local user draws, unique in the class: the user's xid, the time and a
 * count.
 */
public class DrawableIDGenerator implements DrawableIDGenerateTool.IDGenerator {
    private final AtomicLong count = new AtomicLong();

    @Override
    public String generateID() {
        // The count tells apart ids made in the same millisecond, e.g. "42_1000_1" then
        // "42_1000_2"; AtomicLong keeps it distinct across threads.
        return MtConfig.xid + "_" + System.currentTimeMillis() + "_" + count.incrementAndGet();
    }
}
