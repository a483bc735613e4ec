/*
 * Shows the detail of one open course whose id arrives as the "course_id" Intent extra, or 0 if
 * that extra is missing. initView prepares three status icons, then asks UserUtil for the current
 * user. Only if isUserLogin accepts that user does it request the detail, from an
 * OpenCourseViewModel obtained through ViewModelProvider rather than the activity's
 * CourseViewModel. reqCourseDetailSuccess parses the JSON into a CourseDetailBean, binds it, loads
 * the picture and picks the status label, background and icon from live_status. The icons are set
 * up before the request is made, so they are ready when the detail arrives.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.example.http.HttpUtils;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.CourseDetailBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityOpenCourseDetailBinding;
import com.dravirix.dravirix_educate.utils.GlideUtil;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;
import com.dravirix.dravirix_educate.viewmodel.OpenCourseViewModel;

/**
 * 公开课详情
 */
public class OpenCourseDetailActivity extends BaseActivity<CourseViewModel, ActivityOpenCourseDetailBinding> {


    private Drawable liveIcon;
    private Drawable playBackIcon;
    private Drawable futureIcon;
    /**
     * Holds the last parsed detail; it stays null until reqCourseDetailSuccess runs.
     */
    private CourseDetailBean detail;
    /**
     * Set from the Intent in onCreate, before initView uses it for the request.
     */
    private int course_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_course_detail);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("公开课");
        bindingView.setViewModel(viewModel);
        course_id = getIntent().getIntExtra("course_id",0);
        initView();
    }

    private void initView() {
        //直播状态图标
        liveIcon = getResources().getDrawable(R.drawable.icon_liveing);
        playBackIcon = getResources().getDrawable(R.drawable.icon_play_back);
        futureIcon = getResources().getDrawable(R.drawable.icon_future);
        // 这一步必须要做,否则不会显示.
        liveIcon.setBounds(0, 0, liveIcon.getMinimumWidth(), liveIcon.getMinimumHeight());
        playBackIcon.setBounds(0, 0, playBackIcon.getMinimumWidth(), playBackIcon.getMinimumHeight());
        futureIcon.setBounds(0, 0, futureIcon.getMinimumWidth(), futureIcon.getMinimumHeight());

        UserUtil.getUserInfo(user -> {
            // Without a logged-in user no detail request is made, so showContentView, which is
            // called only in reqCourseDetailSuccess, is never reached.
            if (!isUserLogin(user))return;

            new ViewModelProvider(this).get(OpenCourseViewModel.class).reqOpenCourseDetail(course_id)
                    .observe(this,this::reqCourseDetailSuccess);
        });
    }

    private void reqCourseDetailSuccess(String r) {
        if (TextUtils.isEmpty(r)) {
            return;
        }
        detail = JSONObject.parseObject(r,CourseDetailBean.class);
        bindingView.setDetail(detail);
        // The picture path is appended directly to HttpUtils.BaseUrl with no separator added, so
        // "a/b.png" becomes BaseUrl + "a/b.png".
        GlideUtil.displayNoDefImg(HttpUtils.BaseUrl+detail.getPicture(),bindingView.ivDetailImg);
        // Only 1 and 6 get their own styles. Every other value, including 0, falls through to the
        // last branch, which shows the not-started text with the play-back icon.
        if(detail.getLive_status() == 1){//直播中：1
            bindingView.tvStatus.setText("正在直播");
            bindingView.tvStatus.setBackgroundResource(R.drawable.open_course_status_now_splash);
            bindingView.tvStatus.setCompoundDrawables(liveIcon, null, null, null);
        }else if (detail.getLive_status() == 6){//即将开始：6
            bindingView.tvStatus.setText("即将开始");
            bindingView.tvStatus.setBackgroundResource(R.drawable.open_course_status_future_splash);
            bindingView.tvStatus.setCompoundDrawables(futureIcon, null, null, null);
        }else {
            bindingView.tvStatus.setText("暂未开播");
            bindingView.tvStatus.setBackgroundResource(R.drawable.open_course_status_before_splash);
            bindingView.tvStatus.setCompoundDrawables(playBackIcon, null, null, null);
        }


        showContentView();
    }

    /**
     * The id is stored under the same "course_id" key that onCreate reads, so the two must stay in
     * step.
     */
    public static void start(Context context,int course_id) {
        Intent starter = new Intent(context, OpenCourseDetailActivity.class);
        starter.putExtra("course_id",course_id);
        context.startActivity(starter);
    }
}
