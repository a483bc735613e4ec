/*
 * Loads the teacher list once per creation, parses the JSON string into TeacherListBean and shows
 * its data through a new HomeTeacherAdapter. Unlike the other screens here, showContentView runs
 * only after a non-empty response has been parsed. An empty response therefore returns before the
 * content view is shown.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.HomeTeacherAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.TeacherListBean;
import com.dravirix.dravirix_educate.databinding.ActivityTeacherListBinding;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.TeacherListViewModel;

public class TeacherListActivity extends BaseActivity<TeacherListViewModel, ActivityTeacherListBinding> {


    /**
     * Created anew in each successful response rather than in initView.
     */
    private HomeTeacherAdapter homeTeacherAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_list);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("教师列表");
        bindingView.setViewModel(viewModel);


        initView();
    }

    private void initView() {

        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_20),0,0,0);
        // The request starts here, so it runs on every onCreate, including after recreation.
        viewModel.reqTeacherList().observe(this, s -> reqTeacherListSuccess(s));
    }

    private void reqTeacherListSuccess(String s) {
        // Returns before showContentView, so the content view is not shown for an empty response.
        if(TextUtils.isEmpty(s)){
            return;
        }
        TeacherListBean teacherListBean = JSONObject.parseObject(s, TeacherListBean.class);

        // A fresh adapter per response replaces whatever the list showed before, instead of adding
        // to it.
        homeTeacherAdapter = new HomeTeacherAdapter();
        homeTeacherAdapter.addAll(teacherListBean.getData());

        bindingView.rv.setAdapter(homeTeacherAdapter);
        showContentView();
    }










    public static void start(Context context){
        Intent intent = new Intent(context,TeacherListActivity.class);
        context.startActivity(intent);
    }

}
