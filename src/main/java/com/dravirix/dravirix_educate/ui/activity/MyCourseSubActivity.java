/*
 * Shows course groups, each holding its own list of courses, in a linear RecyclerView with padding
 * on its edges. onCreate sets the layout, status bar and title, then initView fills a
 * MyCourseSubAdapter with groups built in code and shows the content. reqMyCourseSuccess takes a
 * JSON array string instead, parses it into MyCourseSubBean items and sets a new adapter holding
 * them. Both paths create a fresh adapter in the same field, so the one set last on the list is
 * the one kept.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.MyCourseSubAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.MyCourseBean;
import com.dravirix.dravirix_educate.bean.MyCourseSubBean;
import com.dravirix.dravirix_educate.databinding.ActivityMyCourseSubBinding;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程单门课列表
 */
public class MyCourseSubActivity extends BaseActivity<CourseViewModel, ActivityMyCourseSubBinding> {


    private MyCourseSubAdapter myCourseSubAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_sub);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("我的课程");
        bindingView.setViewModel(viewModel);
        initView();
    }

    private void initView() {

        //我的课程
        RefreshHelper.initLinear(bindingView.rv,getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_20),
                getResources().getDimensionPixelOffset(R.dimen.dp_20));
        // Builds the list in code: the outer loop makes two groups and the inner loop two courses
        // per group, so the list holds 2 groups and 4 courses in all, each course with one
        // teacher.
        List<MyCourseSubBean> myCourseSubBeanList = new ArrayList<>();
        for (int i = 0;i<2;i++){//科目
            MyCourseSubBean myCourseSubBean = new MyCourseSubBean();
            myCourseSubBean.setTitle("科目：综合");
            List<MyCourseBean> myCourseBeans = new ArrayList<>();
            for (int j = 0;j<2;j++){//课程
                MyCourseBean myCourseBean = new MyCourseBean();
                myCourseBean.setTitle("科目：综合");
                myCourseBean.setStudent_num(1042);
                // A new TeacherBean and teacher list are made for each course, so no teacher
                // object is shared between courses.
                List<MyCourseBean.TeacherBean> teacherBeans = new ArrayList<>();
                MyCourseBean.TeacherBean teacherBean = new MyCourseBean.TeacherBean();
                teacherBean.setHeader("/static/userphoto/20191125/468c5951d4698d069f6116e0bc073a8b.png");
                teacherBean.setTeacher_name("示例讲师");
                teacherBeans.add(teacherBean);
                myCourseBean.setTeacher(teacherBeans);
                myCourseBeans.add(myCourseBean);
            }
            myCourseSubBean.setCourses(myCourseBeans);
            myCourseSubBeanList.add(myCourseSubBean);
        }
        // The adapter is created only after the list is complete, and it is set on the
        // RecyclerView before showContentView, so the list appears already filled.
        myCourseSubAdapter = new MyCourseSubAdapter(this);
        myCourseSubAdapter.addAll(myCourseSubBeanList);
        bindingView.rv.setAdapter(myCourseSubAdapter);
        showContentView();
    }

    /**
     * 我的课程信息成功
     * @param r
     */
    private void reqMyCourseSuccess(String r) {
        // A null or empty response leaves the current adapter, its items and the content view
        // unchanged.
        if (TextUtils.isEmpty(r)) {
            return;
        }
        // parseArray expects a JSON array of group objects. A new adapter is built rather than
        // appending to the old one, so the parsed groups replace the whole list.
        List<MyCourseSubBean> myCourseSubBeans = JSONObject.parseArray(r, MyCourseSubBean.class);
        myCourseSubAdapter = new MyCourseSubAdapter(this);
        myCourseSubAdapter.addAll(myCourseSubBeans);
        bindingView.rv.setAdapter(myCourseSubAdapter);
        showContentView();
    }


    /**
     * Starts the screen with no extras; nothing is read from the Intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyCourseSubActivity.class);
        context.startActivity(starter);
    }
}
