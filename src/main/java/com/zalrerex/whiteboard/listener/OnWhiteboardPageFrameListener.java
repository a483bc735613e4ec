/*
 * Receives the rectangle that frames the whiteboard page on screen.
 */
package com.zalrerex.whiteboard.listener;

import android.graphics.Rect;

public interface OnWhiteboardPageFrameListener {
    void onWhiteboardPageFrame(Rect frame);
}
