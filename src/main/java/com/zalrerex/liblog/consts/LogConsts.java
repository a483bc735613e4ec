package com.zalrerex.liblog.consts;

public class LogConsts {
    /** 日志上传地址; a log config that names its own upload api replaces it */
    public static String URL = "https://api.liveclass.example/log/upload";
    /**
     * These start empty and are public and mutable, so any code may set them.
     */
    public static String appVersion = "";
    public static String uuid = "";
    public static String packageName = "";
    /** Folder that DiskLogAdapter() writes its log file under */
    public static String localDiskPath;
}
