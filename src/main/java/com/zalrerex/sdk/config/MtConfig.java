package com.zalrerex.sdk.config;

/**
 * The SDK's settings for the class being played, set by the SDK as it loads the class.
 */
public class MtConfig {
    /** Played through a proxy: no quality statistics are sent */
    public static boolean isProxy = false;
    /** 1 live, otherwise playback */
    public static int playType;
    /**
     * All fields are static and shared by the process; loading another class overwrites them, and
     * strings start empty rather than null.
     */
    public static String hostGroup = "";
    /** The local user's id, a number; also the user's RTC uid */
    public static String xid = "";
    /** The app id of the class's RTC engine */
    public static String rtcAppId = "";
    /** The class's mode, 6 for a class with an RTC stage */
    public static int modeType;
    /** The address of the teacher's camera stream */
    public static String videoCmd = "";
    /** The drawable a document page shows when its image fails to load, 0 for none */
    public static int pptLoadFailDrawable;
}
