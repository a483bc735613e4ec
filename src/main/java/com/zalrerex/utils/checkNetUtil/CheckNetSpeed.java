package com.zalrerex.utils.checkNetUtil;

/**
 * The kind of stream whose network speed the SDK watches (5: the RTC stage).
 */
public class CheckNetSpeed {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final CheckNetSpeed instance = new CheckNetSpeed();
    /**
     * Volatile, so a type set on one thread is seen on the others.
     */
    private volatile int type;

    public static CheckNetSpeed getInstance() {
        return instance;
    }

    public void setType(int type) {
        this.type = type;
    }
}
