/*
 * Personal centre page. onCreate requests a full-screen, title-less window, wires every header
 * icon and row to onClick, blurs a background image, and then asks LoginViewModel for the
 * logged-in user's info. reqUserInfoSuccess fills in the avatar, name and signature on status 200.
 * On status 2009 it redirects to LoginRegisterActivity and closes, and on any other status it
 * toasts the server message; the content view is shown in every case. onClick maps each view id to
 * a destination page, while the back icon and the item-bank row close this page instead.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.BaseBean;
import com.dravirix.dravirix_educate.data.room.User;
import com.dravirix.dravirix_educate.databinding.ActivityMineBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.ui.LoginRegisterActivity;
import com.dravirix.dravirix_educate.utils.GlideUtil;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.LoginViewModel;

/**
 * 个人中心
 */
public class MineActivity extends BaseActivity<LoginViewModel, ActivityMineBinding> implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these calls sit above
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);

        // The layout carries its own back, setting and message icons, so the base title bar is not
        // used here.
        setNoTitle();

        initView();

        loadData();
    }

    private void initView() {
        bindingView.ivBack.setOnClickListener(this);
        bindingView.ivSetting.setOnClickListener(this);
        bindingView.ivMessage.setOnClickListener(this);
        bindingView.ivAvatar.setOnClickListener(this);
        bindingView.rlAsk.setOnClickListener(this);
        bindingView.rlReply.setOnClickListener(this);
        bindingView.rlCollection.setOnClickListener(this);
        bindingView.rlCourse.setOnClickListener(this);
        bindingView.rlDown.setOnClickListener(this);
        bindingView.rlItemBank.setOnClickListener(this);
        bindingView.rlOrder.setOnClickListener(this);
        bindingView.rlWallet.setOnClickListener(this);
        bindingView.rlMessage.setOnClickListener(this);
        bindingView.rlAbort.setOnClickListener(this);
        bindingView.rlFeedback.setOnClickListener(this);
        bindingView.rlAgreement.setOnClickListener(this);


        // Runs before the user request, so the header already has its blurred backdrop while the
        // info loads.
        GlideUtil.displayImgBlurDrawable(R.drawable.login_bg, bindingView.ivBg);
    }

    protected void loadData() {
        // Observed with this activity as the lifecycle owner, so reqUserInfoSuccess runs on this
        // page's lifecycle.
        viewModel.reqLoginUserInfo().observe(this, this::reqUserInfoSuccess);
    }

    private void reqUserInfoSuccess(BaseBean baseBean) {
        if (baseBean.getStatus() == 200) {
            // data is written back to JSON text and reparsed with fastjson so that whatever
            // generic type it holds becomes a User object.
            User user = JSON.parseObject(JSON.toJSONString(baseBean.getData()), User.class);
            // header is a server-relative path, so BaseUrl is prefixed; for example
            // "/static/a.png" becomes BaseUrl followed by "/static/a.png".
            GlideUtil.displayImgCircle(bindingView.ivAvatar, HttpUtils.BaseUrl + user.getHeader());
            bindingView.tvUsername.setText(user.getUser_name());
            bindingView.tvIntro.setText(user.getSignature());
        } else if (baseBean.getStatus() == 2009) {
            LoginRegisterActivity.start(this);
            finish();
        } else {
            ToastUtil.showToast(baseBean.getMsg());
        }
        // Reached from all three branches, so the loading state ends even after an error toast or
        // a redirect.
        showContentView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_setting://设置
                SettingActivity.start(MineActivity.this);
                break;
            case R.id.iv_avatar://个人资料
                PersonInfoActivity.start(MineActivity.this);
                break;
            // Both this header icon and the rl_message row open the same MessageActivity.
            case R.id.iv_message://消息
                MessageActivity.start(MineActivity.this);
                break;
            case R.id.rl_ask://我的提问
                MyAskCollectActivity.start(MineActivity.this, "ask");
                break;
            case R.id.rl_reply://我的回答
                AskAnswerActivity.start(MineActivity.this);
                break;
            case R.id.rl_collection://我的收藏
                MyAskCollectActivity.start(MineActivity.this, "collect");
                break;
            case R.id.rl_course:
                MyCourseActivity.start(MineActivity.this);
                break;
            // rl_down has a listener but no action, so taps do nothing.
            case R.id.rl_down://离线下载
                break;
            case R.id.rl_item_bank://题库
                // Posts event code 4 with the value true on RxBus and closes this page instead of
                // starting an activity; whatever subscribes to code 4 acts on it.
                RxBus.getDefault().post(4, true);
                finish();
                break;
            case R.id.rl_order://我的订单
                MyOrdersActivity.start(MineActivity.this);
                break;
            // The wallet row opens the coupons page.
            case R.id.rl_wallet://我的钱包
                MyCouponsActivity.start(MineActivity.this);
                break;
            case R.id.rl_message://消息中心
                MessageActivity.start(MineActivity.this);
                break;
            case R.id.rl_abort://关于教教课
                ContactActivity.start(MineActivity.this);
                break;
            case R.id.rl_feedback://意见反馈
                FeedBackActivity.start(MineActivity.this);
                break;
            case R.id.rl_agreement://协议与条款
                AgreementSwtichActivity.start(MineActivity.this);
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineActivity.class));
    }
}
