/*
 * Enqueues GET and form-POST calls on one shared OkHttp client; both go through builder, which may
 * rewrite the URL's scheme and host from a system property, and a null callback falls back to
 * IGNORE.
 */
package com.zalrerex.media.player.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET and form POST requests. The system property
 * {@code zalrerex.host.<host>} (a base URL such as {@code http://127.0.0.1:8080}) sends the
 * requests for that host there.
 */
public final class HttpUtils2 {
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Stands in for a null callback: failures are dropped and each response is closed so its
     * connection is released.
     */
    private static final Callback IGNORE = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) {
            response.close();
        }
    };

    private HttpUtils2() {
    }

    /** GET */
    public static void request(String url, Callback callback) {
        client.newCall(builder(url).build()).enqueue(callback == null ? IGNORE : callback);
    }

    /** Form POST */
    public static void request(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        client.newCall(builder(url).post(form.build()).build()).enqueue(callback == null ? IGNORE : callback);
    }

    private static Request.Builder builder(String url) {
        String base = System.getProperty("zalrerex.host." + HttpUrl.get(url).host());
        return new Request.Builder().url(base == null ? url : url.replaceFirst("^\\w+://[^/]+", base));
    }
}
