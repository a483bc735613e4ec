/*
 * Lets the user write a new question with a title and a body and publish it. The base class's
 * publish button reads both fields and hands them to releasePost, which rejects either one being
 * empty, then looks up the user and sends the question with the user's sign. On success it posts
 * event 14 on RxBus, shows a toast and closes the screen.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityAskReleaseBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.AskViewModel;

/**
 * 发布帖子
 */
public class AskReleaseActivity extends BaseActivity<AskViewModel, ActivityAskReleaseBinding> implements View.OnClickListener {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_release);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("发帖");
        //设置是否显示发布内容、bar
        showReleasePost();
        //发布事件点击
        setReleasePostListener(v -> {
            String title = bindingView.etTitle.getText().toString().trim();
            String text = bindingView.etText.getText().toString().trim();
            
            releasePost(title, text);
        });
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
     * 发布内容
     */
    private void releasePost(String title,String text){
        if(TextUtils.isEmpty(title)){
            ToastUtil.showToast("标题不能未空");
            return;
        }
        if (TextUtils.isEmpty(text)){
            ToastUtil.showToast("正文不能未空");
            return;
        }
        // The request is sent only when a user is logged in; otherwise nothing happens and no
        // message is shown.
        UserUtil.getUserInfo(user -> {
            if (user != null) {
                viewModel.addAskQuestion(title,text,user.getSign()).observe(this, this::reqAddAskQuestionSuccess);
            }
        });
    }

    /**
     *新增问题成功
     */
    private void reqAddAskQuestionSuccess(Boolean isSuccess){
        // A failed request leaves the screen open with the entered text, so the user can try
        // again.
        if (isSuccess){
            RxBus.getDefault().post(14,true);
            ToastUtil.showToast("发布成功");
            finish();
        }
    }
    
    /**
     * Opens the screen with no extras, since a new question needs no input.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AskReleaseActivity.class);
        context.startActivity(starter);
    }
}
