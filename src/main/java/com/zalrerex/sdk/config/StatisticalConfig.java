package com.zalrerex.sdk.config;

/**
 * The ids that the statistics carry: course, partner, room and user.
 */
public class StatisticalConfig {
    /**
     * These start empty rather than null until the SDK sets them.
     */
    public static String cid = "";
    public static String pid = "";
    public static String rid = "";
    public static String xid = "";
}
