/*
 * Job listings tab with paging, pull-to-refresh and two filter screens. initData sends the current
 * page and filter values through reqJobList, and reqJobListSuccess either replaces the list (page
 * 1) or appends to it. The city and filter screens share one request code and are told apart by
 * their result codes; a returned result from either resets page to 1 and reloads. Tapping a job
 * passes the whole JobBean, serialized to JSON, to the detail screen.
 */
package com.dravirix.dravirix_educate.ui.tabFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.JobAdapter;
import com.dravirix.dravirix_educate.base.BaseFragment;
import com.dravirix.dravirix_educate.bean.JobBean;
import com.dravirix.dravirix_educate.databinding.FragmentJobBinding;
import com.dravirix.dravirix_educate.ui.activity.JobCityActivity;
import com.dravirix.dravirix_educate.ui.activity.JobDetailActivity;
import com.dravirix.dravirix_educate.ui.activity.JobScreenActivity;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.ToastUtil;
import com.dravirix.dravirix_educate.viewmodel.JobViewModel;

import java.util.List;

public class JobFragment extends BaseFragment<JobViewModel, FragmentJobBinding> implements View.OnClickListener {
    /**
     * One-based page that initData requests; only page 1 replaces the list, every higher page
     * appends.
     */
    private int page = 1;
    private JobAdapter jobAdapter;
    /**
     * Used for both the city and the filter screens, so onActivityResult must tell them apart by
     * result code.
     */
    public static int FOR_RESULT_REQUEST_CODE = 100;//筛选
    /**
     * Null until the city screen returns; both values are handed back to JobCityActivity each time
     * it is opened.
     */
    private String provStr;
    private String cityStr;
    /**
     * Each filter starts at the same default text and is sent unchanged with every request until a
     * screen returns a new value.
     */
    private String education = "不限";
    private String pay = "不限";
    private String workYear = "不限";
    private String companyYear = "不限";
    /**
     * Set only from the chosen province; the city part is shown in the label but not sent.
     */
    private String address = "不限";

    public JobFragment() {


    }

    @Override
    public int setContent() {
        return R.layout.fragment_job;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Runs after initView so the adapter exists before the first reply is handled.
        initData();
    }

    private void initView() {
        bindingView.tvCity.setOnClickListener(this);
        bindingView.ivScreen.setOnClickListener(this);
        RefreshHelper.initLinear(bindingView.rv
                , getResources().getDimensionPixelOffset(R.dimen.dp_10)
                , getResources().getDimensionPixelOffset(R.dimen.dp_10)
                , getResources().getDimensionPixelOffset(R.dimen.dp_20)
                , getResources().getDimensionPixelOffset(R.dimen.dp_20));
        jobAdapter = new JobAdapter(getContext());
        bindingView.rv.setAdapter(jobAdapter);
        bindingView.rv.setOnItemClickListener((view, index) -> {
            JobBean jobBean = jobAdapter.getData().get(index);
            // The bean is serialized in full, so the detail screen receives all listed fields
            // without a new request.
            JobDetailActivity.start(getContext(), JSON.toJSONString(jobBean));
        });
        bindingView.swipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh is ignored, its spinner stopped, while a load-more is in progress. Otherwise
            // page would be reset to 1 under a pending append.
            if (!bindingView.rv.isLoadingMore()) {
                page = 1;
                initData();
            } else {
                bindingView.swipeRefreshLayout.setRefreshing(false);
            }
        });
        bindingView.rv.setOnLoadMoreListener(() -> {
            // page is increased before the request is sent. A failed load takes it back.
            page++;
            initData();
        });
    }

    /**
     * Sends the current page and filters; each call adds a new observer whose reply goes to
     * reqJobListSuccess.
     */
    private void initData() {
        viewModel.reqJobList(page, education, pay, workYear, companyYear, address)
                .observe(this, this::reqJobListSuccess);
    }

    private void reqJobListSuccess(String data) {
        // An empty reply (a failed request) stops the swipe spinner, and a failed later page marks
        // load-more as failed, to be asked for again.
        if (TextUtils.isEmpty(data)) {
            bindingView.swipeRefreshLayout.setRefreshing(false);
            if (page > 1) {
                page--;
                bindingView.rv.loadMoreFail();
            }
            showContentView();
            return;
        }
        List<JobBean> jobBeans = JSON.parseArray(data, JobBean.class);
        // A first page, whether initial, refreshed or after a filter change, replaces the data;
        // the toast shows only when a swipe refresh started it.
        if (page == 1) {
            jobAdapter.setNewData(jobBeans);
            jobAdapter.notifyDataSetChanged();
            if (bindingView.swipeRefreshLayout.isRefreshing()) {
                ToastUtil.showToast("刷新成功");
                bindingView.swipeRefreshLayout.setRefreshing(false);
            }
            showContentView();
            return;
        }
        // A later page that is null or empty ends paging; for example, if page 3 returns "[]" then
        // loadMoreEnd is called and page stays at 3.
        if (jobBeans == null || jobBeans.size() <= 0) {
            bindingView.rv.loadMoreEnd();
        } else {
            jobAdapter.addData(jobBeans);
            jobAdapter.notifyDataSetChanged();
            bindingView.rv.loadMoreComplete();
        }
        showContentView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                //筛选地址
                JobCityActivity.start(this, FOR_RESULT_REQUEST_CODE, provStr, cityStr);
                break;
            case R.id.iv_screen:
                //筛选
                JobScreenActivity.start(this, FOR_RESULT_REQUEST_CODE, education, pay, workYear, companyYear);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent returns from the whole method; the screen branch below is not reached,
        // which is fine because its result code differs.
        if (requestCode == FOR_RESULT_REQUEST_CODE && resultCode == JobCityActivity.FOR_RESULT_RESULT_CODE_CITY) {
            if (data == null) {
                return;
            }
            provStr = data.getStringExtra("provStr");
            cityStr = data.getStringExtra("cityStr");
            bindingView.tvCity.setText(provStr + cityStr);
            page = 1;
            // page is reset before the request so the new address replaces the list rather than
            // appending.
            address = provStr;
            initData();
        }

        if (requestCode == FOR_RESULT_REQUEST_CODE && resultCode == JobScreenActivity.FOR_RESULT_RESULT_CODE_SCREEN) {
            if (data == null) {
                return;
            }
            education = data.getStringExtra("education");
            pay = data.getStringExtra("pay");
            workYear = data.getStringExtra("workYear");
            companyYear = data.getStringExtra("companyYear");
            // Only these four filters change; the address chosen earlier stays in effect.
            page = 1;
            initData();
        }
    }
}
