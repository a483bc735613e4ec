/*
 * Lists open courses for the category id stored in SPUtils under "category_id", which is 0 when
 * absent. initView sets up the RecyclerView and adapter and registers an item click that opens
 * OpenCourseDetailActivity with the tapped course's class id. It then observes
 * viewModel.reqOpenCourse, whose string result goes to reqOpenCourseSuccess to be parsed into the
 * adapter. The two watch handlers parse a WatchBroadcastBean and pass it to LiveUtils.watch with
 * an int argument of 1 or 3. Each response handler first dismisses the shared dialog if it is
 * showing, then ignores empty results.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.HomeOpenAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.OpenCourseBean;
import com.dravirix.dravirix_educate.bean.WatchBroadcastBean;
import com.dravirix.dravirix_educate.databinding.ActivityOpenCourseBinding;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.LiveUtils;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.SPUtils;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.fragment.HomeFagmentViewModel;

import java.util.List;

public class OpenCourseActivity extends BaseActivity<HomeFagmentViewModel, ActivityOpenCourseBinding> implements View.OnClickListener {


    private HomeOpenAdapter homeOpenAdapter;
    /**
     * Read once in onCreate before initView, because initView passes it to the course request.
     */
    private int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_course);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("公开课");
        bindingView.setViewModel(viewModel);
        categoryId = SPUtils.getInt("category_id",0);
        initView();
    }

    private void initView() {

        //公开课
        RefreshHelper.initLinear(bindingView.rv,getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_20),
                getResources().getDimensionPixelOffset(R.dimen.dp_20));
        homeOpenAdapter = new HomeOpenAdapter(this);
        bindingView.rv.setAdapter(homeOpenAdapter);
        // The position indexes the adapter's current data, so it refers to the last list set by
        // reqOpenCourseSuccess.
        bindingView.rv.setOnItemClickListener(((view, position) -> {
            // Rapid repeat taps return here before a second detail screen can be opened.
            if (CommonUtils.isFastDoubleClick())return;
            OpenCourseBean openCourseBean = homeOpenAdapter.getData().get(position);
            OpenCourseDetailActivity.start(this,openCourseBean.getClass_id());
        }));
        viewModel.reqOpenCourse(categoryId)
                .observe(this,this::reqOpenCourseSuccess);

    }

    /**
     * 公开课信息成功
     * @param r
     */
    private void reqOpenCourseSuccess(String r) {
        // The dialog is dismissed before the empty check, so it closes even when the result is
        // empty.
        if (dialog.isShowing())dialog.dismiss();
        if (TextUtils.isEmpty(r)) {
            return;
        }
        List<OpenCourseBean> openCourseBeans = JSONObject.parseArray(r, OpenCourseBean.class);
        // setNewData replaces the adapter's list as a whole, and notifyDataSetChanged then redraws
        // it.
        homeOpenAdapter.setNewData(openCourseBeans);
        homeOpenAdapter.notifyDataSetChanged();
        showContentView();
    }

    /**
     * 看播
     * @param r
     */
    private void reqWatchBroadcastLiveSuccess(String r) {
        if (dialog.isShowing())dialog.dismiss();
        if (TextUtils.isEmpty(r)) {
            return;
        }
        WatchBroadcastBean watchBroadcastBean = JSONObject.parseObject(r,WatchBroadcastBean.class);
        // The int argument, 1 here and 3 in reqWatchBroadcastSuccess, is the only difference
        // between the two watch handlers.
        LiveUtils.watch(watchBroadcastBean,1,this);
    }

    /**
     * 看播
     * @param r
     */
    private void reqWatchBroadcastSuccess(String r) {
        if (dialog.isShowing())dialog.dismiss();
        if (TextUtils.isEmpty(r)) {
            return;
        }
        WatchBroadcastBean watchBroadcastBean = JSONObject.parseObject(r,WatchBroadcastBean.class);
        LiveUtils.watch(watchBroadcastBean,3,this);
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isFastDoubleClick())return;
        switch (view.getId()){

        }
    }


    /**
     * Passes no extras; the category comes from SPUtils instead.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OpenCourseActivity.class);
        context.startActivity(starter);
    }
}
