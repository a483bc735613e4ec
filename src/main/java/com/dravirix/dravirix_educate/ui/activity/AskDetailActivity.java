/*
 * Shows one question with its answers and lets the user like it, collect it, and reply either to
 * the question or to a chosen answer. The question arrives as a JSON string extra parsed into ask,
 * whose id keys the detail request; that response fills the answer list, while the header fields
 * come from ask itself. Tapping an answer stores its id in answerId, which routes the next
 * Enter-key submission to the reply-to-answer call instead of the reply-to-question call. Every
 * successful reply reloads the detail, and like or collect results update ask in place and post
 * event 14 on RxBus.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.AskCommentAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.AskBean;
import com.dravirix.dravirix_educate.bean.AskDetailBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityAskDetailBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.talkfunui.util.KeyBoardUtils;
import com.dravirix.dravirix_educate.utils.GlideUtil;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.AskViewModel;

/**
 * 回复详情
 */
public class AskDetailActivity extends BaseActivity<AskViewModel, ActivityAskDetailBinding> implements View.OnClickListener {
    /**
     * Holds the answer list, whose data is replaced on every detail reload.
     */
    private AskCommentAdapter askCommentAdapter;
    
    /**
     * Icons for the liked, unliked, collected and uncollected states; their bounds are set in
     * initView so setCompoundDrawables can draw them.
     */
    private Drawable likeT;
    private Drawable likeF;
    private Drawable collectT;
    private Drawable collectF;
    
    private String askJsonStr;
    private AskBean ask;
    
