/*
 * Parses the course detail JSON passed as the detail_json argument into detailBean, then shows the
 * content view. No view is filled from detailBean in this code. newInstance stores the JSON in the
 * Bundle and onActivityCreated runs initView. loadData is empty because nothing is fetched.
 */
package com.dravirix.dravirix_educate.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.CourseDetailBean;
import com.dravirix.dravirix_educate.databinding.FragmentCourseTeacherBinding;
import com.dravirix.dravirix_educate.viewmodel.NoViewModel;

public class CourseTeacherFragment extends BaseFragment<NoViewModel, FragmentCourseTeacherBinding> {

    private CourseDetailBean detailBean;
    private String detailJson;

    /**
     * Only the detail JSON is passed, under the same detail_json key that initView reads.
     */
    public static CourseTeacherFragment newInstance(String detailJson) {
        CourseTeacherFragment fragment = new CourseTeacherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("detail_json", detailJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public int setContent() {
        return R.layout.fragment_course_teacher;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        if (getArguments() != null) {
            // A missing key falls back to an empty string, and that string is what gets passed to
            // the parser.
            detailJson = getArguments().getString("detail_json", "");
            detailBean = JSON.parseObject(detailJson, CourseDetailBean.class);

        }
        // The content view is shown even when there are no arguments.
        showContentView();
    }
}
