/*
 * Fetches one page of a course list filtered by type, category and search text, and exposes it to
 * the UI as LiveData. The request runs on the io scheduler and is observed on the main thread, so
 * setValue is legal there. The returned LiveData holds null until then. Status 200 publishes the
 * data re-encoded to a JSON string. Any other status toasts the server message and publishes an
 * empty string, and a stream error publishes an empty string alone.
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

public class SearchViewModel extends BaseViewModel {
    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    // 更多课程列表
    public MutableLiveData<String> reqMoreCourseList(String type, int categoryId, String search, int page) {
        // Each call gets its own LiveData, for example one per page number, so results from
        // different pages never mix.
        MutableLiveData<String> listObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().getMoreCourseList(type, categoryId, search, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registers the subscription with BaseViewModel before any result is
                        // delivered.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean moreCourseListBean) {
                        // Success requires a non-null reply with status exactly 200. The data is
                        // re-encoded as it stands, so an empty page arrives as whatever fastjson
                        // writes for it, not as an empty string.
                        if (moreCourseListBean != null && moreCourseListBean.getStatus() == 200) {
                            String moreClassList = JSONObject.toJSONString(moreCourseListBean.getData());
                            listObserver.setValue(moreClassList);
                        } else {
                            if (moreCourseListBean != null) {
                                ToastUtil.showToastLong(moreCourseListBean.getMsg());
                            }
                            listObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error path publishes the same empty string as a rejected request,
                        // without a toast.
                        listObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return listObserver;
    }

}
