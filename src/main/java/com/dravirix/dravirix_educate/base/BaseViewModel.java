package com.dravirix.dravirix_educate.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.bean.BaseBean;
import com.dravirix.dravirix_educate.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * View model whose requests are disposed when it is cleared, so no result reaches a closed screen.
 */
public class BaseViewModel extends AndroidViewModel {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels requests still running; their results never reach onOk or onFail.
        mCompositeDisposable.dispose();
    }

    /**
     * Runs the request off the main thread; on status 200 the bean goes to onOk on the main thread,
     * otherwise the server's message is shown and onFail runs (also on a network error).
     */
    protected void request(Observable<BaseBean> call, Consumer<BaseBean> onOk, Runnable onFail) {
        // The call runs on the io scheduler and the callbacks on the main thread. This is where
        // LiveData.setValue must be called.
        addDisposable(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only exactly 200 counts as success; any other status goes to onFail.
                    if (bean.getStatus() == 200) {
                        onOk.accept(bean);
                    } else {
                        ToastUtil.showToastLong(bean.getMsg());
                        onFail.run();
                    }
                }, e -> onFail.run()));
    }

    /** A new LiveData that gets the data as JSON on success, else "". */
    protected MutableLiveData<String> requestData(Observable<BaseBean> call) {
        // A new LiveData per call, so an observer only sees the result of its own request.
        MutableLiveData<String> data = new MutableLiveData<>();
        // The untyped data is turned back into JSON for the observer to map to its own bean;
        // failure gives "" rather than null.
        request(call, bean -> data.setValue(JSONObject.toJSONString(bean.getData())), () -> data.setValue(""));
        return data;
    }

    /** A new LiveData that gets true on success, else false. */
    protected MutableLiveData<Boolean> requestOk(Observable<BaseBean> call) {
        MutableLiveData<Boolean> ok = new MutableLiveData<>();
        request(call, bean -> ok.setValue(true), () -> ok.setValue(false));
        return ok;
    }
}
