package com.zalrerex.sdk.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's listeners by key (4100 RTC media, 4101 whiteboard power, 4103 award, 4112 RTC status,
 * 4114 RTC members, 4116 video change, 4118 multimedia status, 12291 dial, 12293 timer,
 * 12295 responder); the SDK looks them up when it needs them.
 */
public final class ListenerManager {
    private static final ListenerManager instance = new ListenerManager();
    /**
     * Concurrent, so listeners are added and read from different threads; null keys and values are
     * rejected.
     */
    private final Map<Integer, Object> listeners = new ConcurrentHashMap<>();

    public static ListenerManager getInstance() {
        return instance;
    }

    public void addListener(int key, Object listener) {
        // One listener per key, and a second add replaces the first; a null listener throws
        // instead of removing.
        listeners.put(key, listener);
    }

    public boolean isContainsListener(int key) {
        return listeners.containsKey(key);
    }

    public Object getListener(int key) {
        return listeners.get(key);
    }

    /** The listener, or null when none of that type is kept under the key */
    public <T> T getListener(int key, Class<T> type) {
        Object listener = listeners.get(key);
        // isInstance is false for null, so a missing key also gives null.
        return type.isInstance(listener) ? type.cast(listener) : null;
    }
}
