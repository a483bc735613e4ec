/*
 * Shows the trial-lesson course list for the category id saved in shared preferences. onCreate
 * builds the screen, initView sets up the list and subscribes to the view model's free-course
 * request, and the observer parses the returned JSON string into the adapter. Tapping a row opens
 * the course detail screen in "free" mode.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.HomeFreeAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.FreeCourseBean;
import com.dravirix.dravirix_educate.databinding.ActivityMoreCourseBinding;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.SPUtils;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.fragment.HomeFagmentViewModel;

import java.util.List;

public class FreeCourseActivity extends BaseActivity<HomeFagmentViewModel, ActivityMoreCourseBinding>
        implements View.OnClickListener {

    /**
     * Read once from the preferences key "category_id" in onCreate, defaulting to 0 when unset; it
     * is the only input to the course request.
     */
    private int categoryId;
    private HomeFreeAdapter adapter;

    //view初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_course);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("试听课");
        bindingView.setViewModel(viewModel);

        //数据的初始化
        categoryId = SPUtils.getInt("category_id", 0);

        initView();
    }

    private void initView() {
        RefreshHelper.initLinear(bindingView.rv,
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_20),
                getResources().getDimensionPixelOffset(R.dimen.dp_20));
        // The listener reads adapter only when a row is tapped, so creating the adapter a few
        // lines later is fine; a fast repeated tap is ignored.
        bindingView.rv.setOnItemClickListener((view, position) -> {
            if (CommonUtils.isFastDoubleClick()) return;
            CourseDetailActivity.start(this, adapter.getData().get(position).getId(), "free");
        });
        adapter = new HomeFreeAdapter(this);
        bindingView.rv.setAdapter(adapter);

        // Each string the request emits is passed to reqFreeCourseSuccess while this activity
        // observes it.
        viewModel.reqFreeCourse(categoryId).observe(FreeCourseActivity.this, this::reqFreeCourseSuccess);

    }

    /**
     * Dismisses the loading dialog first so it closes even when the response is empty; a null or
     * empty string leaves the list and the content view untouched. Otherwise the parsed JSON array
     * replaces the adapter's data and the content view is shown.
     */
    private void reqFreeCourseSuccess(String data) {
        if (dialog.isShowing()) dialog.dismiss();
        if (TextUtils.isEmpty(data)) return;

        List<FreeCourseBean> dataList = JSONObject.parseArray(data, FreeCourseBean.class);
        adapter.setNewData(dataList);
        adapter.notifyDataSetChanged();
        showContentView();
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FreeCourseActivity.class));
    }


}
