/*
 * Shows one job posting passed in as a JSON string and lets the user go on to apply for it. start
 * puts the JSON under the "detail" extra, initData parses it into a JobBean for the data binding
 * and remembers its id, and the submit button opens JobSubmitActivity with that id.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.JobBean;
import com.dravirix.dravirix_educate.databinding.ActivityJobDetailBinding;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.JobViewModel;

public class JobDetailActivity extends BaseActivity<JobViewModel, ActivityJobDetailBinding>
        implements View.OnClickListener {

    private int jobId;

    //view初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("详情");

        bindingView.setViewModel(viewModel);

        initView();
        initData();
    }

    private void initView() {
        bindingView.tvSubmitBtn.setOnClickListener(this);

    }

    private void initData() {
        String json = getIntent().getStringExtra("detail");
        JobBean bean = JSON.parseObject(json, JobBean.class);
        jobId = bean.getId();
        bindingView.setJob(bean);
        // Builds the company line from the company name, then two spaces when getListe() is "no"
        // or the listed label otherwise, then the size; any value other than "no" counts as
        // listed.
        String str = bean.getCompany() + (bean.getListe().equals("no") ? "  " :
                " 已上市 ") + bean.getSize();
        bindingView.tvRem.setText(str);
        showContentView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // jobId was set in initData, which runs in onCreate before any click can arrive.
            case R.id.tv_submit_btn:
                JobSubmitActivity.start(this, jobId);
                break;
        }
    }

    public static void start(Context context, String detailGson) {
        context.startActivity(new Intent(context, JobDetailActivity.class)
                .putExtra("detail", detailGson));
    }

}
