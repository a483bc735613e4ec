/*
 * Sends a password change for the current user. Tapping submit shows the base class's dialog,
 * looks up the user and calls changePwd with only the user's sign; the view model is bound to the
 * layout in onCreate. The result closes the dialog, and only a success shows a toast and closes
 * the screen.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityChangePwdBinding;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.AboutPwdViewModel;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity<AboutPwdViewModel, ActivityChangePwdBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("修改密码");
        showContentView();
        bindingView.setViewModel(viewModel);

        initView();
    }

    private void initView() {
        bindingView.tvSubmitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_btn:
                // The dialog is shown before the user lookup, and changePwdSuccess dismisses it.
                dialog.show();
                UserUtil.getUserInfo(user -> {
                    viewModel.changePwd(user.getSign()).observe(this, this::changePwdSuccess);
                });
                break;
        }
    }

    /**
     * The dialog is dismissed first on both success and failure, so a failed change leaves the
     * form open for another try.
     */
    private void changePwdSuccess(boolean isSuccess) {
        dialog.dismiss();
        if (isSuccess) {
            ToastUtil.showToast("密码修改成功");
            finish();
        }
    }

    /**
     * Opens the screen with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChangePwdActivity.class);
        context.startActivity(starter);
    }
}
