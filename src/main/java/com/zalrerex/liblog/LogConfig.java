/*
 * Holds the logging settings that LogConfigLoader parses with Gson from a server response,
 * together with the user they apply to. The int constants give the values used for enable, handler
 * and globalLogLevel; levels rise with severity from 0 to 5, and NONE is 10, above every level.
 * equals and hashCode key a config on its user's roomid, so a config without a user matches only
 * itself.
 */
package com.zalrerex.liblog;

import com.google.gson.annotations.SerializedName;

public class LogConfig {
    /**
     * 全部日志
     */
    public final static int LOGGER_LEVEL_ALL = 0x000;
    /**
     * 调试信息,开发调试时的信息
     */
    public final static int LOGGER_LEVEL_DEBUG = 0x001;
    /**
     * 打印程序运行过程中的消息
     */
    public final static int LOGGER_LEVEL_INFO = 0x002;
    /**
     * 运行时出现的警告信息,提醒不会导致程序出错，但需要值得注意的信息
     */
    public final static int LOGGER_LEVEL_WARN = 0x003;
    /**
     * 严重错误,它已经或将要导致程序运行错误
     */
    public final static int LOGGER_LEVEL_ERROR = 0x004;
    /**
     * 非常严重的错误，会导致程序退出
     */
    public final static int LOGGER_LEVEL_FATAL = 0x005;

    /**
     * 关闭日志输出
     */
    public final static int LOGGER_LEVEL_NONE = 0x00a;

    /**
     * 关闭日志输出
     */
    public final static int LOGGER_DISABLE = 0;

    /**
     * 开启日志输出
     */
    public final static int LOGGER_ENABLE = 1;

    /**
     * 输出到控制台
     */
    public final static int LOGGER_HANDLER_TYPE_CONSOLE = 0x001;
    /**
     * 输出到文件
     */
    public final static int LOGGER_HANDLER_TYPE_FILE = 0x002;
    /**
     * 输出到接口
     */
    public final static int LOGGER_HANDLER_TYPE_SERVER = 0x003;

    public static final String DEFAULT_FILE_PATH = "/log/log.txt";
    /**
     * 是否开启日志
     * 取值为下: 1 开启， 0 不开启
     */
    public int enable;
    public int channel;
    /**
     * 配置日志处理方式
     * 取值如下: 1 控制台， 2 存储路径， 3 日志接口
     */
    public int handler;
    /**
     * 配置处理者
     */
    public HandlerConfig handlerConfig;
    /**
     * 日志等级
     * 数字越大等级越高，取值如下: 0 全部， 1 调试， 2 信息 3 警告 4 错误 5 致命，
     */
    public int globalLogLevel = LOGGER_LEVEL_ERROR;

    /**
     * 日志存储路径
     */
    public String folderPath;

    public String filePath;

    /**
     * Set by LogConfigLoader from the response's separate "user" object; it stays null when that
     * object is absent.
     */
    public User user;

    public final static String GET = "GET";
    public final static String POST = "POST";

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LogConfig) {
            LogConfig config = (LogConfig) obj;
            // A config without a user equals only itself.
            if (config.user == null || user == null) {
                return config == this;
            }
            // Configs that both have a user are equal when roomid, enable and handler match; other
            // fields are ignored, so the same room with error level and with debug level counts as
            // equal.
            if (config.user.roomid == user.roomid && config.enable == enable && config.handler == handler) {
                return true;
            }
            return false;
        }
        // Object's identity check, which is false here because obj is not a LogConfig.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Matches equals: configs equal by roomid share the hash roomid, and every config without
        // a user hashes to -1, which is allowed because each such config equals only itself.
        if (user == null) {
            return -1;
        }
        return user.roomid;
    }

    /**
     * Gson fills these fields by matching JSON keys to field names, so renaming a field stops that
     * key from being read.
     */
    public static class User {
        public int roomid;
        public int course_id;
        public String avatar;
        public String xid;
        public int gid;
        public String role;
        public String nickname;
        // field name matches the JSON key read by Gson
        public int a;
        public String uid;
        public int pid;
    }

    public static class HandlerConfig {
        /**
         * The server sends this value under the key "api".
         */
        @SerializedName(value = "api")
        public String serverUrl;
        public String method;
        public int queueTime;
        public int queueSize;
    }
}
