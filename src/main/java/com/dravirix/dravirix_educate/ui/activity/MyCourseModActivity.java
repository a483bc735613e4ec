/*
 * Course module page. It builds a flat list in which each "title" entry is followed by its
 * "content" entries, hands the list to MyCourseModAdapter, and opens MyCourseSubActivity when the
 * adapter reports a click. All entries are built locally in initView, so the page appears without
 * waiting on a request.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.MyCourseModAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.MyCourseBean;
import com.dravirix.dravirix_educate.bean.MyCourseModBean;
import com.dravirix.dravirix_educate.databinding.ActivityMyCourseModBinding;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;

import java.util.ArrayList;

/**
 * 我的课程模块
 */
public class MyCourseModActivity extends BaseActivity<CourseViewModel, ActivityMyCourseModBinding> {

    private MyCourseModAdapter myCourseModAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_mod);

        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);

        setTitle("我的课程");

        bindingView.setViewModel(viewModel);

        initView();

    }

    private void initView() {

        // The first spacing value is 0 here, where MyCourseActivity passes dp_10; the other three
        // match it.
        RefreshHelper.initLinear(bindingView.rv,
                0,
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_20),
                getResources().getDimensionPixelOffset(R.dimen.dp_20)
        );

        // Order matters: the first argument marks each entry as "title" or "content", and here the
        // entries form two groups, each a title followed by two contents.
        ArrayList<MyCourseModBean> myCourseModBeanList = new ArrayList<>();
        myCourseModBeanList.add(new MyCourseModBean("title", "基础模块"));
        myCourseModBeanList.add(new MyCourseModBean("content", "2020消防测评2020消防测评"));
        myCourseModBeanList.add(new MyCourseModBean("content", "2020消防测评2020消防测评"));
        myCourseModBeanList.add(new MyCourseModBean("title", "高效模块"));
        myCourseModBeanList.add(new MyCourseModBean("content", "2020消防测评2020消防测评"));
        myCourseModBeanList.add(new MyCourseModBean("content", "2020消防测评2020消防测评"));
        myCourseModAdapter = new MyCourseModAdapter(myCourseModBeanList);
        // The callback takes no arguments, so every click opens the same sub page without knowing
        // which row was tapped.
        myCourseModAdapter.setOnItemClickLintener(()->{
            MyCourseSubActivity.start(this);
        });
        bindingView.rv.setAdapter(myCourseModAdapter);

        // Shown right away because the list is already filled and nothing is requested.
        showContentView();

    }

    private void reqMyCourseSuccess(String data) {
        // Empty text returns before parsing, and showContentView is then skipped as well.
        if (TextUtils.isEmpty(data))
            return;
        JSONObject.parseArray(data, MyCourseBean.class);

        showContentView();
    }

    /**
     * Plain launcher with no extras; the page shows the same modules whichever course row opened
     * it.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCourseModActivity.class));
    }
}
