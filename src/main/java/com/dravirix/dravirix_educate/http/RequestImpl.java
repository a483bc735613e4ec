/*
 * Callback contract: record each request's Disposable, then report a result or a failure.
 */
package com.dravirix.dravirix_educate.http;

import io.reactivex.disposables.Disposable;

public interface RequestImpl {
    void addSubscription(Disposable disposable);


    void loadSuccess(Object object);

    void loadFailed();

}
