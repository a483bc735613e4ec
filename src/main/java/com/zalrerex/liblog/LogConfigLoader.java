/*
 * Fetches the logging configuration from a remote endpoint and delivers it through a Callback.
 * loadLogConfig posts form parameters, with the given uid as access token and a timestamp in
 * seconds, through LogApiService. The observer parses the JSON body, builds a LogConfig from its
 * "logger" object with Gson and attaches the "user" object if present. Network errors and parsing
 * errors both end in callback.failed with the exception message, and a null callback is tolerated.
 */
package com.zalrerex.liblog;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrerex.liblog.interfaces.Callback;
import com.zalrerex.liblog.net.BaseObserver;
import com.zalrerex.liblog.net.LogApiService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取日志配置的类
 */
public class LogConfigLoader {
    final String url = "https://api.liveclass.example/sdk.php";

    public void loadLogConfig(final String uid, final Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", uid);
        params.put("cmd", "sdk.config");
        params.put("params", "{}");
        params.put("format", "json");
        // Whole seconds since the epoch; for example, 1234567 ms becomes 1234.
        long now = System.currentTimeMillis() / 1000;
        params.put("timestamp", Long.toString(now));
        LogApiService.postRequestIgnoreProxy(url, params, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody o) {
                try {
                    // string() reads the whole response body into memory, and the body can be
                    // consumed only once.
                    String jsonStr = o.string();
                // An empty body, or a code other than 0, is thrown so the catch reports it through
                // failed().
                if (TextUtils.isEmpty(jsonStr)) {
                    throw new JSONException("empty body");
                }
                JSONObject jobj = new JSONObject(jsonStr);
                // A response with no "code" key defaults to -1 and is treated as a failure.
                int code = jobj.optInt("code", -1);
                if (code != 0) {
                    throw new JSONException("code " + code);
                }
                JSONObject logger = jobj.optJSONObject("logger");
                Gson gson = new Gson();
                LogConfig config = gson.fromJson(logger.toString(), LogConfig.class);
                JSONObject user = jobj.optJSONObject("user");
                    if (user != null) {
                        // The top-level "user" object replaces any user that Gson read from a
                        // "user" key inside "logger".
                        config.user = gson.fromJson(user.toString(), LogConfig.User.class);
                    }
                    // success() runs inside the try, so an exception thrown by the callback is
                    // also caught and reported through failed().
                    if (callback != null) {
                        callback.success(config);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.failed(e.getMessage());
                    }
                }
            }
        });
    }

}
