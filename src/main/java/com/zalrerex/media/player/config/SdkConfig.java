package com.zalrerex.media.player.config;

/**
 * The player's settings, set by the program that embeds the SDK.
 */
public class SdkConfig {
    public static boolean testMode = false;
    public static String appId = "";
    public static String appSecret = "";
    public static String deviceId = "";
}
