/*
 * Shows the class tab: a list of open courses for the stored category, a circular header image,
 * and two entries that open the timetable and the user's own courses. onActivityCreated reads the
 * category id from SPUtils and builds the views. loadData requests the courses for that category,
 * and a non-empty reply replaces the adapter's data and reveals the content.
 */
package com.dravirix.dravirix_educate.ui.tabFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.ClassLiveAdapter;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.OpenCourseBean;
import com.dravirix.dravirix_educate.databinding.FragmentClassBinding;
import com.dravirix.dravirix_educate.ui.activity.MyCourseActivity;
import com.dravirix.dravirix_educate.ui.activity.TimeTableActivity;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.GlideUtil;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.SPUtils;
import com.dravirix.dravirix_educate.viewmodel.fragment.HomeFagmentViewModel;

import java.util.List;

public class ClassFragment extends BaseFragment<HomeFagmentViewModel, FragmentClassBinding> implements View.OnClickListener {

    private ClassLiveAdapter classLiveAdapter;
    private int categoryId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If no category was saved this falls back to 0, and 0 is then sent as the course
        // request's category.
        categoryId = SPUtils.getInt("category_id", 0);
        initView();
    }


    private void initView() {
        bindingView.rlTimeTable.setOnClickListener(this);
        bindingView.rlMyCourse.setOnClickListener(this);
        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_10), getResources().getDimensionPixelOffset(R.dimen.dp_10), getResources().getDimensionPixelOffset(R.dimen.dp_20), getResources().getDimensionPixelOffset(R.dimen.dp_20));
        classLiveAdapter = new ClassLiveAdapter(getContext());
        bindingView.rv.setAdapter(classLiveAdapter);
        // The header image is loaded from a fixed address and cropped to a circle.
        GlideUtil.displayImgCircle(bindingView.ivHeadimg, "https://ftp.bmp.ovh/imgs/2020/07/05abaa3154f55833.jpg");
    }


    @Override
    protected void loadData() {
        // Sends the categoryId field read in onActivityCreated.
        viewModel.reqOpenCourse(categoryId).observe(this, s -> reqOpenCourseSuccess(s));
    }

    /**
     * An empty reply returns early, so the content view is not shown by this call and the previous
     * list stays.
     */
    private void reqOpenCourseSuccess(String s) {
        if (TextUtils.isEmpty(s))
            return;
        List<OpenCourseBean> course = JSONObject.parseArray(s, OpenCourseBean.class);
        classLiveAdapter.setNewData(course);
        classLiveAdapter.notifyDataSetChanged();
        showContentView();
    }


    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped, so one tap opens only one screen.
        if (CommonUtils.isFastDoubleClick())
            return;

        switch (v.getId()) {
            case R.id.rl_time_table:
                //课表
                TimeTableActivity.start(getContext());
                break;
            case R.id.rl_my_course:
                //我的课程
                MyCourseActivity.start(getContext());
                break;

        }
    }


    @Override
    public int setContent() {
        return R.layout.fragment_class;
    }
}
