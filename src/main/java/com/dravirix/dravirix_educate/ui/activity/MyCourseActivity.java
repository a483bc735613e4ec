/*
 * Shows "my courses" as a list. initView sets up a linear RecyclerView and fills it at once with
 * two identical, locally built courses. When a logged-in user exists, it then requests the user's
 * list with their sign. reqMyCourseSuccess swaps in a new adapter only when the reply parses to a
 * non-empty list, so an empty reply keeps the local entries on screen. Tapping any item opens
 * MyCourseModActivity.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.MyCourseAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.MyCourseBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityMyCourseBinding;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
public class MyCourseActivity extends BaseActivity<CourseViewModel, ActivityMyCourseBinding> {

    /**
     * Replaced with a new instance, not updated, each time a non-empty list arrives.
     */
    private MyCourseAdapter myCourseAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);

        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);

        setTitle("我的课程");

        bindingView.setViewModel(viewModel);

        initView();

    }

    private void initView() {

        RefreshHelper.initLinear(bindingView.rv,
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_20),
                getResources().getDimensionPixelOffset(R.dimen.dp_20)
        );

        // position is ignored, so every row opens the same module page and no course data is
        // passed along.
        bindingView.rv.setOnItemClickListener((view, position) -> {
            MyCourseModActivity.start(MyCourseActivity.this);
        });

        List<MyCourseBean> myCourseBeanList = new ArrayList<>();

        // Builds two entries, each with one teacher whose header is a server-relative image path.
        for (int i = 0; i < 2; i++) {
            MyCourseBean myCourseBean = new MyCourseBean();
            myCourseBean.setTitle("【健康管理师】名师精讲班");
            myCourseBean.setStudent_num(1042);
            List<MyCourseBean.TeacherBean> teacherList = new ArrayList<>();
            MyCourseBean.TeacherBean teacherBean = new MyCourseBean.TeacherBean();
            teacherBean.setHeader("/static/userphoto/20191125/468c5951d4698d069f6116e0bc073a8b.png");
            teacherBean.setTeacher_name("示例讲师");
            teacherList.add(teacherBean);
            myCourseBean.setTeacher(teacherList);
            myCourseBeanList.add(myCourseBean);
        }

        myCourseAdapter = new MyCourseAdapter(MyCourseActivity.this);
        myCourseAdapter.addAll(myCourseBeanList);
        bindingView.rv.setAdapter(myCourseAdapter);

        // The content is shown before the request, so the page displays the local entries while it
        // waits.
        showContentView();

        UserUtil.getUserInfo(user -> {
            // When isUserLogin rejects the user, no request is made and the local list stays.
            if (!isUserLogin(user)) return;
            viewModel.reqMyCourseList(user.getSign()).observe(this, this::reqMyCourseSuccess);
        });
    }

    private void reqMyCourseSuccess(String data) {
        if (TextUtils.isEmpty(data))
            return;
        List<MyCourseBean> myCourseBeanList = JSONObject.parseArray(data, MyCourseBean.class);
        // Covers both a null parse result and an empty array; either way the current list stays.
        if (myCourseBeanList == null || myCourseBeanList.isEmpty())
            return;
        // A fresh adapter replaces the one built in initView rather than adding to it.
        myCourseAdapter = new MyCourseAdapter(MyCourseActivity.this);
        myCourseAdapter.addAll(myCourseBeanList);
        bindingView.rv.setAdapter(myCourseAdapter);
        showContentView();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCourseActivity.class));
    }
}
