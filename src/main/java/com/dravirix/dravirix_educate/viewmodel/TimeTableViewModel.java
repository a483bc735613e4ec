/*
 * Loads the user's schedule and the metadata for watching a broadcast lesson, each as a JSON
 * string in a new LiveData. Both methods subscribe their HttpClient call on the io scheduler,
 * observe on the main thread, and register the Disposable with BaseViewModel through
 * addDisposable. Status 200 publishes the data re-encoded by fastjson. Any other status toasts the
 * server message and publishes an empty string, and an error publishes an empty string with no
 * toast. reqWatchBroadcast matches the method of the same name in OpenCourseViewModel call for
 * call.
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

public class TimeTableViewModel extends BaseViewModel {

    public TimeTableViewModel(@NonNull Application application) {
        super(application);
    }

    // 我的课程表
    public MutableLiveData<String> reqTimeTableList(String sign) {
        // Returned before the schedule arrives, so the value is null until onNext or onError runs.
        MutableLiveData<String> listObserver = new MutableLiveData<>();

        // The schedule is requested through getScheduleList with sign as its only argument.
        HttpClient.Builder.getHttpClient().getScheduleList(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean timeTableBean) {
                        // Status 200 with a list of lessons in data publishes that list as JSON
                        // text. Otherwise observers see an empty string.
                        if (timeTableBean != null && timeTableBean.getStatus() == 200) {
                            String table = JSONObject.toJSONString(timeTableBean.getData());
                            listObserver.setValue(table);
                        } else {
                            if (timeTableBean != null) {
                                ToastUtil.showToastLong(timeTableBean.getMsg());
                            }
                            listObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A stream error publishes an empty string without a toast.
                        listObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return listObserver;
    }

    // 获取直播间元信息
    public MutableLiveData<String> reqWatchBroadcast(int lessonId, int courseId, String liveType, String sign) {
        // A LiveData separate from the schedule one, so both requests can be in flight together
        // without overwriting each other's result.
        MutableLiveData<String> broadcastObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().getWatchBroadcast(lessonId, courseId, liveType, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean broadcastRoom) {
                        if (broadcastRoom != null && broadcastRoom.getStatus() == 200) {
                            String broadRoom = JSONObject.toJSONString(broadcastRoom.getData());
                            broadcastObserver.setValue(broadRoom);
                        } else {
                            // Only a non-null reply has a message to toast. Observers get the
                            // empty string either way.
                            if (broadcastRoom != null) {
                                ToastUtil.showToastLong(broadcastRoom.getMsg());
                            }
                            broadcastObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Same silent failure value as the schedule request's error path.
                        broadcastObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return broadcastObserver;
    }

}
