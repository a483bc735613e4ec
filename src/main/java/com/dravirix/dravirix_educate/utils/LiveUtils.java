package com.dravirix.dravirix_educate.utils;

import android.content.Context;

import com.dravirix.dravirix_educate.bean.WatchBroadcastBean;
import com.dravirix.dravirix_educate.view.webview.WebViewActivity;

/**
 * Watching a lesson: the live room belongs to an outside live platform, so its live or replay
 * address (status 3 is a replay, 1 and 6 live) opens in WebViewActivity.
 */
public class LiveUtils {

    public static void watch(WatchBroadcastBean bean, int status, Context context) {
        // Every status but 3 gets the live title.
        WebViewActivity.loadUrl(context, bean.getUrl(), status == 3 ? "回放" : "直播", true);
    }
}
