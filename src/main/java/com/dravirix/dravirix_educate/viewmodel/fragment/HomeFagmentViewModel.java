/*
 * Requests home-screen data through HttpClient and hands each result to the caller as a JSON
 * string inside a fresh MutableLiveData. Every req method builds its own LiveData and subscribes
 * to the matching HttpClient call on the io scheduler. It observes on the Android main thread, so
 * setValue may be used. A response with status 200 has its data re-serialized with fastjson. Any
 * other status, a null bean or an error publishes an empty string, and the server message is
 * toasted only for a non-null failed bean. Each subscription is handed to the base class through
 * addDisposable.
 */
package com.dravirix.dravirix_educate.viewmodel.fragment;

import android.app.Application;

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

public class HomeFagmentViewModel extends BaseViewModel {
    public HomeFagmentViewModel(Application application) {
        super(application);
    }

    //更新幻灯
    public MutableLiveData<String> reqBannerList(int categoryId){
        // A new LiveData is made on every call and returned before the request finishes, so
        // observers receive the single result later; calling again gives a separate instance that
        // the earlier observers never see.
        MutableLiveData<String> liveData = new MutableLiveData<>();
        // subscribeOn moves the network work onto the io scheduler, while observeOn brings every
        // callback back to the main thread, which setValue requires.
        HttpClient.Builder.getHttpClient().getBanner(categoryId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is passed to BaseViewModel via addDisposable so the base
                        // class tracks this subscription.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only a non-null bean with status 200 counts as success; its data is
                        // turned back into JSON text, so for example a two-item list arrives as
                        // one JSON array string that the observer parses itself.
                        if(null != baseBean && baseBean.getStatus() == 200){
                            //成功
                            String s = JSONObject.toJSONString(baseBean.getData());
                            liveData.setValue(s);
                        } else {

                            // A null bean skips the toast, and in either case the empty string
                            // below is how observers learn that the call failed.
                            if(baseBean != null)
                                ToastUtil.showToastLong(baseBean.getMsg());
                            liveData.setValue("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors publish the same empty string as a failed
                        // status but show no toast, so observers cannot tell the two cases apart.
                        liveData.setValue("");
                    }

                    // Nothing is done here because onNext has already published the value.
                    @Override
                    public void onComplete() {

                    }
                });
        return liveData;
    }
    //开放课程
    public MutableLiveData<String> reqOpenCourse(int categoryId) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        // Same flow as reqBannerList, against getOpenCourse; success gives JSON text and failure
        // gives an empty string.
        HttpClient.Builder.getHttpClient().getOpenCourse(categoryId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(null != baseBean && baseBean.getStatus() == 200){
                            //成功
                            String s = JSONObject.toJSONString(baseBean.getData());
                            liveData.setValue(s);
                        } else {

                            if(baseBean != null)
                                ToastUtil.showToastLong(baseBean.getMsg());
                            liveData.setValue("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return liveData;
    }
    //公益课程
    public MutableLiveData<String> reqFreeCourse(int categoryId) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        // Same flow again, against getFreeCourse.
        HttpClient.Builder.getHttpClient().getFreeCourse(categoryId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(null != baseBean && baseBean.getStatus() == 200){
                            //成功
                            String s = JSONObject.toJSONString(baseBean.getData());
                            liveData.setValue(s);
                        } else {

                            if(baseBean != null)
                                ToastUtil.showToastLong(baseBean.getMsg());
                            liveData.setValue("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return liveData;
    }
    //推荐课程
    public MutableLiveData<String> reqRecommendedCourses(int categoryId) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        // Same flow again, against getRecommendedCourses.
        HttpClient.Builder.getHttpClient().getRecommendedCourses(categoryId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(null != baseBean && baseBean.getStatus() == 200){
                            //成功
                            String s = JSONObject.toJSONString(baseBean.getData());
                            liveData.setValue(s);
                        } else {

                            if(baseBean != null)
                                ToastUtil.showToastLong(baseBean.getMsg());
                            liveData.setValue("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return liveData;
    }
    //观看直播
    public MutableLiveData<String> reqWatchBroadcast(int lessonId ,int courseId, String liveType, String sign){
        MutableLiveData<String> liveData = new MutableLiveData<>();
        // The lesson, course, live type and sign are passed through unchanged to the request.
        HttpClient.Builder.getHttpClient().getWatchBroadcast(lessonId,courseId,liveType,sign).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Success and failure are handled exactly as in the other requests, so
                        // observers of a live lesson also get JSON text or an empty string.
                        if(null != baseBean && baseBean.getStatus() == 200){
                            //成功
                            String s = JSONObject.toJSONString(baseBean.getData());
                            liveData.setValue(s);
                        } else {
                            if(baseBean != null)
                                ToastUtil.showToastLong(baseBean.getMsg());
                            liveData.setValue("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return liveData;
    }
}
