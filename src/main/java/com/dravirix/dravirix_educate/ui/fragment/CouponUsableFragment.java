/*
 * Lists the coupons found under getCan in the coupon list response, using the same layout and
 * request as the getNot coupon list. onActivityCreated prepares the RecyclerView spacing.
 * loadData, for a logged-in user only, observes the coupon list request made with the user's sign.
 * Every non-empty reply is parsed and bound through a new CouponAdapter before the content view is
 * shown.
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

public class CouponUsableFragment extends BaseFragment<CouponViewModel, FragmentCouponBinding> {
    private CouponAdapter couponAdapter;


    public static CouponUsableFragment newInstance() {
        return new CouponUsableFragment();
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
        // The same dp_10 pixel offset is passed for each of the four spacing arguments.
        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10));
    }

    @Override
    protected void loadData() {
        UserUtil.getUserInfo(user -> {
            // The observer is bound to this fragment's lifecycle, and the request depends on the
            // sign taken from the stored user.
            if (isUserLogin(user))
                viewModel.reqCouponList(user.getSign()).observe(this, s -> reqCouponListSuccess(s));
        });
    }

    private void reqCouponListSuccess(String s) {
        // An empty reply is ignored, so neither the adapter nor showContentView is touched.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        CouponListBean couponListBean = JSONObject.parseObject(s, CouponListBean.class);
        // Each reply gets its own adapter, so results do not pile up across repeated emissions.
        couponAdapter = new CouponAdapter();
        couponAdapter.addAll(couponListBean.getCan());
        bindingView.rv.setAdapter(couponAdapter);
        showContentView();
    }
}
