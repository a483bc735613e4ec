/*
 * Runs a settings screen with two actions. Change password opens ChangePwdActivity. Logout shows
 * the loading dialog and asks the view model to log out, then observes a boolean result in
 * loginOutSuccess, which dismisses the dialog and opens the login/register screen only when the
 * result is true.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.databinding.ActivitySettingBinding;
import com.dravirix.dravirix_educate.ui.LoginRegisterActivity;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.LoginViewModel;

public class SettingActivity extends BaseActivity<LoginViewModel, ActivitySettingBinding> implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("设置");

        showContentView();
        bindingView.setViewModel(viewModel);
        initView();

    }

    private void initView() {
        bindingView.tvLoginoutBtn.setOnClickListener(this);
        bindingView.tvChangePwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_pwd:

                ChangePwdActivity.start(this);
                break;
            case R.id.tv_loginout_btn:
                // Shown before the request; loginOutSuccess dismisses it whatever the result.
                dialog.show();

                viewModel.loginOut().observe(this,
                        o -> loginOutSuccess(o));
                break;
        }
    }

    private void loginOutSuccess(boolean success) {

        // Dismissed first so a failed logout does not leave the dialog on screen.
        if(dialog.isShowing()){
            dialog.dismiss();
        }

        // On false the user stays on this screen with no message, and this activity is not
        // finished in either case.
        if(success){
            LoginRegisterActivity.start(this);
        }
    }

    public static void start(Context context){
        Intent intent = new Intent(context,SettingActivity.class);
        context.startActivity(intent);
    }

}
