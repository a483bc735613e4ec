/*
 * Parses the HTTP reply to an apply, cancel, down or media request from RtcOperatorImpl and
 * reports it through a string callback. The base HttpObserver handles each event first. The body
 * is then read as JSON, where a "code" of "0" means success, and "msg" is passed along either way.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.HttpObserver;

import okhttp3.ResponseBody;

import org.json.JSONObject;

final class OperationResponseObserver extends HttpObserver {
    private Callback<String> callback;

    OperationResponseObserver(RtcOperatorImpl operator, Callback<String> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        if (callback == null) {
            return;
        }

        // The throwable's message is forwarded as is and may be null.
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

            // The body can be read only once. A body that is not JSON throws, and the catch
            // reports that as a failure.
            JSONObject jsonObject = new JSONObject(response.string());
            String resultCode = jsonObject.optString("code", "");
            String message = jsonObject.optString("msg", "");
            // A missing or non-"0" code is a failure. For example {"code":"0","msg":"ok"} gives
            // success("ok"), and {"msg":"x"} gives failed("x").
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
