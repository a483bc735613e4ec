/*
 * Posts each message as its own form request, with no batching here. priority and tag are ignored,
 * and each reply body is closed once it arrives.
 */
package com.zalrerex.liblog.logger.strategy;

import com.zalrerex.liblog.consts.LogConsts;
import com.zalrerex.liblog.interfaces.ILifeStyle;
import com.zalrerex.liblog.net.BaseObserver;
import com.zalrerex.liblog.net.LogApiService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Uploads a batch (a JSON array of LogInfo) to {@link LogConsts#URL} as the form field "logs";
 * after release() nothing more is sent.
 */
public class ServerLogStrategy implements LogStrategy, ILifeStyle {
    private volatile boolean released;

    @Override
    public void log(int priority, String tag, String message) {
        // The flag is volatile so a release on one thread stops later sends from others; a post
        // already started still runs to its end.
        if (released) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("logs", message);
        LogApiService.postRequestIgnoreProxy(LogConsts.URL, params, new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                body.close();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void release() {
        released = true;
    }
}
