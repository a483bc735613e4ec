/*
 * Drives the course-purchase requests: fetching payment options for a course, listing orders,
 * creating an order with a coupon id, confirming payment for an order number, cancelling an order,
 * and listing coupons. Every method runs the same pipeline. It creates a MutableLiveData,
 * subscribes the HttpClient call on the io scheduler, observes on the main thread, and registers
 * the Disposable with BaseViewModel. On status 200 the reply's data is re-encoded by fastjson into
 * a JSON string and published. On any other status the server message is toasted and an empty
 * string is published, and on a stream error only the empty string is published. No state is kept
 * between calls, so values such as orderSn and sign are supplied by the caller each time.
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

public class OrderViewModel extends BaseViewModel {

    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    // 支付方式
    public MutableLiveData<String> reqPayType(int courseId, String sign) {
        // A new LiveData per request, null until the reply is handled. Calling reqPayType again
        // starts a new request rather than refreshing this one.
        MutableLiveData<String> typeObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().getPayType(courseId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Every method in this class registers its Disposable here, in
                        // onSubscribe, through BaseViewModel's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean payTypeBean) {
                        // For example, status 200 with a list of payment options publishes that
                        // list as JSON text. Status 401 with a message gives a long toast and
                        // publishes an empty string.
                        if (payTypeBean != null && payTypeBean.getStatus() == 200) {
                            String payType = JSONObject.toJSONString(payTypeBean.getData());
                            typeObserver.setValue(payType);
                        } else {
                            if (payTypeBean != null) {
                                ToastUtil.showToastLong(payTypeBean.getMsg());
                            }
                            typeObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors give no toast. A dropped connection and a refused request look
                        // alike to observers apart from the toast.
                        typeObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return typeObserver;
    }

    // 订单列表
    public MutableLiveData<String> reqOrderList(String sign) {
        // Only the sign argument is sent. The result is the whole order list as JSON text, or an
        // empty string.
        MutableLiveData<String> listObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().getOrderList(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean orderListBean) {
                        // Uses the same 200-only success test as the other methods. Nothing in
                        // data is checked before it is re-encoded.
                        if (orderListBean != null && orderListBean.getStatus() == 200) {
                            String orderList = JSONObject.toJSONString(orderListBean.getData());
                            listObserver.setValue(orderList);
                        } else {
                            if (orderListBean != null) {
                                ToastUtil.showToastLong(orderListBean.getMsg());
                            }
                            listObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return listObserver;
    }

    // 创建订单
    public MutableLiveData<String> reqCreateOrder(int courseId, int couponId, String sign) {
        // Holds the created order's JSON text. courseId, couponId and sign are forwarded to
        // createOrder unchanged, with no checks here.
        MutableLiveData<String> createObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().createOrder(courseId, couponId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean createOrderBean) {
                        // A rejected order still sets a value: the server message is toasted and
                        // observers get an empty string, so observers always receive exactly one
                        // result.
                        if (createOrderBean != null && createOrderBean.getStatus() == 200) {
                            String createOrder = JSONObject.toJSONString(createOrderBean.getData());
                            createObserver.setValue(createOrder);
                        } else {
                            if (createOrderBean != null) {
                                ToastUtil.showToastLong(createOrderBean.getMsg());
                            }
                            createObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A stream error publishes the empty string without any toast.
                        createObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return createObserver;
    }

    // 确认支付
    public MutableLiveData<String> reqConfirmPayment(int courseId, String orderSn, int payment, String sign) {
        // Result of confirming payment for orderSn with the given payment value. It is JSON text
        // on success and an empty string on any failure.
        MutableLiveData<String> confirmObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().confirmPayment(courseId, orderSn, payment, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean confirmPaymentBean) {
                        // On status 200 the data is published as JSON text whatever it contains,
                        // so observers must check for the empty string before parsing.
                        if (confirmPaymentBean != null && confirmPaymentBean.getStatus() == 200) {
                            String confirmPayment = JSONObject.toJSONString(confirmPaymentBean.getData());
                            confirmObserver.setValue(confirmPayment);
                        } else {
                            if (confirmPaymentBean != null) {
                                ToastUtil.showToastLong(confirmPaymentBean.getMsg());
                            }
                            confirmObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        confirmObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return confirmObserver;
    }

    //取消订单
    public MutableLiveData<String> reqCancelOrder(String orderSn, String sign) {
        // Cancelling publishes the reply data as JSON text rather than a Boolean, unlike the
        // commit and edit calls in JobViewModel and PersonInfoViewModel. An empty string marks
        // failure.
        MutableLiveData<String> cancelObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().cancelOrder(orderSn, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean cancelBean) {
                        // Status 200 is the only success case. Any other status toasts the server
                        // message, as in every other method here.
                        if (cancelBean != null && cancelBean.getStatus() == 200) {
                            String cancelOrder = JSONObject.toJSONString(cancelBean.getData());
                            cancelObserver.setValue(cancelOrder);
                        } else {
                            if (cancelBean != null) {
                                ToastUtil.showToastLong(cancelBean.getMsg());
                            }
                            cancelObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancelObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return cancelObserver;
    }

    //优惠券列表
    public MutableLiveData<String> reqCouponList(String sign) {
        // The coupon list for the given sign, published as JSON text or an empty string.
        MutableLiveData<String> couponObserver = new MutableLiveData<>();
        HttpClient.Builder.getHttpClient().getCouponList(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean couponListBean) {
                        // Status 200 with a list of coupons in data publishes that list's JSON
                        // text. Any other status toasts the server message and publishes an empty
                        // string.
                        if (couponListBean != null && couponListBean.getStatus() == 200) {
                            String couponList = JSONObject.toJSONString(couponListBean.getData());
                            couponObserver.setValue(couponList);
                        } else {
                            if (couponListBean != null) {
                                ToastUtil.showToastLong(couponListBean.getMsg());
                            }
                            couponObserver.setValue("");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // As elsewhere, a stream error publishes an empty string with no toast.
                        couponObserver.setValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return couponObserver;
    }

}
