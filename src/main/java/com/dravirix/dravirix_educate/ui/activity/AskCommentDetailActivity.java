/*
 * Shows one comment with its replies and lets the user post a reply to it. The comment id comes
 * from the intent and drives both the detail request made in onCreate and any reply sent. The
 * detail JSON is parsed, its first element fills the header and avatar, and that element's
 * children feed the reply adapter. Pressing Enter in the input posts the text with the user's
 * sign; on success the input is cleared and the detail is requested again so the new reply
 * appears.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.AskCommentAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.AskCommentDetailBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityAskCommentDetailBinding;
import com.dravirix.dravirix_educate.utils.GlideUtil;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.AskViewModel;

import java.util.List;

public class AskCommentDetailActivity extends BaseActivity<AskViewModel, ActivityAskCommentDetailBinding> implements View.OnClickListener {

    private AskCommentAdapter askCommentAdapter;

    /**
     * Defaults to 0 when the extra is missing.
     */
    private int commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ask_comment_detail);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("评论详情");
        showContentView();
        bindingView.setViewModel(viewModel);

        commentId = getIntent().getIntExtra("commentId", 0);

        initView();

        viewModel.reqAskCommentDetail(commentId).observe(this, data -> {
            reqAskCommentDetailSuccess(data);
        });

    }

    private void initView() {

        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10), getResources().getDimensionPixelOffset(R.dimen.dp_20),
                getResources().getDimensionPixelOffset(R.dimen.dp_20));

        // The adapter is attached empty before any data arrives, so reqAskCommentDetailSuccess
        // only has to swap in new data.
        askCommentAdapter = new AskCommentAdapter(this);
        bindingView.rv.setAdapter(askCommentAdapter);

        bindingView.etInput.setOnKeyListener((v, keyCode, event) -> {
            // Reacting only to ACTION_UP makes one Enter press send once instead of on both the
            // down and up events. Returning false leaves the key to the view's own handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                String content = bindingView.etInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("回复内容不能为空");
                    return false;
                }
                // The reply is sent only when user info is available; a null user means nothing is
                // posted and no message is shown.
                UserUtil.getUserInfo(user -> {
                    if (user != null) {
                        viewModel.addAskAnswerOfAnswer(commentId, content, user.getSign()).observe(this, succes -> {
                            reqAddAskAnswerOfAnswerSuccess(succes);
                        });
                    }
                });

            }
            return false;
        });
    }

    /**
     * Null or empty data, or an empty array, leaves the screen unchanged. Only the first element
     * is used; the avatar URL is HttpUtils.BaseUrl joined with its header_img path.
     */
    private void reqAskCommentDetailSuccess(String data) {
        if (TextUtils.isEmpty(data))
            return;

        List<AskCommentDetailBean> askCommentDetailBeans = JSONObject.parseArray(data, AskCommentDetailBean.class);
        if (askCommentDetailBeans.isEmpty())
            return;
        askCommentAdapter.setNewData(askCommentDetailBeans.get(0).getChildren());
        askCommentAdapter.notifyDataSetChanged();
        bindingView.setComment(askCommentDetailBeans.get(0));
        GlideUtil.displayImgCircle(bindingView.ivUserHeadimg, HttpUtils.BaseUrl + askCommentDetailBeans.get(0).getHeader_img());

    }

    /**
     * A failed reply changes nothing. On success the detail is fetched again rather than adding
     * the reply locally, so the list matches the server.
     */
    private void reqAddAskAnswerOfAnswerSuccess(Boolean success) {
        if (success) {
            ToastUtil.showToast("回复成功");
            bindingView.etInput.setText("");
            viewModel.reqAskCommentDetail(commentId).observe(this, data -> {
                reqAskCommentDetailSuccess(data);
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    public static void start(Context context, int commentId) {
        Intent intent = new Intent(context, AskCommentDetailActivity.class);
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }
}
