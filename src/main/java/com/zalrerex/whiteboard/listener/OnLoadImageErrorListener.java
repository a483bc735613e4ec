/*
 * Reports a page image that could not be loaded, with its position.
 */
package com.zalrerex.whiteboard.listener;

public interface OnLoadImageErrorListener {
    void error(int pid, int pageIndex, String errorCode, String errorDesc);
}
