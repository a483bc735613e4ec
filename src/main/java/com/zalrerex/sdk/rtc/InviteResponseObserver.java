/*
 * Parses the HTTP reply to an invite response and reports it through a string callback. The base
 * HttpObserver sees each error and response first. The body is then read as JSON: only a "code" of
 * "0" counts as success, and "msg" is delivered in either case.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.HttpObserver;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 主播邀请连麦回应处理类
 */
final class InviteResponseObserver extends HttpObserver {

    private Callback<String> callback;

    InviteResponseObserver(RtcOperatorImpl operator, Callback<String> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (callback == null) {
            return;
        }


        // Errors reach the caller as the throwable's message, which may be null.
        callback.failed(e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        ResponseBody response = (ResponseBody) o;
        super.onNext(response);

        if (callback == null) {
            return;
        }


        try {
            if (response == null) {
                callback.failed("response is null");
                return;
            }

            // A body that is not JSON throws here, and the catch turns that into failed with the
            // exception message.
            JSONObject jsonObject = new JSONObject(response.string());
            String resultCode = jsonObject.optString("code", "");
            String message = jsonObject.optString("msg", "");
            // A missing code becomes the empty string and so counts as failure. For example
            // {"code":"1","msg":"busy"} ends in failed("busy").
            if (!resultCode.equals("0")) {
                callback.failed(message);
                return;
            }
            callback.success(message);
        } catch (Exception e) {
            e.printStackTrace();
            callback.failed(e.getMessage());
        }

    }
}
