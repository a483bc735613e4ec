package com.zalrerex.sdk.http;

import com.zalrerex.liblog.net.LogApiService;
import com.zalrerex.sdk.config.MtConfig;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;

/**
 * The live-class server's room data and stage operations, the latter form posts of the local
 * user's xid and the operation's type, answered with {code, msg}. The system property {@code zalrerex.host.<host>}
 * (a base URL) sends the requests for that host there.
 */
public final class HttpApi {
    private static final String HOST = "https://api.liveclass.example";

    private HttpApi() {
    }

    /** apply, cancel, down, or media with type 1 open video, 2 close video, 3 open audio, 4 close audio */
    public static void requestRtcOperation(String apiName, int type, HttpObserver observer) {
        // The type goes as decimal text: 3 becomes "3".
        post(apiName, String.valueOf(type), observer);
    }

    /** respondInvite with type "accept" or "refuse" */
    public static void requestRtcInvite(String apiName, String type, HttpObserver observer) {
        post(apiName, type, observer);
    }

    /** The room of the class that the live id opens for its user, {code, msg, data} */
    public static void requestLiveData(String liveId, HttpObserver observer) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId);
        post("/live/room", params, observer);
    }

    private static void post(String apiName, String type, HttpObserver observer) {
        Map<String, String> params = new HashMap<>();
        // Read at call time, so it is empty until the class is loaded.
        params.put("xid", MtConfig.xid);
        params.put("type", type);
        // apiName "apply" posts to "/rtc/apply".
        post("/rtc/" + apiName, params, observer);
    }

    private static void post(String path, Map<String, String> params, HttpObserver observer) {
        String url = HOST + path;
        String base = System.getProperty("zalrerex.host." + HttpUrl.get(url).host());
        // The request runs on the io scheduler, and the observer is called on the main thread.
        LogApiService.SERVICE.post(base == null ? url : url.replaceFirst("^\\w+://[^/]+", base), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
