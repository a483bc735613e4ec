/*
 * Submits user feedback. The submit button shows the loading dialog, user info supplies the sign,
 * and the view model's createFeedback sends it. The boolean answer closes the dialog; on success
 * it also shows a toast and closes the screen.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityFeedbackBinding;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.FeedbackViewModel;

public class FeedBackActivity extends BaseActivity<FeedbackViewModel, ActivityFeedbackBinding> implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("意见反馈");
        showContentView();
        bindingView.setViewModel(viewModel);

        initView();
    }

    private void initView() {
        bindingView.tvSubmitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener.
        if (v.getId() == R.id.tv_submit_btn) {
            dialog.show();
            // The dialog is shown before the user lookup, so it also covers the wait for user
            // info.
            UserUtil.getUserInfo(user -> viewModel.createFeedback(user.getSign())
                    .observe(FeedBackActivity.this, result -> createFeedbackSuccess(result)));
        }
    }

    /**
     * The dialog closes on either outcome; on false the screen stays open so the user can submit
     * again.
     */
    private void createFeedbackSuccess(boolean result) {
        dialog.dismiss();
        if (result) {
            ToastUtil.showToast("提交成功");
            finish();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }
}
