/*
 * Fetches open-course data for the UI: a filtered and paged course list, one course's detail, and
 * the metadata for watching a broadcast. All three methods follow the same path. A new
 * MutableLiveData is returned at once, the HttpClient request runs on the io scheduler, and the
 * reply is handled on the main thread. A reply with status 200 has its data field turned into a
 * JSON string by fastjson and published. Any other status shows its message as a long toast and
 * publishes an empty string, and a stream error publishes an empty string without a toast.
 * Observers therefore see either JSON text or an empty string.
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

public class OpenCourseViewModel extends BaseViewModel {

    public OpenCourseViewModel(@NonNull Application application) {
        super(application);
    }

    // 公开课列表
    public MutableLiveData<String> reqOpenCourseList(String type, int categoryId, String search, int page) {
        // Each call gets its own LiveData and request, so calls with different page or search
        // values never share results. The value is null until the reply is handled.
        MutableLiveData<String> listObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().getOpenCourseList(type, categoryId, search, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registers the subscription with BaseViewModel through addDisposable
                        // before any item arrives.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean openCourseListBean) {
                        // Success needs a non-null reply with status exactly 200. Data may hold
                        // any structure, because here it is only re-encoded to text and never
                        // inspected.
                        if (openCourseListBean != null && openCourseListBean.getStatus() == 200) {
                            String classList = JSONObject.toJSONString(openCourseListBean.getData());
                            listObserver.setValue(classList);
                        } else {
                            if (openCourseListBean != null) {
                                ToastUtil.showToastLong(openCourseListBean.getMsg());
                            }
                            listObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors give no toast, so the UI sees the same empty string as for a
                        // rejected request, only without a message.
                        listObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return listObserver;
    }

    // 公开课直播间信息
    public MutableLiveData<String> reqOpenCourseDetail(int openCourseId) {
        // Filled once, on the main thread, with either the detail JSON text or an empty string.
        MutableLiveData<String> infoObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().getOpenCourseDetail(openCourseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean openCourseDetailBean) {
                        // Status 200 publishes the whole data object as JSON text, and the caller
                        // picks fields out of it.
                        if (openCourseDetailBean != null && openCourseDetailBean.getStatus() == 200) {
                            String classInfo = JSONObject.toJSONString(openCourseDetailBean.getData());
                            infoObserver.setValue(classInfo);
                        } else {
                            if (openCourseDetailBean != null) {
                                ToastUtil.showToastLong(openCourseDetailBean.getMsg());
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

    // 获取直播间元信息
    public MutableLiveData<String> reqWatchBroadcast(int lessonId, int courseId, String liveType, String sign) {
        // Built the same way as the list and detail results. The four arguments are forwarded to
        // getWatchBroadcast unchanged.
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
                        // For any status other than 200, for example 500 with a message, the
                        // message is toasted and an empty string is published.
                        if (broadcastRoom != null && broadcastRoom.getStatus() == 200) {
                            String broadRoom = JSONObject.toJSONString(broadcastRoom.getData());
                            broadcastObserver.setValue(broadRoom);
                        } else {
                            if (broadcastRoom != null) {
                                ToastUtil.showToastLong(broadcastRoom.getMsg());
                            }
                            broadcastObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The same silent empty-string result as the other two error paths in this
                        // class.
                        broadcastObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return broadcastObserver;
    }
}