    /**
     * Id of the answer being replied to; 0 means replies go to the question itself. Tapping an
     * answer sets it, and the collect and recall buttons reset it to 0.
     */
    private int answerId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_detail);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("详情");
        showContentView();
        bindingView.setViewModel(viewModel);
    
        // The extra is the JSON that start put in; ask is dereferenced right after, so it must
        // parse into an AskBean.
        askJsonStr = getIntent().getStringExtra("askJsonStr");
        ask = JSONObject.parseObject(askJsonStr, AskBean.class);
        
        initView();
    
        // ask must already be parsed here, since its id keys the request.
        viewModel.reqAskDetail(ask.getId()).observe(this, this::reqAskDetailSuccess);
    }
    
    private void initView() {
        bindingView.tvLike.setOnClickListener(this);
        bindingView.tvCollect.setOnClickListener(this);
        bindingView.ivRecall.setOnClickListener(this);
        RefreshHelper.initLinear(bindingView.rv, getResources().getDimensionPixelOffset(R.dimen.dp_10), getResources().getDimensionPixelOffset(R.dimen.dp_10), getResources().getDimensionPixelOffset(R.dimen.dp_20), getResources().getDimensionPixelOffset(R.dimen.dp_20));
        askCommentAdapter = new AskCommentAdapter(this);
        bindingView.rv.setAdapter(askCommentAdapter);
        bindingView.rv.setOnItemClickListener((view, position) -> {
            // Showing the recall button gives the user a way back to replying to the question.
            bindingView.ivRecall.setVisibility(View.VISIBLE);
            AskDetailBean.AnswerBean answerBean = askCommentAdapter.getData().get(position);
            answerId = answerBean.getId();
            String nickName = answerBean.getNick_name();
            bindingView.etInput.setHint("回复：" + nickName);
            KeyBoardUtils.openKeyboard(bindingView.etInput, this);
        });
        
        likeT = getResources().getDrawable(R.drawable.ask_like_t);
        likeF = getResources().getDrawable(R.drawable.ask_like_f);
        collectT = getResources().getDrawable(R.drawable.ask_collect_t);
        collectF = getResources().getDrawable(R.drawable.ask_collect_f);
        // setCompoundDrawables draws a drawable only within its bounds, so each one is sized to
        // its minimum width and height here.
        likeT.setBounds(0, 0, likeT.getMinimumWidth(), likeT.getMinimumHeight());
        likeF.setBounds(0, 0, likeF.getMinimumWidth(), likeF.getMinimumHeight());
        collectT.setBounds(0, 0, collectT.getMinimumWidth(), collectT.getMinimumHeight());
        collectF.setBounds(0, 0, collectF.getMinimumWidth(), collectF.getMinimumHeight());
        
        bindingView.etInput.setOnKeyListener((v, keyCode, event) -> {
            // Only the ACTION_UP of Enter is handled, so one key press submits once rather than on
            // both down and up.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                String content = bindingView.etInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("回复内容不能为空");
                    // Returning false leaves the key event to the EditText's normal handling.
                    return false;
                }
                // The user lookup is a callback; when no user is logged in nothing is sent.
                UserUtil.getUserInfo(user -> {
                    if (user != null) {
                        // With answerId 0 the reply goes to the question; e.g. after tapping an
                        // answer with id 12, it goes to answer 12 instead.
                        if (answerId == 0) {
                            viewModel.addAskAnswer(ask.getId(), content, user.getSign()).observe(this, this::reqAddAskAnswerSuccess);
                        } else {
                            viewModel.addAskAnswerOfAnswer(answerId, content, user.getSign()).observe(this, this::reqAddAskAnswerOfAnswerSuccess);
                        }
                    }
                });
            }
            return false;
        });
    }
    
    private void reqAskDetailSuccess(String json) {
        // An empty response leaves the current list and header as they are.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        AskDetailBean askDetailBean = JSONObject.parseObject(json, AskDetailBean.class);
        // setNewData replaces the list, so a reload after a reply does not duplicate the earlier
        // answers.
        askCommentAdapter.setNewData(askDetailBean.getAnswer());
        askCommentAdapter.notifyDataSetChanged();
        bindingView.setAsk(ask);
        // A value of 0 shows the unset icon; any other value shows the set icon, here for likes
        // and on the next line for collects.
        bindingView.tvLike.setCompoundDrawables(ask.getIs_commend() == 0 ? likeF : likeT, null, null, null);
        bindingView.tvCollect.setCompoundDrawables(ask.getIs_collect() == 0 ? collectF : collectT,  null, null, null);
        // header_img is appended to HttpUtils.BaseUrl to form the image address.
        GlideUtil.displayImgCircle(bindingView.ivUserHeadimg, HttpUtils.BaseUrl + ask.getHeader_img());
    }
    
    private void reqAddAskAnswerSuccess(Boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.showToast("回复成功");
            // Only the text is cleared; answerId is kept, so further replies go to the same target
            // until it is reset.
            bindingView.etInput.setText("");
            viewModel.reqAskDetail(ask.getId()).observe(this, this::reqAskDetailSuccess);
        }
    }
    
    private void reqAddAskAnswerOfAnswerSuccess(Boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.showToast("回复成功");
            bindingView.etInput.setText("");
            viewModel.reqAskDetail(ask.getId()).observe(this, this::reqAskDetailSuccess);
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_like:
                UserUtil.getUserInfo(user -> {
                    if (user != null) {
                        viewModel.addCommend(ask.getId(), user.getSign()).observe(this, this::reqAddCommendSuccess);
                    }
                });
                break;
    
            case R.id.tv_collect:
                UserUtil.getUserInfo(user -> {
                    if (user != null) {
                        viewModel.addCollect(ask.getId(), user.getSign()).observe(this, this::reqAddCollectSuccess);
                    }
                });
                //继续执行下面的重置回复对象
                
            case R.id.iv_recall:
                // Reached from both the recall button and the collect button; zeroing answerId,
                // hiding the recall button and restoring the hint returns replies to the question.
                answerId = 0;
                bindingView.ivRecall.setVisibility(View.GONE);
                bindingView.etInput.setHint("大家安静一下，我简单说两句...");
                break;
        }
    }
    
    /**
     * Like only ever sets the liked state and adds one to commend_num; ask keeps both, so a reload
     * of the detail shows them too.
     */
    private void reqAddCommendSuccess(boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.showToast("点赞成功");
            ask.setIs_commend(1);
            ask.setCommend_num(ask.getCommend_num() + 1);
            bindingView.tvLike.setCompoundDrawables(likeT, null, null, null);
            bindingView.tvLike.setText(String.valueOf(ask.getCommend_num()));
            // Event 14 with true is also posted after a collect change and when AskReleaseActivity
            // publishes a question.
            RxBus.getDefault().post(14, true);
        }
    }
    
    private void reqAddCollectSuccess(boolean isSuccess) {
        if (isSuccess) {
            // Toggles the local state: 0 becomes 1 and any other value becomes 0, so the same
            // request serves both collecting and uncollecting.
            ask.setIs_collect(ask.getIs_collect()==0?1:0);
            ToastUtil.showToast(ask.getIs_collect() == 1 ? "收藏成功":"取消收藏成功");
            bindingView.tvCollect.setCompoundDrawables(ask.getIs_collect() == 0 ? collectF : collectT,  null, null, null);
            if(ask.getIs_collect() == 0){
                // The count comes from the text now shown, e.g. "5" becomes "4" on uncollect or
                // "6" on collect; parseInt needs that text to be a plain integer.
                int collectNum = Integer.parseInt(bindingView.tvCollect.getText().toString().trim());
                bindingView.tvCollect.setText(String.valueOf(collectNum - 1));
            } else {
                int collectNum = Integer.parseInt(bindingView.tvCollect.getText().toString().trim());
                bindingView.tvCollect.setText(String.valueOf(collectNum + 1));
            }
            // ask keeps the count shown, so a reload of the detail shows it too.
            ask.setCollect_num(Integer.parseInt(bindingView.tvCollect.getText().toString()));
            RxBus.getDefault().post(14, true);
        }
    }
    
    /**
     * Passes the question JSON under the key askJsonStr, which onCreate reads back and parses.
     */
    public static void start(Context context, String json) {
        Intent starter = new Intent(context, AskDetailActivity.class);
        starter.putExtra("askJsonStr", json);
        context.startActivity(starter);
    }
}
