/*
 * Collects an application form for one job and submits it. start puts the job id into the Intent
 * under "job_id", and initData reads it back. The submit button runs reqJobCommit, which checks
 * each field in order and stops at the first empty one with a toast. Once every check passes, it
 * fetches the stored user and sends the form, with that user's sign, through JobViewModel. It then
 * observes the Boolean result, and a true result toasts and closes the page.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityJobSubmitBinding;
import com.dravirix.dravirix_educate.utils.BaseTools;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.JobViewModel;

/**
 * 职位申请页面
 */
public class JobSubmitActivity extends BaseActivity<JobViewModel, ActivityJobSubmitBinding> implements View.OnClickListener {

    /**
     * Job being applied for; set once in initData from the "job_id" extra and passed unchanged to
     * the request, 0 when the extra is missing.
     */
    private int jobId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_submit);

        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);

        setTitle("提交资料");

        bindingView.setViewModel(viewModel);

        initView();
        initData();
    }

    private void initView() {

        bindingView.tvSubmitBtn.setOnClickListener(this);

    }

    private void initData() {

        // The default 0 applies when the activity is launched by an Intent that lacks the extra,
        // for example one not built by start().
        jobId = getIntent().getIntExtra("job_id", 0);

        showContentView();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit_btn) {//提交
            reqJobCommit();
        }
    }

    /**
     * 提交信息
     */
    private void reqJobCommit() {
        String name = bindingView.etName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        String sex = bindingView.etSex.getText().toString().trim();
        if (sex.isEmpty()) {
            ToastUtil.showToast("请输入性别");
            return;
        }
        String phone = bindingView.etPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtil.showToast("请输入联系方式");
            return;
        }
        // No toast is shown on this line when the phone format check fails; the method simply
        // stops before reading the remaining fields.
        if (!BaseTools.isPhone(phone))
            return;
        String school = bindingView.etSchool.getText().toString().trim();
        if (school.isEmpty()) {
            ToastUtil.showToast("请输入毕业院校");
            return;
        }
        String educate = bindingView.etEducate.getText().toString().trim();
        if (educate.isEmpty()) {
            ToastUtil.showToast("请输入学历");
            return;
        }

        // The request is sent only when a user record comes back; with a null user nothing is sent
        // and no message appears.
        UserUtil.getUserInfo(user -> {
            if (user != null)
                viewModel.reqJobCommit(jobId, name, sex, phone, school, educate, user.getSign()).observe(this, this::reqJobCommitSuccess);
        });
    }

    private void reqJobCommitSuccess(Boolean isSuccess) {
        // A false result leaves the page open with the entered values intact and shows no toast.
        if (isSuccess) {//提交成功
            ToastUtil.showToast("提交成功");
            finish();
        }
    }

    /**
     * The extra key here must match the one read in initData, otherwise the job id falls back to
     * 0.
     */
    public static void start(Context context, int jobId) {
        Intent intent = new Intent(context, JobSubmitActivity.class);
        intent.putExtra("job_id", jobId);
        context.startActivity(intent);
    }
}
