/*
 * Fetches the user's coupon list through requestData. Exchanging a coupon sends the bound code
 * with the sign through requestOk.
 */
package com.dravirix.dravirix_educate.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dravirix.dravirix_educate.base.BaseViewModel;
import com.dravirix.dravirix_educate.http.HttpClient;

/**
 * The user's coupons, and exchanging the code typed into the exchange screen (bound to code).
 */
public class CouponViewModel extends BaseViewModel {

    public final ObservableField<String> code = new ObservableField<>("");

    public CouponViewModel(@NonNull Application application) {
        super(application);
    }

    // 代金券列表
    public MutableLiveData<String> reqCouponList(String sign) {
        return requestData(HttpClient.Builder.getHttpClient().getCouponList(sign));
    }

    // 兑换代金券
    public MutableLiveData<Boolean> reqExchangeCoupon(String sign) {
        // code is read when the method runs; since it starts as the empty string, an untouched
        // field sends "" rather than null.
        return requestOk(HttpClient.Builder.getHttpClient().exchangeCoupon(code.get(), sign));
    }
}
