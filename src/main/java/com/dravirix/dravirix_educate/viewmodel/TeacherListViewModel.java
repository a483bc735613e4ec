/*
 * Loads the teacher list with a request that takes no parameters, and publishes it as LiveData.
 * The request runs on the io scheduler and its result is handled on the main thread. Status 200
 * publishes the data as JSON text through fastjson. Any other status toasts the server message and
 * publishes an empty string, and an error publishes an empty string without a toast.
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

public class TeacherListViewModel extends BaseViewModel {
    public TeacherListViewModel(@NonNull Application application) {
        super(application);
    }

    // 老师列表
    public MutableLiveData<String> reqTeacherList() {
        // New per call and null until the reply lands, so calling reqTeacherList again fetches
        // afresh instead of reusing an earlier list.
        MutableLiveData<String> listObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().getTeacherList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Hands the subscription to BaseViewModel through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean teacherListBean) {
                        if (teacherListBean != null && teacherListBean.getStatus() == 200) {
                            String teacherList = JSONObject.toJSONString(teacherListBean.getData());
                            listObserver.setValue(teacherList);
                        } else {
                            if (teacherListBean != null) {
                                ToastUtil.showToastLong(teacherListBean.getMsg());
                            }
                            listObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Error path: observers get the same empty string as for a rejected
                        // request, only without the toast.
                        listObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return listObserver;
    }

}
