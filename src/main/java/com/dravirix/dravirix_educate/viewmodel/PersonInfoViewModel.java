/*
 * Reads and edits the user's profile through HttpClient. getPersonInfo publishes the reply's data
 * as a JSON string on status 200, and editPersonInfo publishes true on status 200. Any other
 * status toasts the server message and publishes an empty string or false. A stream error
 * publishes the same failure value without a toast. Both requests run on the io scheduler and
 * deliver on the main thread. Each call returns its own new MutableLiveData, whose value is null
 * until the reply arrives.
 */
package com.dravirix.dravirix_educate.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.base.BaseViewModel;
import com.dravirix.dravirix_educate.bean.BaseBean;
import com.dravirix.dravirix_educate.http.HttpClient;
import com.dravirix.dravirix_educate.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PersonInfoViewModel extends BaseViewModel {

    public PersonInfoViewModel(@NonNull Application application) {
        super(application);
    }

    // 获取个人信息
    public MutableLiveData<String> getPersonInfo(String sign) {
        // Every call starts a new request and returns a new LiveData, so observers of an earlier
        // call are not updated.
        MutableLiveData<String> infoObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().getPersonInfo(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Hands the subscription to BaseViewModel through addDisposable before the
                        // reply is handled.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean personInfoBean) {
                        // Status 200 with a profile object in data publishes that object as JSON
                        // text. Anything else leaves observers with an empty string.
                        if (personInfoBean != null && personInfoBean.getStatus() == 200) {
                            String info = JSONObject.toJSONString(personInfoBean.getData());
                            infoObserver.setValue(info);
                        } else {
                            if (personInfoBean != null) {
                                ToastUtil.showToastLong(personInfoBean.getMsg());
                            }
                            infoObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        infoObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return infoObserver;
    }

    // 编辑个人信息
    public MutableLiveData<Boolean> editPersonInfo(String nickName, String signature, String name, String idCard, String file, String sign) {
        // All six strings, including file, are forwarded to editPersonInfo unchanged. No value is
        // checked before the request.
        MutableLiveData<Boolean> editObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().editPersonInfo(nickName, signature, name, idCard, file, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean editInfoBean) {
                        if (editInfoBean != null && editInfoBean.getStatus() == 200) {
                            // Only success is reported and the reply's data is dropped, so fresh
                            // profile data has to come from a new getPersonInfo call.
                            editObserver.setValue(true);
                        } else {
                            if (editInfoBean != null) {
                                ToastUtil.showToastLong(editInfoBean.getMsg());
                            }
                            editObserver.setValue(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A stream error gives false without a toast, matching a refused edit
                        // except for the message.
                        editObserver.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return editObserver;
    }
}
