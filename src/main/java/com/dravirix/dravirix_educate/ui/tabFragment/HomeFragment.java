/*
 * Home tab that shows a banner carousel and three course lists (open, free trial, recommended) for
 * one course category. onActivityCreated reads the saved category, then initView sets up the
 * banner, lists, click handlers and adapters. loadData sends four requests for categoryId, and
 * each observed reply is a JSON string that its handler parses with fastjson into its adapter or
 * the banner. Picking a category on CourseClassifyActivity swaps categoryId and reloads all four.
 * The banner's auto-scroll is stopped in onPause and restarted in onResume.
 */
package com.dravirix.dravirix_educate.ui.tabFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.HomeFreeAdapter;
import com.dravirix.dravirix_educate.adapter.HomeOpenAdapter;
import com.dravirix.dravirix_educate.adapter.HomeRecommendAdapter;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.BannerBean;
import com.dravirix.dravirix_educate.bean.FreeCourseBean;
import com.dravirix.dravirix_educate.bean.OpenCourseBean;
import com.dravirix.dravirix_educate.bean.RecommendCourseBean;
import com.dravirix.dravirix_educate.bean.WatchBroadcastBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.data.room.User;
import com.dravirix.dravirix_educate.databinding.FragmentHomeBinding;
import com.dravirix.dravirix_educate.http.rx.RxBus;
import com.dravirix.dravirix_educate.ui.activity.CourseClassifyActivity;
import com.dravirix.dravirix_educate.ui.activity.CourseDetailActivity;
import com.dravirix.dravirix_educate.ui.activity.FreeCourseActivity;
import com.dravirix.dravirix_educate.ui.activity.MineActivity;
import com.dravirix.dravirix_educate.ui.activity.OpenCourseActivity;
import com.dravirix.dravirix_educate.ui.activity.RecomCourseActivity;
import com.dravirix.dravirix_educate.ui.activity.SearchActivity;
import com.dravirix.dravirix_educate.ui.activity.TeacherListActivity;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.LiveUtils;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.SPUtils;
import com.dravirix.dravirix_educate.view.banner.ImageResourceViewHolder;
import com.dravirix.dravirix_educate.viewmodel.fragment.HomeFagmentViewModel;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

public class HomeFragment extends BaseFragment<HomeFagmentViewModel, FragmentHomeBinding> implements View.OnClickListener {


    /**
     * The item click listeners in initView read these adapters, so they must be assigned before
     * any row can be tapped; initView assigns them at its end, before any data arrives.
     */
    private HomeOpenAdapter homeOpenAdapter;

    private HomeRecommendAdapter homeRecommendAdapter;
    private HomeFreeAdapter homeFreeAdapter;

    /**
     * Configured in two stages: fixed options in initView, and margins, style and pages in
     * setupBanner once banner data arrives.
     */
    private BannerViewPager<BannerBean, ImageResourceViewHolder> mViewPager;

    /**
     * Starts from the saved preference (0 if none is stored) and is replaced only in memory when a
     * category is picked; the preference itself is not rewritten here.
     */
    private int categoryId;
    private String categoryName;


    public HomeFragment() {
    }

