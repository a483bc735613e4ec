/*
 * Shows one course's detail page with tabbed pages and a buy button. onCreate reads course_id and
 * from, then initView requests the detail with the user's sign. reqCourseDetailSuccess parses the
 * response into detail, decides whether the buy button shows, binds the detail and builds the
 * ViewPager. from chooses which pager adapter is used and is also handed to it. The buy click
 * relies on detail having been loaded.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.CouDelFreePageAdapter;
import com.dravirix.dravirix_educate.adapter.CouDelRecoPageAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.CourseDetailBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityCourseDetailBinding;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;

public class CourseDetailActivity extends BaseActivity<CourseViewModel, ActivityCourseDetailBinding>
        implements View.OnClickListener {
    private int course_id;
    /**
     * Set once the detail response is parsed; the buy click and both pager adapters read it.
     */
    private CourseDetailBean detail;
    /**
     * Source tag from the caller; the value free selects the free-course pager.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, because requestWindowFeature must be called before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);

        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setNoTitle();
        bindingView.setViewModel(viewModel);

        from = getIntent().getStringExtra("from");
        course_id = getIntent().getIntExtra("course_id", 0);
        initView();
    }

    private void initView() {
        bindingView.tvBuyBtn.setOnClickListener(this);
        bindingView.ivBack.setOnClickListener(this);

        UserUtil.getUserInfo(user -> {
            if (!isUserLogin(user)) return;

            viewModel.reqCourseDetail(course_id, user.getSign())
                    .observe(CourseDetailActivity.this, result -> reqCourseDetailSuccess(result));
        });
    }

    private void setViewPager() {
        bindingView.tabLayout.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Tabs split the full screen width equally.
        bindingView.tabLayout.setAverageTab(true, getResources().getDisplayMetrics().widthPixels);
        bindingView.tabLayout.setTextGravity(Gravity.CENTER);
        // Any value other than free uses CouDelRecoPageAdapter.
        if (from.equals("free")) {
            CouDelFreePageAdapter pagerAdapter = new CouDelFreePageAdapter(getSupportFragmentManager(),
                    detail, from);
            bindingView.viewpager.setAdapter(pagerAdapter);
        } else {
            CouDelRecoPageAdapter pagerAdapter = new CouDelRecoPageAdapter(getSupportFragmentManager(),
                    detail, from);
            bindingView.viewpager.setAdapter(pagerAdapter);
        }
        // Linked after the adapter is set so the tab layout can read the pages.
        bindingView.tabLayout.setViewPager(bindingView.viewpager);
    }

    private void reqCourseDetailSuccess(String result) {
        if (TextUtils.isEmpty(result)) return;

        detail = JSONObject.parseObject(result, CourseDetailBean.class);
        // The buy button appears only when order_status is not 2 and both price and oprice are
        // non-zero; for example, price 0 keeps it hidden.
        if (detail.getOrder_status() != 2 && detail.getPrice() != 0 && detail.getOprice() != 0) {
            bindingView.tvBuyBtn.setVisibility(View.VISIBLE);
        }
        bindingView.setDetail(detail);

        setViewPager();
        showContentView();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, so the payment screen is not opened twice.
        if (CommonUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.tv_buy_btn:
                // Course id, picture, title, price and oprice all come from the loaded detail, so
                // this tap needs the detail response to have arrived.
                PaymentActivity.start(CourseDetailActivity.this, detail.getCourse_id(),
                        detail.getPicture(), detail.getTitle(), detail.getPrice(), detail.getOprice(), "");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public static void start(Context context, int id, String from) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("course_id", id);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
