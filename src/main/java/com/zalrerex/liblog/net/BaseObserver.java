package com.zalrerex.liblog.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An observer that only needs onNext and onError */
public abstract class BaseObserver<T> implements Observer<T> {
    /**
     * Empty, so subclasses keep no Disposable and cannot cancel a request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
