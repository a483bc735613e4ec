/*
 * Shows orders as pages in a ViewPager paired with a tab strip whose tabs split the screen width
 * equally. onCreate sets the layout, status bar and title, shows the content at once, then
 * initView hands off to setViewPager. The pages come from an OrderPageAdapter built on the
 * activity's support FragmentManager. Clicks go through a fast double click check before the
 * switch on the view id.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.OrderPageAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.databinding.ActivityMyOrdersBinding;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.OrderViewModel;

/**
 * 我的订单
 */
public class MyOrdersActivity extends BaseActivity<OrderViewModel, ActivityMyOrdersBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("我的订单");
        showContentView();
        bindingView.setViewModel(viewModel);
        initView();
    }

    private void initView() {

        setViewPager();
    }
    //ViewPager+TabLayout
    private void setViewPager() {
        bindingView.tabLayout.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Tab widths are split from the full display width, which matches the MATCH_PARENT width
        // set on the line above.
        bindingView.tabLayout.setAverageTab(true,getResources().getDisplayMetrics().widthPixels);
        bindingView.tabLayout.setTextGravity(Gravity.CENTER);
        OrderPageAdapter pageAdapter = new OrderPageAdapter(getSupportFragmentManager());
        bindingView.viewpager.setAdapter(pageAdapter);
        bindingView.tabLayout.setViewPager(bindingView.viewpager);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps return here, before any view id is examined.
        if (CommonUtils.isFastDoubleClick())return;
        switch (view.getId()){

        }
    }


    /**
     * Opens the order screen without passing any extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyOrdersActivity.class);
        context.startActivity(starter);
    }
}
