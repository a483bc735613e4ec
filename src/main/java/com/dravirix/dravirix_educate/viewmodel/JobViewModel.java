/*
 * Wraps two job requests, a filtered and paged job list and an application submission, as LiveData
 * for the UI. Each method builds a new MutableLiveData, subscribes to the HttpClient call on the
 * RxJava io scheduler, and handles the reply on the Android main thread, where setValue is
 * allowed. The list call publishes the reply's data re-encoded as a JSON string, or an empty
 * string on failure. The commit call publishes true or false. A non-200 reply also shows its
 * message as a long toast, while a stream error shows nothing.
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

public class JobViewModel extends BaseViewModel {

    public JobViewModel(@NonNull Application application) {
        super(application);
    }

    // 职位列表
    public MutableLiveData<String> reqJobList(int page,String education,String pay,String workYear,String companyYear,String address) {
        // Each call gets its own LiveData, returned before the reply arrives. Its value stays null
        // until onNext or onError sets it, so callers must observe this instance rather than read
        // it at once.
        MutableLiveData<String> listObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().getJobList(page, education, pay, workYear, companyYear, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Passes the subscription to BaseViewModel through addDisposable before
                        // any item is emitted.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean jobListBean) {
                        // Only a non-null reply with status exactly 200 counts as success. For
                        // example, status 200 with a list in data publishes that list as JSON
                        // text, while any other status publishes an empty string.
                        if (jobListBean != null && jobListBean.getStatus() == 200) {
                            String jobList = JSONObject.toJSONString(jobListBean.getData());
                            listObserver.setValue(jobList);
                        } else {
                            if (jobListBean != null) {
                                ToastUtil.showToastLong(jobListBean.getMsg());
                            }
                            listObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error from the request stream ends with the same empty string as a
                        // rejected reply, but with no toast.
                        listObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return listObserver;
    }
    // 提交求职信息
    public MutableLiveData<Boolean> reqJobCommit(int jobId,String name,String sex,String mobile,String school,String education,String sign) {
        MutableLiveData<Boolean> commitObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().commitJob(jobId, name, sex, mobile, school, education, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        // Success publishes only true, and the reply's data is dropped.
                        if (bean != null && bean.getStatus() == 200) {
                            commitObserver.setValue(true);
                        } else {
                            if (bean != null) {
                                ToastUtil.showToastLong(bean.getMsg());
                            }
                            commitObserver.setValue(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A stream error gives false without a toast, so observers cannot tell it
                        // from a refused submission except by the missing message.
                        commitObserver.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return commitObserver;
    }

}
