package com.zalrerex.liblog;

/**
 * One log entry as the log server takes it (serialized by Gson under these names).
 */
public class LogInfo {
    /**
     * Field names are the names the server reads, so renaming one changes what is sent.
     */
    public int channel;
    public int level;
    public String className;
    public String func;
    public int line;
    public String content;
    public long timestamp;
    public String sdkVersion;
    public String appVersion;
    public String uuid;
    public String appName;
    public String userID;
    public String cid;
    public int rid;
    public int pid;
}
