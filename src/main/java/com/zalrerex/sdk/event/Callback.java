package com.zalrerex.sdk.event;

/**
 * The result of an operation the app asked for.
 */
public interface Callback<T> {
    void success(T result);

    /**
     * A failure gives text for the app, not an error code.
     */
    void failed(String desc);
}
