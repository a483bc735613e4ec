/*
 * Feeds every event to Android's GestureDetector first, then adds its own callbacks based on the
 * masked action. A moving flag tracks whether the current touch has moved.
 */
package com.zalrerex.whiteboard.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Android's gesture detector plus every move, the start and end of a move, and the end of each
 * touch.
 */
public class TouchGestureDetector {
    private final GestureDetector detector;
    private final OnTouchGestureListener listener;
    private boolean moving;

    public TouchGestureDetector(Context context, OnTouchGestureListener listener) {
        this.listener = listener;
        detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        // Other actions, such as a second finger going down, reach only the gesture detector.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Any move event starts a move, with no distance threshold; onScrollBegin comes
                // before the first onMove of the touch.
                if (!moving) {
                    moving = true;
                    listener.onScrollBegin(event);
                }
                // The event counts as handled if either onMove or the gesture detector used it.
                return listener.onMove(event) || handled;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The touch ends before the move does, so onUpOrCancel still sees a drag.
                listener.onUpOrCancel(event);
                // A touch with no move, such as a tap, gets onUpOrCancel but no onScrollEnd.
                if (moving) {
                    moving = false;
                    listener.onScrollEnd(event);
                }
                break;
        }
        return handled;
    }

    public abstract static class OnTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
        public boolean onMove(MotionEvent e) {
            return false;
        }

        public void onScrollBegin(MotionEvent e) {
        }

        public void onScrollEnd(MotionEvent e) {
        }

        public void onUpOrCancel(MotionEvent e) {
        }
    }
}
