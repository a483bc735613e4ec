/*
 * Lists recommended courses for the category id saved in preferences under category_id, using 0
 * when none is stored. onCreate reads that id before initView, which sets up the list, registers
 * the item click and requests the courses once. Tapping a course opens CourseDetailActivity with
 * its id and the source tag "recomm".
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.HomeRecommendAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.RecommendCourseBean;
import com.dravirix.dravirix_educate.databinding.ActivityShopCourseBinding;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.SPUtils;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.fragment.HomeFagmentViewModel;

import java.util.List;

/**
 * 推荐课程
 */
public class RecomCourseActivity extends BaseActivity<HomeFagmentViewModel, ActivityShopCourseBinding> implements View.OnClickListener {
    //推荐课程列表
    private HomeRecommendAdapter adapter;
    private int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_course);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("班级课");
        bindingView.setViewModel(viewModel);

        categoryId = SPUtils.getInt("category_id", 0);
        initView();
    }

    private void initView() {

        //（初始化-推荐课程）
        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_10), getResources().getDimensionPixelOffset(R.dimen.dp_10), getResources().getDimensionPixelOffset(R.dimen.dp_20), getResources().getDimensionPixelOffset(R.dimen.dp_20));

        // The click handler reads the adapter at tap time, so registering it before the adapter is
        // assigned does not matter.
        bindingView.rv.setOnItemClickListener((itemView, position) -> {
            if (CommonUtils.isFastDoubleClick())
                return;
            int id = adapter.getData().get(position).getId();
            CourseDetailActivity.start(this, id, "recomm");
        });
        adapter = new HomeRecommendAdapter(this);
        bindingView.rv.setAdapter(adapter);
        // The result is observed with this activity as owner, so updates stop when the screen is
        // destroyed.
        viewModel.reqRecommendedCourses(categoryId).observe(this, result -> reqRecommendCourseSuccess(result));
    }


    /**
     * 推荐课程
     */
    private void reqRecommendCourseSuccess(String result) {
        if (TextUtils.isEmpty(result))
            return;

        List<RecommendCourseBean> list = JSONObject.parseArray(result, RecommendCourseBean.class);
        // setNewData replaces the list; an empty result leaves the old data and does not call
        // showContentView.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();

        showContentView();
    }


    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastDoubleClick())
            return;

        switch (v.getId()) {
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecomCourseActivity.class));
    }

}
