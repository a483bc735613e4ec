/*
 * Drives the account screens through the shared HTTP client. register and login go through
 * keepUser, which stores the returned user before reporting true. loginOut clears the stored user
 * the same way, so an observer that sees true finds UserUtil already updated. reqLoginUserInfo
 * bypasses these helpers and hands the bean on.
 */
package com.dravirix.dravirix_educate.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.base.BaseViewModel;
import com.dravirix.dravirix_educate.bean.BaseBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.data.room.User;
import com.dravirix.dravirix_educate.http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Login, registration with an SMS code, logout and the logged-in user's info. A login or
 * registration keeps the user (UserUtil); a logout forgets it.
 */
public class LoginViewModel extends BaseViewModel {

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    // 获取验证码
    public MutableLiveData<Boolean> sendMessage(String mobile, String sendType) {
        return requestOk(HttpClient.Builder.getHttpClient().sendMessage(mobile, sendType));
    }

    // 注册
    public MutableLiveData<Boolean> register(String mobile, String password, String smsCode) {
        return keepUser(HttpClient.Builder.getHttpClient().register(mobile, password, smsCode));
    }

    // 密码登录
    public MutableLiveData<Boolean> login(String mobile, String password) {
        return keepUser(HttpClient.Builder.getHttpClient().login(mobile, password));
    }

    private MutableLiveData<Boolean> keepUser(Observable<BaseBean> call) {
        MutableLiveData<Boolean> ok = new MutableLiveData<>();
        request(call, bean -> {
            // Writing the data out as JSON and reading it back turns whatever getData() holds into
            // a User. The save runs before setValue.
            UserUtil.saveUser(JSON.parseObject(JSON.toJSONString(bean.getData()), User.class));
            ok.setValue(true);
        }, () -> ok.setValue(false));
        return ok;
    }

    // 退出登录
    public MutableLiveData<Boolean> loginOut() {
        MutableLiveData<Boolean> ok = new MutableLiveData<>();
        request(HttpClient.Builder.getHttpClient().loginOut(), bean -> {
            UserUtil.clearUser();
            ok.setValue(true);
        }, () -> ok.setValue(false));
        return ok;
    }

    /** The whole answer, whatever its status; a failed request gives a bean with its message. */
    public MutableLiveData<BaseBean> reqLoginUserInfo() {
        MutableLiveData<BaseBean> info = new MutableLiveData<>();
        // Work runs on the IO scheduler and results arrive on the main thread, which setValue
        // requires.
        addDisposable(HttpClient.Builder.getHttpClient().getLoginUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info::setValue, e -> {
                    // An error becomes a fresh bean carrying only the exception message, so the
                    // observer must tell failure apart by the bean's fields.
                    BaseBean failed = new BaseBean();
                    failed.setMsg(e.getMessage());
                    info.setValue(failed);
                }));
        return info;
    }
}
