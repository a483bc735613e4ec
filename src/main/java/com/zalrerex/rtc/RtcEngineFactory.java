/*
 * Builds an IRtcEngine by reflection through the implementation's Context constructor. rtcType
 * "3t" selects the TTT handler class, and any other value, null included, selects the Agora
 * RtcEngineHandler. A null result can be passed to RtcEnginePresenter, which replaces it with
 * EmptyRtcEngine.
 */
package com.zalrerex.rtc;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.common.utils.ReflectUtils;
import com.zalrerex.rtc.openlive.interfaces.IRtcEngine;

public class RtcEngineFactory {
    /**
     * Overwritten by every create call.
     */
    private static IRtcEngine engine;
    public static final String RTC_TYPE_AGORA = "agora";
    public static final String RTC_TYPE_3T = "3t";

    public static IRtcEngine create(Context context, String rtcType) {
        String clsName = "com.zalrerex.rtc.openlive.agora.RtcEngineHandler";
        if (TextUtils.equals(RTC_TYPE_3T, rtcType)) {
            clsName = "com.zalrerex.rtc.openlive.ttt.TTTRtcEnineHandler";
        }
        try {
            // On failure null is returned, never an engine from an earlier call.
            engine = ReflectUtils.reflect(clsName).newInstance(context).get();
        } catch (Exception e) {
            e.printStackTrace();
            engine = null;
        }
        return engine;
    }
}
