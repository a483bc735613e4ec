package com.zalrerex.common.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * Converts a size in pixels to scaled pixels with the display's font scale.
     */
    public static float px2sp(Context context, float pxValue) {
        // Example: 32 px at a scaledDensity of 2.0 gives 16 sp.
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
