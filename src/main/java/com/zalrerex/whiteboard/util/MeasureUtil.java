package com.zalrerex.whiteboard.util;

import android.graphics.PointF;
import android.graphics.RectF;

public class MeasureUtil {

    /** Whether the point lies in the rectangle, edges included. */
    public static boolean isIncludeInRect(PointF point, RectF rect) {
        // The rectangle must be sorted (left <= right, top <= bottom); an unsorted one contains no
        // point.
        return point.x >= rect.left && point.x <= rect.right && point.y >= rect.top && point.y <= rect.bottom;
    }
}
