package com.zalrerex.sdk.http;

import com.zalrerex.liblog.ZalreRexLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hears the answer of a request to the live-class server on the main thread; a failure is logged.
 */
public class HttpObserver implements Observer<Object> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; nothing is retried.
        ZalreRexLogger.e("live-class request failed: " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