    @Override
    public int setContent() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before initView, which writes categoryName into the category label.
        categoryId = SPUtils.getInt("category_id", 0);
        categoryName = SPUtils.getString("category_name", "");
        initView();
    }

    private void initView() {
        bindingView.tvCategoryName.setText(categoryName);
        mViewPager = bindingView.bannerView;
        // Only data-independent options are set here; the 5000 passed to setInterval is the
        // auto-scroll period, 5 s.
        mViewPager.setIndicatorSlideMode(2)
                .setHolderCreator(() -> new ImageResourceViewHolder(getResources().getDimensionPixelOffset(R.dimen.dp_5)))
                .setIndicatorColor(getColor(R.color.red_normal_color), getColor(R.color.red_checked_color))
                .setOnPageClickListener(position -> {
                })
                .setInterval(5000);
        // All three lists get the same linear setup, with four offsets converted from dp resources
        // to pixels.
        RefreshHelper.initLinear(bindingView.rvOpen, getResources().getDimensionPixelOffset(R.dimen.dp_5), getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_20), getResources().getDimensionPixelOffset(R.dimen.dp_20));
        RefreshHelper.initLinear(bindingView.rvRecommend, getResources().getDimensionPixelOffset(R.dimen.dp_5), getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_20), getResources().getDimensionPixelOffset(R.dimen.dp_20));
        RefreshHelper.initLinear(bindingView.rvFree, getResources().getDimensionPixelOffset(R.dimen.dp_5), getResources().getDimensionPixelOffset(R.dimen.dp_10),
                getResources().getDimensionPixelOffset(R.dimen.dp_20), getResources().getDimensionPixelOffset(R.dimen.dp_20));
        bindingView.rlFree.setOnClickListener(this);
        bindingView.rlOpen.setOnClickListener(this);
        bindingView.rlRecommend.setOnClickListener(this);
        bindingView.rlItembank.setOnClickListener(this);
        bindingView.tvMoreOpen.setOnClickListener(this);
        bindingView.tvMoreFree.setOnClickListener(this);
        bindingView.tvMoreRecommend.setOnClickListener(this);
        bindingView.tvCategoryName.setOnClickListener(this);
        bindingView.ivPerson.setOnClickListener(this);
        bindingView.ivPerson.setOnClickListener(this);
        bindingView.ivSearch.setOnClickListener(this);
        bindingView.tvTeacher.setOnClickListener(this);
        //公开课点击跳转
        bindingView.rvOpen.setOnItemClickListener((view, position) -> {
            // A second tap in quick succession is dropped, so one tap cannot send two watch
            // requests.
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            OpenCourseBean openCourseBean = homeOpenAdapter.getData().get(position);
            // Only items with live_status 1 or 6 react; a tap on any other status does nothing.
            // The dialog shown here is closed in reqWatchBroadcastSuccess.
            if (openCourseBean.getLive_status() == 1 || openCourseBean.getLive_status() == 6) {
                dialog.show();
                // The request needs the stored user's sign, so it is sent from inside the user
                // lookup callback, with the class id, 1 and "opencourse".
                UserUtil.getUserInfo((User user) -> {
                    viewModel.reqWatchBroadcast(openCourseBean.getClass_id(), 1, "opencourse", user.getSign())
                            .observe(this, this::reqWatchBroadcastSuccess);
                });
            }
        });
        //免费试听课点击跳转
        bindingView.rvFree.setOnItemClickListener((view, position) -> {
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            FreeCourseBean freeCourseBean = homeFreeAdapter.getData().get(position);
            // Free courses open the shared detail screen with type "free"; recommended ones below
            // use "recomm".
            CourseDetailActivity.start(getContext(), freeCourseBean.getId(), "free");
        });
        //推荐课点击跳转
        bindingView.rvRecommend.setOnItemClickListener((view, position) -> {
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            RecommendCourseBean recommendCourse = homeRecommendAdapter.getData().get(position);
            CourseDetailActivity.start(getContext(), recommendCourse.getId(), "recomm");
        });

        //适配器初始化
        homeOpenAdapter = new HomeOpenAdapter(getContext());
        bindingView.rvOpen.setAdapter(homeOpenAdapter);
        homeRecommendAdapter = new HomeRecommendAdapter(getContext());
        bindingView.rvRecommend.setAdapter(homeRecommendAdapter);
        homeFreeAdapter = new HomeFreeAdapter(getContext());
        bindingView.rvFree.setAdapter(homeFreeAdapter);
    }

    /**
     * Called only from reqBannerListSuccess, with page style 0; create builds the banner pages
     * from the list.
     */
    private void setupBanner(int pagerStyle, List<BannerBean> bannerBeanList) {
        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setPageStyle(pagerStyle)
                .create(bannerBeanList);
    }

    @Override
    protected void loadData() {
        // The four requests are independent, so their replies may arrive in any order and each
        // handler updates only its own section.
        viewModel.reqBannerList(categoryId).observe(this, this::reqBannerListSuccess);
        viewModel.reqOpenCourse(categoryId).observe(this, this::reqOpenCourseSuccess);
        viewModel.reqFreeCourse(categoryId).observe(this, this::reqFreeCourseSuccess);
        viewModel.reqRecommendedCourses(categoryId).observe(this, this::reqRecommendCourseSuccess);
    }

    private void reqBannerListSuccess(String data) {
        // An empty reply returns early, so the banner keeps whatever pages it already has.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        List<BannerBean> bannerBeanList = JSONObject.parseArray(data, BannerBean.class);
        setupBanner(0, bannerBeanList);
    }

    private void reqOpenCourseSuccess(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        List<OpenCourseBean> list = JSONObject.parseArray(data, OpenCourseBean.class);
        // The section header is hidden for an empty list: a reply of "[]" parses to size 0 and
        // sets GONE, while an empty string returns above and leaves both header and list as they
        // were.
        bindingView.rlTitleOpen.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        homeOpenAdapter.setNewData(list);
        homeOpenAdapter.notifyDataSetChanged();
    }

    private void reqFreeCourseSuccess(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        List<FreeCourseBean> list = JSONObject.parseArray(data, FreeCourseBean.class);
        bindingView.rlTitleFree.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        homeFreeAdapter.setNewData(list);
        homeFreeAdapter.notifyDataSetChanged();
    }

    private void reqRecommendCourseSuccess(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        List<RecommendCourseBean> list = JSONObject.parseArray(data, RecommendCourseBean.class);
        bindingView.rlTitleRecommend.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        homeRecommendAdapter.setNewData(list);
        homeRecommendAdapter.notifyDataSetChanged();
        // Of the four handlers, only this one calls showContentView, so the content view is shown
        // when a non-empty recommended-course reply arrives.
        showContentView();
    }

    //观看直播
    private void reqWatchBroadcastSuccess(String data) {
        // Closed before the empty check so the loading dialog never stays open on an empty reply.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }

        WatchBroadcastBean bean = JSONObject.parseObject(data, WatchBroadcastBean.class);
        // The user is looked up again and isUserLogin must accept it; otherwise the parsed watch
        // info is dropped without starting playback.
        UserUtil.getUserInfo((User user) -> {
            if (!isUserLogin(user)) {
                return;
            }
            LiveUtils.watch(bean, 1, getContext());
        });
    }

    @Override
    public void onClick(View v) {
        // Each header row and its "more" link share a case, so both open the same list screen.
        switch (v.getId()) {
            case R.id.rl_open:
            case R.id.tv_more_open:
                //跳转到公开课页面
                OpenCourseActivity.start(getContext());
                break;
            case R.id.rl_itembank:
                //跳转到题库界面
                RxBus.getDefault().post(4, true);
                break;
            case R.id.rl_recommend:
            case R.id.tv_more_recommend:
                //跳转到推荐课页面
                RecomCourseActivity.start(getContext());
                break;
            case R.id.rl_free:
            case R.id.tv_more_free:
                //跳转到试听课页面
                FreeCourseActivity.start(getContext());
                break;
            case R.id.iv_person:
                //个人中心
                MineActivity.start(getContext());
                break;
            case R.id.iv_search:
                SearchActivity.start(getContext());
                break;
            case R.id.tv_teacher:
                TeacherListActivity.start(getContext());
                break;
            case R.id.tv_category_name:
                //首页课程分类
                Intent intent = new Intent(getActivity(), CourseClassifyActivity.class);
                intent.putExtra("categoryId", categoryId);
                // Request code 200 pairs with the check in onActivityResult, which also needs
                // result code 200.
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == 200) {
            // A result without a categoryId extra falls back to 0; loadData then re-sends all four
            // requests for the new category.
            categoryId = data.getIntExtra("categoryId", 0);
            bindingView.tvCategoryName.setText(data.getStringExtra("categoryName"));
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll runs only while the fragment is resumed; onResume below restarts it.
        if (bindingView.bannerView != null) {
            bindingView.bannerView.stopLoop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bindingView.bannerView != null) {
            bindingView.bannerView.startLoop();
        }
    }
}
