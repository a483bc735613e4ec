/*
 * Opens the message page: it sets a white status bar with light mode, titles the page, shows the
 * content view and binds MessageViewModel to the layout, with no data loading of its own in this
 * class.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.databinding.ActivityMessageBinding;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.MessageViewModel;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity<MessageViewModel, ActivityMessageBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // Light mode is paired with the white bar colour so the status bar icons stay readable
        // against it.
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);

        setTitle("消息");

        showContentView();

        bindingView.setViewModel(viewModel);

        initView();

    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Plain launcher with no extras; callers need nothing but a Context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }
}
