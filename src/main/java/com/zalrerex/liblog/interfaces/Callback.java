/*
 * Reports an async result: success with the value, or failed with a message.
 */
package com.zalrerex.liblog.interfaces;

public interface Callback<T> {
    void success(T t);

    void failed(String errorMsg);
}
