/*
 * Lists the coupons found under getNot in the coupon list response. onActivityCreated sets up the
 * RecyclerView through RefreshHelper. loadData reads the stored user and, only when isUserLogin
 * passes, observes the view model's coupon request keyed by the user's sign. Each non-empty JSON
 * string it emits is parsed and shown in a newly built CouponAdapter.
 */
package com.dravirix.dravirix_educate.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.CouponAdapter;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.CouponListBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.FragmentCouponBinding;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.viewmodel.CouponViewModel;

public class CouponInvalidFragment extends BaseFragment<CouponViewModel, FragmentCouponBinding> {
    private CouponAdapter couponAdapter;


    public static CouponInvalidFragment newInstance() {
        return new CouponInvalidFragment();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // All four offset arguments use the same dp_10 dimension, which getDimensionPixelOffset
        // converts to whole pixels for the current screen density.
        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10));
    }

    @Override
    protected void loadData() {
        UserUtil.getUserInfo(user -> {
            // Without a logged-in user no request is made, so this fragment never reaches
            // showContentView.
            if (isUserLogin(user))
                viewModel.reqCouponList(user.getSign()).observe(this, s -> reqCouponListSuccess(s));
        });
    }

    private void reqCouponListSuccess(String s) {
        // A null or empty emission returns early, so the previous adapter and view state stay as
        // they were.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        CouponListBean couponListBean = JSONObject.parseObject(s, CouponListBean.class);
        // A fresh adapter is built for each emission, so a repeated result replaces the list
        // rather than appending to it.
        couponAdapter = new CouponAdapter();
        couponAdapter.addAll(couponListBean.getNot());
        bindingView.rv.setAdapter(couponAdapter);
        showContentView();
    }
}
