/*
 * Both forms are inflated into one container and switched by visibility, and every button goes
 * through the single onClick switch. Each request to LoginViewModel returns LiveData observed with
 * this activity as owner. Login and registration share loggedIn, so either success ends the same
 * way. Registration is blocked until the agreement box is checked, and the send-code button asks
 * for an SMS with the purpose "register".
 */
package com.dravirix.dravirix_educate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.databinding.ActivityLoginBinding;
import com.dravirix.dravirix_educate.databinding.ActivityLoginRegisterBinding;
import com.dravirix.dravirix_educate.databinding.ActivityRegisterBinding;
import com.dravirix.dravirix_educate.ui.activity.AgreementActivity;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.LoginViewModel;

/**
 * Login with mobile and password, or registration with the SMS code, as two parts (activity_login,
 * activity_register) under the two tabs. A success keeps the user and goes on to MainActivity.
 */
public class LoginRegisterActivity extends BaseActivity<LoginViewModel, ActivityLoginRegisterBinding> implements View.OnClickListener {

    private ActivityLoginBinding login;
    private ActivityRegisterBinding register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        // Both forms are attached to flContent at once, so switching tabs only flips visibility
        // and keeps whatever was typed in each.
        login = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_login, bindingView.flContent, true);
        register = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_register, bindingView.flContent, true);
        bindingView.tvLogin.setOnClickListener(this);
        bindingView.tvRegister.setOnClickListener(this);
        login.tvLoginBtn.setOnClickListener(this);
        register.tvSendCode.setOnClickListener(this);
        register.tvAgreement.setOnClickListener(this);
        register.tvRegisterBtn.setOnClickListener(this);
        register.tvToLogin.setOnClickListener(this);
        // Must follow both inflations, because showPart reads login and register. The screen opens
        // on the login form.
        showPart(false);
        showContentView();
    }

    /**
     * true shows the register form, colours tvRegister with colorPrimary and tvLogin with
     * color_333, and titles the screen for registration; false is the mirror image.
     */
    private void showPart(boolean registering) {
        login.getRoot().setVisibility(registering ? View.GONE : View.VISIBLE);
        register.getRoot().setVisibility(registering ? View.VISIBLE : View.GONE);
        int on = ContextCompat.getColor(this, R.color.colorPrimary);
        int off = ContextCompat.getColor(this, R.color.color_333);
        bindingView.tvLogin.setTextColor(registering ? off : on);
        bindingView.tvRegister.setTextColor(registering ? on : off);
        setTitle(getString(registering ? R.string.login_register : R.string.login_login));
    }

    @Override
    public void onClick(View v) {
        // The tv_login tab and the tv_to_login link inside the register form both lead back to
        // login.
        switch (v.getId()) {
            case R.id.tv_login:
            case R.id.tv_to_login:
                showPart(false);
                break;
            case R.id.tv_register:
                showPart(true);
                break;
            case R.id.tv_login_btn:
                // The mobile number is trimmed but the password is not, so spaces in a password
                // are sent as typed.
                viewModel.login(login.etMobile.getText().toString().trim(), login.etPassword.getText().toString())
                        .observe(this, this::loggedIn);
                break;
            case R.id.tv_send_code:
                // Only a true result shows the toast; false leaves the screen as it is.
                viewModel.sendMessage(register.etMobile.getText().toString().trim(), "register").observe(this, sent -> {
                    if (sent) {
                        ToastUtil.showToast(getString(R.string.login_code_sent));
                    }
                });
                break;
            case R.id.tv_agreement:
                // The final true makes AgreementActivity use its registration layout.
                AgreementActivity.start(this, getString(R.string.agreement_register),
                        getString(R.string.agreement_register_text), true);
                break;
            case R.id.tv_register_btn:
                // Returning here stops before any request is made.
                if (!register.cbAgreement.isChecked()) {
                    ToastUtil.showToast(getString(R.string.agreement_register_first));
                    return;
                }
                viewModel.register(register.etMobile.getText().toString().trim(), register.etPassword.getText().toString(),
                        register.etSmsCode.getText().toString().trim()).observe(this, this::loggedIn);
                break;
        }
    }

    /**
     * A false result does nothing, leaving the form filled in for another try.
     */
    private void loggedIn(boolean ok) {
        if (ok) {
            // MainActivity.start clears the task, and finish also ends this activity directly.
            MainActivity.start(this);
            finish();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginRegisterActivity.class));
    }
}
