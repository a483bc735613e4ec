/*
 * Coupon page: tabs are linked to a ViewPager whose pages come from CouponPageAdapter, and the
 * base title bar's exchange entry opens CouponExchangeActivity. onClick drops rapid repeat taps
 * through CommonUtils.isFastDoubleClick before reaching its switch.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.CouponPageAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.databinding.ActivityMyCouponsBinding;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.utils.ViewUtils;
import com.dravirix.dravirix_educate.viewmodel.CouponViewModel;

/**
 * 我的优惠劵
 */
public class MyCouponsActivity extends BaseActivity<CouponViewModel, ActivityMyCouponsBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons);

        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);

        // Turns on the exchange entry in the base title bar; its click listener is attached on the
        // next line.
        showExchangeCoupon();

        setExchangeCouponListener(view -> CouponExchangeActivity.start(MyCouponsActivity.this));

        setTitle("我的优惠券");

        showContentView();

        bindingView.setViewModel(viewModel);

        initView();

    }

    private void initView() {
        setViewPager();
    }

    private void setViewPager() {
        // The tabs are linked before the adapter exists; TabLayout rebuilds its tabs from the
        // adapter's page titles once the ViewPager gets one.
        bindingView.tabs.setupWithViewPager(bindingView.viewpager);
        // Pages are fragments hosted directly by this activity, so the activity's own
        // FragmentManager is used.
        CouponPageAdapter adapter = new CouponPageAdapter(getSupportFragmentManager());
        bindingView.viewpager.setAdapter(adapter);
        // Runs after the adapter is attached, so the tabs it adjusts have already been created.
        ViewUtils.reflexIndicator(bindingView.tabs, 15);
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastDoubleClick())
            return;
        switch (v.getId()) {

        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCouponsActivity.class));
    }
}
